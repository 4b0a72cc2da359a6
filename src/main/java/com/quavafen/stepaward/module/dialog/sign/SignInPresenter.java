/*
 * Wraps the sign-in endpoints of SignInRequest and routes their results to a view, to a caller's
 * ResponseCallback or to EventBus. loadSignInfo is the hub: each fetched SignInBean is posted on
 * EventBus before any view check, which is how SignInDialogManager learns the schedule. A
 * successful signIn calls loadSignInfo again to refresh it. Callbacks that touch the view return
 * early when the view is null or the inherited destroyed flag is set, so the view-less constructor
 * still drives the EventBus path.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;

import com.quavafen.stepaward.business.callback.BasePresenter;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.obraren.sceneadsdk.net.ResponseCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 签到Dialog业务类
 */
public class SignInPresenter extends BasePresenter<SignInResultView>{

    private static final String TAG = "SignAwardDialog";
    private final SignInRequest api;

    public SignInPresenter(Context context) {
        // View-less form: view stays null, so results travel only through EventBus posts and
        // callbacks; SignInDialogManager builds the presenter this way.
        super(context.getApplicationContext(), null);
        api = new SignInRequest(context.getApplicationContext());
    }

    public SignInPresenter(Context context, SignInResultView view) {
        super(context, view);
        api = new SignInRequest(context.getApplicationContext());
    }

    /**
     * 一键签到
     */
    public void signIn(int signInType, ResponseCallback<SignInResultBean> callback) {
        // The body is {"data":{"jbbSignInType":signInType}}. If building it throws, the trace is
        // printed and the request still goes out with whatever was put so far.
        JSONObject params = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("jbbSignInType", signInType);
            params.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.jbbSignIn(params, new NetworkResultHelper<SignInResultBean>() {
            @Override
            public void onSuccess(SignInResultBean data) {
                onSignInResult(data);
            }

            @Override
            public void onFail(CommonServerError error) {
                // Only the error's message string reaches the caller.
                callback.onFail(error.getMsg());
            }

            // Reports success to the caller first, then refetches sign-in info so EventBus
            // listeners see the new remaining count.
            public void onSignInResult(SignInResultBean result){
                callback.onSuccess(result);

                // 刷新签到信息
                loadSignInfo();
            }
        });
    }

    /**
     * 获取看广告后的签到状态
     */
    public void loadSignStatus() {
        // Sends an empty body to the double-reward endpoint; the result goes only to the view and
        // is skipped once there is no view or it is destroyed.
        api.jbbDouble(new JSONObject(), new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (view == null || destroyed) {
                    return;
                }
                view.onDoubleRewardSuccess();
            }

            @Override
            public void onFail(CommonServerError e) {
                if (view == null || destroyed) {
                    return;
                }
                view.onDoubleRewardFailed();
            }
        });
    }

    /**
     * 获取签到信息
     */
    public void loadSignInfo() {
        api.getSignInfo(new JSONObject(), new NetworkResultHelper<SignInBean>() {
            @Override
            public void onSuccess(SignInBean data) {
                onSignInInfo(data);
            }

            public void onSignInInfo(SignInBean signInInfo){
                // Posted before the view check, so listeners such as SignInDialogManager get it
                // even when this presenter has no view or is destroyed.
                EventBus.getDefault().post(signInInfo);
                if (view == null || destroyed) {
                    return;
                }
                view.showSignInResult(signInInfo);
            }

            @Override
            public void onFail(CommonServerError e) {
                if (view == null || destroyed) {
                    return;
                }
                view.onLoadFailed();
            }
        });
    }

    /**
     * 领取红包
     */
    public void claimRedPacket(int rewardType, ResponseCallback<RedPacketRewardBean> callback) {
        // Unlike signIn, the request sits inside the try: if building
        // {"data":{"rewardType":rewardType}} throws, nothing is sent and the callback is never
        // called.
        try {
            JSONObject params = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("rewardType", rewardType);
            params.put("data", data);
            api.receiveSignReward(params, new NetworkResultHelper<RedPacketRewardBean>() {
                @Override
                public void onSuccess(RedPacketRewardBean data) {
                    onRedPacketResult(data);
                }

                @Override
                public void onFail(CommonServerError error) {
                    callback.onFail(error.getMsg());
                }

                public void onRedPacketResult(RedPacketRewardBean result){
                    callback.onSuccess(result);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取是否关闭广告的AB实验
     */
    public void loadAbConfig() {
        // Failures are ignored, which leaves the view's ad setting untouched.
        api.closeSignIn(new JSONObject(), new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (data == null || view == null || destroyed) {
                    return;
                }
                try {
                    // The result object is turned back into text and parsed again, so it must
                    // print as JSON object text; any other text throws and is only printed.
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // When closeAb is absent the view is not called at all, rather than being
                    // given false.
                    if (jsonObject.has("closeAb")) {
                        final boolean adForbidden = jsonObject.optBoolean("closeAb");
                        view.setAdReady(adForbidden);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(CommonServerError e) {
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
