/*
 * Feeds a three-page pager. Positions 0, 1 and 2 each give a new disclaimer, privacy policy or
 * terms fragment, along with the matching tab title. Because getCount returns 3, the pager asks
 * only for those positions, and both lookups return null for any other position.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prisazo.samruthsarovar.fragment.FragmentDisclaimer;
import com.prisazo.samruthsarovar.fragment.FragmentPrivacyPolicy;
import com.prisazo.samruthsarovar.fragment.TermsandConditions;

public class DisclaimerAdapter extends FragmentPagerAdapter {



    public DisclaimerAdapter(FragmentManager fm) {
        super(fm);}

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call. The FragmentPagerAdapter calls this only when it
        // has no fragment stored for the page yet.
        if (position == 0){
            return new FragmentDisclaimer();
        }else if( position == 1){
            return new FragmentPrivacyPolicy();
        }else if(position == 2){
            return new TermsandConditions();
        } return null;
    }
    @Override
    public int getCount() {
        return 3;
    }

        @Override
    public CharSequence getPageTitle(int position) {
        if(position == 0)
            return  "Disclaimer";
        else if( position == 1)
            return   "Privacy Policy";
        else if(position == 2)
            return   "Terms and Conditions";
        return null;
    }}
