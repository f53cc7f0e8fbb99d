package com.melrivik.digiparts.fragments.mis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.login.LoginActivity;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivity;
import com.melrivik.digiparts.lcv.fragments.mis.LCVApplyLeave;
import com.sun.net.httpserver.HttpServer;

import org.achartengine.GraphicalView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.function.Supplier;

import app.config.ServiceSettings;
import app.util2.AppUtils;
import app.storage.DailyCallDatabase;
import com.melrivik.digiparts.models.DcrRecord;
import standin.StandInServer;

/** The MIS reports against the stand-in: tabs by role, reports loaded, messages, and the posts. */
@RunWith(RobolectricTestRunner.class)
public class MisScreensTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ServiceSettings.SERVER, StandInServer.url(server));
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ServiceSettings.SERVER);
        server.stop(0);
    }

    /** Runs the main looper until the value is there (the OData reads answer from the io thread). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("timed out");
    }

    private static MISActivity mis(String loginType, String role) {
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putString("LOGIN_TYPE", loginType).putString("roleKey", role).commit();
        return Robolectric.buildActivity(MISActivity.class).setup().get();
    }

    private static <F extends Fragment> F host(androidx.fragment.app.FragmentActivity activity, F fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static List<String> tabs(androidx.fragment.app.FragmentActivity activity) {
        ViewPager pager = activity.findViewById(R.id.mis_view_pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    private static String read(String path) throws Exception {
        try (InputStream in = new URL(StandInServer.url(server) + "/sap/opu/odata/SAP/" + path).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the next toast shown after asking. */
    private static String toastAfter(Runnable ask) throws InterruptedException {
        int before = ShadowToast.shownToastCount();
        ask.run();
        return await(() -> ShadowToast.shownToastCount() > before ? ShadowToast.getTextOfLatestToast() : null);
    }

    /** The message popup (its tvMsg) shown after the given one. */
    private static android.app.Dialog popupAfter(android.app.Dialog previous) throws InterruptedException {
        return await(() -> {
            android.app.Dialog latest = ShadowDialog.getLatestDialog();
            return latest != previous && latest != null && latest.findViewById(R.id.tvMsg) != null ? latest : null;
        });
    }

    @Test
    public void tabsFollowTheRole() {
        MISActivity cseMis = mis("Dealer", "S");
        assertEquals("[Apply Leave, DCR Details, DCR Pending/Error, Order Status, Market Coverage Analytics, Mechanic Part Range, "
                + "Mechanic Point Status, QR Code Pending/Error, Parts Stock, Sales Analytics, Meeting Assistance, DCR Analytics]", tabs(cseMis).toString());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) cseMis.findViewById(R.id.mis_view_pager)).getAdapter();
        List<Class<?>> reports = new ArrayList<>();
        for (int i = 0; i < pages.getCount(); i++) {
            reports.add(pages.getItem(i).getClass());
        }
        assertEquals(Arrays.asList(ApplyLeave.class, DCRDetails.class, DCRPending.class, OrderStatus.class, MarketCoverageAnalytics.class,
                MechanicPartRange.class, MechanicPointStatus.class, QRCodePending.class, PartsStock.class, SalesAnalytics.class,
                MeetingAssistance.class, DCRAnalytics.class), reports);
        assertEquals("[Apply Leave, DCR Details, DCR Pending/Error, Market Coverage Analytics, Mechanic Part Range, "
                + "QR Code Pending/Error, Active Retailer Report, Retailer vs Hub, Meeting Assistance, DCR Analytics]", tabs(mis("Dealer", "D")).toString());
        assertEquals("[Apply Leave, DCR Details, DCR Pending/Error]", tabs(mis("LCV", "")).toString());
        LCVMISActivity lcv = Robolectric.buildActivity(LCVMISActivity.class).setup().get();
        assertEquals("[Apply Leave, DCR Details, DCR Pending/Error, Order Status, Parts Stock]", tabs(lcv).toString());
    }

    @Test
    public void leaveIsPostedAndStored() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "356938035643801");
        ApplyLeave leave = host(mis("Dealer", "S"), ApplyLeave.newInstance());
        click(leave.requireView(), R.id.btnApplyLeave);
        assertEquals("Please fill reason", ShadowToast.getTextOfLatestToast());
        ((EditText) leave.requireView().findViewById(R.id.tieReason)).setText("Family function");
        click(leave.requireView(), R.id.btnApplyLeave);
        await(() -> {
            try {
                return read("ZDBM_MIS_MOB_SRV/ZleavesaveSet?$format=json").contains("Family function") ? true : null;
            } catch (Exception e) {
                return null;
            }
        });
        android.app.Dialog saved = popupAfter(null);
        String key = leave.tvUserID.getText() + "/" + AppUtils.toCompactDate(leave.tieFromDate.getText().toString());
        assertEquals("Zleavesave " + key + " saved", ((TextView) saved.findViewById(R.id.tvMsg)).getText().toString());
        click(saved.getWindow().getDecorView(), R.id.btnOk);

        LCVApplyLeave lcvLeave = host(Robolectric.buildActivity(LCVMISActivity.class).setup().get(), LCVApplyLeave.newInstance());
        ((EditText) lcvLeave.requireView().findViewById(R.id.tieReason)).setText("Wedding");
        click(lcvLeave.requireView(), R.id.btnApplyLeave);
        await(() -> {
            try {
                return read("ZDBM_DCR_DET_LCV_SRV/zleaveSet?$format=json").contains("Wedding") ? true : null;
            } catch (Exception e) {
                return null;
            }
        });
        android.app.Dialog lcvSaved = popupAfter(saved);
        assertEquals("zleave " + ((TextView) lcvLeave.requireView().findViewById(R.id.tvUserID)).getText() + "/"
                + AppUtils.toCompactDate(((TextView) lcvLeave.requireView().findViewById(R.id.tieFromDate)).getText().toString()) + " saved",
                ((TextView) lcvSaved.findViewById(R.id.tvMsg)).getText().toString());
    }

    @Test
    public void dcrDetailsOfTheMonthLoadAndATypeMustBeKnown() throws Exception {
        DCRDetails dcr = host(mis("Dealer", "S"), DCRDetails.newInstance());
        ((EditText) dcr.requireView().findViewById(R.id.tie_dcr_details_customer_code)).setText("No such type");
        click(dcr.requireView(), R.id.btn_dcr_details_search);
        assertEquals("Enter a valid customer type", ShadowToast.getTextOfLatestToast());
        ((EditText) dcr.requireView().findViewById(R.id.tie_dcr_details_customer_code)).setText("");
        click(dcr.requireView(), R.id.btn_dcr_details_search);
        ExpandableListView list = dcr.requireView().findViewById(R.id.rv_dcr_details);
        assertEquals("9", await(() -> list.getExpandableListAdapter() != null ? dcr.tvDcrVisitsVal.getText().toString() : null));

        // AL acting as CSE C4001 (called on 9 days ago and yesterday), by call date from two days ago to today
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putString("loginKey", new CryptLib().encrypt("C4001", "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS")).commit();
        DCRDetails range = host(mis("AL", "S"), DCRDetails.newInstance());
        click(range.requireView(), R.id.radioButton);
        pickRange(range.requireView(), LocalDate.now().minusDays(2), LocalDate.now());
        click(range.requireView(), R.id.btn_dcr_details_search);
        ExpandableListView calls = range.requireView().findViewById(R.id.rv_dcr_details);
        assertEquals("1", await(() -> calls.getExpandableListAdapter() != null ? range.tvDcrVisitsVal.getText().toString() : null));
        assertEquals("Patel Motors - C1002", ((TextView) calls.getExpandableListAdapter().getGroupView(0, false, null, calls)
                .findViewById(R.id.tv_name)).getText().toString());
        // back to the form, which is in month mode: the month's calls, the range left behind not sent with them
        click(range.requireView(), R.id.cnt_dcr_details_title);
        click(range.requireView(), R.id.btn_dcr_details_search);
        assertEquals("2", await(() -> calls.getExpandableListAdapter() != null ? range.tvDcrVisitsVal.getText().toString() : null));
    }

    /** Picks the from and to dates in the date pickers of a DCR Details form. */
    private static void pickRange(View form, LocalDate from, LocalDate to) {
        for (LocalDate day : new LocalDate[] {from, to}) {
            click(form, day == to ? R.id.tie_dcr_details_to : R.id.tie_dcr_details_from);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            click(picker.getWindow().getDecorView(), android.R.id.button1);
        }
    }

    @Test
    public void partsStockLoadsForTheGivenParts() throws Exception {
        PartsStock stock = host(mis("Dealer", "S"), PartsStock.newInstance());
        click(stock.requireView(), R.id.btn_parts_search);
        assertEquals("Please select atleast one part number to search", ShadowToast.getTextOfLatestToast());
        ((EditText) stock.requireView().findViewById(R.id.tie_partnumber_1)).setText("P2003");
        ((EditText) stock.requireView().findViewById(R.id.tie_partnumber_2)).setText("P2002");
        click(stock.requireView(), R.id.btn_parts_search);
        ExpandableListView list = stock.requireView().findViewById(R.id.rv_parts_stock);
        assertEquals(2, (int) await(() -> list.getExpandableListAdapter() != null ? list.getExpandableListAdapter().getGroupCount() : null));
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            parts.add(((TextView) list.getExpandableListAdapter().getGroupView(i, false, null, list).findViewById(R.id.tv_parts_partno_text)).getText().toString());
        }
        parts.sort(null);
        assertEquals("[P2002, P2003]", parts.toString());
    }

    @Test
    public void orderStatusGroupsTheOrdersFound() throws Exception {
        OrderStatus orders = host(mis("Dealer", "S"), OrderStatus.newInstance());
        click(orders.requireView(), R.id.btn_order_status_search);
        assertEquals("Please enter atleast one field to search", ShadowToast.getTextOfLatestToast());
        ((EditText) orders.requireView().findViewById(R.id.tie_order_status_from)).setText("01-12-2026");
        ((EditText) orders.requireView().findViewById(R.id.tie_order_status_to)).setText("31-12-2026");
        click(orders.requireView(), R.id.btn_order_status_search);
        ExpandableListView list = orders.requireView().findViewById(R.id.lvExpMIS);
        assertEquals(4, (int) await(() -> list.getExpandableListAdapter() != null ? list.getExpandableListAdapter().getGroupCount() : null));
    }

    @Test
    public void reportsLoadFromTheServer() throws Exception {
        MISActivity activity = mis("Dealer", "S");
        MeetingAssistance meetings = host(activity, MeetingAssistance.newInstance());
        click(meetings.requireView(), R.id.rbMeetingHistory);
        meetings.actvCustomerCodeMeetHis.setText("C1003");
        click(meetings.requireView(), R.id.btnMeetingHistroySearch);
        assertEquals(2, (int) await(() -> meetings.rvMeetingHistory.getAdapter() != null ? meetings.rvMeetingHistory.getAdapter().getItemCount() : null));
        assertEquals(" - C1003", meetings.tvTitleMsg.getText().toString());
        View newest = await(() -> meetings.rvMeetingHistory.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals("20261117  C4001 - Ravi Shankar", ((TextView) newest.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Garage owners meet", ((TextView) newest.findViewById(android.R.id.text2)).getText().toString());

        MarketCoverageAnalytics coverage = host(activity, MarketCoverageAnalytics.newInstance());
        coverage.tieMcaFrom.setText("12-2026");
        click(coverage.requireView(), R.id.btn_mca_beat_search);
        assertEquals("18", await(() -> coverage.tvBpW1.getText().length() > 0 ? coverage.tvBpW1.getText().toString() : null));
    }

    @Test
    public void dcrAnalyticsNeedsAnIssueTypeAndListsTheIssues() throws Exception {
        DCRAnalytics analytics = host(mis("Dealer", "S"), DCRAnalytics.newInstance());
        click(analytics.requireView(), R.id.btn_dcranalytics_search);
        assertEquals("Please select atleast one issue type", ShadowToast.getTextOfLatestToast());
        analytics.cBAvailability.setChecked(true);
        analytics.cBOpen.setChecked(true);
        click(analytics.requireView(), R.id.btn_dcranalytics_search);
        assertEquals(2, (int) await(() -> analytics.rvDcrAnalyticsDetails.getAdapter() != null ? analytics.rvDcrAnalyticsDetails.getAdapter().getItemCount() : null));
    }

    @Test
    public void retailerSummaryLoads() throws Exception {
        ActiveRetailerReport retailers = host(mis("Dealer", "D"), ActiveRetailerReport.newInstance());
        await(() -> retailers.tvCdb.getText().toString().matches("\\d+") ? true : null);
        assertEquals("[5, 3, 2, 4, 1]", Arrays.asList(retailers.tvCdb.getText(), retailers.tvMtdActive.getText(),
                retailers.tvMtdInactive.getText(), retailers.tvYtdActive.getText(), retailers.tvYtdInactive.getText()).toString());
        // the customers behind a count are as many as it says; each opens its sales
        click(retailers.requireView(), R.id.tv_mtd_inactive);
        assertEquals(2, (int) await(() -> retailers.rvCustomerDetails.getAdapter() != null ? retailers.rvCustomerDetails.getAdapter().getItemCount() : null));
        View inactive = await(() -> retailers.rvCustomerDetails.findViewHolderForAdapterPosition(1)).itemView;
        assertEquals("Reddy Auto Spares", ((TextView) inactive.findViewById(R.id.tvShop)).getText().toString());
        click(inactive, R.id.tvDBMCode);
        await(() -> retailers.tvLYActualMTD.getText().length() > 0 ? true : null);
        assertEquals("[8400.00, 9800.00, 0.00]", Arrays.asList(retailers.tvLYActualMTD.getText(), retailers.tvCYPlanMTD.getText(),
                retailers.tvCYActualMTD.getText()).toString());
    }

    @Test
    public void lcvReportsLoadFromTheLcvServices() throws Exception {
        LCVMISActivity activity = Robolectric.buildActivity(LCVMISActivity.class).setup().get();
        com.melrivik.digiparts.lcv.fragments.mis.LCVPartsStock stock = host(activity, com.melrivik.digiparts.lcv.fragments.mis.LCVPartsStock.newInstance());
        ((EditText) stock.requireView().findViewById(R.id.tie_partnumber_1)).setText("P2001");
        click(stock.requireView(), R.id.btn_parts_search);
        ExpandableListView parts = stock.requireView().findViewById(R.id.rv_parts_stock);
        assertEquals(1, (int) await(() -> parts.getExpandableListAdapter() != null ? parts.getExpandableListAdapter().getGroupCount() : null));

        com.melrivik.digiparts.lcv.fragments.mis.LCVDCRDetails dcr = host(activity, com.melrivik.digiparts.lcv.fragments.mis.LCVDCRDetails.newInstance());
        click(dcr.requireView(), R.id.btn_dcr_details_search);
        ExpandableListView visits = dcr.requireView().findViewById(R.id.rv_dcr_details);
        assertEquals("4", await(() -> visits.getExpandableListAdapter() != null ? ((TextView) dcr.requireView().findViewById(R.id.tv_dcr_visits_val)).getText().toString() : null));

        com.melrivik.digiparts.lcv.fragments.mis.LCVOrderStatus orders = host(activity, com.melrivik.digiparts.lcv.fragments.mis.LCVOrderStatus.newInstance());
        ((EditText) orders.requireView().findViewById(R.id.tie_order_status_customer_code)).setText("C1001");
        click(orders.requireView(), R.id.btn_order_status_search);
        assertEquals(2, (int) await(() -> orders.lvExpMIS.getExpandableListAdapter() != null ? orders.lvExpMIS.getExpandableListAdapter().getGroupCount() : null));
    }

    @Test
    public void pendingCallsOfTheDeviceAreListedAndDeleted() throws Exception {
        // kept under the dealer signed in, whose id the login keeps encrypted
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "356938035643801");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tieLoginID)).setText("D1001");
        ((EditText) login.findViewById(R.id.tiePassword)).setText("dealer@123");
        login.findViewById(R.id.btnLogin).performClick();
        await(() -> shadowOf(login).getNextStartedActivity());
        DcrRecord call = new DcrRecord();
        call.setCustomerId("C1001");
        call.setCustomerName("Sharma Auto Works");
        new DailyCallDatabase(RuntimeEnvironment.getApplication()).saveRecord(RuntimeEnvironment.getApplication(), call);
        DCRPending pending = host(mis("Dealer", "S"), DCRPending.newInstance());
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        pending.tieDcrFrom.setText(format.format(new Date(System.currentTimeMillis() - 86400000L)));
        pending.tieDcrTo.setText(format.format(new Date(System.currentTimeMillis() + 86400000L)));
        click(pending.requireView(), R.id.btn_dcrpending_search);
        assertEquals("1", pending.tvTotalRecords.getText().toString());
        assertEquals(1, pending.list_view.getAdapter().getCount());
        // a tap on the row asks, and Yes deletes it
        pending.list_view.getChildAt(0).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", pending.tvTotalRecords.getText().toString());
        assertEquals(0, pending.list_view.getAdapter().getCount());
    }

    @Test
    public void mechanicReportsShowTheirSummaryOnOpening() throws Exception {
        MechanicPartRange range = host(mis("Dealer", "S"), MechanicPartRange.newInstance());
        await(() -> range.tvNoOfMech.getText().toString().matches("[1-9]\\d*") ? true : null);
        assertEquals("[10, 60, 480]", Arrays.asList(range.tvNoOfMech.getText(), range.tvUniquePartsRedeemPartsMTD.getText(),
                range.tvUniquePartsRedeemPartsYTD.getText()).toString());
        // this month's rows, and the parts behind a row's year-to-date count
        click(range.requireView(), R.id.btnSearch);
        View sharma = await(() -> range.rvMechanicPartsRange.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals("5", range.tvTotalNoOfRecrods.getText().toString());
        assertEquals("C1001 - Sharma Auto Works", ((TextView) sharma.findViewById(R.id.tvMechName)).getText().toString());
        TextView ytd = sharma.findViewById(R.id.tvMechPartsYtd);
        assertEquals("88", ytd.getText().toString());
        ytd.performClick();
        androidx.recyclerview.widget.RecyclerView parts = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().findViewById(R.id.rvPartMechChild) : null);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < parts.getAdapter().getItemCount(); i++) {
            View part = await(() -> parts.findViewHolderForAdapterPosition(shown.size())).itemView;
            shown.add(((TextView) part.findViewById(android.R.id.text1)).getText() + " " + ((TextView) part.findViewById(android.R.id.text2)).getText());
        }
        assertEquals("[P2001 - Brake pad set Coupons: 34, P2002 - Clutch plate Coupons: 14, P2003 - Oil filter Coupons: 40]", shown.toString());

        MechanicPointStatus points = host(mis("Dealer", "S"), MechanicPointStatus.newInstance());
        await(() -> points.tvRedeemTargetVal.getText().toString().matches("[1-9]\\d*") ? true : null);
        assertEquals("[10, 10, 9, 1]", Arrays.asList(points.tvRedeemTargetVal.getText(), points.tvNoOfMachanicsVal.getText(),
                points.tvNoOfRedemMech.getText(), points.tvNonRedeenedMechanics.getText()).toString());
    }

    @Test
    public void retailerVsHubChartsTheProductGroups() throws Exception {
        MISActivity activity = mis("Dealer", "D");
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tabs(activity).indexOf("Retailer vs Hub")).select();
        shadowOf(Looper.getMainLooper()).idle();
        RetailervsHub compare = (RetailervsHub) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RetailervsHub).findFirst().get();
        // the retailers offered are the ones asked for by this tab, not by the tab created beside it
        await(() -> compare.actvRetailerName.getAdapter());
        compare.actvRetailerName.setText("Sharma Auto Works");
        compare.actvRetailerName.getOnItemClickListener().onItemClick(null, null, 0, 0);
        compare.tieFromDate.setText("01-12-2026");
        compare.tieToDate.setText("31-12-2026");
        click(compare.requireView(), R.id.btnSearch);
        GraphicalView hubs = await(() -> compare.pieChartHub.getChildCount() > 0 ? (GraphicalView) compare.pieChartHub.getChildAt(0) : null);
        Canvas chart = new Canvas();
        hubs.draw(chart);
        assertEquals("Brakes", shadowOf(chart).getDrawnTextEvent(0).text);
    }

    /** Each report's own message on an empty result: a value that no row of the data carries. */
    @Test
    public void reportsSayWhenNothingIsFound() throws Exception {
        MISActivity activity = mis("Dealer", "S");
        OrderStatus orders = host(activity, OrderStatus.newInstance());
        orders.tieOrderStatusCustomerCode.setText("C9999");
        assertEquals("No Data Found", toastAfter(() -> click(orders.requireView(), R.id.btn_order_status_search)));

        DCRAnalytics analytics = host(activity, DCRAnalytics.newInstance());
        analytics.tieDcrAnalyticsCustCode.setText("C9999");
        analytics.cBAvailability.setChecked(true);
        analytics.cBOpen.setChecked(true);
        assertEquals("No Data Found", toastAfter(() -> click(analytics.requireView(), R.id.btn_dcranalytics_search)));

        MarketCoverageAnalytics coverage = host(activity, MarketCoverageAnalytics.newInstance());
        coverage.tieMcaFrom.setText("01-2026");
        assertEquals("No Data Found", toastAfter(() -> click(coverage.requireView(), R.id.btn_mca_beat_search)));

        RetailervsHub compare = host(activity, RetailervsHub.newInstance());
        activity.initialize(compare);
        assertEquals("No Data Found", toastAfter(() -> activity.mPresenter.loadRetailVsHub(activity, "C9999", "", "")));

        MechanicPartRange range = host(activity, MechanicPartRange.newInstance());
        await(() -> "10".equals(range.tvNoOfMech.getText().toString()) ? true : null);
        activity.initialize(range);
        assertEquals("No Records found", toastAfter(() -> activity.mPresenter.getMechanicPartRange(activity, "", "", "C9999")));

        MechanicPointStatus points = host(activity, MechanicPointStatus.newInstance());
        await(() -> "10".equals(points.tvRedeemTargetVal.getText().toString()) ? true : null);
        activity.initialize(points);
        assertEquals("No data found", toastAfter(() -> activity.mPresenter.loadMechanicPoint(activity, "", "", "C9999")));
    }

    @Test
    public void marketCoverageListsTheCustomersOfTheHubs() throws Exception {
        MarketCoverageAnalytics coverage = host(mis("Dealer", "S"), MarketCoverageAnalytics.newInstance());
        click(coverage.requireView(), R.id.radio_market_coverage);
        click(coverage.requireView(), R.id.btn_mca_mc_search);
        View first = await(() -> coverage.rvMcaMcCustomer.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals("3", coverage.tvMcaFilteredByVal.getText().toString());
        assertEquals("Sharma Auto Works", ((TextView) first.findViewById(R.id.tv_mca_workshopname)).getText().toString());
    }

    @Test
    public void emitrCouponsOfACustomerAreShown() throws Exception {
        MeetingAssistance meetings = host(mis("Dealer", "S"), MeetingAssistance.newInstance());
        meetings.actvCustomerCodeEMIR.setText("C1002");
        meetings.actvCustomerNameEMIR.setText("Patel Motors");
        meetings.actvSapContactEMIR.setText("100102");
        meetings.actvHubEMIR.setText("Nashik Road Hub");
        click(meetings.requireView(), R.id.btnSearchEMITR);
        assertEquals("Patel Motors", await(() -> meetings.tvCustomerName.getText().length() > 0 ? meetings.tvCustomerName.getText().toString() : null));
        assertEquals("360.00", meetings.tvCoupanValuePreviousmnth1.getText().toString());
    }

    @Test
    public void lcvDcrDetailsOfTheWeekAfterADateRangeAskForNoDates() throws Exception {
        com.melrivik.digiparts.lcv.fragments.mis.LCVDCRDetails dcr = host(Robolectric.buildActivity(LCVMISActivity.class).setup().get(),
                com.melrivik.digiparts.lcv.fragments.mis.LCVDCRDetails.newInstance());
        ExpandableListView calls = dcr.requireView().findViewById(R.id.rv_dcr_details);
        // by call date, fifteen to eight days ago
        click(dcr.requireView(), R.id.radioButton);
        pickRange(dcr.requireView(), LocalDate.now().minusDays(15), LocalDate.now().minusDays(8));
        click(dcr.requireView(), R.id.btn_dcr_details_search);
        await(() -> calls.getExpandableListAdapter());
        // back to the form, then this week's calls: the range left behind is not sent with them
        click(dcr.requireView(), R.id.cnt_dcr_details_title);
        click(dcr.requireView(), R.id.radioButton3);
        click(dcr.requireView(), R.id.btn_dcr_details_search);
        assertEquals("Patel Motors - C1002", await(() -> calls.getExpandableListAdapter() != null ? ((TextView) calls.getExpandableListAdapter()
                .getGroupView(1, false, null, calls).findViewById(R.id.tv_name)).getText().toString() : null));
    }

    @Test
    public void dcrAnalyticsListsTheIssuesOfEachTypeAndStatusAskedFor() throws Exception {
        DCRAnalytics analytics = host(mis("Dealer", "S"), DCRAnalytics.newInstance());
        analytics.cBAvailability.setChecked(true);
        analytics.cBPrice.setChecked(true);
        analytics.cBOpen.setChecked(true);
        click(analytics.requireView(), R.id.btn_dcranalytics_search);
        assertEquals(3, (int) await(() -> analytics.rvDcrAnalyticsDetails.getAdapter() != null ? analytics.rvDcrAnalyticsDetails.getAdapter().getItemCount() : null));
        androidx.recyclerview.widget.RecyclerView.Adapter<?> first = analytics.rvDcrAnalyticsDetails.getAdapter();
        click(analytics.requireView(), R.id.btn_dcranalytics_dropdown);
        click(analytics.requireView(), R.id.btn_lbw_clear);
        analytics.cBAll.setChecked(true);
        analytics.cBOpen.setChecked(true);
        analytics.cBClosed.setChecked(true);
        click(analytics.requireView(), R.id.btn_dcranalytics_search);
        assertEquals(4, (int) await(() -> analytics.rvDcrAnalyticsDetails.getAdapter() != first ? analytics.rvDcrAnalyticsDetails.getAdapter().getItemCount() : null));
    }
}
