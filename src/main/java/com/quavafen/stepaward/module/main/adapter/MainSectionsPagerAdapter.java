/*
 * Feeds a ViewPager from a BaseFragment list that the caller sets, and rebuilds every page on each
 * data change. It remembers which fragment is currently primary and removes pages through one
 * FragmentTransaction begun when the adapter is built. Page state is neither saved nor restored.
 * releaseFragments destroys the fragments, then drops the list and the transaction.
 */
package com.quavafen.stepaward.module.main.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.quavafen.stepaward.business.fragment.BaseFragment;

import java.util.ArrayList;

public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    /*包含的所有fragments*/
    private ArrayList<BaseFragment> fragments;

    /*用于移除fragment的transaction*/
    private FragmentTransaction transaction;

    public BaseFragment currentFragment;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        transaction = fm.beginTransaction();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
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

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no existing page keeps its place, so
        // notifyDataSetChanged destroys and re-instantiates all pages and picks up a replaced
        // list.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Becomes null whenever the primary object is not a BaseFragment, so readers of
        // currentFragment must check for null.
        currentFragment = (object instanceof BaseFragment) ? (BaseFragment) object : null;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Any exception thrown while the base class finishes its pending page changes is swallowed
        // here, so the pager keeps running.
        try {
            super.finishUpdate(container);
        } catch (Exception ignored){
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        BaseFragment fragment = (BaseFragment) object;
        // Every page object must be a BaseFragment or this cast throws. The removal is queued on
        // the adapter's own transaction instead of going through the base destroyItem.
        transaction.remove(fragment);
    }

    public ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    public void releaseFragments() {
        if(fragments != null) {
            try {
                // onDestroy is called directly on each fragment. An exception from any one stops
                // the loop for the rest, but the list is still cleared below.
                for (BaseFragment fragment : fragments) {
                    fragment.onDestroy();
                }
            } catch (Exception e) {
            }
            fragments.clear();
            fragments = null;
            transaction = null;
        }
    }
}
