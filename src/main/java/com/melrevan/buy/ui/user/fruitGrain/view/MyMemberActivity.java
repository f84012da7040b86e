/*
 * Drives the membership page: a level card with name and icon, a points progress bar with a
 * floating points bubble, a grid of member rights, and an optional activation banner. onCreate
 * binds the views, attaches the grid adapter and the progress listener, then loadData fetches a
 * VipPrivilege once. Its success callback caches that object in a field and passes its values to
 * the setter methods. Click handlers, item taps and the monthly-card claim all read the cached
 * object, so they do little or nothing until a fetch has succeeded. The progress listener moves
 * the points bubble each time the bar reports a change.
 */
package com.melrevan.buy.ui.user.fruitGrain.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.App;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseActivity;
import com.melrevan.buy.common.constant.UserVipLevel;
import com.melrevan.buy.common.widget.progress.FruitGrainProgressBar;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.AvoidAmountApi;
import com.melrevan.buy.model.VipCouponApi;
import com.melrevan.buy.portal.config.HomeConfig;
import com.melrevan.buy.portal.privilege.VipPrivilege;
import com.melrevan.buy.portal.privilege.VipPrivilegeExplain;
import com.melrevan.buy.portal.privilege.VipPrivilegeExplainDetail;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.ui.adapters.MemberRightAdapter;
import com.melrevan.buy.utils.DensityUtils;
import com.melrevan.buy.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMemberActivity extends BaseActivity {

    /**
     * Tag used when logging an unhandled click id and when debug-logging the rights list.
     */
    private static final String TAG = "MyMemberActivity";

    /**
     * Range comes from the server data: min is the keep-level number, max is current points plus
     * the points still needed to upgrade.
     */
    @BindView(R.id.fgp_my_member_member_level_progress)
    FruitGrainProgressBar fruitGrainProgressBar;
    @BindView(R.id.tv_my_member_member_level)
    TextView memberLevelTv;
    @BindView(R.id.tv_my_member_member_level_update_detail)
    TextView tvVipLevelUpgradeDesc;
    /**
     * Points bubble holding the raw points string; the progress listener positions it and makes it
     * visible.
     */
    @BindView(R.id.tv_my_member_member_level_progress_value)
    TextView tvFruitGrainAmount;
    @BindView(R.id.iv_my_member_member_level)
    ImageView memberLevelIv;
    @BindView(R.id.gv_member_rights)
    GridView memberRightsGridView;
    /**
     * Activation banner; only setSuperVipAdvertisementPic decides whether it shows.
     */
    @BindView(R.id.iv_my_member_heart_enjoy_activate_tip)
    ImageView activateAdIv;
    @BindView(R.id.rl_my_vip_member_card)
    RelativeLayout layoutVipCard;

    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    private Unbinder unbinder;
    private MemberRightAdapter memberRightAdapter;
    /**
     * Same instance as this; the anonymous progress listener uses it as the Context for dp
     * conversion.
     */
    private Activity activity;
    /**
     * Null until the first successful load; every method that reads it checks for null first.
     */
    private VipPrivilege vipPrivilege;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the annotated fields cannot be
        // found.
        setContentView(R.layout.activity_my_member);
        StatusBarUtils.setFullScreenSystemUi(this, false);
        activity = this;
        unbinder = ButterKnife.bind(this);
        AnalyticsTracker.getInstance().trackAppViewScreen("2403_我的会员页");
        // Starts the page timer that trackTimerEnd in onDestroy closes under the same screen name.
        AnalyticsTracker.getInstance().trackTimerStart();
        memberRightAdapter = new MemberRightAdapter(this);
        memberRightsGridView.setAdapter(memberRightAdapter);
        // Registered before loadData so that progress values set in the fetch callback already
        // reach the bubble-positioning listener.
        fruitGrainProgressBar.setOnProgressChangedListener(progressChangedListener);
        loadData();
    }

    private void loadData() {
        // Both callbacks dismiss this dialog, so it does not stay on screen after a failure.
        showLoadingDialog();
        AvoidAmountApi api = new AvoidAmountApi(this);
        api.memberlevel(new HttpCallback<VipPrivilege>() {
            @Override
            public void onSuccess(VipPrivilege vipPrivilege) {
                dismissLoadingDialogMaybeDelayed();
                // A null body leaves the layout defaults in place and vipPrivilege still null.
                if (null == vipPrivilege) return;
                MyMemberActivity.this.vipPrivilege = vipPrivilege;
                setMemberLevelName(vipPrivilege.getLevelName());
                setMemberLevelImage(getMemberLevelIcon(vipPrivilege.getLevelID()));
                updateMemberLevelUpgradeTip(vipPrivilege);
                // Max and min are set before the progress value, so the bar already has its final
                // range when the progress is applied.
                updateUpgradeLevel(vipPrivilege);
                setKeepLevelNum(PriceUtils.parseInt(vipPrivilege.getKeepLevelNum()));
                setCurrentFruitGrain(PriceUtils.parseInt(vipPrivilege.getIntegral()));
                setFruitGrainAmount(vipPrivilege.getIntegral());
                setMemberRightsGridView(vipPrivilege.getVipPrivilegeExplainList(), vipPrivilege.getCanGetMonthEquity());
                setSuperVipAdvertisementPic(vipPrivilege.getSuperVipAdvertisementPic());
            }

            @Override
            public void onFail(int failCode, HttpError error) {
                dismissLoadingDialogMaybeDelayed();
            }

        });
    }

    /**
     * Example: integral "350" and diffIntegralToUpgrade "150" give a bar max of 500.
     */
    private void updateUpgradeLevel(VipPrivilege vipPrivilege) {
        setUpgradeLevel(PriceUtils.parseInt(vipPrivilege.getIntegral()) + PriceUtils.parseInt(vipPrivilege.getDiffIntegralToUpgrade()));
    }

    /**
     * The tip is hidden for the DIAMOND level or when the server sends no next-level name;
     * otherwise it shows the points gap and the target level.
     */
    private void updateMemberLevelUpgradeTip(VipPrivilege vipPrivilege) {
        boolean isVipVisibility = true;
        UserVipLevel userVipLevel = UserVipLevel.getVipByLevelID(vipPrivilege.getLevelID());
        if (userVipLevel == UserVipLevel.DIAMOND) {
            isVipVisibility = false;
        } else if (TextUtils.isEmpty(vipPrivilege.getUpgradeLevelName())) {
            isVipVisibility = false;
        }
        setMemberLevelUpgradeTipTextVisibility(isVipVisibility);
        if (isVipVisibility) {
            setMemberLevelUpgradeTipText(vipPrivilege.getDiffIntegralToUpgrade(), vipPrivilege.getUpgradeLevelName());
        }
    }

    /**
     * Maps level ids "1" to "4" to the card drawables; any other id returns 0, which
     * setBackgroundResource treats as removing the background.
     */
    private int getMemberLevelIcon(String levelID) {
        int result = 0;
        switch (levelID) {
            case "1":
                result = R.drawable.icon_vipcard_green;
                break;
            case "2":
                result = R.drawable.icon_vipcard_silver;
                break;
            case "3":
                result = R.drawable.icon_vipcard_gold;
                break;
            case "4":
                result = R.drawable.icon_vipcard_diamond;
                break;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding clears the view references once the activity is being destroyed.
            unbinder.unbind();
        }
        AnalyticsTracker.getInstance().trackTimerEnd("2403_我的会员页");
    }

    @OnClick({
            R.id.ly_my_vip_top_bar,
            R.id.rl_my_vip_member_card,
            R.id.tv_my_member_member_level,
            R.id.tv_my_member_see_rule,
            R.id.iv_my_member_heart_enjoy_activate_tip
    })
    public void onClick(View view) {
        // The card and the level text both open the points page; they differ only in which
        // analytics click is sent.
        int id = view.getId();
        switch (id) {
            case R.id.ly_my_vip_top_bar:
                finish();
                break;
            case R.id.iv_my_member_heart_enjoy_activate_tip:
                RouteBridge.getInstance().jumpToHeartEnjoyWeb(this, "我的会员页");
                break;
            case R.id.rl_my_vip_member_card:
                AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240300002_查看果粒值");
                startMineFruitGrainActivity();
                break;
            case R.id.tv_my_member_member_level:
                trackMemberLevelClick();
                startMineFruitGrainActivity();
                break;
            case R.id.tv_my_member_see_rule:
                AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240300001_查看会员积分规则_查看规则");
                moveToVipRulePage(this);
                break;
            default:
                // Ids listed in @OnClick but missing from this switch end up here and are logged.
                Logger2.unknownSwitchCase(TAG, id);
                break;
        }
    }

    public void startMineFruitGrainActivity() {
        // Does nothing until data has loaded, because the extras come from the cached
        // VipPrivilege.
        if (vipPrivilege == null) return;
        startMineFruitGrainActivityWithExtras(vipPrivilege.getIntegral(), vipPrivilege.getDiffIntegralToUpgrade(), vipPrivilege.getUpgradeLevelName());
    }

    public void moveToVipRulePage(Context context) {
        if (vipPrivilege == null) return;
        // The rules page address comes from the server and is resolved by the route bridge.
        RouteBridge.getInstance().parseRouteUrl(context, vipPrivilege.getMemberRuleInfoUrl(), "我的会员页");
    }

    /**
     * Plain launcher; the page loads its own data, so no extras are passed.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyMemberActivity.class);
        context.startActivity(intent);
    }

    public Context getTheActivity() {
        return this;
    }

    public void setMemberLevelName(String memberLevelName) {
        // An empty name hides the label instead of showing a blank card title.
        if (TextUtils.isEmpty(memberLevelName)) {
            memberLevelTv.setVisibility(View.GONE);
            return;
        }
        memberLevelTv.setVisibility(View.VISIBLE);
        memberLevelTv.setText(memberLevelName);
    }

    public void setMemberLevelImage(int resourceId) {
        memberLevelIv.setBackgroundResource(resourceId);
    }

    public void setMemberLevelUpgradeTipText(String diffIntegralToUpgrade, String upgradeLevelName) {
        // The string resource takes two arguments: the points gap first, then the next level name.
        String tip = getResources().getString(R.string.msg_diffIntegralToUpgrade_desc, diffIntegralToUpgrade, upgradeLevelName);
        tvVipLevelUpgradeDesc.setText(tip);
    }

    public void setMemberLevelUpgradeTipTextVisibility(boolean visibility) {
        // INVISIBLE rather than GONE, so the tip keeps its space and the card layout does not
        // shift.
        tvVipLevelUpgradeDesc.setVisibility(visibility? View.VISIBLE : View.INVISIBLE);
    }

    public void startMineFruitGrainActivityWithExtras(String currentFruitGrain, String diffIntegralToUpgrade, String upgradeLevelName) {
        // Builds the same tip text as the card so the points page can show it together with the
        // raw current points.
        String diffIntegral = getResources().getString(R.string.msg_diffIntegralToUpgrade_desc, diffIntegralToUpgrade, upgradeLevelName);
        MineFruitGrainActivity.actionStartWithExtras(this, currentFruitGrain, diffIntegral);
    }

    public void setCurrentFruitGrain(int currentFruitGrain) {
        // With zero points the bubble is made visible here directly; in other cases the progress
        // listener does it.
        if (currentFruitGrain == 0) {
            tvFruitGrainAmount.setVisibility(View.VISIBLE);
        }
        fruitGrainProgressBar.setProgress(currentFruitGrain, true);
    }

    public void setKeepLevelNum(int keepLevelNum) {
        fruitGrainProgressBar.setMin(keepLevelNum);
    }

    public void setUpgradeLevel(int upgradeLevel) {
        fruitGrainProgressBar.setMax(upgradeLevel);
    }

    public void setFruitGrainAmount(String amount) {
        tvFruitGrainAmount.setText(amount);
    }

    public void setBubbleTextColor(int color) {
        tvFruitGrainAmount.setTextColor(color);
    }

    public void setProgressDrawable(int resourceID) {
        fruitGrainProgressBar.setProgressDrawable(resourceID);
    }

    /**
     * Only the first explain group's detail list feeds the grid. The method returns quietly when
     * the list is null or empty, its first entry is null, or the grid is not bound.
     */
    public void setMemberRightsGridView(List<VipPrivilegeExplain> vipPrivilegeExplainList, String canGetMonthEquity) {
        if (vipPrivilegeExplainList == null || vipPrivilegeExplainList.isEmpty()) return;
        if (vipPrivilegeExplainList.get(0) == null) return;
        if (memberRightsGridView == null) return;

        List<VipPrivilegeExplainDetail> vipPrivilegeExplainDetailList = vipPrivilegeExplainList.get(0).getVipPrivilegeExplainDetailList();
        FLogger.I.debug(TAG, vipPrivilegeExplainDetailList);
        memberRightAdapter.notifyData(vipPrivilegeExplainDetailList, canGetMonthEquity);
    }

    public void notifyMemberRightsGridView(List<VipPrivilegeExplainDetail> vipPrivilegeExplainDetailList, String canGetMonthEquity) {
        // Used after a successful claim to redraw the grid with the updated claim flag.
        if (this.memberRightAdapter != null) {
            memberRightAdapter.notifyData(vipPrivilegeExplainDetailList, canGetMonthEquity);
        }
    }

    @OnItemClick({R.id.gv_member_rights})
    public void onItemClick(AdapterView<?> parent, int position) {
        // The item comes from the adapter, so it is the same detail object the grid is showing.
        VipPrivilegeExplainDetail explainDetail = (VipPrivilegeExplainDetail) parent.getItemAtPosition(position);
        trackMemberRightClick(explainDetail.getPrivilegeName());
        // The monthly-card item claims the card only while the flag is "Y"; otherwise, and for
        // every other right, the tap opens that right's description page.
        if (explainDetail.isMonthCartPrivilege() && canGetMonthEquity()) {
            getMonthCard();
        } else {
            moveToMemberRightsDetail(this, position);
        }
    }

    /**
     * 领取月卡
     */
    public void getMonthCard() {
        // Shown while the claim request runs; the success, fail and network-error callbacks each
        // dismiss it.
        showLoadingDialog();
        VipCouponApi api = new VipCouponApi(this);
        api.superVipCouponBag(new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoadingDialogMaybeDelayed();
                if (vipPrivilege == null) return;
                // The flag is changed locally instead of reloading, so the grid redraws the item
                // as claimed and later taps on it open the detail page.
                vipPrivilege.setCanGetMonthEquity("N");
                List<VipPrivilegeExplainDetail> vipPrivilegeExplainDetailList = getVipPrivilegeExplainDetailList();
                notifyMemberRightsGridView(vipPrivilegeExplainDetailList, vipPrivilege.getCanGetMonthEquity());
                ToastUtils.showToast(App.getContext(), "领取成功", 1);
            }

            @Override
            public void onFail(int failCode, HttpError error) {
                dismissLoadingDialogMaybeDelayed();
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialogMaybeDelayed();
            }
        });
    }

    public void moveToMemberRightsDetail(Context context, int clickPosition) {
        List<VipPrivilegeExplainDetail> vipPrivilegeExplainDetailList = getVipPrivilegeExplainDetailList();
        // An empty list means nothing has loaded yet, so there is no page to open.
        if (vipPrivilegeExplainDetailList.isEmpty()) return;
        // The position indexes the same first-group detail list the adapter was given.
        VipPrivilegeExplainDetail explainDetail = vipPrivilegeExplainDetailList.get(clickPosition);
        RouteBridge.getInstance().parseRouteUrl(context, explainDetail.getPrivilegeDescUrl(), "我的会员页");
    }

    /**
     * Returns a new empty list for each guard case; otherwise it returns the model's own list, not
     * a copy.
     */
    public List<VipPrivilegeExplainDetail> getVipPrivilegeExplainDetailList() {
        List<VipPrivilegeExplainDetail> vipPrivilegeExplainDetailList = new ArrayList<>();
        if (vipPrivilege == null) return vipPrivilegeExplainDetailList;
        if (vipPrivilege.getVipPrivilegeExplainList() == null) return vipPrivilegeExplainDetailList;
        if (vipPrivilege.getVipPrivilegeExplainList().get(0) == null) return vipPrivilegeExplainDetailList;
        return vipPrivilege.getVipPrivilegeExplainList().get(0).getVipPrivilegeExplainDetailList();
    }

    public boolean canGetMonthEquity() {
        if (vipPrivilege == null) return false;
        // Only the exact string "Y" allows a claim; null or any other value counts as not
        // claimable.
        return "Y".equals(vipPrivilege.getCanGetMonthEquity());
    }

    public void setSuperVipAdvertisementPic(String activateAdPicUrl) {
        // The banner is hidden when the home config switch is off, when there is no image URL, or
        // when the user is already a super or trial VIP.
        if (!HomeConfig.getInstance().isHomeSupportSuperVipActivateTip()) {  /* 首页控制超级会员激活提示入口的配置开关 */
            activateAdIv.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(activateAdPicUrl)) {
            activateAdIv.setVisibility(View.GONE);
            return;
        }
        if (UserConfig.getInstance().isUserSuperOrTryVip()) {
            activateAdIv.setVisibility(View.GONE);
            return;
        }
        activateAdIv.setVisibility(View.VISIBLE);
        // The banner fills the screen width, and its height is scaled from the image size that
        // ImageLoader parses from the URL.
        int scanWidth = ScreenUtils.getScreenWidth(AppCore.getAppFramework().getContext());
        int[] imageSize = ImageLoader.getInstance().parseSizeFromUrl(activateAdPicUrl);
        int imageWidth = imageSize[0];
        int imageHeight = imageSize[1];
        // A zero in any size skips the scaling, which would otherwise divide by zero, and loads
        // the image without a requested size.
        if (scanWidth == 0 || imageWidth == 0 || imageHeight == 0) {
            ImageLoader.getInstance().displayImage(activateAdPicUrl, activateAdIv, R.drawable.default_transparent_bg);
            return;
        }
        // Integer math truncates; for example, a 1080 px screen and a 750 x 200 image give 200 *
        // 1080 / 750 = 288 px.
        int requestHeight = (imageHeight * scanWidth) / imageWidth;
        ImageLoader.getInstance().displayImage(activateAdPicUrl, activateAdIv, R.drawable.default_transparent_bg, scanWidth, requestHeight);
    }

    /**
     * 上报手持设备点击会员等级按钮事件
     */
    private void trackMemberLevelClick() {
        // Reads the label the load callback set from the server's level name, trims it and matches
        // it against fixed level labels. Two labels map to the same diamond event, and an
        // unmatched label sends nothing.
        if (memberLevelTv != null) {
            String levelLabel = memberLevelTv.getText().toString();
            String levelName = TextUtils.isEmpty(levelLabel) ? "" : levelLabel.trim();
            if ("普卡会员".equals(levelName)) {
                AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240301001_普卡会员");
            }else if ("银卡会员".equals(levelName)) {
                AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240301002_银卡会员");
            }else if ("金卡会员".equals(levelName)) {
                AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240301003_金卡会员");
            }else if ("钻石会员".equals(levelName) || "钻卡会员".equals(levelName)) {
                AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240301004_钻卡会员");
            }
        }
    }

    /**
     * 上报手持设备会员详情权益按钮事件
     */
    private void trackMemberRightClick(String memberRightName) {
        // Checks run in order and the first match wins, so a name containing more than one keyword
        // reports only the earlier event. Some checks need the exact name, others only a
        // substring, and a name matching none sends nothing.
        String itemName = TextUtils.isEmpty(memberRightName) ? "" : memberRightName.trim();
        if ("会员专享价".equals(itemName)) {
            AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240302001_会员专享价");
        }else if (itemName.contains("瞬间退款")) {
            AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240302002_APP瞬间退款");
        }else if (itemName.contains("积分")) {
            AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240302003_积分商城专区");
        }else if (itemName.contains("充值")) {
            AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240302004_充值返现");
        }else if ("升级券包".equals(itemName) || "升级礼包".equals(itemName)) {
            AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240302005_升级券包");
        }else if (itemName.contains("生日")) {
            AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240302006_生日特权");
        }else if ("专项活动".equals(itemName) || "专享活动".equals(itemName)) {
            AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240302007_专项活动");
        }else if ("专享券包".equals(itemName) || "月度礼包".equals(itemName)) {
            AnalyticsTracker.getInstance().trackAppClick("2403_我的会员页&240302008_专享券包");
        }
    }

    /**
     * Receives the bar's offset and fill fraction and moves the points bubble to follow the fill,
     * flipping which side it is anchored to at the halfway point.
     */
    private FruitGrainProgressBar.OnProgressChangedListener progressChangedListener = new FruitGrainProgressBar.OnProgressChangedListener() {
        @Override
        public void onProgressChanged(float offset, float percent) {
            int tvTopMargin = DensityUtils.dp2px(activity, 42);
            int leftMargin = 0;
            int rightMargin = 0;
            RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) tvFruitGrainAmount.getLayoutParams();
            RelativeLayout.LayoutParams pbParams = (RelativeLayout.LayoutParams) fruitGrainProgressBar.getLayoutParams();

            // At or below half, the bubble and the bar are anchored left with a left margin. For
            // example, an offset of 200 px at density 2 gives 200 + 65 = 265 px. Above half, the
            // same sum becomes a right margin on the right side.
            if (percent <= 0.5) {
                leftMargin = (int) (offset + DensityUtils.dp2px(activity, 32.5f));
                tvFruitGrainAmount.setBackgroundResource(R.drawable.icon_fenshu_bg_left);
                tvParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                pbParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                rightMargin = (int) (offset + DensityUtils.dp2px(activity, 32.5f));
                tvFruitGrainAmount.setBackgroundResource(R.drawable.icon_fenshu_bg_right);
                tvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                pbParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            // Only one horizontal margin is non-zero; the 42 dp top margin is the same on both
            // sides.
            tvParams.setMargins(leftMargin, tvTopMargin, rightMargin, 0);

            tvFruitGrainAmount.setPadding(DensityUtils.dp2px(activity, 6), 0, DensityUtils.dp2px(activity, 10), 0);
            tvFruitGrainAmount.setGravity(Gravity.CENTER_VERTICAL);
            // The edited params take effect only once they are set back on the view.
            tvFruitGrainAmount.setLayoutParams(tvParams);

            tvFruitGrainAmount.setVisibility(View.VISIBLE);
        }
    };

}
