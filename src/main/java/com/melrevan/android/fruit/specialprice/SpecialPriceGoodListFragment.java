/*
 * Shows the goods of one special-price activity as a vertical list and lets a signed-in user turn
 * a start reminder on or off for each good. The activity arrives through the fragment arguments.
 * initView builds the API client, the item decorations and the adapter, and requestGoodList
 * fetches the goods, keeps only those FruitGoodBizHandler accepts for special price, and swaps
 * them into the adapter. A reminder tap in a cell calls the remind API, flips the good's
 * subscribed flag on success and re-binds the list; a tap while signed out asks for login and
 * reloads the list afterwards.
 */
package com.melrevan.android.fruit.specialprice;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.NotificationHelper;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbFragmentSpecialPriceGoodlistBinding;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.specialprice.api.SpecialPriceApi;
import com.melrevan.android.fruit.specialprice.bean.DmFruitGoodBeanSpecial;
import com.melrevan.android.fruit.specialprice.bean.SpecialPriceActBean;
import com.melrevan.android.fruit.specialprice.widget.SpecialPriceGoodsCell;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.service.login.UserService;

import java.util.ArrayList;
import java.util.List;

public class SpecialPriceGoodListFragment extends BaseDataBindingFragment<FbFragmentSpecialPriceGoodlistBinding> {


    /**
     * Created in initView; requestGoodList and the row decoration both read it, so they rely on
     * initView having run first.
     */
    private SpecialPriceGoodListAdapter adapter;
    /**
     * Also created in initView, and used both by requestGoodList and by every reminder call.
     */
    private SpecialPriceApi specialPriceApi;

    /**
     * Stores the activity under the "activity" key, which parseIntentValue reads back, so the two
     * keys must match.
     */
    public static SpecialPriceGoodListFragment create(Context context, SpecialPriceActBean activityBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("activity", activityBean);
        return newInstance(context, SpecialPriceGoodListFragment.class, bundle);
    }

    /**
     * Set only from the arguments in parseIntentValue; every request and every bound cell reads
     * its activity code and date.
     */
    private SpecialPriceActBean activityBean;

    @Override
    protected void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        activityBean = (SpecialPriceActBean) bundle.getSerializable("activity");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The list is first fetched here; requestGoodList needs the specialPriceApi and adapter
        // that initView creates.
        requestGoodList();
    }

    /**
     * Recomputed on each requestGoodList; showGoodInfo uses it to hide the add-to-cart button, so
     * rows reflect the ended state as of the last fetch.
     */
    private boolean activityEnded;

    public void requestGoodList() {
        // A diffTime of -1 is read as the activity having ended; any other value leaves the
        // add-to-cart button visible.
        activityEnded = activityBean.getActivityDate().diffTime() == -1;
        specialPriceApi.getSpecialPriceGoodList(activityBean.getAcitivity().getActivityCode(), new HttpCallback<List<DmFruitGoodBeanSpecial>>() {
            @Override
            public void onSuccess(List<DmFruitGoodBeanSpecial> response) {
                // Builds a fresh list so goods that fail isEnableSpecialPrice are dropped; for
                // example, 5 returned goods with 2 rejected leave 3 rows.
                List<DmFruitGoodBeanSpecial> listResult = new ArrayList<>();
                for (DmFruitGoodBeanSpecial goodBeanSpecial : response) {
                    if (FruitGoodBizHandler.isEnableSpecialPrice(goodBeanSpecial)) listResult.add(goodBeanSpecial);
                }
                adapter.setNewData(listResult);
                // Checks the adapter's data after filtering, so the no-goods page appears even
                // when the server returned goods but none passed.
                if (adapter.getData().isEmpty()) {
                    binding.defaultPage.showNoActGoodListPage();
                } else {
                    binding.defaultPage.hideDefaultPage();
                }
            }

            @Override
            public void onFail(int errCode, HttpError error) {
                // A failed fetch is only logged; the adapter data and the default page keep
                // whatever they showed before.
                FLogger.I.debug("SpecialPriceGoodListFragment", error.getErrorMessage());
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fb_fragment_special_price_goodlist;
    }

    @Override
    public void initView() {
        super.initView();
        specialPriceApi = new SpecialPriceApi(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getTheActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(12.0F));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 12dp above the first row and below the last, on top of
                // SpaceItemDecoration's spacing. With a single item, position 0 takes the first
                // branch, so that row gets only the top offset.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.top = AppContextHolder.INSTANCE.dip2px(12.0F);
                } else if (itemPosition == adapter.getData().size() - 1) {
                    outRect.bottom = AppContextHolder.INSTANCE.dip2px(12.0F);
                }
            }
        });
        // Assigns the field inline, so the decoration above and requestGoodList use the same
        // adapter the RecyclerView shows.
        binding.recyclerView.setAdapter(adapter = new SpecialPriceGoodListAdapter());
    }

    private class SpecialPriceGoodListAdapter extends BaseQuickAdapter<DmFruitGoodBeanSpecial, BaseViewHolder> {


        public SpecialPriceGoodListAdapter() {
            // Starts with no data; rows arrive only through setNewData in requestGoodList.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Every row view is a SpecialPriceGoodsCell carrying the reminder handler, which is
            // what lets showGoodInfo cast itemView.
            return new BaseViewHolder(new SpecialPriceGoodsCell(mContext) {

                @Override
                protected void onSubscribeClick(View view, DmFruitGoodBeanSpecial good) {
                    UserService userService = ServiceLocator.service(UserService.class);
                    if (userService.isUserLogin()) {
                        // When the good is already subscribed, meaning the call cancels the
                        // reminder, these stay 0 and 0. Subscribing sends the activity start
                        // timestamp and 600 (10 × 60).
                        long subscribeTime = 0;
                        int hourSecond = 0;
                        if (!good.isSubscribed()) {
                            subscribeTime = activityBean.getActivityDate().getStartTimeStamp();
                            hourSecond = 10 * 60;
                        }
                        // The current subscribed flag is passed as it stands, telling the API
                        // which way to toggle.
                        specialPriceApi.specialPriceGoodSetRemindMe(
                                good.isSubscribed(), activityBean.getAcitivity().getActivityCode(),
                                subscribeTime, hourSecond,
                                good.getGoodsSn(), good.getGoodsName(), new HttpCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void response) {
                                        // The flag flips only after the server accepts, e.g. "N"
                                        // becomes "Y"; notifyDataSetChanged then re-binds the rows
                                        // so the cell shows the new state.
                                        good.setIsSubscribed(good.isSubscribed()?"N":"Y");
                                        notifyDataSetChanged();
                                        if (good.isSubscribed()) {
                                            // After subscribing, a diffTime of 1 with the start at
                                            // most 10 minutes (600000 ms) away gives a toast
                                            // saying no reminder will be sent. Otherwise the
                                            // message depends on whether notifications are
                                            // enabled. Example: a start 8 minutes away gives
                                            // 480000 ≤ 600000, so the first toast shows.
                                            if (activityBean.getActivityDate().diffTime() == 1 &&
                                                    activityBean.getActivityDate().getStartTimeStamp()-SystemTime.getFixedCurrTime()<=10*60*1000L) {
                                                AppToast.I.shortToast("活动即将开始，不在发送提醒通知了");
                                            }else{
                                                if (NotificationHelper.isNotificationEnabled()) {
                                                    AppToast.I.shortToast("已设置提醒，活动开始前您将会收到推送通知");
                                                }else{
                                                    // With notifications off, a dialog offers to open
                                                    // the permission settings; its right button also
                                                    // attaches the good's sn and name to the tracked
                                                    // click.
                                                    new AlertDialogManager().showAlert(getTheActivity(), "已设置提醒，但您未开启推送通知，无法接收优惠活动通知。"
                                                            ,"不用了","去开启推送")
                                                            .setRightClick(new View.OnClickListener() {
                                                                @Override
                                                                @AppClickEvent(
                                                                        eventCode = "211300007", eventName = "开启推送",
                                                                        screenCode = "2113", screenName = "限时特价活动页",
                                                                        city = @CityType(1)
                                                                )
                                                                public void onClick(View v) {
                                                                    SensorParams.createGoodInfo(v,good.getGoodsSn(),good.getGoodsName());
                                                                    NotificationHelper.openPermissionSetting();
                                                                }
                                                            });
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(int errCode, HttpError error) {
                                        // The flag changes only on success, so here it still holds
                                        // the state before the tap, and the log names a failed
                                        // cancel or a failed subscribe accordingly.
                                        FLogger.I.debug("SpecialPriceGoodListFragment", good.isSubscribed() ? "取消失败" : "订阅失败");
                                    }
                                }
                        );
                    } else {
                        // Signed-out users are sent through login instead of setting the reminder;
                        // after login the callback refetches the whole list.
                        userService.checkLogin(SpecialPriceGoodListAdapter.this.mContext, new Runnable() {
                            @Override
                            public void run() {
                                requestGoodList();
                            }
                        });
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, DmFruitGoodBeanSpecial data) {
            showGoodInfo(holder, data);
        }

        protected void showGoodInfo(BaseViewHolder holder, DmFruitGoodBeanSpecial data) {
            SpecialPriceGoodsCell cell = (SpecialPriceGoodsCell) holder.itemView;
            // Passes the activity's current diffTime, so each cell draws its state at bind time,
            // while add-to-cart visibility uses activityEnded from the last fetch.
            cell.showDmFruitGoodInfo(data, activityBean.getActivityDate().diffTime());
            cell.hideOrShowAddCartBtn(!activityEnded);
        }
    }

}
