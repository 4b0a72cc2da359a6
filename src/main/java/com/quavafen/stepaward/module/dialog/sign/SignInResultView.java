/*
 * Callbacks the sign-in result screen provides for sign info, ad readiness, the doubling outcome
 * and load failure, together with the ActivityStateListener lifecycle hooks.
 */
package com.quavafen.stepaward.module.dialog.sign;

import com.quavafen.stepaward.business.activity.ActivityStateListener;

public interface SignInResultView extends ActivityStateListener {


    void showSignInResult(SignInBean newSignInfo);
    void setAdReady(boolean isReady);

    void onDoubleRewardSuccess();

    void onDoubleRewardFailed();

    void onLoadFailed();
}
