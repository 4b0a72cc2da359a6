/*
 * Builds the two requests the sign-award dialog sends through the base controller's request
 * builder, each reporting back through Volley Response listeners. Exceptions thrown while building
 * or sending are printed, and neither listener is then called.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.sceneadsdk.net.BaseNetController;

import org.json.JSONObject;

public class SignAwardApi extends BaseNetController {

    protected SignAwardApi(Context context) {
        super(context);
    }

    /**
     * Sends an empty JSON body to the double sign-in path with method code 1; SignAwardPresenter
     * calls it after a rewarded ad finishes.
     */
    void requestDoubleSign(final Response.Listener<JSONObject> response, Response.ErrorListener errorListener){
        String url = getUrl("/api/signIn/double");
        try {
            JSONObject data = new JSONObject();
            requestBuilder().url(url)
                    .json(data)
                    .success(response)
                    .fail(errorListener)
                    .method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void requestShowAdConfig(int  adLocationId, final Response.Listener<JSONObject> response, Response.ErrorListener errorListener){
        // /api/ad/isShowAd/{adLocationId}  adLocationId 广告点位id
        String url = getServiceUrl("scenead_config_service", "/api/ad/isShowAd/" + adLocationId);
        // The ad position id becomes part of the path, e.g. 3 gives /api/ad/isShowAd/3, and the
        // URL names its service directly instead of using getServiceName. Uses method code 0 with
        // an empty body.
        try {
            JSONObject data = new JSONObject();
            requestBuilder().url(url)
                    .json(data)
                    .success(response)
                    .fail(errorListener)
                    .method(0)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getServiceName() {
        return "scenead_core_service";
    }
}
