/*
 * Shows a native interstitial as a semi-transparent frame, with the ad style view centered and a
 * close label in the top-end corner. Attaching the view to a window binds the ad data, reports
 * onShow and starts a countdown that ticks once per second on the handler. When the countdown
 * reaches zero, the label reads close and onComplete fires; only then does tapping the label
 * report onClose. The setters must be called before the view is attached, because canFullClick and
 * the countdown are read at that point. Detaching cancels the pending tick.
 */
package com.obraren.sceneadsdk.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.ad.data.adapter.AdData;
import com.obraren.sceneadsdk.ad.listener.NativeInteractionListener;
import com.obraren.sceneadsdk.ad.view.style.AdStyleFactory;
import com.obraren.sceneadsdk.ad.view.style.AdStyleView;
import com.obraren.sceneadsdk.thread.HandlerUtils;

/**
 * 原生插屏：广告内容、倒计时和关闭按钮。倒计时结束回调 onComplete，之后才能关闭
 */
public class NativeInteractionView extends FrameLayout {

    private final NativeInteractionListener listener;
    private final AdStyleView styleView;
    private final AdData<?> adData;
    private final TextView closeView;
    private int errorClickRate;
    private boolean canFullClick;
    private int countdown;
    /**
     * Kept in one field so the same Runnable instance is both posted and later removed; a new
     * method reference each time would not match on removal.
     */
    private final Runnable tick = this::tick;

    public NativeInteractionView(Context context, int adStyle, AdData<?> adData, NativeInteractionListener listener) {
        super(context);
        this.listener = listener;
        this.adData = adData;
        // ARGB black with alpha 0xCC, so the page behind stays partly visible.
        setBackgroundColor(0xCC000000);
        styleView = AdStyleFactory.create(adStyle, context, this, adData);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(styleView.getView(), params);
        closeView = new TextView(context);
        closeView.setTextColor(Color.WHITE);
        closeView.setPadding(24, 24, 24, 24);
        closeView.setOnClickListener(v -> close());
        addView(closeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    /** 整个区域都可点击，否则只有广告内容可点击 */
    public void setCanFullClick(boolean canFullClick) {
        this.canFullClick = canFullClick;
    }

    public void setTotalCountdownTime(int seconds) {
        this.countdown = seconds;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        styleView.bindData(adData);
        // With full click on, a tap anywhere on the overlay is forwarded as a click on the ad
        // card. With it off, the frame itself is not clickable.
        setClickable(canFullClick);
        if (canFullClick) {
            setOnClickListener(v -> styleView.getView().performClick());
        }
        listener.onShow();
        // The first tick runs right away. A countdown of 3 shows 3, then 2 and 1 a second apart,
        // and after three seconds it shows the close label and fires onComplete. A countdown of 0
        // or less completes at once.
        tick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending tick. If the view is attached again, the countdown resumes from the
        // remaining count and onShow fires again.
        HandlerUtils.remove(tick);
    }

    private void tick() {
        if (countdown > 0) {
            closeView.setText(String.valueOf(countdown));
            countdown--;
            HandlerUtils.postDelayed(tick, 1000);
        } else {
            closeView.setText("关闭");
            listener.onComplete();
        }
    }

    private void close() {
        // Taps made before the countdown ends are ignored.
        if (countdown <= 0) {
            listener.onClose();
        }
    }
}
