package com.melrevan.android.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a tab pager: one fragment per tab, in list order. Only the current page is
 * resumed.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public TabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** Unique to each fragment, so that a new tab set on the same fragment manager shows its own pages. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
