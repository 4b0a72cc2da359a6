// Stand-in for the Fox (Tuia) ad SDK (com.lechuan.midunovel.view), which no registry serves.
package com.lechuan.midunovel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/** Loads a custom ad's JSON for a slot and reports its exposure and clicks. */
public class FoxCustomerTm {
    public interface FoxListener {
        void onReceiveAd(JSONObject ad);

        void onFailedToReceiveAd(String message);
    }

    public FoxCustomerTm(Context context) {
    }

    /** Answers with an ad whose activity page belongs to the slot; an empty slot id has no ad. */
    public void loadAd(String slotId, FoxListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onFailedToReceiveAd("unknown slot");
                return;
            }
            try {
                listener.onReceiveAd(new JSONObject().put("imageUrl", "").put("activityUrl", "about:blank#" + slotId));
            } catch (JSONException e) {
                listener.onFailedToReceiveAd(e.getMessage());
            }
        });
    }

    /**
     * Empty here, while the Fox SDK sends these exposure and click reports.
     */
    public void adExposed() {
    }

    public void adClicked() {
    }

    public void destroy() {
    }
}
