/*
 * Draws a seven-day sign-in track from a SignInBean: a headline naming the next cash goal, and
 * seven day cells split into a row of three and a row of four. Days up to the sign count are drawn
 * as signed. Day 3 and day 7 carry the red-packet or gift rewards, which can be tapped only once
 * that day is reached. A tap opens RedPacketDialog and records a statistics event. On a new claim
 * it posts RedPacketEvent, so the host reloads data and calls bindData again, which rebuilds both
 * rows from scratch.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.statistics.AdStatistics;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SignView extends FrameLayout {

    private LinearLayout firstLine;
    private LinearLayout secondLine;
    private TextView titleView;

    /**
     * Kept from the last bindData so trackClick can report them.
     */
    private String enterSource;

    private SignInBean signInfo;

    public SignView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public SignView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SignView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * All three constructors inflate the layout into this view and cache the two row containers
     * and the title.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_view, this, true);
        firstLine = findViewById(R.id.ll_first_line);
        secondLine = findViewById(R.id.ll_second_line);
        titleView = findViewById(R.id.tv_sign_title);
    }


    public void bindData(SignInBean signInfo, String enterSource) {
        this.signInfo = signInfo;
        this.enterSource = enterSource;
        // Clearing first makes rebinding safe; without it each refresh would add another seven
        // cells.
        firstLine.removeAllViews();
        secondLine.removeAllViews();
        int signDay = signInfo.getSignCount();
        String sign_title;
        // The headline picks the next goal. Under 3 days, with the 2-yuan state below 2, it counts
        // down to day 3 (signDay 1 gives 2 more days). From day 3 to day 6, with the 3-yuan state
        // below 2, it counts down to day 7 (signDay 4 gives 3). Otherwise it states the day count.
        // Html.fromHtml renders the font colour tags.
        if (signDay < 3 && signInfo.getReceiveTwoCoupon() < 2) {
            //未来3天
            sign_title = String.format(Locale.CHINA, "再签到<font color='#FB8918'>%s天</font>可以获得<font color='#FB8918'>2元现金红包</font>", 3 - signDay);
        } else if (signDay > 2 && signDay < 7 && signInfo.getReceiveThreeCoupon() < 2) {
            sign_title = String.format(Locale.CHINA, "再签到<font color='#FB8918'>%s天</font>可以获得<font color='#FB8918'>3元现金红包</font>", 7 - signDay);
        } else {
            sign_title = String.format(Locale.CHINA, "已签到%s天，连续签到7天<font color='#FB8918'>领大礼</font>", signDay);
        }
        titleView.setText(Html.fromHtml(sign_title));
        // i runs from 1 to 7, one cell per day.
        for (int i = 1; i < 8; i++) {
            // A day counts as signed when i ≤ signDay, so signDay 4 marks days 1 to 4.
            boolean isNormalSign = i <= signDay;
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_view_item, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((TextView) view.findViewById(R.id.tv_day)).setText(i + "");
            if (isNormalSign) {
                ((TextView) view.findViewById(R.id.tv_day)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) view.findViewById(R.id.tv_day_label)).setTextColor(Color.parseColor("#ffffff"));
            } else {
                ((TextView) view.findViewById(R.id.tv_day)).setTextColor(Color.parseColor("#B4B4B4"));
                ((TextView) view.findViewById(R.id.tv_day_label)).setTextColor(Color.parseColor("#B4B4B4"));
            }
            view.findViewById(R.id.item_content).setBackgroundResource(isNormalSign ? R.drawable.icon_sign_item_view_selected : R.drawable.icon_sign_item_view);
            // The light is hidden by default, and only unclaimed cash packets on reached days turn
            // it back on.
            view.findViewById(R.id.iv_light).setVisibility(GONE);

            if (i == 3) {
                // On day 3, state 2 shows the plain coin. Any other value shows the 2-yuan packet,
                // which wobbles, glows and opens the claim flow only when day 3 is signed.
                if (signInfo.getReceiveTwoCoupon() == 2) {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(isNormalSign ? R.drawable.icon_sign_coin_open : R.drawable.icon_sign_coin);
                } else {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(R.drawable.icon_sign_in_two_yuan_redpacket);
                    if (isNormalSign) {
                        view.findViewById(R.id.iv_coin).setOnClickListener(v -> onTwoYuanClick(v));
                        view.findViewById(R.id.iv_light).setVisibility(VISIBLE);
                        setRedPacketAnim(view.findViewById(R.id.iv_coin));
                    }
                }
            } else if (i == 7) {
                // Day 7 depends on the 3-yuan state. Below 2 shows the cash packet, clickable and
                // lit once reached. 3 or 4 shows a gift box that wobbles and is clickable but
                // unlit. 5 shows an opened gift. Exactly 2 falls through to the plain coin.
                if (signInfo.getReceiveThreeCoupon() < 2) {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(R.drawable.icon_sign_in_three_yuan_redpacket);
                    if (isNormalSign) {
                        view.findViewById(R.id.iv_light).setVisibility(VISIBLE);
                        setRedPacketAnim(view.findViewById(R.id.iv_coin));
                        view.findViewById(R.id.iv_coin).setOnClickListener(v -> onThreeYuanClick(v));
                    }
                } else if (signInfo.getReceiveThreeCoupon() > 2 && signInfo.getReceiveThreeCoupon() < 5) {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(R.drawable.icon_sign_in_item_gift);
                    if (isNormalSign) {
                        setRedPacketAnim(view.findViewById(R.id.iv_coin));
                        view.findViewById(R.id.iv_coin).setOnClickListener(v -> onGiftClick(v));
                    }
                } else if (signInfo.getReceiveThreeCoupon() == 5) {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(R.drawable.icon_sign_in_item_gift_open);
                } else {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(isNormalSign ? R.drawable.icon_sign_coin_open : R.drawable.icon_sign_coin);
                }
            } else {
                ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(isNormalSign ? R.drawable.icon_sign_coin_open : R.drawable.icon_sign_coin);
            }

            // Days 1 to 3 go to the first row and days 4 to 7 to the second.
            if (i < 4) {
                firstLine.addView(view, layoutParams);
            } else {
                secondLine.addView(view, layoutParams);
            }
        }
    }

    @SensorsDataInstrumented
    private void onTwoYuanClick(View view) {
        // Each tap gives the dialog a type, an expected amount and an ad config value; the gift
        // tap passes 0 as its amount.
        showRedPacketDialog(1, 2, "661");
        trackClick("2元点击");
        // The click is also reported to the Sensors auto-track helper, separately from the
        // AdStatistics event.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onThreeYuanClick(View view) {
        showRedPacketDialog(2, 3, "662");
        trackClick("3元点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onGiftClick(View view) {
        showRedPacketDialog(3, 0, "662");
        trackClick("礼盒点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A new RedPacketDialog is made for each tap, and its result callback decides whether to
     * refresh.
     */
    private void showRedPacketDialog(int type, int expectType, String adConfig) {
        RedPacketDialog dialog = new RedPacketDialog(getContext());
        dialog.showDialog(type, expectType, adConfig, result -> onRedPacketDialogResult(result));
    }

    /**
     * Static, so it reaches the host activity only through EventBus. Any result other than 1 posts
     * nothing and leaves the view unchanged.
     */
    private static void onRedPacketDialogResult(int result) {
        //1代表有新的领取 需要刷新页面
        if (result == 1) {
            EventBus.getDefault().post(new RedPacketEvent());
        }
    }

    private void setRedPacketAnim(View redPacket) {
        // Rocks between -10 and 10 degrees about the centre, reversing every 300 ms, until the
        // view's animation is cleared.
        RotateAnimation redPacketAnimation = new RotateAnimation(-10, 10, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        redPacketAnimation.setDuration(300);
        redPacketAnimation.setRepeatMode(RotateAnimation.REVERSE);
        redPacketAnimation.setRepeatCount(RotateAnimation.INFINITE);
        redPacket.startAnimation(redPacketAnimation);
    }

    private void trackClick(String type) {
        //埋点
        Map<String, Object> params = new HashMap<>();
        // Reports which reward was tapped and from which entry. The sign totals are added only
        // after a bean has been bound.
        params.put("sign_in_state", type);
        params.put("sign_in_enter", enterSource);
        if (signInfo != null) {
            params.put("total_day", signInfo.getSignCount());
            params.put("sign_in_times", signInfo.getSignRemainCount());
        }
        // Every tap type goes under the same event name, and the sign_in_state value tells them
        // apart.
        AdStatistics.getInstance(getContext()).trackEvent("jbb_sign_in", params);
    }
}
