/*
 * A home-page block for new users with a goods section and a coupons section; it stays hidden
 * until at least one section has content. run() chains two requests through FreshMainModel. The
 * first fetches the new-user data, with an empty FreshNewUserBean standing in on failure; the
 * second fetches the goods list, which is stored in that bean before setNewsData builds the view.
 * setNewsData drops sold-out goods, picks each list's layout manager from its size, and feeds two
 * adapters whose cell types follow the same size rules. Coupon taps and the block's bound click
 * lead to goToLogin.
 */
package com.melrevan.android.fresh.main.newuser;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.main.model.FreshMainModel;
import com.melrevan.android.fresh.main.newuser.bean.FreshCouponBean;
import com.melrevan.android.fresh.main.newuser.bean.FreshNewUserBean;
import com.melrevan.android.fresh.main.newuser.cell.FreshNewUserCouponItemCell;
import com.melrevan.android.fresh.main.newuser.cell.FreshNewUserCouponItemDoubleCell;
import com.melrevan.android.fresh.main.newuser.cell.FreshNewUserCouponItemSingleCell;
import com.melrevan.android.fresh.main.newuser.cell.FreshNewUserGoodItemCell;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainNewUserBinding;

import java.util.Iterator;
import java.util.List;

/**
 * 首页新人组件
 */
public class FreshNewUserHomeLayout extends SuperLinearLayout implements BaseQuickAdapter.OnItemClickListener, BannerContainer {

    private GpfPMainNewUserBinding binding;
    private NewUserGoodListAdapter goodAdapter;
    private NewUserCouponListAdapter couponAdapter;
    /**
     * Static, so the invalid-coupon toast appears at most once per process, across every instance
     * and refresh.
     */
    private static boolean toastShown = false;

    public FreshNewUserHomeLayout(Context context) {
        this(context,null);
    }

    public FreshNewUserHomeLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_new_user ,this,true);

        setCorner(AppContextHolder.INSTANCE.dip2px(6));
        initView();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVisibility(GONE);
    }

    /**
     * 初始化页面
     */
    private void initView(){
        binding.setClickEvent(this);
        binding.goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        goodAdapter = new NewUserGoodListAdapter();
        binding.goodsRecyclerView.setAdapter(goodAdapter);

        binding.couponRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // This spacing decoration is the only one added here, so the coupon list starts with
        // exactly one; setNewsData relies on that count.
        binding.couponRecyclerView.addItemDecoration(new SpaceItemDecoration(8f));
        couponAdapter = new NewUserCouponListAdapter();
        binding.couponRecyclerView.setAdapter(couponAdapter);
        // Coupon taps go to onItemClick and on to goToLogin.
        couponAdapter.setOnItemClickListener(this);
    }

    @AppClickEvent(eventName = "新人礼包", eventCode = "2100006003", screenCode = "21000", screenName = "次日达首页", isNeedNoLoginReport = true)
    public void goToLogin(View view) {
        // Asks UserService to check the login state for this context.
        UserService userService = ServiceLocator.service(UserService.class);
        userService.checkLogin(getContext());
    }

    /**
     * 更新新人组件视图
     */
    public void setNewsData(FreshNewUserBean freshNewUserBean){
        // The failure path in run passes an empty bean, not null.
        if(freshNewUserBean == null){
            setVisibility(GONE);
            return;
        }

        // The same tip also reaches the coupon adapter below as its invalid flag.
        if(!TextUtils.isEmpty(freshNewUserBean.getCouponsInvalidTip()) && !toastShown){
            toastShown = true;
            ToastUtils.showToast(freshNewUserBean.getCouponsInvalidTip());
        }

        List<DmFreshGoodBean> goosList = freshNewUserBean.getGoodsList();

        //去掉已经卖完的商品
        Iterator<DmFreshGoodBean> it = goosList.iterator();
        // Removes sold-out goods from the bean's own list in place, so the counts below and the
        // adapter see only goods still on sale.
        while(it.hasNext()){
            DmFreshGoodBean goodBean = it.next();
            if(goodBean.isSellOut()){
                it.remove();
            }
        }

        // Titles are overwritten only when the reply has text, so an empty value keeps whatever
        // the view already shows.
        if(!TextUtils.isEmpty(freshNewUserBean.getGoodsTitle())){
            binding.goodsTitle.setText(freshNewUserBean.getGoodsTitle());
        }

        if(!TextUtils.isEmpty(freshNewUserBean.getGoodsSubTitle())){
            binding.goodsSubTitle.setText(freshNewUserBean.getGoodsSubTitle());
        }

        //商品为空时隐藏商品区域
        binding.goodsLayout.setVisibility(goosList.size()>0 ? VISIBLE : GONE);
        binding.goodsDivider.setVisibility(goosList.size()>0 ? VISIBLE : GONE);

        // Exactly three goods fill a three-column grid; any other count, such as 2 or 5, scrolls
        // horizontally. The adapter flag is true for the horizontal list and false for the grid.
        if(goosList.size() == 3){
            binding.goodsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            goodAdapter.setParams(false);
        } else {
            binding.goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            goodAdapter.setParams(true);
        }
        goodAdapter.setNewData(goosList);
        // Hidden first, so only the zero-or-three-plus coupon branch below can show it.
        binding.loginTip.setVisibility(GONE);
        
        // A second decoration can only be the edge gap added by an earlier call with two coupons;
        // removing it first keeps the gaps from stacking across refreshes.
        if(binding.couponRecyclerView.getItemDecorationCount() == 2 ){
            binding.couponRecyclerView.removeItemDecorationAt(binding.couponRecyclerView.getItemDecorationCount()-1);
        }
        // One coupon uses a single-column grid; two share a two-column grid.
        if(freshNewUserBean.getCouponList().size() == 1){
            binding.couponRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        } else if(freshNewUserBean.getCouponList().size() == 2){
            binding.couponRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
            // 优惠券距离边距为8dp
            binding.couponRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
                int edgeGap = AppContextHolder.INSTANCE.dip2px(8);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Only position 1, the right-hand coupon, gets the gap; all other offsets stay
                    // zero.
                    if(parent.getChildAdapterPosition(view) == 1){
                        outRect.right = edgeGap;
                    }
                }
            });
        } else {
            // Zero, or three or more coupons: a horizontal list, with the login tip shown only to
            // users who are not logged in.
            UserService userService = ServiceLocator.service(UserService.class);
            binding.loginTip.setVisibility(userService.isUserLogin()?GONE:VISIBLE);
            binding.couponRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        if(!TextUtils.isEmpty(freshNewUserBean.getCouponsTitle())){
            binding.couponsTitle.setText(freshNewUserBean.getCouponsTitle());
        }
        binding.couponsLayout.setVisibility(freshNewUserBean.getCouponList().size() > 0 ? VISIBLE : GONE);
        binding.couponRecyclerView.setVisibility(freshNewUserBean.getCouponList().size() > 0 ? VISIBLE : GONE);

        couponAdapter.setNewData(freshNewUserBean.getCouponList(), !TextUtils.isEmpty(freshNewUserBean.getCouponsInvalidTip()));

        // The block stays visible if either section has items; with both empty it hides, even
        // though titles may have been set.
        boolean showThis = goosList.size() > 0 || freshNewUserBean.getCouponList().size() > 0;

        if(getVisibility() == GONE && showThis){
            setVisibility(VISIBLE);
        } else if(getVisibility() == VISIBLE && !showThis){
            setVisibility(GONE);
        }

        // Queues a redraw of the container's background after the visibility changes above.
        binding.newUserContainer.refreshLater();
    }

    @Override
    public void run() {
        FreshMainModel model = new FreshMainModel(getContext());
        model.getFreshNewUserData(new HttpCallback<FreshNewUserBean>() {
            @Override
            public void onSuccess(FreshNewUserBean freshNewUserBean) {
                // The same model serves the second request; the bean reaches setNewsData only
                // after the goods call returns.
                loadNewUserData(model,freshNewUserBean);
            }

            // The empty bean still lets the goods request run, so goods can show even when the
            // new-user data failed.
            @Override
            public void onFail(int httpStatusCode, HttpError httpError) {
                //失败消息不需要提示
                loadNewUserData(model,new FreshNewUserBean());
            }
        });
    }

    private void loadNewUserData(FreshMainModel model, FreshNewUserBean freshNewUserBean){
        model.queryFreshNewUserGoodsList(new HttpCallback<List<DmFreshGoodBean>>() {
            @Override
            public void onSuccess(List<DmFreshGoodBean> listResultEntity) {
                // Replaces any goods list that the first reply carried.
                freshNewUserBean.setGoodsList(listResultEntity);
                setNewsData(freshNewUserBean);
            }

            @Override
            public void onFail(int httpStatusCode, HttpError httpError) {
                // Keeps whatever goods list the first reply carried.
                setNewsData(freshNewUserBean);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        goToLogin(view);
    }

    /**
     * 新人商品适配器
     */
    private static class NewUserGoodListAdapter extends BaseQuickAdapter<DmFreshGoodBean, BaseViewHolder> {

        /**
         * Passed to each cell; true while the goods list is horizontal, false for the three-column
         * grid.
         */
        private boolean gridMode;

        public NewUserGoodListAdapter() {
            super(null);
        }

        /**
         * notifyDataSetChanged rebinds the cells so they pick up the new flag.
         */
        public void setParams(boolean isOneLine){
            gridMode = isOneLine;
            notifyDataSetChanged();
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new FreshNewUserGoodItemCell(mContext));
        }

        @Override
        protected void convert(BaseViewHolder helper, DmFreshGoodBean item) {
            FreshNewUserGoodItemCell cell = (FreshNewUserGoodItemCell) helper.itemView;
            cell.setParams(gridMode);
            cell.showDmFreshGoodInfo(item);
        }
    }

    /**
     * 首页新人商品优惠券列表适配器
     */
    private static class NewUserCouponListAdapter extends BaseQuickAdapter<FreshCouponBean,BaseViewHolder> {

        /**
         * True when the reply carried an invalid-coupon tip; convert hands it to every coupon
         * cell.
         */
        boolean showInvalidTip;

        public NewUserCouponListAdapter() {
            super(null);
        }

        public void setNewData(List<FreshCouponBean> data, boolean invalidTip) {
            super.setNewData(data);
            showInvalidTip = invalidTip;
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends on the list size, not the position, so all coupons in one list
            // share a cell class matching the layout manager chosen in setNewsData: 1, 2, or 3 and
            // more. An empty list falls back to the default type.
            if(getData().size() == 1){
                return 1;
            } else if(getData().size() == 2){
                return 2;
            } else if(getData().size() >= 3){
                return 3;
            }
            return super.getItemViewType(position);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if(viewType == 1){
                return new BaseViewHolder(new FreshNewUserCouponItemSingleCell(mContext));
            } else if (viewType == 2){
                return new BaseViewHolder(new FreshNewUserCouponItemDoubleCell(mContext));
            }
            // Type 3 and any other type get the horizontal-list cell.
            return new BaseViewHolder(new FreshNewUserCouponItemCell(mContext));
        }

        @Override
        protected void convert(BaseViewHolder helper, FreshCouponBean item) {
            // A holder of any other type is left unbound.
            switch (helper.getItemViewType()){
                case 1:
                    FreshNewUserCouponItemSingleCell couponItemSingleCell = (FreshNewUserCouponItemSingleCell) helper.itemView;
                    couponItemSingleCell.showCoupon(item,showInvalidTip);
                    break;
                case 2:
                    FreshNewUserCouponItemDoubleCell couponItemDoubleCell = (FreshNewUserCouponItemDoubleCell) helper.itemView;
                    couponItemDoubleCell.showCoupon(item,showInvalidTip);
                    break;
                case 3:
                    FreshNewUserCouponItemCell couponItemCell = (FreshNewUserCouponItemCell) helper.itemView;
                    couponItemCell.showCoupon(item,showInvalidTip);
                    break;
                default:
                    break;
            }
        }
    }

}
