/*
 * Draws a horizontal bottom tab bar whose entries are the children of tabContainer. The
 * constructor inflates the layout, paints the icons and gives each child a TabClickListener that
 * carries its index. Icons come from one of two parallel arrays chosen by appType, and switchIcons
 * fades the bar out, swaps the icon set and fades it back in. A coupon-expiry badge is fetched
 * from the network on request, unless the user-center tab has already been selected.
 */
package com.melrevan.buy.ui.main.core.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.http.GrayHostUtils;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.pay.center.bean.UserAccountBean;
import com.melrevan.android.pay.center.model.UserAccountModel;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.BizBubbleView;
import com.melrevan.buy.databinding.LayoutMainTabViewBinding;
import com.melrevan.buy.ui.main.core.TabSwitchHost;

public class MainTabLayoutView extends LinearLayout {
    /**
     * Indexed by child position, so tabContainer can hold at most four children before getIconRes
     * goes out of bounds.
     */
    private int[] navIcons = {R.drawable.nav_home, R.drawable.nav_category, R.drawable.nav_shopping_cart, R.drawable.nav_user_center};
    private int[] vipNavIcons = {R.drawable.vip_nav_home, R.drawable.vip_nav_category, R.drawable.vip_nav_shopping_cart, R.drawable.vip_nav_user_center};
    public static int switchAnimDuration = 150;
    private int currTabIndex;
    /**
     * TabClickListener sets this when index 3 is clicked, and nothing in these files resets it.
     * Once it is set, getUserAccountCoupon does nothing.
     */
    boolean userCenterSelected;
    TabSwitchHost tabHost;
    LayoutMainTabViewBinding binding;
    private String appType = "app";

    public MainTabLayoutView(Context context) {
        this(context, null);
    }

    public MainTabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        // The hosting context must implement TabSwitchHost, or this cast throws
        // ClassCastException.
        tabHost = (TabSwitchHost) context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_main_tab_view, this, true);
        // currTabIndex is still 0 here, so the first entry starts out selected.
        setIcon2ImageView(true);
        int childCount = binding.tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            binding.tabContainer.getChildAt(i).setOnClickListener(new TabClickListener(this, i));
        }
    }

    /**
     * performClick goes through the same TabClickListener as a touch, including the click-tracking
     * advice.
     */
    public void onTabItemClick(int index) {
        if (binding.tabContainer.getChildAt(index) != null) {
            binding.tabContainer.getChildAt(index).performClick();
        }
    }

    /**
     * Only stores the index; setIcon2ImageView must run before the selected state is repainted.
     */
    public void setCurrTabIndex(int currTabIndex) {
        this.currTabIndex = currTabIndex;
    }

    public void getUserAccountCoupon() {
        if (userCenterSelected) {
            return;
        }
        UserAccountModel userAccountModel = new UserAccountModel(getContext());
        userAccountModel.getUserAccountCoupon(GrayHostUtils.isUpdateNewUrlPath("business_key:fruit"), new ResultCallback<HttpResult<UserAccountBean>, UserAccountBean>() {
            @Override
            public void onSuccess(UserAccountBean data) {
                int expireSoonNum = 0;
                if (data != null) {
                    expireSoonNum = data.getExpireSoonNum();
                }
                // The count is capped for display: 120 shows "99+" and 7 shows "7". Null data
                // counts as 0, and the badge is then hidden.
                binding.tvCouponExpire.setText(String.format("%s张券即将过期", expireSoonNum > 99 ? "99+" : expireSoonNum));
                binding.tvCouponExpire.setVisibility(expireSoonNum <= 0 ? GONE : VISIBLE);
            }

            @Override
            public void onError(HttpResult<UserAccountBean> errorResult) {
                binding.tvCouponExpire.setVisibility(GONE);
            }
        });
    }

    final void setIcon2ImageView(boolean switchIcon) {
        int childCount = binding.tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.tabContainer.getChildAt(i);
            // Each child must be an ImageView or a ViewGroup whose first child is one; otherwise
            // the cast throws.
            ImageView iv = childAt instanceof ImageView ? (ImageView) childAt : (ImageView) ((ViewGroup) childAt).getChildAt(0);
            if (switchIcon) {
                // With false, only the selected state changes and the drawables stay as they are,
                // which is how a tab click repaints.
                iv.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(getIconRes(i)));
            }
            iv.setSelected(i == currTabIndex);
        }
    }

    public int getTabCurrIndex() {
        return currTabIndex;
    }

    public BizBubbleView getCartCountView() {
        return binding.cartCountView;
    }

    private int getIconRes(int index) {
        if ("superVip".equalsIgnoreCase(appType)) {
            return vipNavIcons[index];
        }
        return navIcons[index];
    }

    public String getAppType() {
        return appType;
    }

    public void switchIcons(String appType) {
        this.appType = appType;
        // Fades the bar out from fully opaque to transparent over switchAnimDuration.
        ValueAnimator va1 = ValueAnimator.ofFloat(1, 0).setDuration(switchAnimDuration);
        va1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                binding.tabContainer.setAlpha(v);
            }
        });

        // A zero-length animator used only to run the icon swap once, between the two fades. By
        // then it reads the appType stored above.
        ValueAnimator va2 = ValueAnimator.ofFloat(0, 0).setDuration(0);
        va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setIcon2ImageView(true);
            }
        });

        // The fade-in uses a fixed 150 ms, so changing switchAnimDuration affects only the
        // fade-out.
        ValueAnimator va3 = ValueAnimator.ofFloat(0, 1).setDuration(150);
        va3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                binding.tabContainer.setAlpha(v);
            }
        });

        AnimatorSet as = new AnimatorSet();
        // The order is fade out, swap, fade in: with the defaults that is 150 + 0 + 150 = 300 ms.
        as.play(va2).after(va1).before(va3);
        as.start();
    }
}
