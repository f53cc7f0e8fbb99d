/*
 * Supplies a two-tab pager: position 0 creates an LCVCustomerData fragment and position 1 an
 * LCVDailyCalls fragment built with mredirect, with tab titles taken from TAB_TITLES. Because
 * getItemPosition always answers POSITION_NONE, notifyDataSetChanged makes the pager rebuild its
 * fragments instead of reusing them.
 */
package com.melrivik.digiparts.lcv.models;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.lcv.fragments.LCVCustomerData;
import com.melrivik.digiparts.lcv.fragments.LCVDailyCalls;

/**
 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class LCVCallsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The array's length sets the page count and its order sets the titles, so it must stay in
     * step with the cases in getItem.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_3};
    private final Context mContext;

    private int mredirect;

    public LCVCallsPagerAdapter(Context context, FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the other
        // pages stay merely started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return LCVCustomerData.newInstance();
            case 1:
                return LCVDailyCalls.newInstance(mredirect);
        }

        // Any position other than 0 or 1 gets null; getCount keeps the pager within that range.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return TAB_TITLES.length;
    }
}
