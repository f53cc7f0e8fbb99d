/*
 * Feeds a ViewPager with a single page: a Level1 fragment and its title. TAB_TITLES decides the
 * page count, and getPageTitle reads from it directly. The page count and the titles stay in step
 * only while getItem has a case for each index in that array.
 */
package com.melrivik.digiparts.models;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.fragments.cvp_new.Level1;

public class CVPPagerAdapter extends FragmentPagerAdapter {
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.cvp_tab_text_3};
    private final Context mContext;

    public CVPPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        switch (position) {
            case 0:
                return Level1.newInstance();
        }
        // Any position other than 0 gets null.
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
