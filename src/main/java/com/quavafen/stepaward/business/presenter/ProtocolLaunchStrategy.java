/*
 * Launch strategy that claims H5 launch messages whose type is one of the app's own protocol keys.
 * It parses the JSON and returns true for the types it handles. It returns false for an empty or
 * unknown type, a signInDialog of any version other than 2, or when parsing or handling throws.
 * Page jumps go to ProtocolJumper, dialogs open through ARouter, and componentDidMount feeds
 * LaunchAdState.
 */
package com.quavafen.stepaward.business.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.protocol.ProtocolKeys;
import com.quavafen.stepaward.business.router.ProtocolJumper;
import com.quavafen.stepaward.business.utils.LaunchAdHelper;
import com.obraren.sceneadsdk.launch.strategy.LaunchStrategy;
import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch2;

import org.json.JSONObject;

/**
 * 添加官方的协议拦截
 * @see ProtocolKeys#ownerJumpProtocolKey
 * @see ProtocolJumper#dispatchProtocol(Context, JSONObject) 对应H5业务的type字段
 * @see ProtocolKeys#signInDialogKey
 * @see ProtocolKeys#componentDidMountKey
 * @see ProtocolKeys#newSignInDialogKey
 */
@SceneSdkDoLaunch2
public class ProtocolLaunchStrategy extends LaunchStrategy {

    @Override
    public boolean doLaunch(Context context, String jsonString) {
        // 解析json
        try {
            JSONObject json = new JSONObject(jsonString);
            String type = json.optString("type");
            if (TextUtils.isEmpty(type)) {
                return false;
            }
            if (type.equals(ProtocolKeys.ownerJumpProtocolKey)) {
                // 跳转不同的页面
                JSONObject param = json.optJSONObject("param");
                if (param != null) {
                    ProtocolJumper.dispatchProtocol(context, param);
                }
                // Returns true even without a param, so the message counts as handled though
                // nothing opens.
                return true;
            } else if (type.equals(ProtocolKeys.signInDialogKey)) {
                // A missing version counts as 1, which falls through to return false.
                int version = json.optInt("version", 1);
                if (version == 2) {
                    // version 2 弹出签到奖励弹窗
                    JSONObject param = json.optJSONObject("param");
                    ARouter.getInstance().build("/main/Dialog/SignAwardDialog")
                            .withString("config", param.optString("config"))
                            .navigation();
                    return true;
                }

            } else if(type.equals(ProtocolKeys.newSignInDialogKey)) {
                JSONObject param = json.optJSONObject("param");
                // Entry source defaults to h5 unless param has an enter key.
                String enter = "h5";
                if (param != null && param.has("enter")) {
                    enter = param.optString("enter");
                }
                ARouter.getInstance().build("/main/Dialog/SignInDialog")
                        .withString("enter", enter)
                        .navigation();
                return true;
            } else if (type.equals(ProtocolKeys.componentDidMountKey)) {
                // 页面加载完成
                if (LaunchAdHelper.launchAdShown) {
                    // Only marks the ad shown when LaunchAdHelper says it was; LaunchAdState then
                    // sends finishLaunchAd if main page and config are ready too.
                    LaunchAdState.setAdShown(true);
                }
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
