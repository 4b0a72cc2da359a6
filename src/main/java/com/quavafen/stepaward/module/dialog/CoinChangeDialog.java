/*
 * Shows a short coin-change dialog, then flies a copy of the coin icon in a separate overlay
 * window from the dialog's icon to a target view. The constructor posts showFlyingIcon so that
 * screen positions are read after layout. That method adds the overlay, hides the dialog's own
 * icon and builds the animator without starting it. show() schedules an automatic cancel after
 * 2000 ms. Dismissing removes that pending cancel and starts the flight 300 ms later. When the
 * flight ends, the overlay is removed and the listener is notified.
 */
package com.quavafen.stepaward.module.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.thread.HandlerUtils;
import com.obraren.sceneadsdk.util.screen.ScreenUtils;
import com.obraren.sceneadsdk.view.ticker.TickerView;

public class CoinChangeDialog extends Dialog {
    private ImageView coinIcon;
    /**
     * Stays null when the target view is null, which is how the dismiss handler knows there is
     * nothing to fly.
     */
    private ValueAnimator animator;
    /**
     * A single kept instance, so that the same Runnable posted in show() can be removed again on
     * dismiss.
     */
    private Runnable dismissRunnable = () -> {
        dismissIfShowing();
    };

    public CoinChangeDialog(Context context, String coinChange, View targetView, AnimationEndListener animationEndListener) {
        super(context, R.style.common_dialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coin_change_perceive, null, false);

        coinIcon = view.findViewById(R.id.iv_coin);
        TickerView tickerView = view.findViewById(R.id.tv_coin);
        tickerView.setText("0");
        tickerView.setText(coinChange);

        setContentView(view);

        setOnDismissListener(dialog -> onDialogDismissed(dialog));
        // Deferring to post lets the icon be laid out first, so getLocationOnScreen in
        // showFlyingIcon returns real coordinates instead of zeros.
        coinIcon.post(() -> showFlyingIcon(targetView, animationEndListener));

    }

    private void dismissIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }

    /**
     * Removing the Runnable covers a dialog that is dismissed before the 2 s timeout, so a late
     * cancel cannot fire. cancel() also ends up here through the dismiss listener, so a timeout
     * dismissal triggers the flight as well.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        HandlerUtils.remove(dismissRunnable);
        if (animator == null) return;
        HandlerUtils.postDelayed(() -> startAnimation(), 300);
    }

    private void startAnimation() {
        animator.start();
    }

    private void showFlyingIcon(View targetView, AnimationEndListener animationEndListener) {
        // With a null target, no overlay or animator is created. The end listener is then never
        // called.
        if (targetView == null) return;

        int[] coinIconPosition = new int[2];
        coinIcon.getLocationOnScreen(coinIconPosition);
        Log.e("dialog", coinIconPosition[0] + "," + coinIconPosition[1]);

        final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_coin_change_perceive_2, null);

        params.gravity = Gravity.START | Gravity.TOP;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.RGBA_8888;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.x = coinIconPosition[0];
        // Screen coordinates include the status bar, so its height is subtracted to line the
        // overlay up with the icon. The target y at the animator is corrected the same way.
        params.y = coinIconPosition[1] - ScreenUtils.getStatusBarHeight(getContext().getResources());
        // FLAG_NOT_FOCUSABLE keeps the overlay from taking input focus away from the dialog
        // underneath.
        params.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        view.setLayoutParams(params);
        windowManager.addView(view, params);

        // The original icon is hidden only after the overlay has been posted, so exactly one coin
        // is visible at any moment.
        view.post(() -> hideCoinIcon());

        int[] targetViewPosition = new int[2];
        targetView.getLocationOnScreen(targetViewPosition);

        // Only y is interpolated by the animator itself. x, alpha and scale are derived from the
        // animated fraction in updateFlyFrame.
        animator = ValueAnimator.ofInt(params.y, targetViewPosition[1] - ScreenUtils.getStatusBarHeight(getContext().getResources()));
        animator.setDuration(600);
        animator.addUpdateListener(animation -> updateFlyFrame(params, coinIconPosition, targetViewPosition, view, windowManager, animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // removeViewImmediate detaches the overlay synchronously before the caller's
                // listener runs.
                if (view != null) {
                    windowManager.removeViewImmediate(view);
                }

                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void hideCoinIcon() {
        coinIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * x moves linearly from the icon's x toward the target's x. Alpha and scale shrink to 40%. For
     * example, with start x 100, target x 500 and fraction 0.5: x = 100 - (100 - 500) * 0.5 = 300,
     * and alpha and scale are 1 - 0.5 * 0.6 = 0.7. At the end they reach 0.4.
     */
    private static void updateFlyFrame(WindowManager.LayoutParams params, int[] coinIconPosition, int[] targetViewPosition, View view, WindowManager windowManager, ValueAnimator animation) {
        params.y = (Integer) animation.getAnimatedValue();
        params.x = (int) (coinIconPosition[0] - (coinIconPosition[0] - targetViewPosition[0]) * animation.getAnimatedFraction());

        view.setAlpha((float) (1 - animation.getAnimatedFraction() * 0.6));
        view.setScaleX((float) (1 - animation.getAnimatedFraction() * 0.6));
        view.setScaleY((float) (1 - animation.getAnimatedFraction() * 0.6));

        windowManager.updateViewLayout(view, params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The window animation is applied when the dialog attaches, which is when getWindow() is
        // ready for it.
        getWindow().setWindowAnimations(R.style.perceive_dialog_animation);
    }

    @Override
    public void show() {
        super.show();
        // Auto-close after 2 s uses cancel() through dismissIfShowing, which still fires the
        // dismiss listener and so starts the coin flight.
        HandlerUtils.postDelayed(dismissRunnable, 2000);
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
