/*
 * Shows a tall bottom sheet that lists the order's goods under a title with the total item count,
 * and closes from its close button. showDialog configures the popup. initPopupContent fills the
 * title through GoodsHelper, sets up a vertical RecyclerView with a thin divider decoration and
 * hands the list to DialogGoodsAdapter. The canEditable flag travels unchanged into the adapter,
 * which passes it to each FruitSingleGoodsItemCell when binding.
 */
package com.melrevan.android.fruit.project.confirm.order.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogGoodsListBinding;
import com.melrevan.android.fruit.project.confirm.order.bean.DmFruitConfirmOrderGoodsBean;
import com.melrevan.android.fruit.project.confirm.order.cells.FruitSingleGoodsItemCell;
import com.melrevan.android.fruit.project.confirm.order.help.GoodsHelper;
import com.melrevan.android.tools.utils.ScreenUtils;

import java.util.List;

public class ConfirmOrderGoodsListDialog extends BottomPopupView {
    public static void showDialog(Context context, boolean canEditable, List<DmFruitConfirmOrderGoodsBean> goodsList) {
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new ConfirmOrderGoodsListDialog(context, canEditable, goodsList))
                .show();
    }

    /**
     * Copied from canEditable and only forwarded to the adapter. The dialog itself never branches
     * on it.
     */
    private final boolean showDetail;
    private final List<DmFruitConfirmOrderGoodsBean> goodsList;

    public ConfirmOrderGoodsListDialog(@NonNull Context context, boolean canEditable, List<DmFruitConfirmOrderGoodsBean> goodsList) {
        super(context);
        this.showDetail = canEditable;
        this.goodsList = goodsList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_p_confirm_order_dialog_goods_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        FbPConfirmOrderDialogGoodsListBinding bind = DataBindingUtil.bind(getPopupImplView());
        // The title reads "共N件商品", where N comes from GoodsHelper.getGoodsTotalNumber and not from
        // goodsList.size().
        bind.tvTitle.setText(String.format("共%s件商品", GoodsHelper.getGoodsTotalNumber(goodsList)));
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Thin divider line drawn along the bottom of each item
        bind.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Divider thickness: 0.5 dp converted to pixels once, when the decoration is created.
            int lineHeight = AppContextHolder.INSTANCE.dip2px(0.5f);
            private Paint mPaint = new Paint();

            {
                // Paint setup sits in an instance initializer because an anonymous class cannot
                // declare a constructor.
                mPaint.setAntiAlias(true);
                mPaint.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_f5f5f5));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Drawing in onDrawOver puts the line on top of the item content. The line covers
                // the last lineHeight pixels inside each visible child instead of adding space.
                // For example, a child spanning y 100 to 300 with a 1 px line gets a rect from 299
                // to 300.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(child.getLeft(), child.getBottom() - lineHeight, child.getRight(), child.getBottom(), mPaint);
                }
            }
        });
        DialogGoodsAdapter adapter = new DialogGoodsAdapter(showDetail);
        bind.recyclerView.setAdapter(adapter);
        adapter.setNewData(goodsList);
        bind.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getPopupHeight() {
        // Height is fixed at 80 percent of the screen whatever the list length, for example 1600
        // px on a 2000 px screen.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8);
    }

    /**
     * Adapter whose rows are FruitSingleGoodsItemCell views built in code rather than inflated
     * from a layout.
     */
    static class DialogGoodsAdapter extends BaseQuickAdapter<DmFruitConfirmOrderGoodsBean, BaseViewHolder> {

        private boolean showDetail;

        public DialogGoodsAdapter(boolean canEditable) {
            // Passing null selects the list-data constructor, so no item layout resource is set
            // and onCreateDefViewHolder must supply each row view.
            super(null);
            this.showDetail = canEditable;
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each holder wraps a new cell, and bindGoods later casts itemView back to that type,
            // so these two methods must stay in step.
            return new BaseViewHolder(new FruitSingleGoodsItemCell(parent.getContext()));
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DmFruitConfirmOrderGoodsBean goods) {
            bindGoods(helper, goods);
        }

        protected void bindGoods(BaseViewHolder helper, DmFruitConfirmOrderGoodsBean goods) {
            ((FruitSingleGoodsItemCell) helper.itemView).showGoodInfo(showDetail, goods);
        }
    }
}
