/*
 * Shows coupon categories as a row of tabs on a MagicIndicator, using a CommonNavigator. The view
 * stays hidden until its adapter has at least one item. The host passes in a subclass of the
 * nested adapter. That adapter's list sets both the tab count and each "name(num)" title.
 * Registering the adapter adds a data-set observer that switches visibility, and it gives the
 * adapter the navigator's helper so tab clicks can change the selection. getCouponBean maps the
 * helper's current index back to an item in the list. Each title view swaps its text and
 * background colors when it is selected or deselected.
 */
package com.melrevan.android.coupon.shopping.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.CblPShopCouponTypeItemBinding;
import com.melrevan.android.coupon.shopping.bean.CouponCountBean;
import com.melrevan.android.framework.api.AppContextHolder;

import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CouponGroupTypeIndicator extends MagicIndicator {

    public CouponGroupTypeIndicator(Context context) {
        this(context, null);
    }

    public CouponGroupTypeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts GONE so an empty strip takes no space until the observer below finds items.
        setVisibility(View.GONE);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(false);
        this.setNavigator(navigator);
    }

    /**
     * Runs after the adapter's notifyDataSetChanged, which setData calls. A count of 0 hides the
     * strip and any other count shows it; for example, setData(null) becomes an empty list, so the
     * strip goes GONE.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            CommonNavigator commonNavigator = (CommonNavigator) getNavigator();
            int count = commonNavigator.getAdapter().getCount();
            setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * The order of steps matters. The observer is registered first so later setData calls toggle
     * visibility. The helper is handed over before setAdapter so title click listeners find it
     * set. Index 0 is marked current before any titles exist.
     */
    public final void setCommonNavigatorAdapter(CommonNavigatorAdapterEx commonNavigatorAdapter) {
        commonNavigatorAdapter.registerDataSetObserver(dataSetObserver);
        CommonNavigator navigator = (CommonNavigator) getNavigator();
        commonNavigatorAdapter.setNavigatorHelper(navigator.getNavigatorHelper());
        navigator.getNavigatorHelper().onPageSelected(0);
        navigator.setAdapter(commonNavigatorAdapter);
    }

    /**
     * Returns null when the current index is outside the list, as with empty data, because getItem
     * checks bounds. The cast requires the adapter to be the one passed to
     * setCommonNavigatorAdapter.
     */
    public final CouponCountBean.CouponCountTypeBean getCouponBean() {
        CommonNavigator navigator = (CommonNavigator) getNavigator();
        int currentTab = navigator.getNavigatorHelper().getCurrentIndex();
        CommonNavigatorAdapterEx adapter = (CommonNavigatorAdapterEx) navigator.getAdapter();
        return adapter.getItem(currentTab);
    }

    /**
     * Holds the category list and builds one title per item, with no underline indicator.
     * Subclasses only decide, through canSelectPage, whether a click may switch tabs.
     */
    public static abstract class CommonNavigatorAdapterEx extends CommonNavigatorAdapter {

        /**
         * Starts as the empty list, so getCount is 0 before any setData call.
         */
        private List<CouponCountBean.CouponCountTypeBean> mData = Collections.emptyList();

        public void setData(List<CouponCountBean.CouponCountTypeBean> data) {
            // Null becomes an empty list. Any other list is kept by reference, not copied.
            this.mData = data == null ? Collections.emptyList() : data;
            notifyDataSetChanged();
        }

        /**
         * Set only by setCommonNavigatorAdapter, and the title click listeners read it, so that
         * call must happen before any tab is clicked.
         */
        private NavigatorHelper navigatorHelper;

        void setNavigatorHelper(NavigatorHelper navigatorHelper) {
            this.navigatorHelper = navigatorHelper;
        }

        @Override
        public final int getCount() {
            return mData.size();
        }

        /**
         * A lookup with bounds checks: -1 or any index of at least size returns null instead of
         * throwing.
         */
        public final CouponCountBean.CouponCountTypeBean getItem(int position) {
            if (position >= 0 && mData.size() > position) {
                return mData.get(position);
            }
            return null;
        }

        @Override
        public final IPagerTitleView getTitleView(Context context, int index) {
            // Unlike getItem, this lookup has no bounds check, so it relies on index being within
            // 0..getCount()-1.
            final CouponCountBean.CouponCountTypeBean bean = mData.get(index);
            final PagerTitleItemView itemView = new PagerTitleItemView(context);
            // For example, name "Food" with num 3 is shown as "Food(3)".
            itemView.showTitle(String.format("%s(%s)", bean.getName(), bean.getNum()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the tab that is already current does nothing.
                    if (index == navigatorHelper.getCurrentIndex()) {
                        return;
                    }
                    // When the subclass returns false, the selection stays where it was.
                    if (canSelectPage()) {
                        navigatorHelper.onPageSelected(index);
                    }
                }
            });
            return itemView;
        }

        protected abstract boolean canSelectPage();

        @Override
        public final IPagerIndicator getIndicator(Context context) {
            // With no indicator, the selected tab shows only through its title colors.
            return null;
        }

    }

    /**
     * Title cell inflated from cbl_p_shop_coupon_type_item. Selecting or deselecting it swaps one
     * color pair, and scroll progress (onEnter/onLeave) is ignored.
     */
    private static class PagerTitleItemView extends LinearLayout implements IPagerTitleView {

        private final CblPShopCouponTypeItemBinding binding;

        public PagerTitleItemView(Context context) {
            super(context);
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.cbl_p_shop_coupon_type_item, this, true);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            int green = AppContextHolder.INSTANCE.getColor(R.color.color_00A34F);
            binding.tvCouponType.setTextColor(green, green, green);

            int colorE5F6EC = AppContextHolder.INSTANCE.getColor(R.color.color_E5F6EC);
            binding.tvCouponType.setBackground(colorE5F6EC, colorE5F6EC, colorE5F6EC);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            int textColor = AppContextHolder.INSTANCE.getColor(R.color.color_555555);
            binding.tvCouponType.setTextColor(textColor, textColor, textColor);
            int backgroundColor = AppContextHolder.INSTANCE.getColor(R.color.color_f8f8f8);
            binding.tvCouponType.setBackground(backgroundColor, backgroundColor, backgroundColor);
        }

        @Override
        public void onEnter(int index, int totalCount, float entryRatio, boolean leftToRight) {

        }

        @Override
        public void onLeave(int index, int totalCount, float leavingRatio, boolean leftToRight) {

        }

        public void showTitle(String title) {
            binding.tvCouponType.setText(title);
        }

    }

}
