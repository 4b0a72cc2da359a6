/*
 * Process-wide singleton that fetches the click-guide config from the config service and shows a
 * long Toast as the guide. showGuide cancels any earlier Toast first, so at most one guide Toast
 * is held.
 */
package com.obraren.sceneadsdk.guideClickFullAd;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.guideClickFullAd.callback.GuideClickCallback;
import com.obraren.sceneadsdk.guideClickFullAd.data.AdGuideBean;
import com.obraren.sceneadsdk.net.BaseNetController;

/**
 * 广告展示后的点击引导：按配置 id 向服务器查询是否展示
 */
public class GuideClickManager extends BaseNetController {

    private static GuideClickManager instance;

    private Toast guide;

    private GuideClickManager(Context context) {
        super(context);
    }

    public static synchronized GuideClickManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used. The base class keeps its application
            // context.
            instance = new GuideClickManager(context);
        }
        return instance;
    }

    @Override
    protected String getServiceName() {
        // Overrides the default core service, so getUrl builds URLs under the config service.
        return "scenead_config_service";
    }

    public void requestGuide(int configId, GuideClickCallback callback) {
        // GET request. The reply is parsed with fastjson into AdGuideBean. On failure,
        // String.valueOf turns a null error message into the text "null".
        requestBuilder().url(getUrl("/api/ad/guide/" + configId))
                .method(0)
                .success(response -> callback.onSuccess(JSON.parseObject(response.toString(), AdGuideBean.class)))
                .fail(error -> callback.onFail(String.valueOf(error.getMessage())))
                .build()
                .request();
    }

    public void showGuide(int configId) {
        hideGuide();
        guide = Toast.makeText(context, "点击广告，领取奖励", Toast.LENGTH_LONG);
        guide.show();
    }

    public void hideGuide() {
        if (guide != null) {
            // Cleared after cancel so a second hideGuide call does nothing.
            guide.cancel();
            guide = null;
        }
    }
}
