/*
 * Drives an account screen that shows the coin balance, a list of withdrawal amounts, a
 * guided-withdrawal card with an optional countdown, activity entrances, a banner ad, and sign-in,
 * invite and permission prompts. Each time the page resumes or becomes visible, refreshData asks
 * the MinePresenter for user info and withdrawal config. Those replies arrive through the MineView
 * callbacks showUserInfo and showWithdrawConfig, which fill the views and cache the results in
 * userInfo and withdrawConfig. Click handlers later read those cached objects to decide whether to
 * call the presenter's withdraw, open a dialog or navigate through ARouter. EventBus is registered
 * in initView and unregistered in onDestroy; it delivers the sticky SignInBean and carries
 * WithdrawEvent posts out of the guide card, whose countdown runs on a java.util.Timer.
 */
package com.quavafen.stepaward.module.mine;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.ToastUtils;
import com.quavafen.stepaward.base.view.dialog.CommonDialogBuilder;
import com.quavafen.stepaward.base.view.dialog.DialogClickListener;
import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.business.callback.BasePresenter;
import com.quavafen.stepaward.business.config.ScenePaths;
import com.quavafen.stepaward.business.event.WithdrawEvent;
import com.quavafen.stepaward.business.environment.TestModeFlag;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.router.ProtocolJumper;
import com.quavafen.stepaward.business.net.RequestHelper;
import com.quavafen.stepaward.business.net.bean.account.JbbWithdrawAbInfo;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.business.tracking.SensorsTracker;
import com.quavafen.stepaward.module.dialog.CoinChangeDialog;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignInBean;
import com.quavafen.stepaward.module.dialog.withdraw.WithdrawLimitDialog;
import com.quavafen.stepaward.module.eyeprotect.EyeProtectUtils;
import com.quavafen.stepaward.module.eyeprotect.EyeProtectWraperActivity;
import com.quavafen.stepaward.module.eyeprotect.PermissionDialog;
import com.quavafen.stepaward.module.invite.InviteCodeDialog;
import com.quavafen.stepaward.module.mine.dialog.MinePopup.MinePopupDialog;
import com.quavafen.stepaward.module.mine.presenter.MinePresenter;
import com.quavafen.stepaward.module.mine.view.ActivityEntranceConfigView;
import com.quavafen.stepaward.module.mine.view.MarqueeTextView;
import com.quavafen.stepaward.module.mine.view.MineView;
import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.jindou_pendant.view.JindouFloatView;
import com.obraren.sceneadsdk.view.ticker.TickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseSimpleFragment implements MineView {

    public static final String EMPTY_PARAM_A = "";
    public static final String EMPTY_PARAM_B = "";
    public static final String EMPTY_PARAM_C = "";
    /**
     * Sixteen hours in milliseconds (1000 * 60 * 60 * 16 = 57,600,000). startCountDown adds it to
     * the countdown target before formatting, and tick subtracts it again in the end test, so
     * expiry depends only on the remaining seconds.
     */
    private static final long WITHDRAW_OFFSET_MILLIS = 1000 * 60 * 60 * 16;

    public static boolean sIsFirstShow;

    /**
     * Current ad loader; loadAd destroys and replaces it on every visible refresh, and its
     * listener shows the ad once loaded.
     */
    private AdLoader adLoader;

    /**
     * Created in initView and bound to flAdContainer, so loadAd must run after initView or the new
     * AdLoader receives a null provider.
     */
    private AdContainerProvider adHelper;

    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;
    @BindView(R.id.tv_coin)
    TickerView tvCoin;
    @BindView(R.id.tv_transfer_money)
    TextView tvTransferMoney;
    @BindView(R.id.ll_withdraw_content)
    LinearLayout llWithdrawContent;
    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;
    @BindView(R.id.tv_new_user_sign_tips)
    TextView tvNewUserSignTips;
    @BindView(R.id.rl_guide_withdraw)
    RelativeLayout rlGuideWithdraw;
    @BindView(R.id.ll_guide_withdraw_btn)
    LinearLayout llGuideWithdrawBtn;
    @BindView(R.id.tv_guide_withdraw_btn_count_down)
    TextView tvGuideWithdrawBtnCountDown;
    @BindView(R.id.tv_guide_withdraw_btn_content)
    TextView tvGuideWithdrawBtnContent;
    @BindView(R.id.progress_guide_withdraw)
    ProgressBar progressBarGuideWithdraw;
    @BindView(R.id.tv_guide_withdraw_title)
    TextView tvGuideWithdrawTitle;
    @BindView(R.id.tv_guide_withdraw_content)
    TextView tvGuideWithdrawContent;
    @BindView(R.id.tv_guide_withdraw_progress_content)
    TextView tvGuideWithdrawProgressContent;
    @BindView(R.id.tv_guide_withdraw_title_group)
    TextView tvGuideWithdrawTitleGroup;
    @BindView(R.id.tv_guide_withdraw_content_group)
    TextView tvGuideWithdrawContentGroup;
    @BindView(R.id.ll_progress_guide_withdraw)
    LinearLayout llProgressGuideWithdraw;
    @BindView(R.id.activity_entrance_config)
    ActivityEntranceConfigView activityEntranceConfigView;
    @BindView(R.id.fl_jindou)
    JindouFloatView jindouFloatView;
    @BindView(R.id.tv_go_sign)
    TextView tvGoSign;
    @BindView(R.id.rl_new_user_withdraw_tips)
    RelativeLayout rlNewUserWithdrawTips;
    @BindView(R.id.iv_gold_pig_award)
    ImageView ivGoldPigAward;
    @BindView(R.id.iv_red_package)
    ImageView ivRedPackage;
    @BindView(R.id.auto_permission_layout)
    LinearLayout llAutoPermissionLayout;
    @BindView(R.id.auto_permission_tips_iv)
    ImageView ivAutoPermissionTips;
    @BindView(R.id.auto_permission_tips)
    TextView tvAutoPermissionTips;
    @BindView(R.id.tv_enter_invite_code)
    TextView tvEnterInviteCode;
    @BindView(R.id.ll_withdraw_complaint)
    LinearLayout llWithdrawComplaint;
    @BindView(R.id.tv_marquee)
    MarqueeTextView tvMarquee;
    @BindView(R.id.ll_red_package_box)
    LinearLayout llRedPackageBox;


    /**
     * 布局是否已加载
     */
    boolean isLayoutInflated = false;

    /**
     * 权限弹窗
     **/
    private PermissionDialog permissionDialog;

    /**
     * 保存一次当前的提现配置信息
     */
    private WithdrawConfig withdrawConfig;

    /**
     * 保存一次个人信息，点击提现时用于对比余额
     */
    private UserInfo userInfo;


    /**
     * 倒计时定时器
     */
    private Timer countDownTimer;

    /**
     * 倒计时目标
     */
    private long countDownTarget;
    /**
     * 上次显示的金币数
     */
    private int lastCoin = 0;

    /**
     * 是否是首次金币变动
     */
    private boolean isFirstCoinUpdate = true;

    /**
     * Last value passed to setUserVisibleHint; apart from the very first update, showUserInfo
     * changes the coin ticker only while this is true.
     */
    private boolean isUserVisible;

    /**
     * Delegates to newPresenter, so the presenter is a MinePresenter, which every cast to
     * MinePresenter in this class relies on.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Overridable factory whose return type keeps subclasses producing a MinePresenter bound to
     * this fragment as its view.
     */
    protected MinePresenter newPresenter() {
        return new MinePresenter(getContext(), this);
    }

    /**
     * Marks the layout as inflated as a side effect of being asked for its id; setUserVisibleHint
     * checks this flag so it never touches views before they exist, and onDestroy clears it.
     */
    @Override
    protected int getLayoutId() {
        isLayoutInflated = true;
        return R.layout.fragment_mine;
    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * Resuming reloads user info and withdrawal config and restarts the marquee, but unlike
     * becoming visible it neither reloads the ad nor rechecks the permission tip.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        startMarquee();
    }


    /**
     * Only a visible hint with an inflated layout triggers the full refresh of data, a new ad, the
     * permission tip and the marquee; any other case, including becoming visible before inflation,
     * only stops the marquee.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        if (isVisibleToUser && isLayoutInflated) {
            refreshData();
            loadAd();
            refreshPermissionTips();
            startMarquee();
        } else {
            stopMarquee();
        }
    }

    /**
     * Both marquee helpers do nothing while the marquee view is unbound or not VISIBLE.
     */
    private void startMarquee() {
        if (tvMarquee != null && tvMarquee.getVisibility() == View.VISIBLE) {
            tvMarquee.startScroll();
        }
    }

    private void stopMarquee() {
        if (tvMarquee != null && tvMarquee.getVisibility() == View.VISIBLE) {
            tvMarquee.stopScroll();
        }
    }


    /**
     * Fires both presenter requests back to back; the results come back separately through
     * showUserInfo and showWithdrawConfig, and this code fixes no order between them.
     */
    private void refreshData() {
        ((MinePresenter) presenter).loadUserInfo();
        ((MinePresenter) presenter).loadWithdrawConfig();
    }

    /**
     * Replaces the ad without leaving a blank gap: the current container children are recorded
     * before the new loader is created and removed only in onAdLoaded, just before the new ad is
     * shown, so a load that never succeeds leaves the old views in the container.
     */
    private void loadAd() {
        final List<View> adViews = new ArrayList<>();
        // On the first call there is no previous loader, so nothing is recorded and nothing is
        // removed later.
        if (adLoader != null) {
            adLoader.destroy();
            for (int i = 0; i < flAdContainer.getChildCount(); i++) {
                adViews.add(flAdContainer.getChildAt(i));
            }
        }

        adLoader = new AdLoader(getActivity(), "147",
                adHelper, new AdListener() {
            @Override
            public void onAdLoaded() {
                for (int i = 0; i < adViews.size(); i++) {
                    flAdContainer.removeView(adViews.get(i));
                }
                adLoader.show();
            }

            @Override
            public void onAdFailed(String msg) {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShowed() {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdExposure() {
                super.onAdExposure();
            }
        });
        adLoader.load();
    }

    /**
     * Clears the inflation flag first so a later visibility hint cannot refresh views during
     * teardown. It then cancels the countdown and unregisters from EventBus, balancing the
     * register call in initView.
     */
    @Override
    public void onDestroy() {
        isLayoutInflated = false;
        super.onDestroy();
        // Setting the field to null also makes a tick already queued for the UI return early.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Any sticky SignInBean already posted is delivered during registration, so onSignConfig
        // can run from here and writes to tvGoSign.
        EventBus.getDefault().register(this);
        String hint = "新手连续签到2天即可提现";
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        // The span covers indices 6 up to 8 exclusive, which in this hint is "2天";
        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the range take the colour
        // too.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary, null)), 6, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNewUserSignTips.setText(builder);
        // The title is shown only in test mode; tapping it opens the environment switch page
        // through onViewClicked.
        if (TestModeFlag.isTestMode()) {
            String title = TestModeFlag.hasTestHost() ? EMPTY_PARAM_A : EMPTY_PARAM_B;
            tvMineTitle.setText(title);
            tvMineTitle.setVisibility(View.VISIBLE);
        }

        adHelper = new AdContainerProvider();
        adHelper.setContainer(flAdContainer);
        // A failure to load the font is printed and ignored, leaving the ticker with its default
        // typeface.
        try {
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.din_alternate_bold);
            tvCoin.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the permission strip. While EyeProtectUtils still reports that guidance is
     * needed, it shows the guide dialog again on every visible refresh, reusing one lazily created
     * dialog object.
     */
    private void refreshPermissionTips() {
        if (llAutoPermissionLayout != null) {
            llAutoPermissionLayout.setVisibility(EyeProtectUtils.needPermissionGuide(getActivity()) ? View.VISIBLE : View.GONE);
        }
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog();
        }
        if (EyeProtectUtils.needPermissionGuide(getActivity())) {
            //设置弹出权限设置引导弹框
            permissionDialog.showGuide(getChildFragmentManager(), getActivity());
        }
    }


    /**
     * Sticky subscriber, so it also receives the latest SignInBean posted before registration. A
     * null bean or a user version code below 194 picks the old sign tip; onViewClicked later
     * compares this text to choose between the sign-in dialog and the sign page.
     */
    @Subscribe(sticky = true)
    public void onSignConfig(SignInBean signInBean) {
        if (signInBean != null && signInBean.getUserVersionCode() >= 194) {
            tvGoSign.setText(getString(R.string.mine_sign_tips_new));
        } else {
            //194以下版本
            tvGoSign.setText(getString(R.string.mine_sign_tips_old));
        }
    }

    @Override
    public void onNetworkError() {

        ToastUtils.show(getContext(), "网络出错，请稍后再试");
    }

    /**
     * Caches the info for later balance checks and fills the ticker, money figure, activity
     * entrances, invite button and withdrawal-failure strip. A null info or an unbound ticker ends
     * the call with nothing changed.
     */
    @Override
    public void showUserInfo(UserInfo info) {
        if (tvCoin == null || info == null) {
            return;
        }

        tvEnterInviteCode.setVisibility(info.isShowInvitedCodeButton() ? View.VISIBLE : View.GONE);

        // After the first update, a visible page that sees a higher balance shows the gain in a
        // CoinChangeDialog and sets the ticker only in the dialog callback; e.g. lastCoin 500 and
        // coin 800 shows 300. lastCoin moves to 800 at once, so an immediate second refresh raises
        // no second dialog. While the page is hidden lastCoin stays put, so gains earned
        // off-screen appear as one dialog on the next visible refresh.
        if (isUserVisible && !isFirstCoinUpdate && info != null && info.getCoin() > lastCoin) {
            new CoinChangeDialog(getContext(), "" + (info.getCoin() - lastCoin), tvCoin, () -> {
                //当系统余额大于上次显示的余额
                refreshCoin(info);
            }).show();
            lastCoin = info.getCoin();
        } else if (isUserVisible) {
            tvCoin.setText("" + info.getCoin());
            lastCoin = info.getCoin();
        }
        // The first update always sets the baseline and the ticker, visible or not, so the
        // starting balance never raises a dialog.
        if (isFirstCoinUpdate && info != null) {
            lastCoin = info.getCoin();
            isFirstCoinUpdate = false;
            tvCoin.setText("" + info.getCoin());

        }
        userInfo = info;

        // Coins convert to money at 10000 per unit: 25000 coins gives 2.5.
        float fMoney = info.getCoin() * 1f / 10000;
        tvTransferMoney.setText("" + String.format("", fMoney) + "");

        // 刷新活动入口
        if (info.getMyViewConfigList() != null) {
            // The box is shown whenever the config list is non-null, even when it is empty.
            llRedPackageBox.setVisibility(View.VISIBLE);
            activityEntranceConfigView.setData(info.getMyViewConfigList());
        } else {
            llRedPackageBox.setVisibility(View.GONE);
        }

        // Hidden first and shown again only when a failure text exists, so the strip disappears
        // once the info carries none.
        llWithdrawComplaint.setVisibility(View.GONE);
        String failText = info.getWithdrawFailureContent();
        if (!TextUtils.isEmpty(failText)) {
            llWithdrawComplaint.setVisibility(View.VISIBLE);
            tvMarquee.setText(failText);
            tvMarquee.startScroll();
        } else {
            tvMarquee.stopScroll();
        }
    }

    /**
     * Runs later than showUserInfo, from the dialog callback, so it checks that the ticker is
     * still bound.
     */
    private void refreshCoin(UserInfo info) {
        if (tvCoin != null) {
            tvCoin.setText("" + info.getCoin());
        }
    }

    /**
     * Passes the config to applyWithdrawConfig through runOnUiThread instead of touching views
     * directly.
     */
    @Override
    public void showWithdrawConfig(WithdrawConfig config) {
        MineFragment fragment = this;

        runOnUiThread(() -> {
            fragment.applyWithdrawConfig(config);
        });
    }

    /**
     * Stores the config before the null check, so a null config also clears the copy the guide
     * button reads and makes that button do nothing. The guide card is then filled before the
     * list.
     */
    private void applyWithdrawConfig(WithdrawConfig config) {
        withdrawConfig = config;

        if (config == null || llWithdrawContent == null) {
            return;
        }

        showGuideWithdraw(config);

        showWithdrawList(config);
    }

    /**
     * 展示提现列表
     */
    private void showWithdrawList(WithdrawConfig config) {
        // An empty or missing list returns before removeAllViews, so items from an earlier config
        // stay on screen.
        List<WithdrawConfig.WithdrawListBean> withdrawListBeans = config.getWithdrawList();

        if (withdrawListBeans == null || withdrawListBeans.size() == 0) {
            return;
        }

        // 填充列表项, 重置列表项
        if (llWithdrawContent != null && rlNewUserWithdrawTips != null) {
            // Rebuilds every item from scratch on each config, which also drops the previous
            // selection.
            llWithdrawContent.removeAllViews();
            for (int i = 0; i < withdrawListBeans.size(); i++) {
                WithdrawConfig.WithdrawListBean withdrawListBean = withdrawListBeans.get(i);
                View withdrawView = LayoutInflater.from(getContext()).inflate(R.layout.item_withdraw_money,
                        llWithdrawContent,
                        false);
                // Inflating against llWithdrawContent with attachToRoot false gives the item
                // LinearLayout params, which extend MarginLayoutParams, so this cast holds; only
                // the first item loses its margins.
                if (i == 0) {
                    // 第一项去掉边距
                    ((ViewGroup.MarginLayoutParams) withdrawView.getLayoutParams()).setMargins(0, 0, 0, 0);
                }
                View viewA = withdrawView.findViewById(R.id.iv_subscript);
                // INVISIBLE rather than GONE keeps the badge's space in the layout. The same
                // isShow flag gates the item behind the sign-count rule in onWithdrawItemClick.
                viewA.setVisibility(withdrawListBean.isShow() ? View.VISIBLE : View.INVISIBLE);

                // Copied into a final local so the click lambda captures this item's position.
                final int index = i;
                withdrawView.setOnClickListener(view -> onWithdrawItemClick(withdrawListBean, withdrawListBeans, index, view));
                TextView tvWithdrawMoney = withdrawView.findViewById(R.id.tv_withdraw_money);
                String money = withdrawListBean.getMoney() + "";
                tvWithdrawMoney.setText(money);
                TextView tvPaidCoin = withdrawView.findViewById(R.id.tv_paid_coin);
                tvPaidCoin.setText(withdrawListBean.getCoin() + "");

                llWithdrawContent.addView(withdrawView);
            }
        }
    }

    /**
     * Handles a tap on a withdrawal amount. A logged-out user is sent to the login route and
     * nothing else happens. An item flagged by isShow needs a sign count of at least 2; below
     * that, the tap only selects the item and may reveal the new-user tip, with no request.
     * Otherwise withdraw runs only when the cached balance covers the item's coin price, else a
     * guide dialog points to earning more. Examples: signCount 1 on a flagged item shows the tip
     * only; signCount 2, coin 5000 and an item costing 3000 calls withdraw with its money. Every
     * logged-in tap is tracked.
     */
    private void onWithdrawItemClick(WithdrawConfig.WithdrawListBean withdrawListBean,
                                     List<WithdrawConfig.WithdrawListBean> withdrawListBeans, int index, View view) {
        //未登录
        if (!LoginUtils.isLogin(getContext())) {
            ToastUtils.show(getContext(), "");
            //跳转登录页面
            ARouter.getInstance().build("/account/login")
                    .navigation();
            return;
        }

        // Checked before the selection changes below, so the tip appears only when a tap newly
        // selects a flagged item; a non-flagged item, missing user info or enough sign-ins hides
        // it.
        if (!withdrawListBean.isShow() || userInfo == null || userInfo.getSignCount() >= 2) {
            rlNewUserWithdrawTips.setVisibility(View.GONE);
        } else if (!view.isSelected()) {
            rlNewUserWithdrawTips.setVisibility(View.VISIBLE);
        }

        // Clears every item's selection and then selects the tapped one, so exactly one item ends
        // up selected.
        for (int j = 0; j < llWithdrawContent.getChildCount(); j++) {
            llWithdrawContent.getChildAt(j).setSelected(false);
        }
        view.setSelected(true);

        // Without cached user info the tap shows a toast and sends nothing.
        if (userInfo != null) {
            if (!withdrawListBean.isShow() || userInfo.getSignCount() >= 2) {
                //当金币不少于已选择提现条目的金币
                if (userInfo.getCoin() >= withdrawListBeans.get(index).getCoin()) {
                    ((MinePresenter) presenter).withdraw(withdrawListBeans.get(index).getMoney());
                } else {
                    showGuideDialog("", "去首页赚取更多金豆");
                }
            }
        } else {
            ToastUtils.show(getContext(), "");
        }
        SensorsTracker.trackClick("", String.valueOf(withdrawListBean.getMoney()));
    }

    /**
     * 显示引导提现
     */
    private void showGuideWithdraw(WithdrawConfig config) {
        // A null config or one without JbbWithdrawAb hides the card and posts WithdrawEvent(2);
        // tick calls this with null when a countdown ends. Otherwise every optional part is hidden
        // first and only the parts for the current case are shown again, so switching cases leaves
        // no earlier part visible.
        if (rlGuideWithdraw == null) {
            return;
        }

        if (config == null || config.getJbbWithdrawAb() == null) {
            // 不显示引导提现, 不显示组提示文案
            rlGuideWithdraw.setVisibility(View.GONE);
            EventBus.getDefault().post(new WithdrawEvent(2));
            return;
        } else {
            rlGuideWithdraw.setVisibility(View.VISIBLE);
        }

        // If any of these bindings is missing, the card stays visible with its previous contents.
        if (tvGuideWithdrawBtnCountDown == null || tvGuideWithdrawTitle == null ||
                tvGuideWithdrawContent == null || tvGuideWithdrawProgressContent == null ||
                llProgressGuideWithdraw == null || tvGuideWithdrawTitleGroup == null ||
                tvGuideWithdrawContentGroup == null) {
            return;
        }

        tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
        tvGuideWithdrawTitle.setVisibility(View.GONE);
        tvGuideWithdrawContent.setVisibility(View.GONE);
        tvGuideWithdrawProgressContent.setVisibility(View.GONE);
        llProgressGuideWithdraw.setVisibility(View.GONE);
        tvGuideWithdrawTitleGroup.setVisibility(View.GONE);
        tvGuideWithdrawContentGroup.setVisibility(View.GONE);

        // 否则, 显示引导提现, 拆解config, 填充显示
        JbbWithdrawAbInfo withdrawAbInfo = config.getJbbWithdrawAb();

        // A negative num is treated as 0, and so is a negative money value on the next lines.
        int currentTotalCoinNum = withdrawAbInfo.getNum() > 0 ? withdrawAbInfo.getNum() : 0; //任务量(当前金豆量)
        int totalCoinToRedeem = withdrawAbInfo.getTotal(); // 总量(兑换所需金豆数)
        float rewardRmb = withdrawAbInfo.getMoney() > 0 ? withdrawAbInfo.getMoney() : 0; // 可以提现的现金
        // Float division then truncation: num 300 and total 1000 give 30. With total 0, a positive
        // num gives Infinity, which the int cast turns into Integer.MAX_VALUE and clampProgress
        // caps at 100, while num 0 gives NaN, which casts to 0.
        int progress = (int) ((float) currentTotalCoinNum / totalCoinToRedeem * 100f);
        String shengxia = withdrawAbInfo.getGroup();
        // The progress layout is used when TextUtils.isEmpty reports the group as null or empty.
        if ("".equals(shengxia) || TextUtils.isEmpty(shengxia)) {
            // 显示金币不足情况, 显示进度条
            tvGuideWithdrawTitle.setVisibility(View.VISIBLE);
            tvGuideWithdrawContent.setVisibility(View.VISIBLE);
            llProgressGuideWithdraw.setVisibility(View.VISIBLE);
            tvGuideWithdrawProgressContent.setVisibility(View.VISIBLE);

            // The count passed to GuideRewardUtils and shown in the progress text is capped at the
            // total, so 1200 of 1000 reports 1000.
            GuideRewardUtils.setProgress(currentTotalCoinNum > totalCoinToRedeem ? totalCoinToRedeem
                    : currentTotalCoinNum);
            tvGuideWithdrawContent
                    .setText(String.format("赚%d金豆可以提现" + "%.2f元", (totalCoinToRedeem), rewardRmb));
            tvGuideWithdrawProgressContent
                    .setText(String.format("" + "", (currentTotalCoinNum > totalCoinToRedeem ? totalCoinToRedeem
                            : currentTotalCoinNum), (totalCoinToRedeem)));
            // Uses the uncapped percentage and lets clampProgress bound it.
            progressBarGuideWithdraw.setProgress(clampProgress(progress));
        }
        if ("".equals(shengxia)) {
            // 显示10分钟后提现情况, 显示组提示文案

            tvGuideWithdrawTitleGroup.setVisibility(View.VISIBLE);
            tvGuideWithdrawContentGroup.setVisibility(View.VISIBLE);

            String tip = String.format("10分钟后可提现" + "%.2f元", rewardRmb);
            tvGuideWithdrawContentGroup.setText(tip);
        }
        if ("".equals(shengxia)) {
            // 显示明日提取情况, 显示组提示文案

            tvGuideWithdrawTitleGroup.setVisibility(View.VISIBLE);
            tvGuideWithdrawContentGroup.setVisibility(View.VISIBLE);

            String tip = String.format("明天可提现" + "%.2f元", rewardRmb);
            tvGuideWithdrawContentGroup.setText(tip);
        }

        // 填充按钮相关数据
        tvGuideWithdrawBtnContent.setText(withdrawAbInfo.getButtonText());
        JbbWithdrawAbInfo withdrawConfig = config.getJbbWithdrawAb();
        // With no countdown, WithdrawEvent(1, config) is posted only when withdrawal is allowed;
        // when it is not, the bar is filled, the button dimmed to half opacity and
        // WithdrawEvent(2) posted.
        if (withdrawConfig.getCountDownSecs() == 0) {
            tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
            if (!withdrawConfig.isCanWithdraw()) {
                // 不可提现时进度条置满, 按钮半透明
                progressBarGuideWithdraw.setProgress(100);
                llGuideWithdrawBtn.setAlpha(0.5f);
                tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
                EventBus.getDefault().post(new WithdrawEvent(2));
            } else {
                // 可提现
                EventBus.getDefault().post(new WithdrawEvent(1, config));
            }
        } else {
            // A running countdown also posts WithdrawEvent(1, config) and starts the timer that
            // shows the remaining time.
            GuideRewardUtils.statisticsWithdraw(getContext(), "");
            EventBus.getDefault().post(new WithdrawEvent(1, config));
            tvGuideWithdrawBtnCountDown.setVisibility(View.VISIBLE);
            startCountDown(withdrawConfig.getCountDownSecs());
        }
    }

    /**
     * Counts down once a second on a Timer thread and hands each tick to runOnUiThread; an earlier
     * timer is cancelled first, so only one runs at a time.
     */
    private void startCountDown(long countDownSecs) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Example: 3 seconds gives a target of 3000 ms plus the offset. The ticks at 0, 1 and 2
        // seconds display the formatted target and subtract 1000 each; the fourth tick finds
        // target minus offset at 0, hides the card through showGuideWithdraw(null) and cancels.
        countDownTarget = countDownSecs * 1000 + WITHDRAW_OFFSET_MILLIS;
        // One formatter and one Date are shared by every tick and are touched only inside tick.
        final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        final Date dateBean = new Date(countDownTarget);

        countDownTimer = new Timer();
        countDownTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(() -> tick(dateBean, formatter));
            }

            private void tick(Date dateBean, SimpleDateFormat formatter) {
                // A tick posted before cancel can still run afterwards; this null check drops it.
                if (countDownTimer == null) {
                    return;
                }

                // The Date is refreshed from the target before formatting, so the text shows
                // target plus offset as HH:mm:ss in the formatter's default time zone.
                dateBean.setTime(countDownTarget);
                String dateStr = formatter.format(dateBean);

                if (countDownTarget - WITHDRAW_OFFSET_MILLIS <= 0) {
                    // Passing null hides the whole card and posts WithdrawEvent(2).
                    showGuideWithdraw(null);
                    // 倒计时结束, 取消计时器
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    return;
                }
                if (tvGuideWithdrawBtnCountDown != null) {
                    tvGuideWithdrawBtnCountDown.setText(dateStr);
                }
                // Decremented after display, so the first tick shows the full remaining time.
                countDownTarget -= 1000;
            }
        }, 0, 1000);
    }

    /**
     * 正数进度限制在7到100之间, 其余原样返回
     */
    private int clampProgress(int progress) {
        // For example, 3 gives 7, 0 stays 0, -5 stays -5 and 150 gives 100.
        if (progress <= 0) {
            return progress;
        } else if (progress < 7) {
            return 7;
        } else if (progress <= 100) {
            return progress;
        } else {
            return 100;
        }
    }

    /**
     * Builds a dialog with one positive button that dismisses it, opens the main page on tab 0 and
     * records the click.
     */
    @Override
    public void showGuideDialog(String title, String desc) {

        new CommonDialogBuilder(getContext())
                .setTitle(title)
                .setContent(desc)
                .setPositiveButton("更多赚钱任务", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        ARouter.getInstance().build("/main/MainPage").withInt("tabId", 0).navigation();
                        SensorsTracker.trackClick("", "");
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    /**
     * A positive surplus gives a title quoting withdrawLimit and asks for another amount;
     * otherwise the day's quota is reported as used up. The dialog receives dayLimit - surplus and
     * dayLimit, e.g. 3 and 5 for a limit of 5 with 2 left.
     */
    @Override
    public void showWithdrawLimitDialog(float withdrawLimit, int surplus, int dayLimit) {

        String title = "";
        String content = "";
        if (surplus > 0) {
            title = "剩余提现额度不满" + withdrawLimit + "";
            content = "如需提现，请选择其他额度";
        } else {
            title = "今日提现额度已使用完";
            content = "如需提现，请明日再来";
        }
        new WithdrawLimitDialog(getContext(),
                title, content,
                dayLimit - surplus, dayLimit, "", null).show();
    }

    @Override
    public void showPopup(String title, String content) {
        new MinePopupDialog(this.getContext()).setTitle(title).setContent(content).build().show();
    }

    @Override
    public void refreshJindou() {
        jindouFloatView.refresh();
    }

    /**
     * One handler for all bound clicks, dispatched on view id; several branches send logged-out
     * users to the login route instead of acting.
     */
    @OnClick({R.id.iv_withdraw_problem, R.id.tv_withdraw_detail, R.id.iv_setting, R.id.ll_guide_withdraw_btn, R.id.tv_new_user_sign
            , R.id.tv_mine_title, R.id.tv_go_sign, R.id.ll_withdraw_complaint, R.id.tv_enter_invite_code, R.id.auto_permission_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //权限设置引导
            case R.id.auto_permission_layout:
                //跳转系统权限设置
                EyeProtectWraperActivity.start(getActivity(), EyeProtectUtils.getPermissionGuideType(this.getActivity()));
                break;
            // 跳转设置页
            case R.id.iv_setting:
                ARouter.getInstance().build("/main/SettingPage").navigation();
                SensorsTracker.trackClick("", "");
                break;
            //跳转到提现问题
            case R.id.iv_withdraw_problem:
                ARouter.getInstance().build("/web/CommonWebViewPage")
                        .withString("title", "")
                        .withString("html", RequestHelper.getToolApiUrl(ScenePaths.WITHDRAW_PROBLEM_PAGE))
                        .navigation();
                break;
            // 跳转提现详情页
            case R.id.tv_withdraw_detail:
                ARouter.getInstance().build("/withdraw/detail").navigation();
                SensorsTracker.trackClick("", "");
                break;
            // 引导提现按钮
            case R.id.ll_guide_withdraw_btn:
                // Recorded before the config checks, so even a tap with no config is counted.
                GuideRewardUtils.statisticsWithdraw(getContext(), "");
                if (withdrawConfig == null || withdrawConfig.getJbbWithdrawAb() == null) {
                    return;
                }
                JbbWithdrawAbInfo jbbWithdrawAb = withdrawConfig.getJbbWithdrawAb();
                // Countdown finished and withdrawal allowed: log in if needed, then withdraw the
                // offered money. Countdown finished but not allowed: nothing further happens.
                // Countdown running: a toast appears when a group is set, and the user is sent to
                // the main page.
                if (jbbWithdrawAb.getCountDownSecs() == 0) {
                    if (jbbWithdrawAb.isCanWithdraw()) {
                        // 跳转到现金提现
                        if (!LoginUtils.isLogin(getContext())) {
                            ToastUtils.show(getContext(), "");
                            //跳转登录页面
                            ARouter.getInstance().build("/account/login")
                                    .navigation();
                            return;
                        }
                        if (presenter != null) {
                            ((MinePresenter) presenter).withdraw(jbbWithdrawAb.getMoney());
                        }
                    }

                } else {
                    // 赚金豆
                    if (!"".equals(jbbWithdrawAb.getGroup()) && !TextUtils.isEmpty(jbbWithdrawAb.getGroup())) {
                        Toast.makeText(getContext(), "提现时间未到，玩玩其他", Toast.LENGTH_SHORT).show();
                    }
                    ARouter.getInstance().build("/main/MainPage").withInt("tabId", 0).navigation();
                }

                break;
            // 提现失败说明
            case R.id.ll_withdraw_complaint:
                // Reads the cached user info, so before the first showUserInfo the tap does
                // nothing.
                if (userInfo != null) {
                    new MinePopupDialog(this.getContext()).setTitle(userInfo.getPopUpTitle())
                            .setContent(userInfo.getPopUpContent())
                            .build().show();
                }
                break;
            // 切换环境
            case R.id.tv_mine_title:
                ARouter.getInstance().build("/debug/switchEnvironment").navigation();
                break;
            case R.id.tv_new_user_sign:
                // The sign tip text doubles as state: when it equals the new tip chosen by
                // onSignConfig, the sign-in dialog route opens, otherwise the sign page.
                if (TextUtils.equals(tvGoSign.getText().toString(), getString(R.string.mine_sign_tips_new))) {
                    ARouter.getInstance().build("/main/Dialog/SignInDialog").withString("enter",
                            "").navigation();
                } else {
                    ProtocolJumper.openSignPage(getContext(), "");
                }
                SensorsTracker.trackClick("", "");
                break;
            case R.id.tv_go_sign:
                // Same test as the branch above; only the enter extra passed to the dialog
                // differs.
                if (TextUtils.equals(tvGoSign.getText().toString(), getString(R.string.mine_sign_tips_new))) {
                    ARouter.getInstance().build("/main/Dialog/SignInDialog").withString("enter",
                            "我的连续7天签到").navigation();
                } else {
                    ProtocolJumper.openSignPage(getContext(), "");
                }
                SensorsTracker.trackClick("", "");
                break;
            //邀请码
            case R.id.tv_enter_invite_code:
                //未登录
                if (!LoginUtils.isLogin(getContext())) {
                    //跳转登录页面
                    ARouter.getInstance().build("/account/login")
                            .navigation();
                    return;
                }
                // A successful invite reloads both data sets through refreshAfterInvite, and the
                // new info decides again whether the invite button stays visible.
                InviteCodeDialog b = new InviteCodeDialog(getContext());
                b.setOnSuccessListener(() -> refreshAfterInvite());
                b.show();
                break;
            default:
                break;
        }
    }

    private void refreshAfterInvite() {
        refreshData();
    }
}
