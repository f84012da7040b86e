/*
 * Shows the tracking history of one delivery. The entity comes in through the arguments, and
 * initView sets up the list. When the goods carry snapshot ids, the fragment first fetches those
 * snapshots into a map before rendering, so the head view's goods images can look them up while
 * binding. Rendering then adds a head view, an empty placeholder or the tracking entries to a
 * LogisticsAdapter.
 */
package com.melrevan.android.fruit.project.logistics.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.fruit.project.logistics.adapter.LogisticsAdapter;
import com.melrevan.android.fruit.project.logistics.cell.LogisticsEmptyView;
import com.melrevan.android.fruit.project.logistics.cell.LogisticsHeadView;
import com.melrevan.android.fruit.project.snapshot.SnapShotGoodsInfoManager;
import com.melrevan.android.good.api.snapshot.SnapShotCallback;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.FragmentLogisticsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressLogisticsFragment extends BaseDataBindingFragment<FragmentLogisticsBinding> {


    private LogisticsProcessEntity entity;

    @Override
    public void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        // Read under "extra_logistics". When it is absent, entity stays null and initView renders
        // nothing.
        entity = bundle.getParcelable("extra_logistics");
    }

    private LogisticsAdapter adapter;
    /**
     * Maps snapshot id to snapshot info. Each lookup callback refills it, and
     * findSnapShotGoodsInfoParent reads it.
     */
    private Map<String, SnapShotGoodsInfoBean> snapshotInfoMap = new HashMap<>();

    private void renderEntity(LogisticsProcessEntity logisticsProcessEntity) {
        //设置header
        if (logisticsProcessEntity.getDeliveryGoodsItems() != null && logisticsProcessEntity.getDeliveryCompany() != null) {
            LogisticsHeadView headView = new LogisticsHeadView(getContext()) {
                @Override
                public SnapShotGoodsInfoBean findSnapShotGoodsInfoHead(String goodsId) {
                    return findSnapShotGoodsInfoParent(goodsId);
                }
            };
            headView.showHead(logisticsProcessEntity);
            adapter.addHeaderView(headView);
        }

        //500
        if (!TextUtils.isEmpty(logisticsProcessEntity.getStatusCode()) && "500".equals(logisticsProcessEntity.getStatusCode())) {
            adapter.addHeaderView(new LogisticsEmptyView(getContext()));
            return;
        }

        //设置物流数据
        if (logisticsProcessEntity.getExpressData() != null && logisticsProcessEntity.getExpressData().isEmpty()) {
            LogisticsEmptyView emptyView = new LogisticsEmptyView(getContext());
            adapter.addHeaderView(emptyView);
        } else {
            adapter.setNewData(logisticsProcessEntity.getExpressData());
        }
    }

    /**
     * Example: goods with snapshot ids "a", "" and "b" send ["a","b"] to the manager. With no ids
     * at all, the entity renders at once without a lookup.
     */
    private void loadGoodsSnapshots(LogisticsProcessEntity logisticsProcessEntity) {
        List<String> keys = new ArrayList<>();
        if (logisticsProcessEntity.getDeliveryGoodsItems() != null) {
            for (LogisticsProcessEntity.DeliveryGoodsItemsBean bean : logisticsProcessEntity.getDeliveryGoodsItems()) {
                if (!TextUtils.isEmpty(bean.getItemSnapshotId())) {
                    keys.add(bean.getItemSnapshotId());
                }
            }
        }
        if (keys.size() > 0) {
            SnapShotGoodsInfoManager.getDefault().getBySnapshotIDS(keys, new SnapShotCallback<SnapShotGoodsInfoBean>() {
                @Override
                public void onCall(Map<String, SnapShotGoodsInfoBean> beans) {
                    snapshotInfoMap.clear();
                    snapshotInfoMap.putAll(beans);
                    // Renders the entity field rather than the parameter; as called from initView,
                    // the two are the same object.
                    renderEntity(entity);
                }
            });
        } else {
            renderEntity(entity);
        }
    }

    public SnapShotGoodsInfoBean findSnapShotGoodsInfoParent(String goodsId) {
        // An unknown id yields null, just as when no snapshots were loaded.
        if (snapshotInfoMap.containsKey(goodsId)) {
            return snapshotInfoMap.get(goodsId);
        }
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LogisticsAdapter();
        binding.recyclerView.setAdapter(adapter);
        //在渲染之前，先去查询订单快照，图片
        if (entity != null) {
            loadGoodsSnapshots(entity);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.op_fru_p_fragmrnt_logistics;

    }
}
