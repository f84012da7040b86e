/*
 * Shows a two-pane category screen: a left list of categories and a right list of goods grouped
 * under pinned section headers, kept in step as either side moves. A location-check callback
 * decides whether to show an empty-store page or load the category list, and each category first
 * gets placeholder rows sized by its goods count. Real goods for a category load lazily when its
 * section header binds, one request at a time, and sections are rebuilt from categoryGoodsMap
 * after every change. A category jump requested from outside is queued in taskHelper and runs on
 * the next location callback or after categories load, instead of the default first-category
 * fetch.
 */
package com.melrevan.android.fruit.category;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.apm.ActivityPriceListener;
import com.melrevan.android.fruit.biz.apm.ActivityPriceManager;
import com.melrevan.android.fruit.biz.apm.ActivityPriceNotifier;
import com.melrevan.android.fruit.biz.databinding.CategoryMainBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.shopcart.ShopCartUtils;
import com.melrevan.android.fruit.category.bean.CategoryGoodDTO;
import com.melrevan.android.fruit.category.bean.DmFruitCategory;
import com.melrevan.android.fruit.category.model.CategoryRepository;
import com.melrevan.android.fruit.category.widget.CategoryGoodItemCell;
import com.melrevan.android.fresh.category.PendingTaskHelper;
import com.melrevan.android.fruit.category.widget.CategorySaleOutItemCell;
import com.melrevan.android.fruitbiz.b2c.widget.GlobalSendGoodItemCell;
import com.melrevan.android.fruitbiz.search.SearchMainActivity;
import com.melrevan.android.fruitbiz.search.bean.KeywordBean;
import com.melrevan.android.fruitbiz.search.repository.KeywordRepository;
import com.melrevan.android.recylerview.pinnedsection.PinnedHeaderItemDecoration;
import com.melrevan.android.recylerview.pinnedsection.PinnedSectionHelper;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.sensor.center.annotations.TrackTimerEnd;
import com.melrevan.android.sensor.center.annotations.TrackTimerStart;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registered as click listener for the left list, as a location-check observer while shown, and as
 * an activity-price subscriber while shown.
 */
public class CategoryMainFragment2 extends BaseDataBindingFragment<CategoryMainBinding>
        implements BaseQuickAdapter.OnItemClickListener, LocationCheckListener2, ActivityPriceListener {

    /**
     * One row of the right-hand goods list: a header, a goods row, or a collapsed sold-out row;
     * leftIndex ties every row to its category's position in categoryAdapter.
     */
    private static class SectionCategoryBean extends SectionEntity<DmFruitGoodBean> {

        /**
         * Marks the single row that stands in for a category's whole sold-out list while that list
         * is collapsed.
         */
        private boolean isAllInOne;
        /**
         * Index into categoryAdapter's data, assigned from the LinkedHashMap iteration order in
         * buildSections, so it stays valid only while the map and the left adapter list the same
         * categories in the same order.
         */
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
         * Headers carry an empty header string; bindHeader looks the category name up through
         * leftIndex instead.
         */
        public SectionCategoryBean(boolean isHeader, int leftIndex) {
            super(isHeader, "");
            this.leftIndex = leftIndex;
        }

        /**
         * Wraps a goods bean, which may be an empty placeholder until that category's goods have
         * loaded.
         */
        public SectionCategoryBean(DmFruitGoodBean dmFruitGoodBean, int leftIndex) {
            super(dmFruitGoodBean);
            this.leftIndex = leftIndex;
        }

        public int getLeftIndex() {
            return leftIndex;
        }
    }

    /**
     * Left-hand category list; its row styling reads the fragment's selectedIndex, so any
     * selection change must be followed by a refresh of this adapter.
     */
    private class CategoryListAdapter extends BaseQuickAdapter<DmFruitCategory, BaseViewHolder> {

        public CategoryListAdapter() {
            super(R.layout.layout_main_category_name_item);
        }

        /**
         * Removes by object from the backing list, then refreshes every row because positions
         * after the removed one shift and selection styling depends on position.
         */
        public void remove(DmFruitCategory theSaleoutCategory) {
            getData().remove(theSaleoutCategory);
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, DmFruitCategory item) {
            bindCategory(helper, item);
        }

        /**
         * A row counts as selected when its layout position equals selectedIndex; background, bold
         * typeface, text colour and the selected-flag view all switch on that one test.
         */
        protected void bindCategory(BaseViewHolder holder, DmFruitCategory category) {
            boolean isSelected = holder.getLayoutPosition() == selectedIndex;
            holder.itemView.setBackgroundColor(AppContextHolder.INSTANCE.getColor(isSelected ? R.color.color_ffffff : R.color.color_f7f7f7));
            ((TextView) holder.getView(R.id.tv_main_category_name_item_name)).setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.setGone(R.id.tv_selected_flag, isSelected)
                    .setText(R.id.tv_main_category_name_item_name, category.getCategoryName())
                    .setTextColor(R.id.tv_main_category_name_item_name, AppContextHolder.INSTANCE.getColor(isSelected ? R.color.color_00A644 : R.color.color_555555));
            // The icon view is toggled by whether the category has a non-empty icon URL; the image
            // load still runs with a transparent placeholder.
            holder.setGone(R.id.tv_main_category_name_item_icon, !TextUtils.isEmpty(category.getIcon()));
            ImageLoader.I.displayImage(category.getIcon(), ((ImageView) holder.getView(R.id.tv_main_category_name_item_icon)), R.drawable.default_transparent_bg);
        }
    }

    private CategoryListAdapter categoryAdapter;
    private GoodListAdapter goodAdapter;
    private CategoryRepository categoryRepository;
    /**
     * Holds deferred actions, such as a jump to a category, that run when the next location
     * callback or category load polls its queue.
     */
    private final PendingTaskHelper taskHelper = new PendingTaskHelper();

    /**
     * Position of the highlighted category in the left list; set by clicks, by right-list
     * scrolling and by scrollToCategoryCode, reset to 0 on each category load.
     */
    private int selectedIndex;
    /**
     * Set just before a programmatic jump of the goods list so the scroll callback it causes does
     * not reselect a category from the first visible row; that callback clears it.
     */
    private boolean isScrollingToCategory;

    /**
     * Codes whose goods request has been sent or has succeeded; Set.add returning false is what
     * filters duplicates, and a failed request removes its code so it can be retried.
     */
    private Set<String> requestedCategoryCodes = new HashSet<>();
    /**
     * Gate for goods requests: false while a request is in flight and while the goods list is
     * flinging (settling).
     */
    private boolean canRequest = true;

    /**
     * Category to goods rows, in category-list order; this map is the single source that
     * buildSections turns into the right-hand list.
     */
    private Map<DmFruitCategory, List<DmFruitGoodBean>> categoryGoodsMap = new LinkedHashMap<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fb_fragment_category_main2;
    }

    @TrackAppViewScreen(city = @CityType(1), value = @ScreenElement(screenCode = "2200", screenName = "品类页"))
    @Override
    public void initView() {
        super.initView();
        binding.setCategoryMainFragment(this);

        categoryRepository = new CategoryRepository(getTheActivity());

        binding.rvCategory.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        binding.rvCategory.setAdapter(categoryAdapter = new CategoryListAdapter());
        categoryAdapter.setOnItemClickListener(this);

        binding.rvGoods.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        // GoodListAdapter's constructor adds the pinned-header decoration to rvGoods, so binding
        // must already exist here.
        binding.rvGoods.setAdapter(goodAdapter = new GoodListAdapter());

        // Keeps the left-hand selection in step with the first visible goods row as the user
        // scrolls the right-hand list.
        binding.rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstPosition = ((LinearLayoutManager) binding.rvGoods.getLayoutManager()).findFirstVisibleItemPosition();
                FLogger.I.debug("CategoryMainFragment2", "onScrolled findFirstVisibleItemPosition:" + firstPosition);
                // A negative position, meaning nothing visible, or a scroll caused by a category
                // jump skips the sync and goes to the else branch, which clears the jump flag.
                if (!(firstPosition < 0 || isScrollingToCategory)) {
                    SectionCategoryBean sectionCategoryBean = goodAdapter.getItem(firstPosition);
                    if (sectionCategoryBean == null) {
                        return;
                    }
                    // Only a change of category triggers the left-list refresh and repositioning,
                    // not every scrolled pixel.
                    if (selectedIndex != sectionCategoryBean.getLeftIndex()) {
                        selectedIndex = sectionCategoryBean.getLeftIndex();
                        categoryAdapter.notifyDataSetChanged();
                        LinearLayoutManager leftLayoutManager = (LinearLayoutManager) binding.rvCategory.getLayoutManager();
                        int lastVisiblePosition = leftLayoutManager.findLastVisibleItemPosition();
                        int firstVisiblePosition = leftLayoutManager.findFirstVisibleItemPosition();
                        // Midpoint of the visible left rows, used to keep the selection near the
                        // middle; for visible rows 4 to 12 the centre is 8.
                        int centerPosition = (lastVisiblePosition + firstVisiblePosition) / 2;
                        if (dy > 0) {//up
                            // Selection above the visible window: bring it to the top directly.
                            if (selectedIndex < firstVisiblePosition) {
                                leftLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);
                            } else if (selectedIndex >= centerPosition && dy > 0) {
                                int move = selectedIndex - centerPosition;
                                int newTopPosition = firstVisiblePosition + move;
                                leftLayoutManager.scrollToPositionWithOffset(newTopPosition, 0);
                            }
                        } else {//down
                            // Scrolling back: only act once the selection falls above the centre.
                            if (selectedIndex < centerPosition) {
                                if (firstVisiblePosition > selectedIndex) {
                                    leftLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);
                                } else {
                                    // With rows 4 to 12 visible and selection 5, move is 3 and row
                                    // 1 becomes the top, pulling the selection back toward the
                                    // centre.
                                    int move = centerPosition - selectedIndex;
                                    int newTopPosition = firstVisiblePosition - move;
                                    leftLayoutManager.scrollToPositionWithOffset(newTopPosition, 0);
                                }
                            }
                        }
                    }
                } else {
                    isScrollingToCategory = false;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                FLogger.I.debug("CategoryMainFragment2", "" + newState);
                // When scrolling stops after a fling, requests are allowed again and all rows
                // rebind, so the headers now on screen call requestGoods through bindHeader.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!canRequest) {
                        canRequest = true;
                        goodAdapter.notifyDataSetChanged();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    canRequest = false;
                }
            }
        });
    }

    //搜索
    @AppClickEvent(city = @CityType(1), eventCode = "220000002", eventName = "搜索", screenCode = "2200", screenName = "品类页")
    public void jumperSearch(View view) {
        // The hint holds the fetched search keyword or the default prompt set in updateKeyWord.
        CharSequence hint = binding.tvSearch.getHint();
        String placeText = hint != null ? hint.toString() : "";
        // Tapping the tv_key_word view, or a hint that is still the default prompt, opens search
        // with no preset text; otherwise the hint keyword is passed on.
        if (view.getId() == R.id.tv_key_word || TextUtils.equals(placeText, "请输入您要搜索的商品")){
            placeText = "";
        }
        SearchMainActivity.actionStartWithExtra(getContext(), placeText, SensorPageValue.CATEGORY);
    }


    /**
     * A left-list click selects that row and jumps the goods list so that category's header sits
     * at the top.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        categoryAdapter.notifyDataSetChanged();
        DmFruitCategory selectedCategory = categoryAdapter.getItem(selectedIndex);
        // Must be set before the jump so the resulting onScrolled call does not overwrite the
        // clicked selection.
        isScrollingToCategory = true;
        ((LinearLayoutManager) binding.rvGoods.getLayoutManager()).scrollToPositionWithOffset(findSectionPosition(selectedCategory), 0);
    }

    /**
     * Linear scan for the header row of the given category; for category A with 2 goods followed
     * by B, the rows are header A, a1, a2, header B, so B gives 3.
     */
    private int findSectionPosition(DmFruitCategory selectedCategory) {
        int position = 0;
        List<SectionCategoryBean> list = goodAdapter.getData();
        if (list.isEmpty()) {
            return position;
        }
        // Only headers are compared, matched through their leftIndex into the left adapter with
        // theSameCategory rather than object identity.
        for (SectionCategoryBean bean : list) {
            if (bean.isHeader && selectedCategory.theSameCategory(categoryAdapter.getData().get(bean.getLeftIndex()))) {
                return position;
            }
            position++;
        }
        // Reached when no header matches, giving the list size; an empty list gives 0.
        return position;
    }

    @TrackTimerStart
    @Override
    public void onFmShow() {
        super.onFmShow();
        updateKeyWord();
        // Both registrations are paired with removals in onFmHide, so location and price callbacks
        // arrive only while the fragment is shown.
        ActivityPriceNotifier.getInstance().subscribe(this);
        FruitLocationChecker.getInstance().addObserver(this);
    }

    @TrackTimerEnd(@ScreenElement(screenCode = "2200", screenName = "品类页"))
    @Override
    public void onFmHide() {
        super.onFmHide();
        FruitLocationChecker.getInstance().removeObserver(this);
        ActivityPriceNotifier.getInstance().unSubscribe(this);
    }


    /**
     * Fetches the search keyword each time the fragment is shown and puts it in the search box
     * hint.
     */
    public void updateKeyWord(){
        KeywordRepository searchKeywordRepository = new KeywordRepository(getTheActivity());
        searchKeywordRepository.getGoodsKeyword(new HttpCallback<KeywordBean>() {
            @Override
            public void onSuccess(KeywordBean data) {
                // A null result, an empty keyword and a failed request all fall back to the
                // default prompt hint.
                if(data != null && !TextUtils.isEmpty(data.getSearchKeyword())){
                    setKeywordHint(data.getSearchKeyword());
                }else{
                    setKeywordHint("请输入您要搜索的商品");
                }
            }


            @Override
            public void onFail(int tag, HttpError error) {
                setKeywordHint("请输入您要搜索的商品");
            }

            private void setKeywordHint(String keyword){
                binding.tvSearch.setHint(keyword);
            }
        });
    }

    /**
     * Entry point for loading: categories load only from here or from the retry button, not from
     * initView.
     */
    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        // The intercept rule manager decides whether this result should be handled now; when it
        // is, the page either shows the empty-store state or reloads everything.
        if (FruitLocationChecker.getInstance().getFruitInterceptRuleManager().dispatchByDiffTime(CategoryMainFragment2.class, 180L, result)) {//地址检查
            binding.stateLayout.hideDefaultPage();
            // No current store configuration and no B2C support together mean nothing can be
            // listed, so the store picker is offered instead of loading data.
            if (result.getCurrStoreConfigBean() == null && !result.isSupportBToCService()) {
                binding.stateLayout.showEmptyStorePage(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FreshRouterHelper.get().startFruitSelectStoresActivity(getTheActivity());
                    }
                });
                return;
            }
            requestData();
        } else if (!taskHelper.getTaskQueue().isEmpty()) {
            taskHelper.getTaskQueue().poll().run();
        }
    }

    /**
     * Reloads all categories and rebuilds both lists from scratch.
     */
    private void requestData() {
        // Both lists return to the top before the new data arrives so stale offsets are not
        // applied to the rebuilt rows.
        binding.rvCategory.scrollToPosition(0);
        binding.rvGoods.scrollToPosition(0);
        categoryRepository.getAllCategoryList(new HttpCallback<List<DmFruitCategory>>() {
            @Override
            public void onSuccess(List<DmFruitCategory> data) {
                binding.stateLayout.hideDefaultPage();
                // Resetting selection, the goods map and the requested codes together means no
                // category keeps loaded goods or request state from the previous load.
                selectedIndex = 0;
                categoryGoodsMap.clear();
                requestedCategoryCodes.clear();
                // The footer is removed here and re-added by GoodListAdapter.setNewData once the
                // new rows are set.
                goodAdapter.removeAllFooterView();
                categoryAdapter.setNewData(data);
                if (data != null && !data.isEmpty()) {
                    for (DmFruitCategory category : data) {
                        // Placeholders sized by getGoodsCount give each section its final length
                        // before its goods load, so header positions and jumps are right from the
                        // start; a count of 3 gives three empty beans.
                        List<DmFruitGoodBean> categoryGoodList = new ArrayList<>();
                        for (int i = 0; i < category.getGoodsCount(); i++) {
                            categoryGoodList.add(new DmFruitGoodBean());
                        }
                        categoryGoodsMap.put(category, categoryGoodList);
                    }
                    // Sections are set before any goods request so bindHeader and
                    // findSectionPosition work against the full layout.
                    goodAdapter.setNewData(buildSections(categoryGoodsMap));
                    // A queued jump takes priority over loading the first category; the jump
                    // scrolls the list, and the headers that then bind request their own goods.
                    if (!taskHelper.getTaskQueue().isEmpty()) {
                        taskHelper.getTaskQueue().poll().run();//外部跳转
                    } else {
                        requestGoods(data.get(selectedIndex));
                    }
                } else {
                    // An empty or null category list clears the goods list and shows the
                    // empty-category page.
                    goodAdapter.setNewData(null);
                    showEmptyCategoryPage();
                }
            }

            @Override
            public void onFail(int tag, HttpError error) {
                FLogger.I.debug("CategoryMainFragment", error.getErrorMessage());
                // On failure the disconnected page offers a retry that reruns the whole category
                // load.
                binding.stateLayout.showNetDisConnectPage(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }
        });
    }

    /**
     * Shown when the store returns no categories; its button opens the store picker.
     */
    private void showEmptyCategoryPage() {
        binding.stateLayout.showEmptyCategory(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FreshRouterHelper.get().startFruitSelectStoresActivity(getTheActivity());
            }
        });
    }

    /**
     * Position of a category in the left adapter by theSameCategory, or -1 when absent.
     */
    private int indexOfCategory(DmFruitCategory theSaleoutCategory) {
        List<DmFruitCategory> data = categoryAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            DmFruitCategory category = data.get(i);
            if (category.theSameCategory(theSaleoutCategory)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Loads real goods for one category, replacing its placeholders; called from bindHeader
     * whenever a header binds, and once after a category load.
     */
    private void requestGoods(DmFruitCategory category) {
        // A null category or a closed gate means no request; the idle scroll state rebinds rows
        // later to try again.
        if (category == null || !canRequest) {
            return;
        }
        // A code already in the set means a request was already sent for it, so each category
        // loads at most once per category load unless a request fails.
        if (!requestedCategoryCodes.add(category.getCategoryCode())) {
            return;
        }
        // Closing the gate here allows only one goods request in flight; both callbacks reopen it.
        canRequest = false;
        FLogger.I.debug("CategoryMainFragment", "request:" + category.toString());
        categoryRepository.getGoodListByCategoryID(category.getCategoryCode(), category.getCategoryName(), new HttpCallback<CategoryGoodDTO>() {
            @Override
            public void onSuccess(CategoryGoodDTO categoryGoodDTO) {
                // The list stored in the map is filled in place so the map entry keeps the same
                // list object.
                List<DmFruitGoodBean> normalGoodsList = categoryGoodsMap.get(category);
                if (normalGoodsList == null) {
                    normalGoodsList = new ArrayList<>();
                }
                // A category whose goods come back null or empty is dropped from both the map and
                // the left list, keeping their orders the same so leftIndex values stay valid.
                if (categoryGoodDTO == null || categoryGoodDTO.isEmpty()) {//category中商品都下架
                    int removedIndex = indexOfCategory(category);
                    categoryGoodsMap.remove(category);
                    categoryAdapter.remove(category);
                    // If a category above the selection was removed, the selection moves up by
                    // one; removing index 2 with selection 5 gives 4, and selection 0 never goes
                    // below 0.
                    if (removedIndex < selectedIndex) {
                        if (selectedIndex > 0) {
                            selectedIndex--;
                        }
                    }
                } else {
                    // Placeholders are replaced by the loaded normal goods; the sold-out goods are
                    // stored on the category and placed by buildSections.
                    normalGoodsList.clear();
                    normalGoodsList.addAll(categoryGoodDTO.getNormalGoodsList());

                    List<DmFruitGoodBean> saleOutGoodsList = categoryGoodDTO.getSaleoutGoodsList();
                    category.setSaleOutGoodList(saleOutGoodsList);
                }
                // The whole section list is rebuilt so leftIndex values and the sold-out rows
                // reflect the change.
                goodAdapter.setNewData(buildSections(categoryGoodsMap));
                canRequest = true;
            }

            @Override
            public void onFail(int tag, HttpError error) {
                FLogger.I.debug("CategoryMainFragment", error.toString());
                // Dropping the code allows a later header bind to retry this category.
                requestedCategoryCodes.remove(category.getCategoryCode());
                canRequest = true;
            }
        });
    }

    /**
     * Flattens the map into rows: for each category a header, its goods, then its sold-out goods,
     * all tagged with the category's position in map order.
     */
    private synchronized List<SectionCategoryBean> buildSections(Map<DmFruitCategory, List<DmFruitGoodBean>> categoryBeanMap) {
        List<SectionCategoryBean> sections = new ArrayList<>();
        int leftIndex = 0;
        for (Map.Entry<DmFruitCategory, List<DmFruitGoodBean>> entry : categoryBeanMap.entrySet()) {
            sections.add(new SectionCategoryBean(true, leftIndex));
            for (DmFruitGoodBean gb : entry.getValue()) {
                sections.add(new SectionCategoryBean(gb, leftIndex));
            }
            DmFruitCategory category = entry.getKey();
            List<DmFruitGoodBean> saleOutGoodsList = category.getSaleOutGoodList();
            // More than one sold-out item while the category is still collapsed becomes a single
            // row built from the first item; with three sold-out goods this adds one row, with
            // exactly one it adds that item.
            if (!category.isOpenSaleOutGoodList() && saleOutGoodsList.size() > 1) {
                SectionCategoryBean sectionCategoryBean = new SectionCategoryBean(saleOutGoodsList.get(0), leftIndex);
                sectionCategoryBean.setAllInOne(true);
                sections.add(sectionCategoryBean);
            } else {
                // An opened category, or one with at most one sold-out item, lists each sold-out
                // good as its own row.
                for (DmFruitGoodBean gb : saleOutGoodsList) {
                    sections.add(new SectionCategoryBean(gb, leftIndex));
                }
            }
            // leftIndex counts map entries, so it matches the left adapter index only while both
            // hold the same categories in the same order.
            leftIndex++;
        }
        return sections;
    }

    /**
     * Right-hand goods list; headers use the title layout while goods rows are custom cell views
     * chosen by getDefItemViewType.
     */
    private class GoodListAdapter extends BaseSectionQuickAdapter<SectionCategoryBean, BaseViewHolder> {

        public GoodListAdapter() {
            // Item layout id 0 is passed because goods rows are built in onCreateDefViewHolder as
            // custom cells, not inflated from a layout.
            super(0, R.layout.fb_item_layout_category_title, null);
            // The constant 1092 given here must match the one passed to both PinnedSectionHelper
            // calls below so the pinned headers work together.
            binding.rvGoods.addItemDecoration(new PinnedHeaderItemDecoration.Builder(
                    1092).create());
        }

        /**
         * Every new data set also makes sure the end-of-list footer exists.
         */
        @Override
        public void setNewData(List<SectionCategoryBean> data) {
            super.setNewData(data);
            // The footer count check adds the footer only once even though setNewData runs after
            // every goods load.
            if (getFooterLayoutCount() == 0) {
                TextView view = new TextView(getTheActivity());
                view.setTextSize(12);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_888888));
                view.setText("没有更多内容啦~");
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppContextHolder.INSTANCE.dip2px(40)));
                addFooterView(view);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            PinnedSectionHelper.onAttachedToRecyclerView(recyclerView,this,
                    1092);
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            PinnedSectionHelper.onViewAttachedToWindow(holder, this,
                    1092);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, SectionCategoryBean item) {
            bindHeader(helper, item);
        }

        /**
         * Binding a header is what triggers lazy goods loading for its category.
         */
        protected void bindHeader(BaseViewHolder holder, SectionCategoryBean item) {
            // Guards against a leftIndex left over from before a category was removed, which would
            // be out of range.
            if (item.getLeftIndex() < categoryAdapter.getData().size()) {
                holder.setText(R.id.tv_category_name, categoryAdapter.getData().get(item.getLeftIndex()).getCategoryName());
                DmFruitCategory category = categoryAdapter.getItem(item.getLeftIndex());
                requestGoods(category);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SectionCategoryBean item) {
            bindGood(helper, item);
        }

        /**
         * Headers keep the base type; other rows map to 9 for the collapsed sold-out row, 11 for a
         * B2C good and 10 for any other good.
         */
        @Override
        public int getDefItemViewType(int position) {
            SectionCategoryBean entity = getData().get(position);
            if (entity.isHeader) {
                return super.getDefItemViewType(position);
            }
            if (entity.isAllInOne()) {
                return 9;
            } else if (entity.t.isB2c()) {
                return 11;
            } else {
                return 10;
            }
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The collapsed sold-out cell, when tapped, expands its category.
            if (viewType == 9) {
                CategorySaleOutItemCell saleoutItemCell = new CategorySaleOutItemCell(CategoryMainFragment2.this.getContext()) {
                    @Override
                    protected void onSaleOutClick(View view) {
                        super.onSaleOutClick(view);
                        // leftIndex here is the cell's own value, set in bindGood; marking the
                        // category open makes buildSections list each sold-out good separately.
                        categoryAdapter.getData().get(leftIndex).setOpenSaleOutGoodList(true);
                        List<SectionCategoryBean> data = buildSections(categoryGoodsMap);
                        goodAdapter.setNewData(data);
                    }
                };
                return new BaseViewHolder(saleoutItemCell);
            }

            // B2C goods use the global-send cell with click and add-to-cart tracking under the
            // category page.
            if (viewType == 11) {
                GlobalSendGoodItemCell globalSendGoodItemCell = new GlobalSendGoodItemCell(CategoryMainFragment2.this.getContext()) {
                    @AppClickEvent(city = @CityType(1), eventCode = "220000003", eventName = "商品列表", screenCode = "2200", screenName = "品类页")
                    @Override
                    protected void onItemClick(View view) {
                        super.onItemClick(view);
                        // The tracking parameters are tagged with the name of the category this
                        // cell currently belongs to.
                        SensorParams.createGoodInfo(view, goodBean.getGoodsSn(), goodBean.getGoodsName())
                                .put("module_name", categoryAdapter.getData().get(leftIndex).getCategoryName());
                    }

                    //加入购物车
                    @AppClickEvent(city = @CityType(1), eventCode = "220000004", eventName = "加入购物车", screenCode = "2200", screenName = "品类页")
                    @Override
                    protected void onAdd2CartAction(View view) {
                        super.onAdd2CartAction(view);
                        Map<String, Object> params = SensorParams.createOrGetEmpty(view);
                        params.put("module_id", leftIndex + 1);//位置从1开始
                        params.put("module_name", categoryAdapter.getData().get(leftIndex).getCategoryName());
                    }

                    @Override
                    protected SensorPageValue getSensorPageValue() {
                        return SensorPageValue.CATEGORY;
                    }
                };
                return new BaseViewHolder(globalSendGoodItemCell);
            }

            // Other goods use the category cell with the same tracking as the B2C cell.
            if (viewType == 10) {
                CategoryGoodItemCell goodItemCell = new CategoryGoodItemCell(CategoryMainFragment2.this.getContext()) {
                    @AppClickEvent(city = @CityType(1), eventCode = "220000003", eventName = "商品列表", screenCode = "2200", screenName = "品类页")
                    @Override
                    protected void onItemClick(View view) {
                        super.onItemClick(view);
                        SensorParams.createOrGetEmpty(view)
                                .put("module_name", categoryAdapter.getData().get(leftIndex).getCategoryName());
                    }

                    //加入购物车
                    @AppClickEvent(city = @CityType(1), eventCode = "220000004", eventName = "加入购物车", screenCode = "2200", screenName = "品类页")
                    @Override
                    protected void onAdd2CartAction(View view) {
                        super.onAdd2CartAction(view);
                        Map<String, Object> params = SensorParams.createOrGetEmpty(view);
                        params.put("module_id", leftIndex + 1);//位置从1开始
                        params.put("module_name", categoryAdapter.getData().get(leftIndex).getCategoryName());
                    }

                    @Override
                    protected SensorPageValue getSensorPageValue() {
                        return SensorPageValue.CATEGORY;
                    }

                };
                return new BaseViewHolder(goodItemCell);
            }
            // Headers and any unmatched type fall back to the base adapter.
            return super.onCreateDefViewHolder(parent, viewType);
        }

        /**
         * Binds a goods row by view type and stores the row's category index on the cell, which
         * its click and tracking handlers read.
         */
        protected void bindGood(BaseViewHolder holder, SectionCategoryBean item) {
            if (holder.getBindingAdapterPosition() == 0) {
                CategoryGoodItemCell.clearActivityCountDownTime();
            }
            DmFruitGoodBean dmFruitGoodBean = item.t;
            switch (holder.getItemViewType()) {
                case 10:
                    CategoryGoodItemCell goodItemCell = ((CategoryGoodItemCell) holder.itemView);
                    // The bean goes through the activity-price lookup and then the cart lookup
                    // before display, so a full refresh from onActivityPriceChange shows current
                    // prices and cart state.
                    goodItemCell.showDmFruitGoodInfo(ShopCartUtils.findChoiceGoodInList(ActivityPriceManager.getInstance().get(dmFruitGoodBean)),
                            holder.getBindingAdapterPosition());
                    goodItemCell.setLeftIndex(item.getLeftIndex());
                    break;
                case 11:
                    GlobalSendGoodItemCell globalSendGoodItemCell = ((GlobalSendGoodItemCell) holder.itemView);
                    globalSendGoodItemCell.showDmFruitGoodInfo(true, dmFruitGoodBean);
                    globalSendGoodItemCell.setLeftIndex(item.getLeftIndex());
                    break;
                case 9:
                    CategorySaleOutItemCell saleoutItemCell = ((CategorySaleOutItemCell) holder.itemView);
                    saleoutItemCell.showDmFruitGoodInfo(  ShopCartUtils.findChoiceGoodInList(dmFruitGoodBean));
                    saleoutItemCell.setLeftIndex(item.getLeftIndex());

                    // The sold-out tip needs the category's open flag and full sold-out count, not
                    // just the first item this row holds.
                    DmFruitCategory category = categoryAdapter.getData().get(item.getLeftIndex());
                    saleoutItemCell.showSelloutNumberTips(category.isOpenSaleOutGoodList(), category.getSaleOutGoodList().size());
                    break;
            }
        }

    }


    /**
     * Price changes refresh every goods row so case 10 in bindGood looks prices up again.
     */
    @Override
    public void onActivityPriceChange() {
        // goodAdapter is created in initView, so a notification before then is ignored.
        if (goodAdapter != null) {
            goodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Jumps to a category by code, compared ignoring case; only the first match is used and an
     * unknown code does nothing.
     */
    private void scrollToCategoryCode(String categoryCode) {
        for (int i = 0; i < categoryAdapter.getData().size(); i++) {
            DmFruitCategory categoryItem = categoryAdapter.getData().get(i);
            if (categoryItem.getCategoryCode().equalsIgnoreCase(categoryCode)) {
                ((LinearLayoutManager) binding.rvGoods.getLayoutManager()).scrollToPositionWithOffset(findSectionPosition(categoryItem), 0);
                // The left row is scrolled to the top rather than centred as the scroll sync does.
                selectedIndex = i;
                ((LinearLayoutManager) binding.rvCategory.getLayoutManager()).scrollToPositionWithOffset(selectedIndex, 0);
                categoryAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Queues a jump to the category instead of running it now, so it waits until the location
     * callback or category load polls taskHelper and the category list exists.
     */
    public void onStickCategorySelect(String categoryCode) {
        taskHelper.replaceTask(new Runnable() {
            @Override
            public void run() {
                scrollToCategoryCode(categoryCode);
            }
        });
    }

}
