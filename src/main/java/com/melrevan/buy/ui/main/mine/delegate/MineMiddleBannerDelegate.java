/*
 * Shows a horizontal row of banner items on the Mine screen and hides its container when there are
 * none. initView creates the adapter and wires up the RecyclerView; setData then fills it. Tapping
 * an item reports an analytics click under a name chosen by the item's position. The item is then
 * handed to BusinessRouter together with the host activity.
 */
package com.melrevan.buy.ui.main.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.basic.ui.delegate.LocalDelegate;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.track.BannerTrackHelper;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.buy.ui.main.mine.adapter.MineMiddleBannerAdapter;
import com.melrevan.buy.common.widget.recycler.decoration.RecyclerDividerDecoration;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MineMiddleBannerDelegate extends LocalDelegate {

    @BindView(R.id.rv_mine_middle_banner)
    RecyclerView mRvMineMiddleBanner;
    @BindView(R.id.ll_mine_middle_banner)
    RelativeLayout mLlMineMiddleBanner;

    /**
     * Null until initView runs. Calling setData with a non-empty list before that throws a
     * NullPointerException.
     */
    private MineMiddleBannerAdapter bannerAdapter;
    /**
     * Built on the first item click by getTrackName and reused afterwards.
     */
    private HashMap<Integer, String> bannerTrackNames;

    public MineMiddleBannerDelegate(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void attachView(View v) {
        super.attachView(v);
    }

    @Override
    public void initView() {
        super.initView();
        bannerAdapter = new MineMiddleBannerAdapter();
        bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read from the adapter's current data at the clicked position, so the item
                // reflects the latest list passed to setData.
                BannerContent content = (BannerContent) adapter.getData().get(position);
                // From the sixth position on this name is null, and the click is still reported
                // with that null name.
                String mTrackName = getTrackName(position);
                AnalyticsTracker.getInstance().trackAppClick(mTrackName, BannerTrackHelper.getBannerInfo(content));
                BusinessRouter.parseIntentByOpenType(content, getTheActivity());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getTheActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvMineMiddleBanner.setLayoutManager(linearLayoutManager);
        // HORIZONTAL matches the orientation given to the layout manager just above.
        mRvMineMiddleBanner.addItemDecoration(new RecyclerDividerDecoration(getTheActivity(), DividerItemDecoration.HORIZONTAL, getAppDrawable(R.drawable.common_recycler_divider_gray)));
        mRvMineMiddleBanner.setAdapter(bannerAdapter);
    }

    // Tracking event name for the banner slot; null for slots beyond the known ones.
    private String getTrackName(int position) {
        if (bannerTrackNames == null) {
            bannerTrackNames = new HashMap<>();
            bannerTrackNames.put(0, "2400_我的&240000020_广告栏");
            bannerTrackNames.put(1, "2400_我的&240000030_广告栏二");
            bannerTrackNames.put(2, "2400_我的&240000031_广告栏三");
            bannerTrackNames.put(3, "2400_我的&240000032_广告栏四");
            bannerTrackNames.put(4, "2400_我的&240000033_广告栏五");
        }
        // Keys run from 0 to 4, so the size of 5 serves as the bound. Position 4 maps to the fifth
        // name, while position 5 fails the test and yields null.
        if (bannerTrackNames.size() > position) {
            return bannerTrackNames.get(position);
        } else {
            return null;
        }
    }

    public void setData(ArrayList<BannerContent> adList) {
        // When the list counts as empty, only the container is hidden and the adapter keeps its
        // previous items. A later non-empty list makes the container visible again and replaces
        // them.
        if (EmptyUtils.isEmpty(adList)) {
            mLlMineMiddleBanner.setVisibility(View.GONE);
        } else {
            mLlMineMiddleBanner.setVisibility(View.VISIBLE);
            bannerAdapter.setNewData(adList);
        }
    }
}
