/*
 * Requests a batch of native express ad views and relays events for each view. load() sizes the
 * request from the listener's width, height and flags, then sets the maximum video duration and
 * download confirm policy and asks for adConfig.adCount ads. The adapter itself is the SDK
 * listener: onADLoaded wraps each view in a NativeExpressAdItem that holds this adapter and passes
 * the list to onAdsLoaded. The per-view callbacks pass the affected NativeExpressADView on to the
 * matching listener method.
 */
package com.bravevan.adapters;

import android.app.Activity;

import com.bravevan.NativeAdItem;
import com.bravevan.NativeAdListener;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdapter implements NativeExpressAD.NativeExpressADListener {
    private Activity activity;
    private NativeAdListener listener;
    private com.bravevan.model.AdSourceConfig adConfig;


    /**
     * Recreated on every load(); it keeps only the most recent request.
     */
    private NativeExpressAD nativeExpressAd;

    public NativeExpressAdapter(Activity activity, NativeAdListener listener, com.bravevan.model.AdSourceConfig adConfig) {
        this.activity = activity;
        this.listener = listener;
        this.adConfig = adConfig;

    }


    public void load() {
        try {

            int width = listener.getWidth();
            int height = listener.getHeight();
            // The flags override the explicit sizes: width 300, height 200 with isAutoHeight true
            // gives ADSize(300, AUTO_HEIGHT); with isFullWidth also true it gives
            // ADSize(FULL_WIDTH, AUTO_HEIGHT).
            if (listener.isAutoHeight()) {

                height = ADSize.AUTO_HEIGHT;//wrap_content表示自适应高度,单位dp
            }
            if (listener.isFullWidth()) {
                width = ADSize.FULL_WIDTH;//FULL_WIDTH表示宽度撑满
            }

            ADSize adSize = new ADSize(width, height);

            // Passing this makes the adapter's own overrides receive every callback for this
            // request.
            nativeExpressAd = new NativeExpressAD(activity, adSize, com.bravevan.utils.AdUtil.getAppId(adConfig.mediaId), adConfig.adspotId, this);
            nativeExpressAd.setMaxVideoDuration(listener.getMaxVideoDuration());//设置视频最大播放时间
            nativeExpressAd.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);//设置点击下载类应用广告的安装确认弹窗，DownAPPConfirmPolicy.NOConfirm代表不显示弹窗直接下载
            // The number of ads requested comes from the config, not from the listener.
            nativeExpressAd.loadAD(adConfig.adCount);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        try {
            // A null or empty result counts as failure, so onAdsLoaded always receives at least
            // one item.
            if (adList == null || adList.isEmpty()) {
                if (listener != null) {
                    listener.onFailed();
                }
            } else {
                List<NativeAdItem> list = new ArrayList<>();
                for (NativeExpressADView nativeExpressADView : adList) {
                    // Each item keeps a reference to this adapter alongside its view.
                    list.add(new NativeExpressAdItem(this, nativeExpressADView));
                }
                if (listener != null) {
                    listener.onAdsLoaded(list);
                }
            }
        } catch (Exception e) {
            // An exception while wrapping aborts the whole batch: no items are delivered and
            // onFailed is called.
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    public void a(NativeExpressADView adView) {
        if (listener != null) {
            listener.onRenderFailed(adView);
        }
    }

    @Override
    public void b(NativeExpressADView adView) {
        if (listener != null) {
            listener.onRenderSuccess(adView);
        }
    }

    @Override
    public void f(NativeExpressADView adView) {

    }

    @Override
    public void g(NativeExpressADView adView) {

    }

    @Override
    public void c(NativeExpressADView adView) {
        if (listener != null) {
            listener.onAdShown(adView);
        }
    }

    @Override
    public void d(NativeExpressADView adView) {
        if (listener != null) {
            listener.onAdClicked(adView);
        }
    }

    @Override
    public void e(NativeExpressADView adView) {
        if (listener != null) {
            listener.onAdClosed(adView);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        com.bravevan.utils.LogUtil.log(adError.getErrorCode() + adError.getErrorMsg());
        if (listener != null) {
            listener.onFailed();
        }
    }

    @Override
    public void h(NativeExpressADView adView) {

    }
}
