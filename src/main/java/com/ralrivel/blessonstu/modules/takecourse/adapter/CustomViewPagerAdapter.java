package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments; page i is fragments.get(i). State-saving, so a
 * new adapter with new fragments replaces the old pages instead of reusing cached ones.
 */
public class CustomViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    public CustomViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Nothing to restore: a recreated view sets a new adapter with new fragments.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
