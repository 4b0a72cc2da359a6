/*
 * Text badge that shows the claimable gold-bean count from the server. It stays hidden until
 * refresh gets a positive count and hides again on a zero count or a failed request.
 */
package com.obraren.sceneadsdk.jindou_pendant.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.obraren.sceneadsdk.net.NetHost;
import com.obraren.sceneadsdk.net.NetRequester;

/**
 * 金豆挂件：显示服务器上可领取的金豆数，没有时隐藏
 */
public class JindouFloatView extends AppCompatTextView {

    public JindouFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFF5B700);
        setPadding(16, 8, 16, 8);
        // Starts hidden, so nothing shows before the first successful refresh.
        setVisibility(GONE);
    }

    /**
     * Each call sends a new GET, and the latest reply to arrive decides the text and visibility.
     */
    public void refresh() {
        NetRequester.builder(getContext()).method(0)
                .url(NetHost.getBaseUrl() + "scenead_core_service/api/jindou/info")
                .success(response -> {
                    // optInt returns 0 when the key is missing, so a reply without coin hides the
                    // badge.
                    int coin = response.optInt("coin");
                    setText("金豆 " + coin);
                    setVisibility(coin > 0 ? VISIBLE : GONE);
                })
                .fail(error -> setVisibility(GONE))
                .build()
                .request();
    }
}
