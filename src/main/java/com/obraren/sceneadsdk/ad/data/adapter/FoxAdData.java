/*
 * Adapts an ad described by a JSONObject, plus an optional FoxCustomerTm tracker, to AdData.
 * bindInteraction sets a click listener that opens FoxActivity with the object's activityUrl and
 * reports the click to the tracker. Exposure is reported to the tracker as soon as binding
 * happens. Events go to customerListener rather than through notifyExposed or notifyClicked. Only
 * the image fields come from the JSON; the text getters return null.
 */
package com.obraren.sceneadsdk.ad.data.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lechuan.midunovel.view.FoxActivity;
import com.lechuan.midunovel.view.FoxCustomerTm;
import com.obraren.sceneadsdk.core.AdEventListener;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class FoxAdData extends AdData<JSONObject> {

    private FoxCustomerTm customerListener;

    public FoxAdData(JSONObject foxBean, FoxCustomerTm customerListener, @Nullable AdEventListener listener) {
        super(foxBean, listener);
        this.customerListener = customerListener;
    }

    @Override
    public void bindInteraction(@NonNull ViewGroup container, @NonNull View clickableView) {
        // Replaces any OnClickListener already set on clickableView.
        clickableView.setOnClickListener(v -> openAdActivity(clickableView, v));
        // Exposure is reported at bind time, once for each bindInteraction call.
        if (customerListener != null) {
            customerListener.adExposed();
        }
    }

    private void openAdActivity(View clickableView, View v) {
        // optString returns an empty string instead of null when activityUrl is missing, so the
        // activity is still started.
        FoxActivity.starActivity(clickableView.getContext(), ad.optString("activityUrl"), 7);
        if (customerListener != null) {
            customerListener.adClicked();
        }
    }

    @Override
    public void release() {
        // Clearing the field after destroy makes repeated release calls do nothing and stops later
        // clicks from reaching the tracker.
        if (customerListener != null) {
            customerListener.destroy();
            customerListener = null;
        }
    }

    @Override
    public int getAdTagIcon() {
        return 0;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getIconUrl() {
        // The icon and the single image both read the same imageUrl key.
        return ad.optString("imageUrl");
    }

    @Override
    public List<String> getImageUrls() {
        // Always a one-element immutable list; trying to modify it throws.
        return Collections.singletonList(ad.optString("imageUrl"));
    }

    @Override
    public String getButtonText() {
        return null;
    }

    @Override
    public boolean isDownloadAd() {
        return false;
    }

    @Override
    public String getSourceName() {
        return "";
    }

    @Override
    public View getAdView() {
        return null;
    }
}
