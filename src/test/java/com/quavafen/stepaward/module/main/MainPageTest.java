package com.quavafen.stepaward.module.main;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    @Test
    public void tabsFromTheServerFillTheTabBar() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.main_tablayout);
        Backend.await(() -> tabs.getChildCount() == 4);
        assertEquals("走路", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("设置", ((TextView) tabs.getChildAt(3)).getText().toString());
    }
}
