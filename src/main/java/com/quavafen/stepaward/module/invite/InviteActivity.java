/*
 * Invite-friends screen. InvitePresenter loads the invite data and calls showInviteInfo, which
 * fills in the coin amount, the invite code, a QR code of the share URL, the invited list and its
 * count. Clicks handle going back, copying the code, showing the rule dialog, and inviting.
 * Inviting requires a login, and a successful login triggers a reload. It also requires WeChat to
 * be installed, and then shares a snapshot of the fl_share layout through UMeng.
 */
package com.quavafen.stepaward.module.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.DpUtils;
import com.quavafen.stepaward.base.utils.QrCodeUtils;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.business.config.ScenePaths;
import com.quavafen.stepaward.business.net.RequestHelper;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;
import com.quavafen.stepaward.business.tracking.SensorsTracker;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 邀请好友
 */

@Route(path = "/main/invite")
public class InviteActivity extends BaseActivity implements InviteView {

    public static final int REQUEST_LOGIN_CODE = 101;

    private InvitePresenter presenter;
    private InviteListAdapter inviteAdapter;

    /**
     * The adapter is given this list itself, so showInviteInfo refills it in place and then
     * notifies the adapter.
     */
    private List<InviteInfoBean.InviteListBean> inviteList = new ArrayList<>();

    @BindView(R.id.tv_invitate_coin)
    TextView tvInvitateCoin;

    @BindView(R.id.iv_qr_code)
    ImageView qrCode;

    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;

    @BindView(R.id.btn_invite)
    Button btnInvite;

    @BindView(R.id.tv_share_invite_code)
    TextView tvShareInviteCode;

    @BindView(R.id.rv_invite_list)
    RecyclerView rvInviteList;

    @BindView(R.id.tv_invite_nums)
    TextView tvInviteNums;

    @BindView(R.id.fl_share)
    RelativeLayout shareContentLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initViews() {
        // The adapter must exist before loadInviteInfo, because showInviteInfo calls
        // notifyDataSetChanged on it.
        presenter = new InvitePresenter(this, this);
        parseIntentExtras();
        presenter.loadInviteInfo();

        // Posted so that the animation starts after the button has been laid out.
        btnInvite.post(() -> startShakeAnimation());
    }

    private void startShakeAnimation() {
        // Scales between 0.97 and 1.01 around the button's centre, reversing every 300 ms without
        // end, which makes the button pulse.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.97f, 1.01f, 0.97f, 1.01f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        btnInvite.startAnimation(scaleAnimation);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError() {
        ToastUtils.showShort("");
    }

    @Override
    public void onRetry() {

    }

    /**
     * Connects the recycler view to inviteList through InviteListAdapter, using a vertical
     * LinearLayoutManager.
     */
    private void parseIntentExtras() {
        inviteAdapter = new InviteListAdapter(inviteList);
        rvInviteList.setLayoutManager(new LinearLayoutManager(this));
        rvInviteList.setAdapter(inviteAdapter);
    }

    @SensorsDataInstrumented
    @OnClick({R.id.iv_back, R.id.tv_rule, R.id.tv_copy, R.id.btn_invite, R.id.tv_invite_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:        // 返回
                finish();
                break;
            case R.id.tv_copy: {        // 复制邀请码
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the text that is currently shown, so before any data has loaded it copies
                // whatever the layout shows.
                ClipData clipData = ClipData.newPlainText(null, tvInviteCode.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort("\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f");
                break;
            }
            case R.id.tv_invite_2:
            case R.id.btn_invite: {    // 邀请好友
                SensorsTracker.trackClick("", "");
                // If the user is not logged in, the login screen opens for REQUEST_LOGIN_CODE, and
                // onActivityResult reloads the invite data when it succeeds.
                if (!LoginUtils.isLogin(getApplicationContext())) {
                    ARouter.getInstance().build("/account/login").navigation(InviteActivity.this, REQUEST_LOGIN_CODE);
                    break;
                }

                if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showShort(R.string.toast_platform_not_install);
                    break;
                }

                ShareAction shareAction = new ShareAction(this);
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);

                // Clears focus and pressed state so that the snapshot does not capture a
                // highlight.
                shareContentLayout.clearFocus();
                shareContentLayout.setPressed(false);
                // The cache settings are saved here so that they can be restored after the
                // snapshot is taken.
                boolean willNotCache = shareContentLayout.willNotCacheDrawing();
                shareContentLayout.setWillNotCacheDrawing(false);
                int color = shareContentLayout.getDrawingCacheBackgroundColor();
                // The snapshot is taken with background color 0. If a different color was set
                // before, the old cache is dropped so that it is rebuilt with the new background.
                shareContentLayout.setDrawingCacheBackgroundColor(0);
                if (color != 0) {
                    shareContentLayout.destroyDrawingCache();
                }
                shareContentLayout.buildDrawingCache();
                Bitmap cacheBitmap = shareContentLayout.getDrawingCache();
                // A null cache means there is no image to send, and the click ends without
                // sharing.
                if (cacheBitmap == null) {
                    break;
                }
                // Copied so that the bitmap stays valid after the drawing cache is destroyed just
                // below.
                Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

                // don't forget destroy cache or the root cause size of memory won't decrease
                shareContentLayout.destroyDrawingCache();

                shareContentLayout.setWillNotCacheDrawing(willNotCache);
                shareContentLayout.setDrawingCacheBackgroundColor(color);

                // The same bitmap serves both as the shared image and as its thumbnail.
                UMImage umImage = new UMImage(InviteActivity.this, bitmap);

                UMImage thumb = new UMImage(InviteActivity.this, bitmap);
                umImage.setThumb(thumb);
                shareAction.withMedia(umImage);
                shareAction.withText("");
                shareAction.share();
                break;
            }
            case R.id.tv_rule:        // 查看规则
                new InviteRuleDialog(this, tvInvitateCoin.getText().toString()).show();
                break;
        }

        // The click is recorded for every button, including the branches that end early.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login request reloads the data.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOGIN_CODE) {
            presenter.loadInviteInfo();
        }
    }

    @Override
    public void showInviteInfo(InviteInfoBean inviteInfo) {
        if (inviteInfo != null) {
            tvInvitateCoin.setText(inviteInfo.getInvitateCoin() + "");

            // The share URL carries the invite code, followed by the user's nickname URL-encoded
            // as UTF-8 when a non-empty nickname is available.
            String url = RequestHelper.getToolApiUrl(ScenePaths.funid59Path + "&code=" + inviteInfo
                    .getInvitateCode() + "&nickname=");

            try {
                if (LoginUtils.getUserInfo() != null && !TextUtils.isEmpty(LoginUtils.getUserInfo().getNickName()))
                    url += URLEncoder.encode(LoginUtils.getUserInfo().getNickName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The QR code is rendered at a size of 92 dp converted to pixels.
            qrCode.setImageBitmap(QrCodeUtils.createQrCode(url, DpUtils.dpToPx(92.0f)));

            tvInviteCode.setText(inviteInfo.getInvitateCode());

            String inviteNumsStr;

            // With a list of 3 entries the count shows 3 and the list is replaced. A null list
            // shows a zero count and leaves the previous entries in place.
            if (inviteInfo.getInviteList() != null) {
                inviteNumsStr = String.format(Locale.CHINESE, "\u5F53\u524D\u6210\u529F\u9080\u8BF7\u4EBA\u6570: %d \u4EBA",
                        inviteInfo.getInviteList().size());
                inviteList.clear();
                inviteList.addAll(inviteInfo.getInviteList());
                inviteAdapter.notifyDataSetChanged();
            } else {
                inviteNumsStr = "\u5F53\u524D\u6210\u529F\u9080\u8BF7\u4EBA\u6570: 0 \u4EBA";
            }


            SpannableStringBuilder inviteNumsSpannableStringBuilder = new SpannableStringBuilder(inviteNumsStr);

            // lastIndexOf("") returns the string's length, so the color and the 1.17 size apply
            // from just after the colon to the end.
            inviteNumsSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary, null)),
                    inviteNumsStr.indexOf(":") + 1, inviteNumsStr.lastIndexOf(""),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            inviteNumsSpannableStringBuilder.setSpan(new RelativeSizeSpan(1.17f),
                    inviteNumsStr.indexOf(":") + 1, inviteNumsStr.lastIndexOf(""),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvInviteNums.setText(inviteNumsSpannableStringBuilder);

            String format = String.format(Locale.CHINA, "", inviteInfo.getInvitateCode());
            SpannableStringBuilder inviteCodeSpannableStringBuilder = new SpannableStringBuilder(format);

            inviteCodeSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary, null)),
                    format.indexOf(":") + 1, format.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvShareInviteCode.setText(inviteCodeSpannableStringBuilder);
        }
    }

    @Override
    public void onCheckInviteResult(LoginResultBean.CheckInviteResponse resp) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // The presenter is null if initViews never ran.
            presenter.destroy();
        }
    }
}
