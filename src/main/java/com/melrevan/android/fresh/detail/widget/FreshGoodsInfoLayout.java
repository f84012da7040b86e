/*
 * Shows the spec rows of a goods detail page (origin, spec, shelf life, storage) as label/value
 * pairs in a vertical RecyclerView. The constructor inflates the layout, attaches the adapter and
 * a white one-dp divider, and sets the view GONE. showDmFreshGoodInfo replaces the adapter data
 * with the rows built by getDescList and does not change the view's visibility.
 */
package com.melrevan.android.fresh.detail.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.widget.SmartDivider;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.detail.bean.DmFreshGoodsDetailBean;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshGoodsInfoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 次日达商品详情页中商品规格等信息相关布局
 */
public class FreshGoodsInfoLayout extends SuperLinearLayout {
    private FreshGoodsInfoBinding binding;
    private GoodInfoAdapter adapter;

    public FreshGoodsInfoLayout(Context context) {
        this(context, null);
    }

    public FreshGoodsInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.gpf_p_detail_layout_fresh_good_detail_info, this, true
        );
        binding.descRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter is created and stored in the same expression that attaches it, so
        // showDmFreshGoodInfo can replace its data later.
        binding.descRv.setAdapter(adapter = new GoodInfoAdapter());
        SmartDivider divider = new SmartDivider(getContext(), 1);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_white));
        // The divider drawable is a white rectangle as wide as the screen and one dp high.
        drawable.setSize(AppContextHolder.INSTANCE.getScreenWidth(), AppContextHolder.INSTANCE.dip2px(1f));
        divider.setDrawable(drawable);
        binding.descRv.addItemDecoration(divider);

        // Starts hidden; nothing in this class makes it visible again.
        setVisibility(GONE);
    }

    /**
     * 展示商品详情
     */
    public void showDmFreshGoodInfo(DmFreshGoodsDetailBean dmFreshGoodsDetailBean) {
        adapter.setNewData(getDescList(dmFreshGoodsDetailBean));
    }

    /**
     * Rows come in a fixed order, and fields that are empty are left out, so a bean with none of
     * them set yields an empty list.
     */
    public List<Pair<String, String>> getDescList(DmFreshGoodsDetailBean dmFreshGoodsDetailBean) {
        List<Pair<String, String>> descList = new ArrayList<>();
        if (!TextUtils.isEmpty(dmFreshGoodsDetailBean.getPlaceOrigin())) {
            descList.add(Pair.create("产地", dmFreshGoodsDetailBean.getPlaceOrigin()));
        }
        if (!TextUtils.isEmpty(dmFreshGoodsDetailBean.getSpecDesc())) {
            descList.add(Pair.create("规格", dmFreshGoodsDetailBean.getSpecDesc()));
        }
        if (!TextUtils.isEmpty(dmFreshGoodsDetailBean.getShelfLife())) {
            String shelfLifeUnit = "";
            if (!TextUtils.isEmpty(dmFreshGoodsDetailBean.getShelfLifeUnit())) {
                shelfLifeUnit = dmFreshGoodsDetailBean.getShelfLifeUnit();
            }
            // The value is the shelf life followed by its unit, for example "7" and "天" give "7天";
            // a missing unit leaves only the number.
            descList.add(Pair.create("保质期", dmFreshGoodsDetailBean.getShelfLife() + shelfLifeUnit));
        }
        if (!TextUtils.isEmpty(dmFreshGoodsDetailBean.getStorageMethod())) {
            String storageCondition = "";
            // The codes R, N and F map to refrigerated, room temperature and frozen; any other
            // code still adds the row, with an empty value.
            switch (dmFreshGoodsDetailBean.getStorageMethod()) {
                case "R":
                    storageCondition = "冷藏";
                    break;
                case "N":
                    storageCondition = "常温";
                    break;
                case "F":
                    storageCondition = "冷冻";
                    break;
            }
            descList.add(Pair.create("保存条件", storageCondition));
        }
        return descList;
    }


    /**
     * Binds each pair's first element to the key text and its second element to the value text of
     * one row cell.
     */
    private class GoodInfoAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {

        public GoodInfoAdapter() {
            super(R.layout.gpf_p_good_detail_info_cell);
        }

        @Override
        protected void convert(BaseViewHolder helper, Pair<String, String> item) {
            helper
                    .setText(R.id.tv_desc_key, item.first)
                    .setText(R.id.tv_desc_value, item.second);
        }
    }
}
