/*
 * Does the server side of step tracking. Reporting is a chain of two requests: requestBusinessId
 * fetches an id, encrypts "steps_id" and passes the result to uploadStepSecret. fetchUserStep
 * restores the server count for the StepListener and retries on null data or a network error until
 * a shared counter runs out, then reports unavailability. Errors in the reporting chain are
 * ignored, so a failed report is simply not sent.
 */
package com.quavafen.stepaward.module.step.sync;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.stepaward.business.callback.Lifecycle;
import com.quavafen.stepaward.business.utils.AesUtils;
import com.quavafen.stepaward.module.step.listener.StepListener;
import com.quavafen.stepaward.module.step.net.StepApi;
import com.obraren.sceneadsdk.core.AdConfigManager;

import org.json.JSONObject;

public class StepSyncer implements Lifecycle {
    private StepApi api;
    private StepListener listener;
    /**
     * Counts fetch attempts. It starts at 1 and nothing in this class resets it, so the retry
     * budget is spent once for each StepSyncer.
     */
    private int retryCount = 1;

    public StepSyncer(Context context, StepListener listener) {
        this.api = new StepApi(context);
        this.listener = listener;
    }

    public void requestBusinessId(int steps) {
        api.fetchBusinessId(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseInfo) {
                handleResponse(responseInfo);
            }

            public void handleResponse(JSONObject response) {
                // A null response or a null or absent data field ends the chain with no upload.
                if (response == null || response.isNull("data")) {
                    return;
                }

                String id = response.optString("data");
                if (!TextUtils.isEmpty(id)) {
                    String encrypted = null;
                    try {
                        // The step count is uploaded encrypted together with the business id
                        encrypted = AesUtils.getInstance().encrypt(steps + "_" + id, "utf-8");
                        uploadStepSecret(encrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private void uploadStepSecret(String secret) {
        api.uploadStep(secret, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseInfo) {
                handleResponse(responseInfo);
            }

            public void handleResponse(JSONObject response) {
                // Only a true success flag is logged. A false or absent flag ends silently.
                if (response == null || response.isNull("success")) {
                    return;
                }

                if (response.optBoolean("success")) {
                    AdConfigManager.log("AppStepTag", "changeStep");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    public void fetchUserStep() {
        api.fetchUserStep(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseInfo) {
                handleResponse(responseInfo);
            }

            public void handleResponse(JSONObject response) {
                // A null response or null data counts as a failure and goes to the same retry path
                // as a network error.
                if (response == null || response.isNull("data")) {
                    retryFetch();
                    return;
                }

                // optInt returns 0 when data is present but not numeric, and 0 then passes to
                // onStepsReceived as a real count.
                int steps = response.optInt("data");
                if (listener != null) {
                    listener.onStepsReceived(steps);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                retryFetch();
            }
        });
    }

    // Retries a limited number of times before falling back to the local step count
    private void retryFetch() {
        // The first request fails with count 1, and retries raise the count to 2 through 6, giving
        // six requests in all. The failure at count 6 calls onStepsUnavailable. After that, any
        // later fetch that fails falls back at once.
        if (retryCount < 6) {
            retryCount++;
            fetchUserStep();
        } else if (listener != null) {
            listener.onStepsUnavailable();
        }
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
