/*
 * Shows a two-pane category page: a left list of top-level categories and a right goods list split
 * into one pinned-header section per category. A location check result either shows an empty page
 * or loads the category list. Each category is then filled with blank placeholder goods, and its
 * real goods are requested only when its header is bound. Goods responses keep on-sale goods in
 * categoryGoodsMap and sold-out goods on the Category, then rebuild every section.
 * selectedCategoryIndex is shared state: left clicks and sticky selections scroll the goods list,
 * while scrolling the goods list moves the left highlight and recenters that list.
 */
package com.melrevan.android.fresh.category;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fresh.category.bean.Category;
import com.melrevan.android.fresh.category.cells.CategoryGoodItemCell;
import com.melrevan.android.fresh.category.cells.CategorySaleOutItemCell;
import com.melrevan.android.fresh.category.model.CategoryRepository;
import com.melrevan.android.fresh.main.bean.FreshSearchWorldBean;
import com.melrevan.android.fresh.main.model.FreshMainModel;
import com.melrevan.android.fresh.search.FreshSearchMainActivity;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.recylerview.pinnedsection.PinnedHeaderItemDecoration;
import com.melrevan.android.recylerview.pinnedsection.PinnedSectionHelper;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.sensor.center.annotations.TrackTimerEnd;
import com.melrevan.android.sensor.center.annotations.TrackTimerStart;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.CategoryFragmentBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Listens for location results only between onFmShow and onFmHide, so reloads happen only while
 * the page is shown.
 */
public class VipCategoryMainFragment2 extends BaseDataBindingFragment<CategoryFragmentBinding>
        implements BaseQuickAdapter.OnItemClickListener, LocationCheckListener2 {

    private CategoryRepository freshCategoryModel;
    private CategoryListAdapter categoryListAdapter;
    protected GoodListAdapter goodListAdapter;
    /**
     * Position in categoryListAdapter's data of the highlighted category; bindCategory compares it
     * with each row's layout position, and cells receive the category at this position.
     */
    private int selectedCategoryIndex;
    /**
     * Codes whose goods request has started; Set.add returning false makes each category load once
     * per category list, the set is cleared on a new list, and a failed request removes its code
     * so a later header bind retries it.
     */
    private final Set<String> requestedCategoryCodes = new HashSet<>();
    /**
     * Becomes false when the goods list starts settling; the return to idle then triggers one full
     * rebind.
     */
    private boolean scrollIdle = true;
    // value为各分类的在售商品，售罄商品存放在Category中
    private final Map<Category, List<DmFreshGoodBean>> categoryGoodsMap = new LinkedHashMap<>();
    /**
     * Holds deferred scroll tasks; onLocationCheckResult and the category-list success path each
     * poll and run one task from its queue.
     */
    private final PendingTaskHelper taskHelper = new PendingTaskHelper();

    @Override
    protected int getLayoutResource() {
        return R.layout.gpf_p_category_fragment_main2;
    }

    @Override
    @TrackAppViewScreen(value = @ScreenElement(screenName = "次日达品类页", screenCode = "21001"), city = @CityType(0))
    protected void initView() {
        super.initView();
        binding.setCategoryMainFragment(this);
        freshCategoryModel = new CategoryRepository(getTheActivity());
        binding.rvCategoryList.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        binding.rvCategoryList.setAdapter(categoryListAdapter = new CategoryListAdapter());
        // Clicks on the left list are routed to onItemClick below.
        categoryListAdapter.setOnItemClickListener(this);

        binding.rvGoodList.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        // The GoodListAdapter constructor adds the pinned-header decoration to rvGoodList, so
        // binding must already be set, and each new instance adds one more decoration.
        binding.rvGoodList.setAdapter(goodListAdapter = new GoodListAdapter());
        binding.rvGoodList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean scrolledDown;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means the content moved toward later items; the latest step's direction
                // picks the recentering rule below.
                scrolledDown = dy > 0;
                // The section of the topmost visible row decides the selected category; a negative
                // position (empty list) stops here.
                int topPosition = ((LinearLayoutManager) binding.rvGoodList.getLayoutManager()).findFirstVisibleItemPosition();
                if (topPosition < 0) {
                    return;
                }
                // getItem gives null for positions outside the data, such as the footer row.
                SectionCategoryBean t = goodListAdapter.getItem(topPosition);
                if (t == null) {
                    return;
                }
                // The left list is rehighlighted and moved only when the top row's section differs
                // from the current selection.
                if (selectedCategoryIndex != t.getLeftIndex()) {
                    selectedCategoryIndex = t.getLeftIndex();
                    categoryListAdapter.notifyDataSetChanged();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvCategoryList.getLayoutManager();
                    int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                    int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                    // Midpoint of the visible left rows, e.g. first 3 and last 11 give 7.
                    int middle = (lastVisiblePos + firstVisiblePos) / 2;
                    if (scrolledDown) {
                        // Scrolling down: a selection above the window goes to the top. A
                        // selection at or past the middle shifts the window by its distance past
                        // the middle, e.g. first 3, middle 7, selected 9 puts row 5 at the top.
                        if (selectedCategoryIndex < firstVisiblePos) {
                            layoutManager.scrollToPositionWithOffset(selectedCategoryIndex, 0);
                        } else if (selectedCategoryIndex >= middle && scrolledDown) {
                            int index = firstVisiblePos + (selectedCategoryIndex - middle);
                            layoutManager.scrollToPositionWithOffset(index, 0);
                        }
                    } else {
                        // Scrolling up: a selection before the middle shifts the window up by its
                        // distance to the middle, e.g. first 3, middle 7, selected 5 puts row 1 at
                        // the top. A selection above the first visible row goes straight to the
                        // top.
                        if (selectedCategoryIndex < middle) {
                            // 列表此时要上移(理想状态)到当前选中位置
                            if (firstVisiblePos > selectedCategoryIndex) {
                                layoutManager.scrollToPositionWithOffset(selectedCategoryIndex, 0);
                            } else {
                                int index = firstVisiblePos - (middle - selectedCategoryIndex);
                                layoutManager.scrollToPositionWithOffset(index, 0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a settling scroll (a fling) sets scrollIdle to false, so a drag that stops
                // without settling causes no extra rebind.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!scrollIdle) {
                        scrollIdle = true;
                        goodListAdapter.notifyDataSetChanged();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    scrollIdle = false;
                }
            }
        });
    }

    @Override
    @AppClickEvent(screenName = "次日达品类页",screenCode = "21001",city = @CityType(0),
            eventName = "品类XX",eventCode = "21001010XX",replace_XX = true)
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the clicked left-list row; it becomes the selection before the goods list
        // scrolls to that category's header.
        this.selectedCategoryIndex = position;
        categoryListAdapter.notifyDataSetChanged();

        Category category = categoryListAdapter.getItem(selectedCategoryIndex);
        // Sends the clicked category's code and name to the tracking helper.
        SensorParams.createCategory(view,category.getCategoryCode(),category.getCategoryName());

        LinearLayoutManager layoutManager = ((LinearLayoutManager) binding.rvGoodList.getLayoutManager());
        layoutManager.scrollToPositionWithOffset(findFirstSectionPosition(category), 0);
    }

    /**
     * Scans the section rows in order and returns the index of the first header whose left-list
     * category is theSameCategory as the argument. For rows [H0, g, g, H1, g] and a category at
     * left index 1 it returns 3. Empty data gives 0, and no match gives the data size.
     */
    private int findFirstSectionPosition(Category category) {
        List<SectionCategoryBean> sections = goodListAdapter.getData();
        if (sections.isEmpty()) {
            return 0;
        }
        int i = 0;
        for (SectionCategoryBean bean : sections) {
            if (bean.isHeader && category.theSameCategory(categoryListAdapter.getData().get(bean.getLeftIndex()))) {
                break;
            }
            i++;
        }
        return i;
    }

    // 对应StickView选中回调 直接替换之前任务，需要刷新到最新的categoryCode
    public void onStickCategorySelect(String categoryCode) {
        if (TextUtils.isEmpty(categoryCode)) {
            return;
        }
        // Each sticky selection replaces the earlier pending task, so only the latest code is
        // scrolled to once the queue is polled.
        taskHelper.replaceTask(new Runnable() {
            @Override
            public void run() {
                scrollToCategoryCode(categoryCode);
            }
        });
    }

    /**
     * Matches the code against left-list codes ignoring case; the first match scrolls the goods
     * list to its header, selects it and puts it at the top of the left list, and an unknown code
     * changes nothing.
     */
    private void scrollToCategoryCode(String categoryCode) {
        for (int i = 0; i < categoryListAdapter.getData().size(); i++) {
            Category category = categoryListAdapter.getData().get(i);
            if (category.getCategoryCode().equalsIgnoreCase(categoryCode)) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) binding.rvGoodList.getLayoutManager());
                layoutManager.scrollToPositionWithOffset(findFirstSectionPosition(category), 0);

                selectedCategoryIndex = i;
                ((LinearLayoutManager) binding.rvCategoryList.getLayoutManager())
                        .scrollToPositionWithOffset(selectedCategoryIndex, 0);
                categoryListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    @TrackTimerStart
    public void onFmShow() {
        super.onFmShow();
        // Registers for location results, which drive onLocationCheckResult; onFmHide removes this
        // registration.
        FreshAddressManager.getInstance().addObserver(this);
        updateKeyWord();
    }

    @Override
    @TrackTimerEnd(@ScreenElement(screenName = "次日达品类页",screenCode = "21001"))
    public void onFmHide() {
        super.onFmHide();
        FreshAddressManager.getInstance().removeObserver(this);
    }

    public void jumperSearch(View v) {
        // Opens search with an empty keyword; jumperSearchKeyword is the variant that passes the
        // current hint.
        FreshSearchMainActivity.start(getTheActivity(),"",ReferrerPageValue.CATEGORY);
    }


    /**
     * 搜索触发
     **/
    public final void jumperSearchKeyword(View v) {
        // The hint shown in the search bar becomes the keyword, except the default hint string,
        // which maps to an empty keyword.
        String searchKeyword = "";
        CharSequence hint = binding.searchHintView.getHint();
        if (null != hint) {
            searchKeyword = hint.toString();
        }


        if (TextUtils.equals(searchKeyword, AppContextHolder.INSTANCE.getString(R.string.gpf_search_one_search))) {
            searchKeyword = "";
        }
        FreshSearchMainActivity.start(getContext(), searchKeyword,ReferrerPageValue.CATEGORY);
    }

    public void updateKeyWord() {
        // No hint request is made without a check result or when the city ID is "-1".
        CheckServiceResult checkServiceResult = CityStatusManager.getFreshBizCityStatus().getCheckServiceResult();
        if (checkServiceResult == null || "-1".equals(checkServiceResult.getCity().getCityID())) {
            return;
        }
        // Both an empty message and a failed request set the default hint, which
        // jumperSearchKeyword later turns back into an empty keyword.
        FreshMainModel model = new FreshMainModel(getContext());
        model.queryFreshSearchHintWorld(checkServiceResult.getCity().getCityID(),
                new HttpCallback<FreshSearchWorldBean>() {
                    @Override
                    public void onSuccess(FreshSearchWorldBean freshSearchWorldBean) {
                        if (freshSearchWorldBean != null && !TextUtils.isEmpty(freshSearchWorldBean.getMsg())) {
                            setHintText(freshSearchWorldBean.getMsg());
                        } else {
                            setHintText(AppContextHolder
                                    .INSTANCE
                                    .getString(R.string.gpf_search_one_search));
                        }
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        FLogger.I.debug("FreshSearchHintTextView", error.getErrorMessage());
                        setHintText(AppContextHolder
                                .INSTANCE
                                .getString(R.string.gpf_search_one_search));
                    }

                    private void setHintText(String hintText) {
                        binding.searchHintView.setHint(hintText);
                    }
                }
        );
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        // Asks the intercept rule manager, keyed by this class with 180 seconds (three minutes),
        // whether this result should trigger a reload.
        boolean needRequest = FreshAddressManager.getInstance().getFreshInterceptRuleManager()
                .dispatchByDiffTime(VipCategoryMainFragment2.class, TimeUnit.MINUTES.toSeconds(3), result);
        if (needRequest) {
            // A city without super-VIP service shows the empty page instead of loading categories.
            if (!result.isCityCanSuperVipService()) {
                showEmptyPage();
            } else {
                requestData();
            }
        } else {
            // With no reload, the data on screen is current, so one pending sticky-selection task
            // runs at once.
            if (!taskHelper.getTaskQueue().isEmpty()) {
                taskHelper.getTaskQueue().poll().run();
            }
        }
    }

    private void showEmptyPage() {
        // The empty page's button routes to the fresh main page.
        binding.defaultPageView.showCategoryEmptyPage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.routerFreshMain(getContext());
            }
        });
    }

    private void requestData() {
        // Clears any default page and resets both lists to the top before the new category list
        // arrives.
        binding.defaultPageView.hideDefaultPage();
        binding.rvCategoryList.scrollToPosition(0);
        binding.rvGoodList.scrollToPosition(0);
        // 请求一级分类
        freshCategoryModel.getFreshCategoryList(new HttpCallback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> categories) {
                // Emptying the map and the requested codes makes every header bind fetch fresh
                // goods for the new list; the selection returns to the first category.
                categoryGoodsMap.clear();
                requestedCategoryCodes.clear();
                categoryListAdapter.setNewData(categories);
                selectedCategoryIndex = 0;
                // Removing the footer lets the next setNewData add exactly one again.
                goodListAdapter.removeAllFooterView();
                // A null or empty category list clears the goods list and shows the empty page.
                if (categories == null || categories.isEmpty()) {
                    goodListAdapter.setNewData(Collections.EMPTY_LIST);
                    showEmptyPage();
                    return;
                }
                for (Category category : categories) {
                    // 做个展位图，避免规律的跳变
                    List<DmFreshGoodBean> tempGoods = new ArrayList<>();
                    // Placeholder rows match the expected count, e.g. quantity 4 with children of
                    // 2 and 3 gives 9 blank beans, so the list height barely changes when real
                    // goods arrive.
                    for (int i = 0; i < category.getGoodsQuantity(); i++) {
                        tempGoods.add(new DmFreshGoodBean());
                    }
                    // 如果有子类添加子类的展位图
                    for (Category child : category.getChildren()) {
                        for (int i = 0; i < child.getGoodsQuantity(); i++) {
                            tempGoods.add(new DmFreshGoodBean());
                        }
                    }
                    categoryGoodsMap.put(category,tempGoods);
                }
                goodListAdapter.setNewData(buildSections(categoryGoodsMap));
                // A pending sticky-selection task takes priority over loading the first category;
                // header binds still load whatever becomes visible.
                if (!taskHelper.getTaskQueue().isEmpty()) {
                    taskHelper.getTaskQueue().poll().run();
                } else {
                    // 请求当前选中一级分类对应的商品
                    loadCategoryGoods(categories.get(selectedCategoryIndex));
                }
            }

            @Override
            public void onFail(int code, HttpError e) {
                FLogger.I.debug("VipCategoryMainFragment", e.getErrorMessage());
            }
        });
    }


    /**
     * The code set turns repeat calls from header rebinds into no-ops, so one category has at most
     * one request in flight.
     */
    private synchronized void loadCategoryGoods(final Category category) {
        if (!requestedCategoryCodes.add(category.getCategoryCode())) {
            return;
        }
        freshCategoryModel.getFreshCategoryGoodList(category,
                createGoodsCallback(category));
    }

    /**
     * Returns the first left-list position holding theSameCategory, or -1 if none does.
     */
    private int indexOfCategory(Category category) {
        List<Category> categories = categoryListAdapter.getData();
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).theSameCategory(category)) {
                return i;
            }
        }
        return -1;
    }

    private HttpCallback<List<DmFreshGoodBean>> createGoodsCallback(final Category category) {
        return new HttpCallback<List<DmFreshGoodBean>>() {
            @Override
            public void onSuccess(List<DmFreshGoodBean> goods) {
                // A category already removed from the map gets a new list here that is never put
                // into the map.
                List<DmFreshGoodBean> goodBeans = categoryGoodsMap.get(category);
                if (goodBeans == null) {
                    goodBeans = new ArrayList<>();
                }
                List<DmFreshGoodBean> onSaleGoods = new ArrayList<>();
                List<DmFreshGoodBean> saleOutGoods = new ArrayList<>();
                // An empty response removes the category from the map and the left list, and the
                // selection then shifts to follow it. For example, selection 3 with index 1
                // removed becomes 2, and in a five-item list selection 4 with index 4 removed
                // becomes 3.
                if (goods == null || goods.isEmpty()) {
                    // 该分类无商品时，从 Map 和左侧分类列表中移除
                    int removedIndex = indexOfCategory(category);
                    categoryGoodsMap.remove(category);
                    categoryListAdapter.remove(category);
                    // UI 上面往上挤
                    if (removedIndex >= 0 && (removedIndex < selectedCategoryIndex
                            || selectedCategoryIndex >= categoryListAdapter.getData().size())) {
                        if (selectedCategoryIndex > 0) {
                            selectedCategoryIndex--;
                        }
                    }
                } else {
                    for (DmFreshGoodBean bean : goods) {
                        if (bean.isSellOut()) {
                            saleOutGoods.add(bean);
                        } else {
                            onSaleGoods.add(bean);
                        }
                    }
                    // The map's list is refilled in place, so the map entry and its order stay
                    // unchanged.
                    goodBeans.clear();
                    goodBeans.addAll(onSaleGoods);
                }
                // The sold-out list is set even for an empty response, where it is empty.
                category.setSaleOutGoodList(saleOutGoods);
                // Rebuilding from the map renumbers every section's leftIndex, which keeps it
                // aligned with the left list after a removal.
                goodListAdapter.setNewData(buildSections(categoryGoodsMap));
            }

            @Override
            public void onFail(int code, HttpError e) {
                FLogger.I.debug("VipCategoryMainFragment", e.getErrorMessage());
                requestedCategoryCodes.remove(category.getCategoryCode());
            }
        };
    }

    /**
     * Each category adds a header, its on-sale goods, then its sold-out goods. More than one
     * sold-out good, unless opened, collapses into a single all-in-one row holding the first.
     * Three on-sale and four closed sold-out goods give 1+3+1 = 5 rows, and opening them gives 8.
     */
    private synchronized List<SectionCategoryBean> buildSections(Map<Category, List<DmFreshGoodBean>> goodList) {
        List<SectionCategoryBean> t = new ArrayList<>();
        int i = 0;
        for (Map.Entry<Category, List<DmFreshGoodBean>> entry : goodList.entrySet()) {
            t.add(new SectionCategoryBean(true,i));

            for (DmFreshGoodBean goodBean : entry.getValue()) {
                t.add(new SectionCategoryBean(goodBean,i));
            }

            Category key = entry.getKey();
            // 处理saleOutGoods
            List<DmFreshGoodBean> saleOutGoods = key.getSaleOutGoodList();
            if (!key.isOpenSaleOutGoodList() && saleOutGoods.size() > 1) {
                SectionCategoryBean sectionCategoryBean = new SectionCategoryBean(saleOutGoods.get(0),i);
                sectionCategoryBean.setAllInOne(true);
                t.add(sectionCategoryBean);
            } else {
                for (DmFreshGoodBean saleOutGood : saleOutGoods) {
                    t.add(new SectionCategoryBean(saleOutGood,i));
                }
            }
            i++;
        }
        return t;
    }

    /**
     * leftIndex is the section's position in the map, used as an index into the left list.
     */
    private static class SectionCategoryBean extends SectionEntity<DmFreshGoodBean> {
        private boolean isAllInOne;
        private int leftIndex;

        public void setAllInOne(boolean allInOne) {
            isAllInOne = allInOne;
        }

        public void setLeftIndex(int leftIndex) {
            this.leftIndex = leftIndex;
        }

        public boolean isAllInOne() {
            return isAllInOne;
        }

        /**
         * Header rows carry an empty title; bindHeader takes the name from the left list.
         */
        public SectionCategoryBean(boolean header,int leftIndex) {
            super(header, "");
            this.leftIndex = leftIndex;
        }

        public SectionCategoryBean(DmFreshGoodBean dmFreshGoodBean,int leftIndex) {
            super(dmFreshGoodBean);
            this.leftIndex = leftIndex;
        }

        public int getLeftIndex() {
            return leftIndex;
        }
    }

   protected class GoodListAdapter extends BaseSectionQuickAdapter<SectionCategoryBean, BaseViewHolder> {

        public GoodListAdapter() {
            // Item layout 0 is never inflated for types 9 and 10, which onCreateDefViewHolder
            // builds in code; headers use the title layout.
            super(0, R.layout.gpf_item_layout_category_title, null);
            binding.rvGoodList.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1092).create());
        }

        @Override
        public void setNewData(List<SectionCategoryBean> data) {
            // The footer is added only while none exists, so repeated rebuilds keep a single
            // footer.
            super.setNewData(data);
            if (getFooterLayoutCount() == 0) {
                TextView footerView = new TextView(getTheActivity());
                footerView.setTextSize(12);
                footerView.setGravity(Gravity.CENTER);
                footerView.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_888888));
                footerView.setText("没有更多内容啦~");
                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        AppContextHolder.INSTANCE.dip2px(40)));
                addFooterView(footerView);
            }
        }


        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Uses the same constant 1092 as the decoration in the constructor and
            // onViewAttachedToWindow, so these three places change together.
            PinnedSectionHelper.onAttachedToRecyclerView(recyclerView, this, 1092);
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            PinnedSectionHelper.onViewAttachedToWindow(holder, this, 1092);
        }

        @Override
        protected void convert(BaseViewHolder helper, SectionCategoryBean item) {
            bindItem(helper, item);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, SectionCategoryBean item) {
            bindHeader(helper, item);
        }

        /**
         * Headers keep the base type; a collapsed sold-out row is type 9, and every other goods
         * row, including placeholders and opened sold-out goods, is type 10.
         */
        @Override
        public int getDefItemViewType(int position) {
            SectionCategoryBean item = getData().get(position);
            if (item.isHeader) {
                return super.getDefItemViewType(position);
            }

            if (item.isAllInOne()) {
                return 9;
            } else {
                return 10;
            }
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 10) {
                return new BaseViewHolder(new CategoryGoodItemCell(mContext));
            }
            if (viewType == 9) {
                // Tapping the collapsed row marks its category opened and rebuilds sections, so
                // buildSections then lists each sold-out good separately.
                return new BaseViewHolder(new CategorySaleOutItemCell(getContext()) {
                    @Override
                    protected void onContainerClick(View view) {
                        super.onContainerClick(view);
                        categoryListAdapter.getData().get(leftIndex).setOpenSaleOutGoodList(true);
                        List<SectionCategoryBean> beans = buildSections(categoryGoodsMap);
                        goodListAdapter.setNewData(beans);
                    }
                });
            }
            return super.onCreateDefViewHolder(parent, viewType);
        }

        protected void bindHeader(BaseViewHolder helper, SectionCategoryBean item) {
            // Binding a header both names it and lazily requests that category's goods, so goods
            // load as sections scroll into view; an index past the left list is skipped.
            if (item.getLeftIndex() < categoryListAdapter.getData().size()) {
                helper.setText(R.id.tv_category_name, categoryListAdapter.getData().get(item.getLeftIndex()).
                        getCategoryName());
                loadCategoryGoods(categoryListAdapter.getItem(item.getLeftIndex()));
            }
        }

        protected void bindItem(BaseViewHolder baseViewHolder, SectionCategoryBean item) {
            // Type 9 also shows the sold-out count and opened state; both types receive the item,
            // the currently selected category and the section's left index.
            switch (baseViewHolder.getItemViewType()) {
                case 9:
                    CategorySaleOutItemCell itemView = (CategorySaleOutItemCell)baseViewHolder.itemView;
                    itemView.showDmFreshGoodInfo(item.t,categoryListAdapter.getData().get(selectedCategoryIndex),item.getLeftIndex());
                    Category category = categoryListAdapter.getData().get(item.getLeftIndex());
                    itemView.showSelloutNumberTips(category.isOpenSaleOutGoodList(),category.getSaleOutGoodList().size());
                    break;
                case 10:
                    CategoryGoodItemCell cellView = (CategoryGoodItemCell) baseViewHolder.itemView;
                    cellView.showDmFreshGoodInfo(item.t,categoryListAdapter.getData().get(selectedCategoryIndex),item.getLeftIndex());
                    break;
            }
        }
    }

    private class CategoryListAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

        public CategoryListAdapter() {
            super(R.layout.gpf_item_category_type_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            bindCategory(helper, item);
        }

        /**
         * Removes by equality on Category and redraws the whole left list, so positions after it
         * move up by one.
         */
        public void remove(Category category) {
            getData().remove(category);
            notifyDataSetChanged();
        }

        protected void bindCategory(BaseViewHolder baseViewHolder, Category categoryBean) {
            // A row counts as selected when its layout position equals selectedCategoryIndex,
            // which is why changes to that index are followed by notifyDataSetChanged.
            boolean isSelected = baseViewHolder.getLayoutPosition() == selectedCategoryIndex;
            baseViewHolder.itemView.setBackgroundColor(AppContextHolder.INSTANCE.getColor(isSelected ?
                    R.color.color_ffffff : R.color.color_f7f8fa));
            baseViewHolder.setGone(R.id.tv_select_flag, isSelected).setGone(R.id.iv_type_icon, false);
            String categoryName = categoryBean.getCategoryName();
            // Names longer than five characters keep five and gain "...", e.g. "ABCDEFG" becomes
            // "ABCDE...".
            if (!TextUtils.isEmpty(categoryName) && categoryName.length() > 5) {
                categoryName = categoryName.substring(0, 5).concat("...");
            }
            TextView tvTypeName = baseViewHolder.getView(R.id.tv_type_name);
            tvTypeName.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle
                    (Typeface.NORMAL));
            baseViewHolder.setText(R.id.tv_type_name, categoryName).setTextColor(R.id.tv_type_name, AppContextHolder
                    .INSTANCE.getColor(isSelected ? R.color.color_00A644 : R.color.color_555555));
        }
    }
}
