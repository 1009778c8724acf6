/*
 * Shows the disclaimer screen. It hides both toolbar search views, titles the toolbar
 * "Disclaimer", and puts the pages of DisclaimerAdapter in a ViewPager whose tabs come from
 * setupWithViewPager.
 */
package com.prisazo.samruthsarovar.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.DisclaimerAdapter;
import com.prisazo.samruthsarovar.R;

public class DisclaimerActivity extends AppCompatActivity  {

    TabLayout tabLayout;
    ViewPager viewPager;
    DisclaimerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_disclaimer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        View toolBarSearch = toolbar.findViewById(R.id.toolbar_serach);
        toolBarSearch.setVisibility(View.GONE);
        View toolBarEditTextSearch = toolbar.findViewById(R.id.toolbar_editTextSearch);
        toolBarEditTextSearch.setVisibility(View.GONE);

        textView.setText("Disclaimer");


        viewPager = (ViewPager)findViewById(R.id.viewPager);

        viewPagerAdapter= new DisclaimerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(viewPagerAdapter);

        tabLayout= (TabLayout)findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per adapter page and keeps tab and page selection in
        // step.
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * Public with a single View parameter, the form an XML onClick handler needs. Finishing
     * returns to the previous screen.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }

}
