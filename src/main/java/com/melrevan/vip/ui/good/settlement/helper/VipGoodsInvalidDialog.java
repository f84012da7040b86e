/*
 * Shows a dialog listing goods whose status has changed, then runs a caller-supplied callback when
 * the user closes it. The constructor sets the animated layout, a height of 40% of the screen, and
 * hiding on an outside touch. onBindView sets the title, and loadData fills the RecyclerView from
 * the list. The view fields are package-visible so that the binding class in this package can
 * assign them.
 */
package com.melrevan.vip.ui.good.settlement.helper;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.basic.ui.BaseCoreDialog;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.good.settlement.adapter.VipGoodsInvalidAdapter;

import java.util.List;

public class VipGoodsInvalidDialog extends BaseCoreDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_invalid_goods_name)
    RecyclerView mRecyclerView;


    private List<Good> goodList;
    private Runnable runnable;
    private VipGoodsInvalidAdapter adapter;

    public VipGoodsInvalidDialog(FragmentActivity theActivity, List<Good> goodList, Runnable runnable) {
        super(theActivity);
        this.goodList = goodList;
        this.runnable = runnable;
        this.setContentViewAnimated(R.layout.dialog_vip_goods_invalid, R.style.Animation_CommonDialog);
        setSize(-1, (int) (ScreenUtils.getScreenHeight(getTheActivity()) * 0.4));
        setClickOutsideHide(true);
    }

    @Override
    protected void onBindView(View dialogLayout) {
        super.onBindView(dialogLayout);
        this.tvTitle.setText(R.string.vip_goods_status_update_title);
    }

    @Override
    protected void loadData() {
        // With a null or empty list no adapter is attached, so the list area stays blank.
        if(EmptyUtils.isEmpty(goodList)){
            return;
        }
        this.adapter = new VipGoodsInvalidAdapter();
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setAdapter(adapter);
        this.adapter.setNewData(goodList);
    }

    @OnClick({R.id.tv_enter,R.id.iv_close})
    public void onViewClicked(View view) {
        // The confirm and close buttons share this handler: the dialog is dismissed first, then
        // the optional callback runs.
        dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
