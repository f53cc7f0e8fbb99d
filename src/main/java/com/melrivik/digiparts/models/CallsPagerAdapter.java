/*
 * Feeds a three-tab ViewPager with CustomerData, BelraRa and DailyCalls fragments and their
 * titles. getItemPosition reports every page as gone, so a notifyDataSetChanged call makes the
 * pager discard its pages and rebuild each one through getItem.
 */
package com.melrivik.digiparts.models;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.fragments.calls.BelraRa;
import com.melrivik.digiparts.fragments.calls.CustomerData;
import com.melrivik.digiparts.fragments.calls.DailyCalls;

public class CallsPagerAdapter extends FragmentStatePagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{ R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3 };
    private final Context mContext;
    /**
     * Passed to DailyCalls.newInstance each time the third page is built.
     */
    private int mredirect;

    public CallsPagerAdapter(Context context, FragmentManager fm) {
        // 1: only the current fragment is resumed
        super(fm, 1);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CustomerData.newInstance();
            case 1:
                return BelraRa.newInstance();
            case 2:
                return DailyCalls.newInstance(mredirect);
        }
        // Positions above 2 get null; getCount keeps the pager within 0 to 2.
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Reads TAB_TITLES by index directly, so a position outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2 (POSITION_NONE): pages are always recreated
        return -2;
    }
}
