/*
 * Shows a home-page block with new-user coupons and a points tip. The block starts hidden and only
 * becomes visible when a request returns content. run() asks FruitHomeRepository for the data,
 * unless a request is already in flight or the city has no store. After a success, a failure or
 * the no-store case, it calls the runnable given to setRequestAfterRun. bindNewUserData decides
 * what is visible, picks a horizontal list or a two-column grid, and fills CouponListAdapter,
 * which gives every cell in a list the same type based on the coupon count. Tapping a coupon or
 * the login button calls UserService.checkLogin.
 */
package com.melrevan.android.fruit.biz.newuser;

import android.content.Context;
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
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.coupon.biz.bean.CouponCommon;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.api.FruitHomeRepository;
import com.melrevan.android.fruit.biz.databinding.FbLayoutNewUserHomeBinding;
import com.melrevan.android.fruit.biz.newuser.bean.NewUserBean;
import com.melrevan.android.fruit.biz.newuser.widget.HomeCouponCell;
import com.melrevan.android.fruit.biz.newuser.widget.HomeCouponThreeCell;
import com.melrevan.android.fruit.biz.newuser.widget.HomeCouponTwoCell;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.ui.container.SuperLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewUserHomeLayout extends SuperLinearLayout implements BannerContainer {

    /**
     * Static, so it is shared by every instance in the process: the invalid-coupon toast shows at
     * most once per process, not once per view.
     */
    private static boolean invalidTipShown;

    private FbLayoutNewUserHomeBinding binding;

    private CouponListAdapter couponAdapter;

    private FruitHomeRepository homeDataLoader;

    public NewUserHomeLayout(Context context) {
        this(context, null);
    }

    public NewUserHomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated layout becomes the children of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_new_user_home, this, true);
        this.homeDataLoader = new FruitHomeRepository(context);
        // The view stays gone until bindNewUserData finds content to show.
        setVisibility(View.GONE);
        setWillNotDraw(false);
    }

    @Override
    public void run() {
        // A call made while a request is in flight returns here without running the finished
        // runnable, so no two loads overlap.
        if(requesting){
            return;
        }
        // With no store there is nothing to load. The finished runnable still runs, so the caller
        // is not left waiting.
        if (CityStatusManager.getFruitBizCityStatus().getStore() == null) {
            setVisibility(View.GONE);
            notifyRequestFinished();
            return;
        }
        requesting = true;
        homeDataLoader.loadHomeNewUserActivity(new HttpCallback<NewUserBean>() {
            @Override
            public void onSuccess(NewUserBean newUserBean) {
                bindNewUserData(newUserBean);
                notifyRequestFinished();
                // requesting is cleared only after the runnable runs, so a run() made from inside
                // that runnable still sees a request in flight and returns.
                requesting = false;
            }

            @Override
            public void onFail(int id, HttpError error) {
                // On failure the whole block is hidden, even if earlier data had been shown.
                setVisibility(View.GONE);
                notifyRequestFinished();
                requesting = false;
            }
        });
    }

    /**
     * Runs when a load finishes, or when it is skipped for lack of a store. It may be null.
     */
    private Runnable mRunnable;

    private boolean requesting;

    public void setRequestAfterRun(Runnable runnable){
        mRunnable =runnable;
    }

    private void notifyRequestFinished(){
        if(mRunnable!=null){
            mRunnable.run();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The adapter and the 8-unit spacing are set up once after inflation. The layout manager
        // is chosen later, for each data set.
        binding.couponRecyclerView.setAdapter(couponAdapter = new CouponListAdapter());
        binding.couponRecyclerView.addItemDecoration(new SpaceItemDecoration(8.f));
        couponAdapter.setOnItemClickListener(itemClickListener);
    }

    private void bindNewUserData(NewUserBean newUserBean) {
        // The block shows if there is at least one coupon or a non-empty points tip. getCouponList
        // never returns null, so isEmpty needs no null check.
        if(newUserBean != null && (!newUserBean.getCouponList().isEmpty() || !TextUtils.isEmpty(newUserBean.getIntegralTip()))) {
            setVisibility(View.VISIBLE);
            if(newUserBean!=null && !TextUtils.isEmpty(newUserBean.getCouponsInvalidTip()) && !invalidTipShown){
                invalidTipShown = true;
                ToastUtils.showToast(newUserBean.getCouponsInvalidTip());
            }
            // Exactly two coupons use a two-column grid. Any other count, one or three and more,
            // scrolls horizontally.
            if (newUserBean.getCouponList().size() != 2) {
                // show horizontal listview
                binding.couponRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            } else {
                // show grid cell
                binding.couponRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }
            if (newUserBean.getCouponList().isEmpty()) {
                binding.couponRecyclerView.setVisibility(View.GONE);
            } else {
                binding.couponRecyclerView.setVisibility(View.VISIBLE);
                // The flag tells each cell whether the server sent an invalid-coupon text.
                couponAdapter.setNewData(newUserBean.getCouponList(), !TextUtils.isEmpty(newUserBean.getCouponsInvalidTip()));
            }
            // The tip text is set even when its layout is hidden, so a null tip only empties the
            // text view.
            binding.integralLayout.setVisibility(TextUtils.isEmpty(newUserBean.getIntegralTip()) ? View.GONE : View.VISIBLE);
            binding.integralTip.setText(newUserBean.getIntegralTip());
            final UserService userService = ServiceLocator.service(UserService.class);
            // The login button shows only for a logged-out user with more than one coupon.
            // userService is final so that the click listener below can use it.
            binding.loginButton.setVisibility(!userService.isUserLogin() && newUserBean.getCouponList().size() > 1 ? VISIBLE : GONE);
            binding.loginButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    userService.checkLogin(getContext());
                }
            });
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * checkLogin runs first and isUserLogin is read after it, so the click event is tracked only
     * if the user is still logged out when checkLogin returns. The tapped position is not used.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            UserService userService = ServiceLocator.service(UserService.class);
            userService.checkLogin(getContext());
            if (!userService.isUserLogin()) {
                Map<String, Object> params = new HashMap<>();
                // These fixed codes and names identify the home screen and the new-user coupon
                // element in the click event.
                params.put("screen_code", "2100");
                params.put("screen_name", "首页");
                params.put("element_code", "210019002");
                params.put("element_name", "新人专享优惠券");
                SensorCenter.getInstance().get().trackAppClick(params);
            }
        }
    };

    /**
     * Starts with no data; setNewData supplies the coupons and the invalid flag together.
     */
    private class CouponListAdapter extends BaseQuickAdapter<CouponCommon, BaseViewHolder> {

        private boolean hasInvalidCoupons;

        public CouponListAdapter() {
            super(null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CouponCommon couponCommon) {
            bindCoupon(baseViewHolder, couponCommon);
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends on the list size, not on position, so all items share one cell: 1
            // for one coupon, 2 for two, 3 for three or more. onCreateDefViewHolder and
            // bindCoupon must keep the same mapping.
            if (getData().size() == 1) {
                return 1;
            }
            if (getData().size() == 2) {
                return 2;
            }
            return 3;
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The cell is chosen by list size, not by viewType. Both give the same choice, because
            // getItemViewType also reads only the size.
            if (getData().size() == 1) {
                return new BaseViewHolder(new HomeCouponCell(mContext));
            }
            if (getData().size() == 2) {
                return new BaseViewHolder(new HomeCouponTwoCell(mContext));
            }
            //default three cell
            return new BaseViewHolder(new HomeCouponThreeCell(mContext));
        }

        public void setNewData(List<CouponCommon> data, boolean hasInvalidCoupons) {
            // Set before super.setNewData, because that call rebinds items and bindCoupon reads
            // this flag.
            this.hasInvalidCoupons = hasInvalidCoupons;
            super.setNewData(data);
        }

        protected void bindCoupon(BaseViewHolder viewHolder, CouponCommon model) {
            // Each cast matches the cell that onCreateDefViewHolder built for that type. There is
            // no default case, so any other type binds nothing.
            switch (viewHolder.getItemViewType()) {
                case 1:
                    ((HomeCouponCell) viewHolder.itemView).showCoupon(model, hasInvalidCoupons);
                    break;
                case 2:
                    ((HomeCouponTwoCell) viewHolder.itemView).showCoupon(model, hasInvalidCoupons);
                    break;
                case 3:
                    ((HomeCouponThreeCell) viewHolder.itemView).showCoupon(model, hasInvalidCoupons);
                    break;
            }
        }
    }
}
