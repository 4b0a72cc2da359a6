/*
 * Fetches outside-ad switch settings by POSTing {"type": n} to a URL ending in that same type.
 * loadSwitches asks for type 7, and handleSwitchResponse parses the reply according to its type. A
 * type 8 reply triggers loadSwitches again. Request errors go to an empty handler, and the
 * Lifecycle methods do nothing.
 */
package com.quavafen.stepaward.module.init.impl;

import android.content.Context;

import com.android.volley.VolleyError;
import com.quavafen.stepaward.business.callback.Lifecycle;
import com.quavafen.stepaward.module.init.request.OutSideAdSwitchRequest;
import com.obraren.sceneadsdk.net.NetHost;
import com.obraren.sceneadsdk.net.NetRequester;

import org.json.JSONException;
import org.json.JSONObject;

public class OutSideAdSwitchManager implements Lifecycle {
    private OutSideAdSwitchRequest switchRequest;


    public OutSideAdSwitchManager(Context context) {
        switchRequest=new OutSideAdSwitchRequest(context);
    }

    public void loadSwitches(Context context) {
        loadSwitch(7, context);
    }

    /**
     * The type is sent both in the path and in the JSON body. Any exception while building or
     * sending the request is swallowed, so a failure leaves no trace.
     */
    public  void loadSwitch(int type, Context context) {
        try {
            String url = NetHost.getBaseUrl()+"scenead_core_service/api/outSideAd/outSideAdSwitch/"+type;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type",type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetRequester.builder(context).json(jsonObject).url(url).method(1)
                    .success(response -> handleSwitchResponse(type, context, response))
                    .fail(error -> onSwitchError(error))
                    .build().request();
        } catch (final Exception ignored) {
        }
    }

    /**
     * A null response is ignored. Missing fields fall back to their defaults: limitNum 10 for type
     * 7, and limitNum 5, timeInterval 180 and offsetTime 30 for other types. The values go only
     * into locals.
     */
    private void handleSwitchResponse(int type,Context context, JSONObject response) {
        try {
            if (response != null) {
                if (!response.isNull("state")) {
                    int state = response.optInt("state", 0);
                }

                // Type 8 chains into a type 7 request. Type 7 never chains further, so the loop
                // stops after one extra round.
                if(type==8){
                    loadSwitches(context);
                }
                else if(type==7){
                    int fullPullAdFrequency = response.optInt("limitNum", 10);
                }
                else{
                    int limitNum = response.optInt("limitNum", 5);
                    int timeInterval = response.optInt("timeInterval", 180);
                    int offsetTime = response.optInt("offsetTime", 30);
                }
            }
        } catch (final Exception ignored) {
        }
    }

    private static void onSwitchError(VolleyError error) {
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
