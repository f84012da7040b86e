/*
 * Hosts the goods comment screen: a header with star rating and praise rate, a row of three tab
 * titles, and a container that shows one GoodsCommentListFragment per tab. initView creates all
 * the fragments up front, each with a copy of the launch extras plus its tab index, and then shows
 * tab 0. Tapping a title swaps the fragment in the container. Each fragment's first page calls
 * updateNavigator, which fills the header and either rebuilds the titles with counts or shows an
 * empty page.
 */
package com.melrevan.android.fruit.biz.comment.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.comment.bean.CommentBean;
import com.melrevan.android.fruit.biz.databinding.FbPCommentActivityGoodsCommentMainBinding;
import com.melrevan.android.fruit.biz.databinding.FbPCommentMainTitleBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class GoodsCommentMainActivity extends BaseDataBindingActivity<FbPCommentActivityGoodsCommentMainBinding> {

    /**
     * Drives the tab navigator's selected state; selectPage calls it because fragments are swapped
     * by transaction, not by a pager.
     */
    private final FragmentContainerHelper magicIndicator = new FragmentContainerHelper();
    /**
     * Indexed by tab position, so fragments.get(i) is the fragment whose commentType is i.
     */
    private final List<GoodsCommentListFragment> fragments = new ArrayList<>();
    private final TitleNavigatorAdapter navigatorAdapter = new TitleNavigatorAdapter();

    /**
     * Puts each argument in the Intent extras, where the tab fragments read them under the same
     * keys; firstComment may be null when nothing is to be pinned.
     */
    public static void start(Context context, String goodsSn, String spuNumber, String takeAwayAttr, CommentBean firstComment) {
        Intent intent = new Intent(context, GoodsCommentMainActivity.class);
        intent.putExtra("goodsSn", goodsSn);
        intent.putExtra("spuNumber", spuNumber);
        intent.putExtra("takeAwayAttr", takeAwayAttr);
        intent.putExtra("firstCommentKey", firstComment);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();

        initTopBarForLeft("评价");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fb_p_comment_activity_goods_comment_main;
    }

    @Override
    protected void initView() {
        super.initView();

        // Titles start with empty counts; the real counts arrive later through updateNavigator.
        List<Pair<String, String>> titles = buildTitles("", "");
        navigatorAdapter.setNewData(titles);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(navigatorAdapter);
        binding.tabNavigator.setNavigator(commonNavigator);
        magicIndicator.attachMagicIndicator(binding.tabNavigator);

        for (int i = 0; i < titles.size(); i++) {
            // A fresh Bundle per fragment, copied from the extras, so each fragment can hold its
            // own commentType.
            Bundle bundle = new Bundle(getIntent().getExtras());
            bundle.putInt("commentType", i);
            GoodsCommentListFragment fragment = GoodsCommentListFragment.newInstance(getContext(), GoodsCommentListFragment.class, bundle);
            fragments.add(fragment);
        }

        selectPage(0);
    }

    private void selectPage(int position) {
        magicIndicator.handlePageSelected(position, false);
        // commitAllowingStateLoss lets a tab switch go through even after the activity state was
        // saved, in which case the switch may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_child_page, fragments.get(position)).commitAllowingStateLoss();
    }

    private List<Pair<String, String>> buildTitles(String allTotal, String imageTotal) {
        // A total of "0" becomes empty, so 全部 shows no count. imageTotal is left as is, so
        // TitleView can hide the 有图 title when it is "0". For example, ("0", "0") gives 全部, a
        // hidden 有图, and 最新.
        if (TextUtils.equals("0", allTotal)) {
            allTotal = "";
        }

        List<Pair<String, String>> titles = new ArrayList<>();
        titles.add(Pair.create("全部", allTotal));
        titles.add(Pair.create("有图", imageTotal));
        titles.add(Pair.create("最新", ""));

        return titles;
    }

    public void updateNavigator(boolean isEmpty, int deliciousStar, String praiseRate, String allTotal, String imageTotal) {
        // deliciousStar is an int, so the header rating only ever shows whole stars.
        binding.ratingBar.setRating(deliciousStar);
        binding.tvGoodsCommentPraiseRate.setText(String.format("好评%s", praiseRate));

        // With no comments, the tab titles keep their previous text and the empty page is shown
        // instead.
        if (!isEmpty) {
            List<Pair<String, String>> titles = buildTitles(allTotal, imageTotal);
            navigatorAdapter.setNewData(titles);
            binding.multipleStateView.hideDefaultPage();
        } else {
            binding.multipleStateView.showEmptyCommonPage(R.mipmap.fb_bg_empty_monkey05, "暂无商品评价");
        }
    }

    /**
     * Supplies one TitleView per title pair; setNewData must run before the navigator asks for
     * getCount, because titles starts null.
     */
    private class TitleNavigatorAdapter extends CommonNavigatorAdapter {

        private List<Pair<String, String>> titles;

        public void setNewData(List<Pair<String, String>> titles) {
            this.titles = titles;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            // A new title view is built on each call, and its click switches the shown fragment to
            // the same index.
            TitleView titleView = new TitleView(context)
                    .showContent(titles.get(index));
            titleView.setOnClickListener(view -> selectPage(index));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    }

    private static class TitleView extends CommonPagerTitleView {

        private final FbPCommentMainTitleBinding binding;

        public TitleView(Context context) {
            super(context);

            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_comment_main_title, null, false);
            setContentView(binding.getRoot());
        }

        public TitleView showContent(Pair<String, String> pair) {
            // The pair's second value is the count: an empty count shows the bare name, otherwise
            // ("有图", "12") shows 有图(12).
            if (TextUtils.isEmpty(pair.second)) {
                binding.tvGoodCommentTabTitle.setText(String.format("%s", pair.first));
            } else {
                binding.tvGoodCommentTabTitle.setText(String.format("%s(%s)", pair.first, pair.second));
            }

            // A count of "0" hides the title text entirely.
            binding.tvGoodCommentTabTitle.setVisibility(TextUtils.equals("0", pair.second) ? View.GONE : View.VISIBLE);
            return this;
        }

        @Override
        public void onSelected(int index, int totalCount) {
            super.onSelected(index, totalCount);

            // The selected and deselected states set border and text to the same colour resource,
            // color_008c3c or color_757575.
            int mainColor = AppContextHolder.INSTANCE.getColor(R.color.color_008c3c);
            binding.tvGoodCommentTabTitle.setBorderColor(mainColor, mainColor, mainColor);
            binding.tvGoodCommentTabTitle.setTextColor(mainColor);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            super.onDeselected(index, totalCount);

            int mainColor = AppContextHolder.INSTANCE.getColor(R.color.color_757575);
            binding.tvGoodCommentTabTitle.setBorderColor(mainColor, mainColor, mainColor);
            binding.tvGoodCommentTabTitle.setTextColor(mainColor);
        }
    }

}
