/*
 * Builds a row of equally wide text tabs from a list of MainTabBean and keeps their colours in
 * step with a ViewPager. setupWithViewPager should run before bindTabViews, because tab clicks
 * call viewPager.setCurrentItem and the first highlight reads the pager's current item. Both a tab
 * click and a swipe end in select(), which recolours the labels. The list kept by setTabList is
 * separate from the labels, so getTabBean answers from whatever list was last passed to
 * setTabList.
 */
package com.quavafen.stepaward.module.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quavafen.stepaward.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.stepaward.module.main.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部页签栏：每个页签一个标题，点击切换页面，选中的页签高亮
 */
public class MainTabView extends LinearLayout {

    /**
     * Packed ARGB ints with full alpha: orange for the selected tab, grey for the rest.
     */
    private static final int SELECTED = 0xFFFF7A1F;
    private static final int NORMAL = 0xFF757575;

    private final List<MainTabBean> tabs = new ArrayList<>();
    private ViewPager viewPager;

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setTabList(List<MainTabBean> list) {
        tabs.clear();
        tabs.addAll(list);
    }

    /** 没有该位置的页签时返回 null */
    public MainTabBean getTabBean(int position) {
        // With three tabs, positions 0 to 2 return a bean, while -1 and 3 return null.
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter adapter) {
    }

    public void bindTabViews(List<MainTabBean> list) {
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(list.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            int position = i;
            // position is copied into a local so each lambda captures its own index. If no
            // ViewPager has been set, the tap throws NullPointerException.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // A width of 0 with weight 1 splits the row equally, so with four tabs each one gets a
            // quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Without a pager, the first tab is highlighted.
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
    }
}
