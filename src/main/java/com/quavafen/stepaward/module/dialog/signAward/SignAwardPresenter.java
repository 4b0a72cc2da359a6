/*
 * Connects the sign-award dialog to SignAwardApi. doubleSignIn reports success through
 * showDoubleReward. loadShowAd parses the ad-display answer into a SignInShowAdBean and hands it
 * back with the caller's flag. Replies are dropped when the response or the view is null;
 * double-sign errors are logged and show-ad errors are ignored.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.quavafen.stepaward.business.callback.BasePresenter;
import com.quavafen.stepaward.business.callback.Lifecycle;
import com.obraren.sceneadsdk.signInDialog.data.SignInShowAdBean;

import org.json.JSONObject;

/**
 * 功能：  用于控制器与模型、视图的交互
 */
public class SignAwardPresenter extends BasePresenter<SignAwardView> implements Lifecycle {
    private static final String TAG = "SignAwardDialog";
    private final SignAwardApi api;

    public SignAwardPresenter(Context context, SignAwardView view) {
        super(context, view);
        api = new SignAwardApi(context);
    }

    public void doubleSignIn() {
        if (api == null) return;

        api.requestDoubleSign(response -> onDoubleSignSuccess(response),
                error -> logError(error));
    }

    private void onDoubleSignSuccess(JSONObject response) {
        if (response != null && view != null) {
            // 领取双倍奖励
            view.showDoubleReward();
        }
    }

    private static void logError(VolleyError error) {
        error.printStackTrace();
        // String.valueOf turns a null message into the text "null" before it reaches Log.e.
        Log.e(TAG, String.valueOf(error.getMessage()));
    }

    public void loadShowAd(boolean adReady) {
        if (api == null) return;

        // 3 is the ad position id placed in the request path; adReady passes through unchanged to
        // onShowAdResult as showIfReady.
        api.requestShowAdConfig(3,
                response -> onShowAdLoaded(adReady, response), error -> ignoreError(error));
    }

    private void onShowAdLoaded(boolean adReady, JSONObject response) {
        if (response != null && view != null) {
            // fastjson maps the reply's fields onto SignInShowAdBean by name.
            SignInShowAdBean signInShowAdBean = JSON.parseObject(response.toString(), SignInShowAdBean.class);
            view.onShowAdResult(signInShowAdBean, adReady);
        }
    }

    private static void ignoreError(VolleyError error) {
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
