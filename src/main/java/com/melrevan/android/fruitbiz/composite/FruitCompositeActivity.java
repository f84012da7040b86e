/*
 * Shows a composite topic page whose content is a CompositeBean fetched by the activity ID in the
 * "extra_activityID" extra. Loading is driven by the shared FruitLocationChecker: the activity
 * registers as an observer in initView, reloads in onLocationCheckResult only when the checker
 * reports a difference, and unregisters in onDestroy. bindComposite sets the title, share button,
 * background and bottom sku bar, copies each navigation module's data onto the modules after it,
 * and hands the bean to CompositeActivityListAdapter. That adapter turns each module type into its
 * own cell inside the RecyclerView. The share button reads the bean held by the adapter and picks
 * a mini program card or a poster by board position.
 */
package com.melrevan.android.fruitbiz.composite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.CompositeActivityShare;
import com.melrevan.android.fruit.biz.databinding.FruitPActivityCompositeBinding;
import com.melrevan.android.fruitbiz.composite.api.CouponApi;
import com.melrevan.android.fruitbiz.composite.adapters.BannerCellAdapter;
import com.melrevan.android.fruitbiz.composite.adapters.CouponCellAdapter;
import com.melrevan.android.fruitbiz.composite.adapters.GoodsListCellAdapter;
import com.melrevan.android.fruitbiz.composite.adapters.GoodsThreeColumnCellAdapter;
import com.melrevan.android.fruitbiz.composite.adapters.GoodsTwoColumnCellAdapter;
import com.melrevan.android.fruitbiz.composite.bean.CompositeBean;
import com.melrevan.android.fruitbiz.composite.cells.FloatingNavigatorCell;
import com.melrevan.android.fruitbiz.composite.widget.FloatLinearLayoutManager;
import com.melrevan.android.good.api.composite.GridLayoutAdapter;
import com.melrevan.android.good.api.composite.LinearLayoutAdapter;
import com.melrevan.android.good.api.composite.RvItemViewContainer;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.share.ShareLauncher;
import com.melrevan.android.share.center.widget.WxShareBoard;

import java.util.List;

/**
 * 综合专题活动页面
 */
public class FruitCompositeActivity extends BaseDataBindingActivity<FruitPActivityCompositeBinding> implements LocationCheckListener2 {
    private final CouponApi compositeRepository = new CouponApi(getTheActivity());
    /**
     * Assigned in initView. bindComposite releases its floating view before new data arrives, and
     * bindModule attaches the navigator cell to it again.
     */
    private FloatLinearLayoutManager layoutManager;
    private CompositeActivityListAdapter listAdapter;
    /**
     * Last bean bound, null until the first successful bind. onFail uses it to decide whether to
     * show the default page, and onTrackAppViewScreen uses it to decide whether to report.
     */
    private CompositeBean compositeBean;

    /**
     * Starts the page with the ID in "extra_activityID". A non-null uri is also set as the intent
     * data with ACTION_VIEW.
     */
    public static void actionStartWithExtras(Context context, String activityId, Uri uri) {
        try {
            Intent intent = new Intent(context, FruitCompositeActivity.class);
            intent.putExtra("extra_activityID", activityId);
            if (uri != null) {
                intent.setData(uri);
                intent.setAction(Intent.ACTION_VIEW);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            actionStartWithExtrasForOutside(context, activityId);
            e.printStackTrace();
        }
    }

    public static void actionStartWithExtrasForOutside(Context context, String activityId) {
        try {
            Intent intent = new Intent(context, FruitCompositeActivity.class);
            // NEW_TASK lets a context that is not an activity start this page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_activityID", activityId);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // The title starts empty and bindComposite fills in the page title. The right image acts
        // as the share button.
        initTopBarForBoth("", R.mipmap.fb_icon_black_share, new TitleLinearLayout.onRightImageButtonClickListener() {

            @Override
            @AppClickEvent(screenCode = "2109", screenName = "综合专题活动页",
                    eventCode = "210902001", eventName = "分享", city = @CityType(1))
            public void onRightImageClick(View view) {
                ShareLauncher.showAll(getContext(), new WxShareBoard.ClickEventListener() {
                    @Override
                    public void clickMenu(int position) {
                        // 分享
                        if (listAdapter.compositeBean == null) {
                            // The adapter's bean is null until the first bindComposite, so a share
                            // tapped before data arrives only shows this toast.
                            showToast("分享内容为空，请稍后再试~");
                            return;
                        }
                        shareByChannel(position, listAdapter.compositeBean);
                    }
                });
            }
        });
        // Hidden until bindComposite shows it for a page whose isShareOpen is true.
        getRightImage().setVisibility(View.GONE);
    }

    private void shareByChannel(int channel,CompositeBean compositeBean) {
        // 0: 小程序卡片分享，其他：海报分享
        if (channel == 0) {
            // The mini program user name stays null when the bean has no ShareWxMiniProgram.
            String userName=null;
            if (compositeBean.getShareWxMiniProgram() != null) {
                userName = compositeBean.getShareWxMiniProgram().getUserName();
            }
            CompositeActivityShare.shareCompositeActivity(getContext(), compositeBean.getActivityID(),userName, compositeBean.getShareLink(),compositeBean.getShareMajor(),compositeBean.getCardSharePic());
            return;
        }
        // Any position other than 0, such as 1 or 2, opens the poster popup with the whole bean.
        CompositeSharePosterPopup.show(getContext(), compositeBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fruit_p_activity_composite;
    }

    @Override
    protected void initView() {
        super.initView();
        // loadData is called only from these location results or from a coupon cell reload, so
        // nothing loads until the checker reports.
        FruitLocationChecker.getInstance().addObserver(this);
        binding.recyclerView.setLayoutManager(layoutManager = new FloatLinearLayoutManager(this));
        // The adapter starts empty, and bindComposite fills it through
        // CompositeActivityListAdapter.setNewData.
        binding.recyclerView.setAdapter(listAdapter = new CompositeActivityListAdapter());
        // Keeps up to 8 off-screen cells cached before they go to the recycled pool, so scrolling
        // back can reuse them without rebinding their nested lists.
        binding.recyclerView.setItemViewCacheSize(8);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this page and clears what the checker holds under this class, the same key
        // that dispatchByDiff uses.
        FruitLocationChecker.getInstance().removeObserverAndKey(this, FruitCompositeActivity.class);
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult serviceResult) {
        // Reloads only when dispatchByDiff, keyed by this class, returns true. A false result
        // leaves the current content in place.
        if (FruitLocationChecker.getInstance().getFruitInterceptRuleManager()
                .dispatchByDiff(FruitCompositeActivity.class, serviceResult)) {
            //地址变化了
            loadData();
        }
    }

    @Override
    public void onLocationCheckFail() {
        //定位校验失败
        showDefaultPage();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The ID is read on every call, so a reload after a location change or a coupon action
        // fetches the same activity.
        String activityID = getIntent().getStringExtra("extra_activityID");
        compositeRepository.getCompositeActivity(activityID, new HttpCallback<CompositeBean>() {
            @Override
            public void onSuccess(CompositeBean data) {
                // bindComposite ignores a null body, so the page stays as it was.
                bindComposite(data);

            }

            // A failed request keeps a page that already has data; with no data yet, the default page is shown.
            @Override
            public void onFail(int statusCode, HttpError error) {
                if (FruitCompositeActivity.this.compositeBean == null) {
                    showDefaultPage();
                }
            }
        });
    }

    /**
     * 绑定数据
     */
    private void bindComposite(CompositeBean compositeBean) {
        if (compositeBean == null) {
            return;
        }
        //判断显示页面
        if (compositeBean.getTogetherModuleList() == null || compositeBean.getTogetherModuleList().isEmpty()) {
            //是否显示默认页面，根据togetherModuleList是否有值决定
            showDefaultPage();
        } else {
            // hideDefaultPage makes the share button visible. The isShareOpen check further down
            // runs afterwards and decides its final state.
            hideDefaultPage();
        }

        // A default PageConfig lets the background lookup here and the navigator cell in
        // bindModule read it without null checks.
        if (compositeBean.getPageConfig() == null) {
            //给默认值
            compositeBean.setPageConfig(new CompositeBean.PageConfig());
        }

        this.compositeBean = compositeBean;
        //标题
        setSubText(compositeBean.getPageTitle());

        //是否显示分享
        getRightImage().setVisibility(compositeBean.isShareOpen() ? View.VISIBLE : View.GONE);
        //背景颜色
        binding.recyclerView.setBackgroundColor(TextUtils.isEmpty(compositeBean.getPageConfig().getBackgroundColor())
                ? getAppColor(R.color.color_f8f8f8) : parseColor(compositeBean.getPageConfig().getBackgroundColor()));

        //是否显示sku，如果有内容就显示
        boolean bottomSku = false;
        //获取navigation给所有楼层对象
        CompositeBean.Navigation room = null;
        // Each type 7 module starts a section, and later modules get its navigation until the next
        // type 7. For types [1, 7, 2, 3, 7, 6], the 1 gets null, the 2 and 3 get the first
        // navigation and the 6 gets the second. Type 7 modules keep their own navigation.
        List<CompositeBean.TogetherModule> list = compositeBean.getTogetherModuleList();
        if (list != null) {
            for (CompositeBean.TogetherModule member : list) {
                if (member.getType() == 7) {
                    room = member.getNavigation();
                } else {
                    member.setNavigation(room);
                }
                //判断是否显示sku
                if (!bottomSku) {
                    // The bar shows once any goods module (type 2, 3 or 6) has goods, or any
                    // banner module (type 1) has a picture that is purchasable or carries hot
                    // zones. After the first match these checks are skipped for the rest of the
                    // list, but navigation copying continues.
                    if ((member.getType() == 2 || member.getType() == 3 || member.getType() == 6) && member.getGoodsList() != null && !member.getGoodsList().isEmpty()) {
                        bottomSku = true;

                    }
                    //判断图片是否可购买或含hotzone
                    if (member.getType() == 1 && member.getActivityPicList() != null && !member.getActivityPicList().isEmpty()) {
                        for (CompositeBean.ActivityBannerContent b : member.getActivityPicList()) {
                            if (b.isPurchased() || !b.getHotZoneList().isEmpty()) {
                                bottomSku = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        binding.skuLayout.setVisibility(bottomSku ? View.VISIBLE : View.GONE);


        // Releases the floating view tied to the old positions before the list is replaced.
        // bindModule binds the new navigator cell when it is shown.
        layoutManager.unBindViewToFloat();
        listAdapter.setNewData(compositeBean);
        // Runs after this.compositeBean is set, so the activity ID and name are reported.
        onTrackAppViewScreen(binding.getRoot());
    }

    /**
     * 显示默认页面，点击后跳转到水果首页
     */
    private void showDefaultPage() {
        binding.defaultPageView.showEmptyCompositePage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.routerFruitMain(getTheActivity());
            }
        });
        // Share is hidden whenever the empty page shows, both after a failed first load and after
        // a location check failure.
        getRightImage().setVisibility(View.GONE);
    }

    private void hideDefaultPage() {
        getRightImage().setVisibility(View.VISIBLE);
        //隐藏默认页面
        binding.defaultPageView.hideDefaultPage();
    }

    @TrackAppViewScreen(city = @CityType(1), value = @ScreenElement(screenCode = "2109", screenName = "综合专题活动页"))
    public void onTrackAppViewScreen(View view) {
        //埋点用
        if (compositeBean != null) {
            SensorParams.createActivity(view, compositeBean.getActivityID(), compositeBean.getName());
        }
    }

    /**
     * Gives the navigator cell in bindModule access to the base header layout.
     */
    public View getActivityHeaderLayout() {
        return super.getHeaderLayout();
    }

    /**
     * Uses each module's type as its view type, so every type gets a cell built for it and convert
     * only pushes new lists into that cell.
     */
    public class CompositeActivityListAdapter extends BaseQuickAdapter<CompositeBean.TogetherModule, BaseViewHolder> {
        private final int spaceWidthPx = AppContextHolder.INSTANCE.dip2px(10.0F);
        private final int allSpacePx = AppContextHolder.INSTANCE.dip2px(12.0F);
        /**
         * Separate from the activity's field; the share button and the navigator's page config
         * read this one.
         */
        private CompositeBean compositeBean;

        public CompositeActivityListAdapter() {
            // No layout resource is given, because onCreateDefViewHolder builds every view itself.
            super(null);
        }

        /**
         * newData must be non-null, which bindComposite guarantees before calling this.
         */
        public void setNewData(CompositeBean newData) {
            this.compositeBean = newData;
            super.setNewData(newData.getTogetherModuleList());
        }

        @Override
        public int getItemViewType(int position) {
            CompositeBean.TogetherModule model = getData().get(position);
            return model.getType();
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder cell;
            // Types 1, 2, 3, 4, 6 and 999 get their own containers. Types 2, 3 and 6 differ only
            // in cell adapter and column count (1, 2 and 3), and they share the 10dp spacing and
            // the 12dp outer space.
            if (viewType == 1) {
                cell = new BaseViewHolder(new RvItemViewContainer(parent.getContext(), new BannerCellAdapter(), new LinearLayoutAdapter()));
            } else if (viewType == 2) {
                RvItemViewContainer itemViewContainer = new RvItemViewContainer(parent.getContext(), new GoodsListCellAdapter(), new LinearLayoutAdapter());
                itemViewContainer.setSpaceWidth(spaceWidthPx);
                itemViewContainer.setAllSpace(allSpacePx);
                cell = new BaseViewHolder(itemViewContainer);
            } else if (viewType == 3) {
                RvItemViewContainer itemViewContainer = new RvItemViewContainer(parent.getContext(), new GoodsTwoColumnCellAdapter(), new GridLayoutAdapter(2));
                itemViewContainer.setSpaceWidth(spaceWidthPx);
                itemViewContainer.setAllSpace(allSpacePx);
                cell = new BaseViewHolder(itemViewContainer);
            } else if (viewType == 6) {
                RvItemViewContainer itemViewContainer = new RvItemViewContainer(parent.getContext(), new GoodsThreeColumnCellAdapter(), new GridLayoutAdapter(3));
                itemViewContainer.setSpaceWidth(spaceWidthPx);
                itemViewContainer.setAllSpace(allSpacePx);
                cell = new BaseViewHolder(itemViewContainer);
            } else if (viewType == 4) {
                //couponRv
                RvItemViewContainer itemViewContainer = new RvItemViewContainer(parent.getContext(), new CouponCellAdapter() {
                    @Override
                    public void onReloadPage() {
                        // A coupon action in this cell can ask for the whole page to be fetched
                        // again.
                        loadData();
                    }
                }, new LinearLayoutAdapter());
                cell = new BaseViewHolder(itemViewContainer);
            } else if (viewType == 999) {
                //楼层导航和头部
                cell = new BaseViewHolder(new FloatingNavigatorCell(parent.getContext()));
            } else {
                // Any other type, including the type 7 navigation carriers, becomes an empty View
                // that bindModule leaves untouched.
                cell = new BaseViewHolder(new View(mContext));
            }
            return cell;
        }

        @Override
        protected void convert(BaseViewHolder helper, CompositeBean.TogetherModule item) {
            bindModule(helper, item);
        }

        protected void bindModule(BaseViewHolder helper, CompositeBean.TogetherModule item) {
            //判断各个模块类型
            int itemViewType = helper.getItemViewType();
            if (itemViewType == 1) {
                //bannerRv
                RvItemViewContainer itemViewContainer = (RvItemViewContainer) helper.itemView;
                // Each branch casts itemView back to the container created for the same type and
                // replaces its inner list.
                itemViewContainer.getLayoutAdapter().setNewData(item.getActivityPicList());
            } else if (itemViewType == 2 || itemViewType == 3 || itemViewType == 6) {
                RvItemViewContainer itemViewContainer = (RvItemViewContainer) helper.itemView;
                itemViewContainer.getLayoutAdapter().setNewData(item.getGoodsList());
            } else if (itemViewType == 4) {
                RvItemViewContainer itemViewContainer = (RvItemViewContainer) helper.itemView;
                itemViewContainer.getLayoutAdapter().setNewData(item.getCouponList());
            } else if (itemViewType == 999) {
                //楼层导航和头部
                FloatingNavigatorCell cell = (FloatingNavigatorCell) helper.itemView;
                // The navigator receives the header layout, the list, the page config (never null
                // after bindComposite), its own navigation list and the full module list.
                cell.setNewData(getActivityHeaderLayout(), binding.recyclerView,
                        compositeBean.getPageConfig(), item.getNavigationList(), getData());

                //加载悬浮功能
                layoutManager.bindViewToFloat(binding.recyclerView, cell, getData(), helper.getLayoutPosition());
            }

        }
    }
}
