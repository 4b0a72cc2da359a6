/*
 * Sends the reward claim through WatchAdApi and tells the listener when the request is over.
 * Success and failure call the same parseIntentExtras, so the dialog closes whatever the server
 * answers. The lifecycle methods do nothing.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.content.Context;

import com.quavafen.stepaward.business.callback.Lifecycle;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.api.WatchAdApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

public class GuideShowRewardPresenter implements Lifecycle {

    private WatchAdApi apiClient;
    private GuideShowRewardListener listener;

    public GuideShowRewardPresenter(Context mContext, GuideShowRewardListener myListener) {
        apiClient = new WatchAdApi(mContext);
        this.listener = myListener;
    }

    public void claimReward() {
        if (apiClient == null) return;

        // The response data is ignored; only the fact that the request ended matters here.
        apiClient.watchAdCallBack(new NetworkResultHelper<Object>() {

            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.parseIntentExtras();
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                if (listener != null) {
                    // A failed claim still ends the guide, because the dialog treats this callback
                    // as completion.
                    listener.parseIntentExtras();
                }
            }
        });
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
