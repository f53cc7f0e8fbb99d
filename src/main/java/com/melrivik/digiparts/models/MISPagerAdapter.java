/*
 * Builds the MIS screen's tab pages from a list of string resource ids. Each id is resolved to its
 * title text, and that text picks which report fragment to create; the same lookup supplies the
 * tab label. The order and number of tabs follow the list. One title, the plan versus actual
 * report, picks between two fragments by the role that AppUtils.isSRole reports.
 */
package com.melrivik.digiparts.models;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.util2.AppUtils;

import com.melrivik.digiparts.fragments.mis.ActiveRetailerReport;
import com.melrivik.digiparts.fragments.mis.ApplyLeave;
import com.melrivik.digiparts.fragments.mis.DCRAnalytics;
import com.melrivik.digiparts.fragments.mis.DCRDetails;
import com.melrivik.digiparts.fragments.mis.DCRPending;
import com.melrivik.digiparts.fragments.mis.LBWAnalytics;
import com.melrivik.digiparts.fragments.mis.MarketCoverageAnalytics;
import com.melrivik.digiparts.fragments.mis.MarketMap;
import com.melrivik.digiparts.fragments.mis.MechanicPartRange;
import com.melrivik.digiparts.fragments.mis.MechanicPointStatus;
import com.melrivik.digiparts.fragments.mis.MeetingAssistance;
import com.melrivik.digiparts.fragments.mis.OrderStatus;
import com.melrivik.digiparts.fragments.mis.PartsAnalysis;
import com.melrivik.digiparts.fragments.mis.PartsLoyaltyPoints;
import com.melrivik.digiparts.fragments.mis.PartsStock;
import com.melrivik.digiparts.fragments.mis.PgWisePlanActualCse;
import com.melrivik.digiparts.fragments.mis.PgWisePlanActualDpe;
import com.melrivik.digiparts.fragments.mis.QRCodePending;
import com.melrivik.digiparts.fragments.mis.QRCodeStatus;
import com.melrivik.digiparts.fragments.mis.RetailervsHub;
import com.melrivik.digiparts.fragments.mis.SalesAnalytics;

import java.util.ArrayList;

/**
 * The MIS screen's pages: one fragment per tab title, as LCVMISPagerAdapter does for the LCV MIS,
 * with the MIS reports in place of the LCV ones.
 */
public class MISPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to turn resource ids into strings and to check the user's role.
     */
    private final Context mContext;
    /**
     * String resource ids of the tab titles, one per page: pager position n is entry n here, so
     * reordering the list reorders the tabs.
     */
    ArrayList<Integer> menuList;

    public MISPagerAdapter(Context context, FragmentManager fm, ArrayList<Integer> menuList) {
        // Only the page on screen is resumed; the others stop at started, so a fragment's onResume
        // runs when its tab becomes current.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        this.menuList = menuList;
    }

    @Override
    public Fragment getItem(int position) {
        // the page is chosen by the title of its menu entry
        String menuName = mContext.getResources().getString(menuList.get(position));
        // Matching is on the exact resolved text, including case and spacing. For example, an
        // entry whose string is "Parts Stock" gives a new PartsStock, while "Parts stock" matches
        // no case.
        switch (menuName) {
            case "Apply Leave":
                return ApplyLeave.newInstance();
            case "DCR Details":
                return DCRDetails.newInstance();
            case "DCR Pending/Error":
                return DCRPending.newInstance();
            case "Order Status":
                return OrderStatus.newInstance();
            case "Market Coverage Analytics":
                return MarketCoverageAnalytics.newInstance();
            case "Market Map":
                return MarketMap.newInstance();
            case "Mechanic Part Range":
                return MechanicPartRange.newInstance();
            case "Mechanic Point Status":
                return MechanicPointStatus.newInstance();
            case "QR Code Status":
                return QRCodeStatus.newInstance();
            case "QR Code Pending/Error":
                return QRCodePending.newInstance();
            case "Parts Stock":
                return PartsStock.newInstance();
            case "Sales Analytics":
                return SalesAnalytics.newInstance();
            case "Parts Analysis":
                return PartsAnalysis.newInstance();
            case "Active Retailer Report":
                return ActiveRetailerReport.newInstance();
            case "Parts Loyalty Points":
                return PartsLoyaltyPoints.newInstance();
            case "LBW Analytics":
                return LBWAnalytics.newInstance();
            case "PG Wise Plan Vs Actual":
                // One title, two fragments: the role is checked each time the page is created, so
                // the choice follows the role at that moment.
                if (AppUtils.isSRole(mContext)) {
                    return PgWisePlanActualCse.newInstance();
                } else {
                    return PgWisePlanActualDpe.newInstance();
                }
            case "Retailer vs Hub":
                return RetailervsHub.newInstance();
            case "Meeting Assistance":
                return MeetingAssistance.newInstance();
            case "DCR Analytics":
                return DCRAnalytics.newInstance();
        }

        // Reached when the resolved title matches no case; the pager then gets no fragment for
        // that position.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same lookup as getItem, so each tab's label is the same text that chose its
        // page.
        return mContext.getResources().getString(menuList.get(position));
    }

    @Override
    public int getCount() {
        // Show total pages.
        return menuList.size();
    }
}
