/*
 * Five-tab screen listing three-null return orders, with a title-bar help icon and a one-time
 * intro dialog. The tab titles feed both the indicator and createPageFragments, which maps each
 * index to a fragment, so pages and titles line up by position. Three of the tabs share one list
 * fragment type, told apart by an orderType argument. The indicator and ViewPager are wired in
 * both directions, and both tab clicks and page selections re-run a page's lazy load once that
 * page has been shown before. The activity also takes refresh requests from the event bus,
 * registering in initView and unregistering in onDestroy.
 */
package com.melrevan.buy.ui.threenull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.basic.ui.CommonDialogFragmentUiBase;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.core.event.Event;
import com.melrevan.buy.databinding.ActivityMyComplaintRefundBinding;
import com.melrevan.buy.ui.threenull.fragment.StoreThreeNullReturnFragment;
import com.melrevan.buy.ui.threenull.fragment.VipThreeNullReturnFragment;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreeNullReturnActivity extends BaseDataBindingActivity<ActivityMyComplaintRefundBinding> {
    private CommonDialogFragment confirmDialog;
    private List<BaseDataBindingFragment> pageFragments = new ArrayList<>(); //Fragment集合
    private int initialTabIndex = 0; //初始进入的tab的索引
    /**
     * Order matters: the title at index i gets the fragment built by branch i in
     * createPageFragments.
     */
    private List<String> tabTitles = Arrays.asList("及时达", "次日达", "全国送", "门店订单", "接龙");

    public static void actionStart(Context context, int position) {
        Intent intent = new Intent(context, ThreeNullReturnActivity.class);
        // Records the caller's simple class name, taken from the passed context.
        intent.putExtra("extra_from_page", context.getClass().getSimpleName());
        intent.putExtra("index", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_complaint_refund;
    }

    @Override
    protected void parseIntentValue(Bundle savedInstanceState) {
        super.parseIntentValue(savedInstanceState);
        // Falls back to the first tab when no index is stored. The key matches the one actionStart
        // writes.
        initialTabIndex = savedInstanceState.getInt("index", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        EventManager.getInstance().register(this);
        binding.magicIndicator.setData(tabTitles, true);
        binding.magicIndicator.bind(binding.viewPager);
        pageFragments = createPageFragments(tabTitles);
        binding.viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), pageFragments));
        setupTabListeners();
        // A limit equal to the tab count keeps every page alive once it is created. Pages are
        // therefore not rebuilt when swiping, and reloads must come from the listeners below.
        binding.viewPager.setOffscreenPageLimit(tabTitles.size());
        binding.viewPager.setCurrentItem(initialTabIndex);

        // The flag is cleared before the dialog shows, so the intro dialog appears only while the
        // cached value is still true. The help icon can reopen it at any time.
        if(CacheManager.I.getBoolean("Three_Null_Return_Dialog_First", true)) {
            CacheManager.I.putBoolean("Three_Null_Return_Dialog_First", false);
            showDialog();
        }
    }

    private void setupTabListeners() {
        binding.magicIndicator.setOnTabClickListener(index -> {
            // The bounds check covers titles that got no fragment. A page whose isFirstVisible()
            // is false is reloaded by calling onLazyInitView again, with null because no saved
            // state applies.
            if (!EmptyUtils.isEmpty(pageFragments) && pageFragments.size() > index) {
                if (!pageFragments.get(index).getVisibleDelegate().isFirstVisible()) {
                    pageFragments.get(index).onLazyInitView(null);
                }
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionoffset, int positionOffsetPixels) {
                binding.magicIndicator.onPageScrolled(position, positionoffset, positionOffsetPixels);
            }

            public void onPageSelected(int position) {
                binding.magicIndicator.onPageSelected(position);
                // Same reload as a tab click, since swiping to a page reaches here without any
                // click.
                if (!EmptyUtils.isEmpty(pageFragments) && pageFragments.size() > position) {
                    if (!pageFragments.get(position).getVisibleDelegate().isFirstVisible()) {
                        pageFragments.get(position).onLazyInitView(null);
                    }
                }
            }

            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForBoth("三无退货", R.drawable.icon_three_null_return_question, new TitleLinearLayout.onRightImageButtonClickListener() {
            @Override
            public void onRightImageClick(View view) {
                showDialog();
            }
        });
    }

    private void showDialog(){
        // The dialog is built once and reused for every later show.
        if (null == confirmDialog) {
            confirmDialog = CommonDialogFragment.createWithOneButton(getString(R.string.three_null_first_verification_hint),
                    getResources().getString(R.string.dialog_confirm), new CommonDialogFragmentUiBase.SimpleDismissListener());

        }
        confirmDialog.show(ThreeNullReturnActivity.this, "Three_Null_Return_Dialog");
    }


    private List<BaseDataBindingFragment> createPageFragments(List<String> titles) {
        List<BaseDataBindingFragment> list = new ArrayList<>();
        // Only indices 0 to 4 have a branch. A sixth title would add a tab with no page, leaving
        // this list shorter than the titles.
        for (int i = 0; i < titles.size(); i++) {
            if (i == 0) {
                Bundle bundle = new Bundle();
                // The orderType values "10", "130" and "150" are what tell apart the shared list
                // fragments for tabs 0, 2 and 4.
                bundle.putString("orderType", "10");
                list.add(OrderNavigator.get().getThreeNullListFragment(getContext(), bundle));
            } else if (i == 1) {
                list.add(VipThreeNullReturnFragment.newInstance(getContext(), VipThreeNullReturnFragment.class));
            } else if (i == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("orderType", "130");
                list.add(OrderNavigator.get().getThreeNullListFragment(getContext(), bundle));
            } else if (i == 3) {
                list.add(StoreThreeNullReturnFragment.newInstance(getContext(), StoreThreeNullReturnFragment.class));
            } else if (i == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("orderType", "150");
                list.add(OrderNavigator.get().getThreeNullListFragment(getContext(), bundle));
            }
        }
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUIByMsgEvent(Event.RefreshUIByMsgEvent event) {
        if (pageFragments != null && pageFragments.size() > 0) {
            // Reloads only the page on screen. The adapter was built from pageFragments, so the
            // current item indexes this list directly.
            pageFragments.get(binding.viewPager.getCurrentItem()).onLazyInitView(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unRegister(this);
    }
}
