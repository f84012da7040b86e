/*
 * Shows the shopping cart as a list of goods groups and keeps it in step with cart changes. While
 * visible (onFmShow), it enables the filter manager, registers itself with ShopCartManager, asks
 * for fresh cart info and loads a bubble message. onShopCartChange then rebuilds the list from
 * CartValidGoodsStore, switches between the empty page and the list, and updates the title count
 * and member card. onFmHide undoes the registration and resets edit mode, so each show must be
 * matched by a hide. The title's right text toggles between normal and edit filters, and the
 * nested adapter picks a container view per group type, all sharing one swipe helper.
 */
package com.melrevan.android.fruit.biz.shopcart;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbFragmentShopcartBinding;
import com.melrevan.android.fruit.biz.shopcart.api.BubbleRequest;
import com.melrevan.android.fruit.biz.shopcart.manager.CartManager;
import com.melrevan.android.fruit.biz.shopcart.bean.Bubble;
import com.melrevan.android.fruit.biz.shopcart.framework.store.CartValidGoodsStore;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodsData;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.FilterManager;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;
import com.melrevan.android.fruit.biz.shopcart.widget.GroupB2CContainer;
import com.melrevan.android.fruit.biz.shopcart.widget.GroupInTimeContainer;
import com.melrevan.android.fruit.biz.shopcart.widget.GroupInvalidContainer;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.sensor.center.annotations.TrackTimerEnd;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.ScreenUtils;

import java.util.List;
import java.util.Map;

/**
 * @description: 购物车页面
 */
public class ShopCartFragment extends BaseDataBindingFragment<FbFragmentShopcartBinding> implements ShopCartChangeListener {

    /**
     * Created in initView; the title click handler and onShopCartChange both use it, so both
     * expect initView to have run first.
     */
    private ShopCartGroupGoodAdapter groupAdapter = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fb_fragment_shopcart;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForBoth("购物车", "编辑", R.color.color_333333, new TitleLinearLayout.onRightImageButtonClickListener() {
            @Override
            @AppClickEvent(city = @CityType(1),
                    screenCode = "2300",
                    screenName = "购物车",
                    eventCode = "230000002",
                    eventName = "编辑")
            public void onRightTextClick(View v) {
                // The filter is toggled before it is read, so the branch below sees the new state:
                // landing on NORMAL means the user just finished editing, hence the done text and
                // codes.
                binding.filterView.onChangeFilter();
                Map<String, Object> sensorParams = SensorParams.createOrGetEmpty(v);
                if (ShopCartManager.getFilter() == GoodFilter.NORMAL) {
                    setHeaderRightText("编辑");
                    sensorParams.put("element_code", "230000003");
                    sensorParams.put("element_name", "完成编辑_完成");
                } else {
                    setHeaderRightText("完成");
                    sensorParams.put("element_code", "230000002");
                    sensorParams.put("element_name", "编辑");
                }
                // Closes any swiped-open row and redraws every group after the mode change.
                groupAdapter.closeAllAndNotify();
            }
        });
        // ShopCartActivity always passes hasBack true; when there are no arguments or the flag is
        // false, the left icon is set with -1.
        if (getArguments() == null || !getArguments().getBoolean("hasBack")) {
            setLeftBackIconRes(-1);
        }
    }

    @Override
    @TrackAppViewScreen(city = @CityType(1), value = @ScreenElement(screenName = "购物车", screenCode = "2300"))
    protected void initView() {
        super.initView();
        binding.setShopCartFragment(this);
        LinearLayoutManager manager = new LinearLayoutManager(getTheActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        groupAdapter = new ShopCartGroupGoodAdapter();
        binding.recyclerView.setAdapter(groupAdapter);
        // The footer is a 31dp slogan image appended below all groups.
        groupAdapter.addFooterView(createFooterView(R.mipmap.fb_bg_bottom_slogen));
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list hides the soft keyboard; returning false leaves the event
                // to the list, so scrolling and clicks still work.
                KeyboardUtils2.hideSoftInput(v);
                return false;
            }
        });
        binding.vipCardView.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(city = @CityType(1),
                    screenCode = "2300",
                    screenName = "购物车",
                    eventCode = "230000018",
                    eventName = "心享开卡")
            @Override
            public void onClick(View v) {
                // 仅用于埋点上报
            }
        });
    }

    /**
     * Builds a full-width image of fixed height, 31dp converted to pixels for the current screen.
     * CENTER_INSIDE shrinks a larger image to fit and never enlarges a smaller one.
     */
    private View createFooterView(int resId) {
        ImageView footerView = new ImageView(getActivity());
        int height = ScreenUtils.dp2px(getAppContext(), 31.0F);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
        footerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        footerView.setImageResource(resId);
        return footerView;
    }

    @Override
    public void onFmShow() {
        super.onFmShow();
        FilterManager.getInstance().setEnable(true);
        //开启监听
        ShopCartManager.addListener(this);

        // The listener is added before the cart request so that a change raised by this request
        // can reach onShopCartChange.
        ShopCartManager.getInstance().getCartInfo();
        // The bubble text is fetched on every show; empty or null content hides the bubble, and so
        // does a failed request.
        new BubbleRequest(getTheActivity()).getBubbleInfo(new HttpCallback<Bubble>() {
            @Override
            public void onSuccess(Bubble data) {
                binding.bubbleView.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
                binding.bubbleView.setText(data.getContent());
            }

            @Override
            public void onFail(int code, HttpError httpError) {
                binding.bubbleView.setVisibility(View.GONE);
            }
        });
    }

    @TrackTimerEnd(@ScreenElement(screenName = "购物车", screenCode = "2300"))
    @Override
    public void onFmHide() {
        super.onFmHide();
        //恢复普通筛选
        binding.filterView.onChangeNormalFilter();
        setHeaderRightText("编辑");
        //恢复正常筛选状态
        FilterManager.getInstance().setEnable(false);
        // Unregistering stops cart changes from redrawing this fragment while it is hidden.
        ShopCartManager.removeListener(this);
    }

    @Override
    public void onShopCartChange(ShopCartChangeListener.CartActionType actionType, ShoppingCartListEntity cartInfo) {
        // The list is rebuilt from the store each time; actionType and cartInfo are not read here.
        groupAdapter.setNewData(CartValidGoodsStore.getInstance().queryAllByGroup());
        int totalGoodCount = 0;
        // With no groups the count stays 0, the edit text is hidden, and the empty page offers a
        // route back to the main fruit screen.
        if (groupAdapter.getData().isEmpty()) {
            binding.emptyView.showShopCartEmptyPage(new View.OnClickListener() {
                @AppClickEvent(city = @CityType(1),
                        screenCode = "2300",
                        screenName = "购物车",
                        eventCode = "230000011",
                        eventName = "去逛逛")
                @Override
                public void onClick(View v) {
                    AppRouter.routerFruitMain(getContext());
                }
            });
            getRightTextView().setVisibility(View.GONE);
        } else {
            getRightTextView().setVisibility(View.VISIBLE);
            binding.emptyView.hideDefaultPage();
            binding.filterView.handlerUiShow();
            //还需要计算具体的商品数量做一个展示
            final List<DmFruitGoodBean> validGoods = CartValidGoodsStore.getInstance().queryValidGoodList();
            for (DmFruitGoodBean goodBean : validGoods) {
                if (ShopCartManager.getFilter().doFilter(goodBean)) {
                    totalGoodCount += goodBean.getCount();
                }
            }
        }

        // A count of 5 gives 购物车(5); zero, including the empty case, gives the bare title.
        String tipTitle = totalGoodCount > 0 ? String.format("购物车(%d)", totalGoodCount) : "购物车";
        setSubText(tipTitle);
        InTimeGroupSummary summary = CartManager.getSelectedGoodInfoCart();
        // The cast to int drops the fraction, so a discount of 12.9 is shown as 12.
        binding.vipCardView.loadData(String.valueOf((int) summary.getDisCountAmountBySuperVip()));
    }


    /**
     * Renders one row per goods group. The row view depends on the group's type, and swipe state
     * is kept in one SwipeHelper shared by all rows.
     */
    private static class ShopCartGroupGoodAdapter extends BaseQuickAdapter<ShopCartGoodsData, BaseViewHolder> {

        private final SwipeHelper swipeHelper = new SwipeHelper();


        public ShopCartGroupGoodAdapter() {
            // No layout resource is given, since rows are built in onCreateDefViewHolder; data
            // arrives later through setNewData.
            super(null);
            //只能打开一个item
            swipeHelper.setOpenOnlyOne(true);
        }

        @Override
        public void setNewData(List<ShopCartGoodsData> data) {
            super.setNewData(data);
            // Any row left open by swiping is closed when new data arrives, so a reused row does
            // not keep a stale open state.
            for (Map.Entry<String, Integer> entry : swipeHelper.getMapStates().entrySet()) {
                swipeHelper.closeLayout(entry.getKey());
            }
        }

        public void closeAllAndNotify() {
            for (Map.Entry<String, Integer> entry : swipeHelper.getMapStates().entrySet()) {
                swipeHelper.closeLayout(entry.getKey());
            }
            // Unlike setNewData, this leaves the data unchanged, so a full notify is needed to
            // redraw rows after the edit mode toggles.
            notifyDataSetChanged();
        }

        @Override
        protected int getDefItemViewType(int position) {
            // The group's own type becomes the view type, which onCreateDefViewHolder and
            // showGroup both switch on.
            return  getData().get(position).getType();
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each of the three known types gets its own container, handed the shared swipeHelper
            // so that opening one row can close the others.
            if (viewType == ShopCartGoodsData.TYPE_IN_TIME) {
                return new BaseViewHolder(new GroupInTimeContainer(mContext, swipeHelper));
            } else if (viewType == ShopCartGoodsData.TYPE_B2C) {
                return new BaseViewHolder(new GroupB2CContainer(mContext, swipeHelper));
            } else if (viewType == ShopCartGoodsData.TYPE_INVALID) {
                return new BaseViewHolder(new GroupInvalidContainer(mContext, swipeHelper));
            }
            // Any other type falls back to the base adapter's holder.
            return super.onCreateDefViewHolder(parent, viewType);
        }

        protected void showGroup(BaseViewHolder helper, final ShopCartGoodsData shopCart) {
            // Dispatches on the holder's view type and casts itemView to the container created for
            // that type; an unknown type draws nothing.
            int viewType = helper.getItemViewType();
            switch (viewType) {
                case ShopCartGoodsData.TYPE_IN_TIME:
                    GroupInTimeContainer groupInTimeContainer = (GroupInTimeContainer) helper.itemView;
                    groupInTimeContainer.showShopCartGroup(shopCart);
                    break;
                case ShopCartGoodsData.TYPE_B2C:
                    GroupB2CContainer groupB2CContainer = (GroupB2CContainer) helper.itemView;
                    groupB2CContainer.showShopCartGroup(shopCart);
                    break;
                case ShopCartGoodsData.TYPE_INVALID:
                    GroupInvalidContainer groupInvalidContainer = (GroupInvalidContainer) helper.itemView;
                    groupInvalidContainer.showShopCartGroup(shopCart);
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCartGoodsData item) {
            showGroup(helper, item);
        }
    }
}
