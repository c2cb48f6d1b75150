/*
 * Serves a fixed list of Fragment instances as ViewPager2 pages, one per position, with the page
 * count taken from the list's size. createFragment hands back the stored instance rather than
 * building a new one.
 */
package com.garvira.ecdict.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The main screen's tab pages, in list order.
 */
public class MyActivityBaseFragmentPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public MyActivityBaseFragmentPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
