/*
 * Fills a grid of service entries inside a fragment, either from a caller-supplied list or from
 * the adapter's built-in default data. Its views are injected by
 * MineBottomServiceDelegate_ViewBinding, so every method depends on that binding having run first.
 */
package com.melrevan.buy.ui.main.mine.delegate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melrevan.android.basic.ui.delegate.LocalDelegate;
import com.melrevan.android.basic.widget.img.AutoFitLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.main.mine.adapter.MineServiceAdapter;
import com.melrevan.buy.ui.main.mine.bean.MineServiceContent;
import com.melrevan.buy.ui.view.GridViewForScrollView;

import java.util.List;

public class MineBottomServiceDelegate extends LocalDelegate{
    @BindView(R.id.gridview_mine_all_service)
    GridViewForScrollView gridviewAllService;//全部服务
    @BindView(R.id.layout_mine_bottom_banner)
    LinearLayout linearBottomBanner;//底部Banner
    @BindView(R.id.iv_mine_bottom_banner)
    AutoFitLayout ivBottomBanner;
    public MineBottomServiceDelegate(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void attachView(android.view.View view) {
        super.attachView(view);
    }

    //初始化全部服务View
    public void showUserServiceWithApiReturn(List<MineServiceContent> beans) {
        // The field is null before binding and again after unbind, so a call outside that window
        // does nothing.
        if (gridviewAllService != null) {
            // A new adapter is built on every call rather than refilled, so entries from an
            // earlier call are replaced wholesale.
            MineServiceAdapter serviceAdapter = new MineServiceAdapter(getTheActivity());
            gridviewAllService.setAdapter(serviceAdapter);
            serviceAdapter.notify(beans);
        }
    }

    public void showUserServiceWithDefaultConfig() {
        if (gridviewAllService != null) {
            MineServiceAdapter serviceAdapter = new MineServiceAdapter(getTheActivity());
            gridviewAllService.setAdapter(serviceAdapter);
            // Same flow as above, but the list comes from the adapter's own
            // constructionDefaultData instead of the caller.
            serviceAdapter.notify(serviceAdapter.constructionDefaultData());
        }
    }

}
