/*
 * Builds a vertical white card in code: an image that takes the leftover height, a title, a
 * description, a reward line hidden at first, and a button. bindData fills the card from AdData
 * and, as its last step, passes the container and the card root to AdData.bindView. The countdown
 * and style-option setters only store their values.
 */
package com.obraren.sceneadsdk.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obraren.sceneadsdk.ad.data.adapter.AdData;

import java.util.List;

/**
 * 原生广告的展示样式：图片、标题、描述和按钮，整块可点击
 */
public class AdStyleView {

    private final LinearLayout root;
    private final ViewGroup container;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView descView;
    private final TextView buttonView;
    private final TextView rewardView;
    private boolean showCountdown;
    private Object styleOption;

    AdStyleView(Context context, ViewGroup container) {
        this.container = container;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The whole card is clickable, so a click forwarded by an enclosing view, such as
        // NativeInteractionView in full-click mode, lands on this root.
        root.setClickable(true);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        descView = new TextView(context);
        descView.setTextColor(Color.DKGRAY);
        buttonView = new TextView(context);
        buttonView.setTextColor(Color.WHITE);
        // Opaque ARGB background that sets the button apart from the white card.
        buttonView.setBackgroundColor(0xFFFF7A1F);
        rewardView = new TextView(context);
        rewardView.setText("下载体验领奖励");
        rewardView.setVisibility(View.GONE);
        // A height of 0 with weight 1 gives the image whatever vertical space the text rows leave.
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(titleView);
        root.addView(descView);
        root.addView(rewardView);
        root.addView(buttonView);
    }

    public void setShowReward(boolean showReward) {
        rewardView.setVisibility(showReward ? View.VISIBLE : View.GONE);
    }

    public void setShowCountdown(boolean showCountdown) {
        this.showCountdown = showCountdown;
    }

    public void setStyleOption(Object styleOption) {
        this.styleOption = styleOption;
    }

    public void bindData(AdData<?> adData) {
        // With null data the card stays empty and bindView is never called.
        if (adData == null) {
            return;
        }
        titleView.setText(adData.getTitle());
        descView.setText(adData.getDescription());
        // Uses a default label when the ad has no button text.
        buttonView.setText(adData.getButtonText() != null ? adData.getButtonText() : "查看详情");
        List<String> images = adData.getImageUrls();
        // Only the first image URL is loaded; with a null or empty list the image view stays
        // blank.
        if (images != null && !images.isEmpty()) {
            Glide.with(imageView).load(images.get(0)).into(imageView);
        }
        // The container passed here is the one given at construction.
        adData.bindView(container, root);
    }

    public View getView() {
        return root;
    }
}
