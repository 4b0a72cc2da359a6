/*
 * Supplies a ViewPager with pages taken from a BaseFragment list that the caller sets, and turns
 * off the pager's state saving. The adapter reports no pages until setFragments is called, and
 * again after releaseFragments.
 */
package com.quavafen.stepaward.module.main.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quavafen.stepaward.business.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 主框架的fragment的适配器
 */
public class MainFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /*包含的所有fragments*/
    private ArrayList<BaseFragment> fragments;

    public MainFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if(fragments != null) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if(fragments != null) {
            return fragments.size();
        }
        return 0;
    }

    /**
     * Returning null saves no pager state, and restoreState below ignores whatever it is given, so
     * pages always come from the current list.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    public ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it change the pages and
     * releaseFragments empties that same list.
     */
    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    public void releaseFragments() {
        if(fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }
}
