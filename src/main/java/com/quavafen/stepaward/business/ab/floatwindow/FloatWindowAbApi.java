/*
 * Sends the float-window A/B request as a POST with no parameters to the abtest floatingWindow
 * path. BaseApi.request hands either the parsed bean or an error to the helper that is passed in.
 */
package com.quavafen.stepaward.business.ab.floatwindow;

import android.content.Context;

import com.quavafen.stepaward.business.net.api.BaseApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

/**
 * 悬浮窗AB测试接口
 */
public class FloatWindowAbApi extends BaseApi {
    protected FloatWindowAbApi(Context context) {
        super(context);
    }

    public void requestAb(NetworkResultHelper<FloatWindowABBean> resultHelper) {
        request("tool-step-service/api/abtest/floatingWindow", TYPE_POST, null, resultHelper);
    }
}
