/*
 * Asks the server whether the fake tab's award is still running and updates MainView from the
 * answer. A status of 0 marks the award finished in MainStorage, tells the view, turns dialogs off
 * and, after a delay, turns ads on. Any other status only tells the view the award is pending. A
 * failed request changes nothing.
 */
package com.quavafen.stepaward.module.main.presenter;

import android.content.Context;

import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.api.FakeTabApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.module.dialog.DialogSwitch;
import com.quavafen.stepaward.module.main.model.MainStorage;
import com.quavafen.stepaward.module.main.view.MainView;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.thread.HandlerUtils;

public class FakeTabPresenter {

    private MainStorage model;

    private FakeTabApi requester;

    private MainView view;

    public FakeTabPresenter(Context context, MainView view) {
        model = new MainStorage(context);
        requester = new FakeTabApi(context);

        this.view = view;
    }

    public void loadData() {
        if (model == null || requester == null) {
            return;
        }
        requester.reviewFakeTabStatus(new NetworkResultHelper<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                handleResult(data);
            }

            @Override
            public void onFail(CommonServerError error) {
            }

            public void handleResult(int showAward) {
                // 状态为0表示奖励已结束
                boolean finishTab = showAward == 0;

                if (finishTab) {
                    model.setAwardFinished(true);
                    finishAward();
                } else {
                    if (null != view) {
                        view.onAwardPending();
                    }
                }
            }
        });

    }

    private void finishAward() {
        if (null != view) {
            view.onAwardFinished();
        }
        // Dialogs are switched off right away, while the ad SDK is enabled only later, when
        // HandlerUtils runs the delayed call.
        DialogSwitch.setEnabled(false);

        HandlerUtils.postDelayed(FakeTabPresenter::enableAdSdk, 1000);
    }

    /**
     * Static and free of presenter fields, so the delayed call holds no reference to the presenter
     * or its view.
     */
    private static void enableAdSdk() {
        AdConfigManager.setAdEnabled(true);
    }
}
