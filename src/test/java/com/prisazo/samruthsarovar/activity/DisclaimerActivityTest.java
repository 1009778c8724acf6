/*
 * Checks that the disclaimer screen has three tabs with the given titles in order. Selecting each
 * tab must move the pager to the page with the same index, and that page's fragment must show text
 * starting with the expected words.
 */
package com.prisazo.samruthsarovar.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DisclaimerActivityTest extends ServerTest {

    @Test
    public void threeTabsShowTheirTexts() throws Exception {
        DisclaimerActivity disclaimer = Robolectric.setupActivity(DisclaimerActivity.class);
        TabLayout tabs = disclaimer.findViewById(R.id.tabs);
        ViewPager pager = disclaimer.findViewById(R.id.viewPager);
        String[] titles = {"Disclaimer", "Privacy Policy", "Terms and Conditions"};
        String[] starts = {"The official website", "We at Greenfield", "The Terms and Conditions"};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            // Idling lets the posted page change run before the pager's current item is checked.
            idleFor(0);
            assertEquals(i, pager.getCurrentItem());
            // The page's fragment is fetched through the pager's adapter so the test can read the
            // text view it shows.
            TextView text = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView().findViewById(R.id.text);
            assertTrue(text.getText().toString().startsWith(starts[i]));
        }
    }
}
