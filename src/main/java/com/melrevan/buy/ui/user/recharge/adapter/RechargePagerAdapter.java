/*
 * Supplies the recharge page's tab fragments to a ViewPager from two lists kept as passed in. The
 * fragment and title at the same index form one tab, so the two lists must be kept in the same
 * order.
 */
package com.melrevan.buy.ui.user.recharge.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melrevan.android.basic.ui.BaseCoreFragment;

import java.util.List;

/**
 * The tabs of the recharge page: one fragment per tab, titled by the title at the same index.
 */
public class RechargePagerAdapter extends FragmentPagerAdapter {
    private final List<BaseCoreFragment> fragments;
    private final List<String> titles;

    public RechargePagerAdapter(FragmentManager fm, List<BaseCoreFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs, so the pager asks getItem for no position at all.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title list, or one shorter than the fragment list, gives the tab no title
        // instead of an index error.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
