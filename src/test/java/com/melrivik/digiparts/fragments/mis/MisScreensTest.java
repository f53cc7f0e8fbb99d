/*
 * Robolectric tests that drive the MIS report screens of the dealer, CSE and LCV logins against a
 * local HTTP server. The server is started once per class, and its address is published through
 * the ServiceSettings.SERVER system property for the app to use. Each test signs in through
 * SignIn, opens the MIS activity, selects a report with tab(), fills its fields and clicks through
 * click(). It then waits with SignIn.await until the answer appears in an adapter, a toast or a
 * popup. Expected counts are recomputed by within() from dates relative to LocalDate.now(), so
 * they hold on whatever day the tests run. read() queries the server directly to confirm what a
 * screen posted.
 */
package com.melrivik.digiparts.fragments.mis;

import static com.melrivik.digiparts.SignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.SignIn;
import com.melrivik.digiparts.activity.calls.CallManagementActivity;
import com.melrivik.digiparts.activity.calls.CallScreensTest;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivity;
import com.melrivik.digiparts.lcv.fragments.mis.LCVApplyLeave;
import com.melrivik.digiparts.lcv.fragments.mis.LCVDCRDetails;
import com.melrivik.digiparts.lcv.fragments.mis.LCVOrderStatus;
import com.melrivik.digiparts.lcv.fragments.mis.LCVPartsStock;
import com.sun.net.httpserver.HttpServer;

import org.achartengine.GraphicalView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import app.config.ServiceSettings;
import app.util2.AppUtils;
import standin.StandInServer;

/** The MIS reports against the stand-in: tabs by role, reports loaded, messages, and the posts. */
@RunWith(RobolectricTestRunner.class)
public class MisScreensTest {

    /**
     * Shared by every test in the class. It is set in startServer and stopped in stopServer, and
     * read() and the pending-call test build URLs from it.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The argument 0 is passed on as it stands; the address actually used is always read back
        // from the running server rather than built from that number.
        server = StandInServer.start(0);
        // The screens take their server address from this property, so it must be set before any
        // activity is created.
        System.setProperty(ServiceSettings.SERVER, StandInServer.url(server));
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping, so later test classes in the same JVM do not inherit the
        // address of a stopped server.
        System.clearProperty(ServiceSettings.SERVER);
        // A delay of 0 makes HttpServer.stop return without waiting for exchanges still in
        // progress.
        server.stop(0);
    }

    /** The MIS screen home opens for the user signed in. */
    private static <A extends FragmentActivity> A mis(MainActivity home, Class<A> screen) {
        // Taps the cvMis card of the given home screen and returns the activity of the requested
        // class. All MIS entry points below go through this.
        return SignIn.tap(home, R.id.cvMis, screen);
    }

    /** A dealer's MIS: the tabs of a role other than CSE. */
    private static MISActivity dealerMis() {
        // Gives the MISActivity with the non-CSE tab list, as checked in tabsFollowTheRole.
        return mis(SignIn.dealer(), MISActivity.class);
    }

    /** The MIS of an AL login acting as CSE C4001. */
    private static MISActivity cseMis() {
        // Both arguments are passed to SignIn.al as they stand; DCR Details expectations for this
        // login use the dates listed in the test for C4001.
        return mis(SignIn.al("CSE", "C4001"), MISActivity.class);
    }

    /**
     * The LCV login opens a separate activity class, LCVMISActivity, whose pager holds its own
     * shorter list of reports.
     */
    private static LCVMISActivity lcvMis() {
        return mis(SignIn.lcv(), LCVMISActivity.class);
    }

    /** The report of the pager's tab with the title, selected as a tap does. */
    private static <F extends Fragment> F tab(FragmentActivity activity, String title, Class<F> report) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tabs(activity).indexOf(title)).select();
        // Running the main looper lets the tab change finish, so the pager creates and resumes the
        // page before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment manager can hold other pages the pager keeps alive; only the resumed
        // fragment of the requested class is the one on show.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (report.isInstance(f) && f.isResumed()) {
                return report.cast(f);
            }
        }
        // Reached when nothing of that class is resumed after selection. A title missing from the
        // pager fails one step earlier, because indexOf gives -1 and TabLayout.getTabAt(-1)
        // returns no tab to select.
        throw new AssertionError(title + " not shown");
    }

    /**
     * Titles come from the pager's adapter, so the list follows page order. tab() uses a title's
     * index here as the TabLayout index, which requires the tabs to be laid out in the same order
     * as the pages.
     */
    private static List<String> tabs(androidx.fragment.app.FragmentActivity activity) {
        ViewPager pager = activity.findViewById(R.id.mis_view_pager);
        List<String> titles = new ArrayList<>();
        // Each page title is converted with String.valueOf, so a null title becomes the text
        // "null" rather than failing.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    /**
     * Fetches a path under the OData root of the server directly, without going through the app,
     * so tests can see what a screen posted.
     */
    private static String read(String path) throws Exception {
        try (InputStream in = new URL(StandInServer.url(server) + "/sap/opu/odata/SAP/" + path).openStream()) {
            // The "\\A" delimiter makes the Scanner return the whole body as one token. An empty
            // body makes next() throw, and the polling callers treat that like any other failed
            // read and try again.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /**
     * Every click is followed by running the main looper, so handlers posted by the click finish
     * before the caller reads the views. Answers from the network still need await.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the next toast shown after asking. */
    private static String toastAfter(Runnable ask) throws InterruptedException {
        // The count is taken before asking, so a toast already on record is not mistaken for the
        // answer.
        int before = ShadowToast.shownToastCount();
        ask.run();
        // The supplier returns null until the toast count rises, the same null-while-not-ready
        // convention every await call in this class follows.
        return await(() -> ShadowToast.shownToastCount() > before ? ShadowToast.getTextOfLatestToast() : null);
    }

    /** The message popup (its tvMsg) shown after the given one. */
    private static android.app.Dialog popupAfter(android.app.Dialog previous) throws InterruptedException {
        // Passing the previous popup lets a second save wait for its own message, since the
        // earlier dialog stays the latest one recorded until another is shown.
        return await(() -> {
            android.app.Dialog latest = ShadowDialog.getLatestDialog();
            // Requiring a tvMsg view skips any latest dialog built from another layout.
            return latest != previous && latest != null && latest.findViewById(R.id.tvMsg) != null ? latest : null;
        });
    }

    @Test
    public void tabsFollowTheRole() {
        // Each expected list is compared through List.toString, so both membership and page order
        // are checked.
        MISActivity cseMis = cseMis();
        // The CSE role gets Order Status, Mechanic Point Status, Parts Stock and Sales Analytics,
        // which the dealer's list lacks. The dealer instead gets Active Retailer Report and
        // Retailer vs Hub.
        assertEquals("[Apply Leave, DCR Details, DCR Pending/Error, Order Status, Market Coverage Analytics, Mechanic Part Range, "
                + "Mechanic Point Status, QR Code Pending/Error, Parts Stock, Sales Analytics, Meeting Assistance, DCR Analytics]", tabs(cseMis).toString());
        assertEquals("[Apply Leave, DCR Details, DCR Pending/Error, Market Coverage Analytics, Mechanic Part Range, "
                + "QR Code Pending/Error, Active Retailer Report, Retailer vs Hub, Meeting Assistance, DCR Analytics]", tabs(dealerMis()).toString());
        // The LCV activity offers five reports, and its Order Status and Parts Stock are the LCV
        // fragments used in later tests.
        assertEquals("[Apply Leave, DCR Details, DCR Pending/Error, Order Status, Parts Stock]", tabs(lcvMis()).toString());
    }

    @Test
    public void leaveIsPostedAndStored() throws Exception {
        ApplyLeave leave = tab(dealerMis(), "Apply Leave", ApplyLeave.class);
        // With the reason still empty, the save stops at validation. The toast can be read at once
        // because click() has already run the main looper.
        click(leave.requireView(), R.id.btnApplyLeave);
        assertEquals("Please fill reason", ShadowToast.getTextOfLatestToast());
        ((EditText) leave.requireView().findViewById(R.id.tieReason)).setText("Family function");
        click(leave.requireView(), R.id.btnApplyLeave);
        // Polls the dealer leave set on the server until the typed reason appears. Any exception
        // during the read counts as not yet and returns null.
        await(() -> {
            try {
                return read("ZDBM_MIS_MOB_SRV/ZleavesaveSet?$format=json").contains("Family function") ? true : null;
            } catch (Exception e) {
                return null;
            }
        });
        // Null as the previous popup accepts the first message dialog shown.
        android.app.Dialog saved = popupAfter(null);
        // The expected key is rebuilt from what the form shows: the user id, then the From date in
        // AppUtils' compact form.
        String key = leave.tvUserID.getText() + "/" + AppUtils.toCompactDate(leave.tieFromDate.getText().toString());
        assertEquals("Zleavesave " + key + " saved", ((TextView) saved.findViewById(R.id.tvMsg)).getText().toString());
        // The popup is closed with its OK button before the LCV flow starts.
        click(saved.getWindow().getDecorView(), R.id.btnOk);

        // The LCV form posts to a different service, zleaveSet of ZDBM_DCR_DET_LCV_SRV, which is
        // polled below.
        LCVApplyLeave lcvLeave = tab(lcvMis(), "Apply Leave", LCVApplyLeave.class);
        ((EditText) lcvLeave.requireView().findViewById(R.id.tieReason)).setText("Wedding");
        click(lcvLeave.requireView(), R.id.btnApplyLeave);
        await(() -> {
            try {
                return read("ZDBM_DCR_DET_LCV_SRV/zleaveSet?$format=json").contains("Wedding") ? true : null;
            } catch (Exception e) {
                return null;
            }
        });
        // The dealer's popup is passed as the previous one, since it may still be the latest
        // dialog ShadowDialog has recorded.
        android.app.Dialog lcvSaved = popupAfter(saved);
        assertEquals("zleave " + ((TextView) lcvLeave.requireView().findViewById(R.id.tvUserID)).getText() + "/"
                + AppUtils.toCompactDate(((TextView) lcvLeave.requireView().findViewById(R.id.tieFromDate)).getText().toString()) + " saved",
                ((TextView) lcvSaved.findViewById(R.id.tvMsg)).getText().toString());
    }

    /**
     * These dates are fixed when the class loads. MONDAY to SUNDAY is the ISO week containing
     * today, and LAST_SUNDAY is always one to seven days ago. For example, on a Wednesday the
     * 10th, MONDAY is the 8th, SUNDAY the 14th and LAST_SUNDAY the 7th.
     */
    private static final LocalDate TODAY = LocalDate.now(), MONDAY = TODAY.with(DayOfWeek.MONDAY), SUNDAY = TODAY.with(DayOfWeek.SUNDAY),
            FIRST = TODAY.withDayOfMonth(1), LAST_SUNDAY = MONDAY.minusDays(1),
            LAST_MONTHS_FIRST = TODAY.minusMonths(1).withDayOfMonth(1), LAST = TODAY.with(TemporalAdjusters.lastDayOfMonth());

    /** How many of the days lie from the first day to the last: the calls a DCR Details search gives, by their dates. */
    private static String within(LocalDate first, LocalDate last, LocalDate... days) {
        // Both ends are inclusive. For first = day 5 and last = day 7, the days 7, 6 and 1 give
        // "2". The count is returned as text because the screen's visit total is compared as text.
        return String.valueOf(Arrays.stream(days).filter(day -> !day.isBefore(first) && !day.isAfter(last)).count());
    }

    /** The number of calls a DCR Details search lists, once it has answered. */
    private static String visits(Fragment dcr) throws InterruptedException {
        // An adapter being set on the list is the sign that the search has answered; only then is
        // the visit total read.
        ExpandableListView list = dcr.requireView().findViewById(R.id.rv_dcr_details);
        return await(() -> list.getExpandableListAdapter() != null ? ((TextView) dcr.requireView().findViewById(R.id.tv_dcr_visits_val)).getText().toString() : null);
    }

    /** Back to the DCR Details form, the mode picked, and searched. */
    private static void search(Fragment dcr, int mode) {
        // After a search the results replace the form, and tapping the title container brings the
        // form back before a mode is picked and searched.
        click(dcr.requireView(), R.id.cnt_dcr_details_title);
        click(dcr.requireView(), mode);
        click(dcr.requireView(), R.id.btn_dcr_details_search);
    }

    @Test
    public void dcrDetailsGiveTheCallsOfTheMonthWeekAndDatesAndATypeMustBeKnown() throws Exception {
        DCRDetails dcr = tab(dealerMis(), "DCR Details", DCRDetails.class);
        ((EditText) dcr.requireView().findViewById(R.id.tie_dcr_details_customer_code)).setText("No such type");
        // A customer code field holding text that names no known type is refused with a toast
        // before any request.
        click(dcr.requireView(), R.id.btn_dcr_details_search);
        assertEquals("Enter a valid customer type", ShadowToast.getTextOfLatestToast());
        ((EditText) dcr.requireView().findViewById(R.id.tie_dcr_details_customer_code)).setText("");
        // With the field cleared and no mode picked, the search runs in month mode.
        click(dcr.requireView(), R.id.btn_dcr_details_search);
        // the dealer's own calls (D1001 in ZDcrdetailsSet: today, the 1st of last month, the Sunday before this week, two days ago), not every user's
        LocalDate[] called = {TODAY, LAST_MONTHS_FIRST, LAST_SUNDAY, TODAY.minusDays(2)};
        // Month mode counts calls from FIRST to LAST. Today always counts and the first of last
        // month never does; LAST_SUNDAY and two days ago count only when they fall in this month.
        assertEquals(within(FIRST, LAST, called), visits(dcr));
        // radioButton3 is the week mode, so the count covers MONDAY to SUNDAY.
        search(dcr, R.id.radioButton3);
        assertEquals(within(MONDAY, SUNDAY, called), visits(dcr));
        // by next call date (a week on, the 8th of last month, this Sunday, six days on), five to seven days on
        click(dcr.requireView(), R.id.cnt_dcr_details_title);
        // radioButton4 searches by next call date, using the range picked below.
        click(dcr.requireView(), R.id.radioButton4);
        pickRange(dcr.requireView(), TODAY.plusDays(5), TODAY.plusDays(7));
        click(dcr.requireView(), R.id.btn_dcr_details_search);
        // On a Monday, for example, SUNDAY is six days on. Together with the dates a week on and
        // six days on, that gives 3; the date eight days after last month's first never falls in
        // the range.
        assertEquals(within(TODAY.plusDays(5), TODAY.plusDays(7), TODAY.plusDays(7), LAST_MONTHS_FIRST.plusDays(7), SUNDAY, TODAY.plusDays(6)), visits(dcr));

        // AL acting as CSE C4001 (called today, on the 1st of last month and the Sunday before this week, nine days ago), by call date from two days ago to today
        DCRDetails range = tab(cseMis(), "DCR Details", DCRDetails.class);
        // Calls of C4001, used as the expectation for the CSE login below.
        LocalDate[] cse = {TODAY, LAST_MONTHS_FIRST, LAST_SUNDAY, TODAY.minusDays(9)};
        // radioButton searches by call date within the picked range.
        click(range.requireView(), R.id.radioButton);
        pickRange(range.requireView(), TODAY.minusDays(2), TODAY);
        click(range.requireView(), R.id.btn_dcr_details_search);
        // Today always counts and nine days ago never does. LAST_SUNDAY counts only on a Monday or
        // Tuesday, when it is one or two days back, and the first of last month is always at least
        // 28 days back.
        assertEquals(within(TODAY.minusDays(2), TODAY, cse), visits(range));
        // back to the form, which is in month mode: the month's calls, the range left behind not sent with them
        click(range.requireView(), R.id.cnt_dcr_details_title);
        // No mode is clicked here, so the form's month mode is searched, and the earlier range
        // must have no effect on the count.
        click(range.requireView(), R.id.btn_dcr_details_search);
        // The same month rule as the dealer case, applied to the CSE call dates.
        assertEquals(within(FIRST, LAST, cse), visits(range));
    }

    /** A From date picked after the To picker was dismissed is checked as a From date: the valid range stays. */
    @Test
    public void dcrDetailsKeepTheToDateWhenFromIsPickedAfterADismissedToPicker() {
        // The test needs a valid call-date range in place before the pickers are reopened.
        DCRDetails dcr = tab(dealerMis(), "DCR Details", DCRDetails.class);
        click(dcr.requireView(), R.id.radioButton);
        pickRange(dcr.requireView(), TODAY.minusDays(2), TODAY);
        // The To picker is opened and cancelled without a date being chosen.
        click(dcr.requireView(), R.id.tie_dcr_details_to);
        ShadowDialog.getLatestDialog().cancel();
        // The From picker is opened only after the To picker has been dismissed.
        click(dcr.requireView(), R.id.tie_dcr_details_from);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, hence getMonthValue() - 1.
        picker.updateDate(TODAY.minusDays(1).getYear(), TODAY.minusDays(1).getMonthValue() - 1, TODAY.minusDays(1).getDayOfMonth());
        // button1 is the dialog's positive button, which commits the picked date.
        click(picker.getWindow().getDecorView(), android.R.id.button1);
        // The To field must still show today in the form's dd-MM-yyyy format, since yesterday as
        // From keeps the range valid.
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), ((TextView) dcr.requireView().findViewById(R.id.tie_dcr_details_to)).getText().toString());
    }

    /** Picks the from and to dates in the date pickers of a DCR Details form. */
    private static void pickRange(View form, LocalDate from, LocalDate to) {
        // The From picker is always handled before the To picker.
        for (LocalDate day : new LocalDate[] {from, to}) {
            // Which field to tap is decided by reference equality with the to argument.
            click(form, day == to ? R.id.tie_dcr_details_to : R.id.tie_dcr_details_from);
            // The picker opened by the tap is taken as the latest dialog ShadowDialog recorded.
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            click(picker.getWindow().getDecorView(), android.R.id.button1);
        }
    }

    @Test
    public void partsStockLoadsForTheGivenParts() throws Exception {
        PartsStock stock = tab(cseMis(), "Parts Stock", PartsStock.class);
        // With no part number typed, the search stops at validation with a toast.
        click(stock.requireView(), R.id.btn_parts_search);
        assertEquals("Please select atleast one part number to search", ShadowToast.getTextOfLatestToast());
        ((EditText) stock.requireView().findViewById(R.id.tie_partnumber_1)).setText("P2003");
        ((EditText) stock.requireView().findViewById(R.id.tie_partnumber_2)).setText("P2002");
        click(stock.requireView(), R.id.btn_parts_search);
        ExpandableListView list = stock.requireView().findViewById(R.id.rv_parts_stock);
        // One group per requested part is expected once the adapter is set.
        assertEquals(2, (int) await(() -> list.getExpandableListAdapter() != null ? list.getExpandableListAdapter().getGroupCount() : null));
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // getGroupView with no convert view builds a fresh row from the adapter, so no layout
            // pass of the list is needed to read the part numbers.
            parts.add(((TextView) list.getExpandableListAdapter().getGroupView(i, false, null, list).findViewById(R.id.tv_parts_partno_text)).getText().toString());
        }
        // Sorting in natural order keeps the check independent of the order the server returns the
        // parts in.
        parts.sort(null);
        assertEquals("[P2002, P2003]", parts.toString());
    }

    @Test
    public void orderStatusGroupsTheOrdersFound() throws Exception {
        OrderStatus orders = tab(cseMis(), "Order Status", OrderStatus.class);
        click(orders.requireView(), R.id.btn_order_status_search);
        // An empty search is refused before any request.
        assertEquals("Please enter atleast one field to search", ShadowToast.getTextOfLatestToast());
        // the orders of the last ten days (ZOrderstatusSet: today, 2, 6 and 9 days ago; one 40 days ago)
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        ((EditText) orders.requireView().findViewById(R.id.tie_order_status_from)).setText(TODAY.minusDays(10).format(shown));
        ((EditText) orders.requireView().findViewById(R.id.tie_order_status_to)).setText(TODAY.format(shown));
        // A range from ten days ago to today keeps the orders of today and of 2, 6 and 9 days ago,
        // but not the one 40 days ago, which gives 4 groups.
        click(orders.requireView(), R.id.btn_order_status_search);
        ExpandableListView list = orders.requireView().findViewById(R.id.lvExpMIS);
        assertEquals(4, (int) await(() -> list.getExpandableListAdapter() != null ? list.getExpandableListAdapter().getGroupCount() : null));
    }

    @Test
    public void reportsLoadFromTheServer() throws Exception {
        MISActivity activity = dealerMis();
        MeetingAssistance meetings = tab(activity, "Meeting Assistance", MeetingAssistance.class);
        // rbMeetingHistory switches the report to the history search used below.
        click(meetings.requireView(), R.id.rbMeetingHistory);
        meetings.actvCustomerCodeMeetHis.setText("C1003");
        click(meetings.requireView(), R.id.btnMeetingHistroySearch);
        // Two meetings are expected for C1003 once the recycler has an adapter.
        assertEquals(2, (int) await(() -> meetings.rvMeetingHistory.getAdapter() != null ? meetings.rvMeetingHistory.getAdapter().getItemCount() : null));
        assertEquals(" - C1003", meetings.tvTitleMsg.getText().toString());
        // Position 0 is waited for until its view holder is bound, since binding happens on a
        // later layout.
        View newest = await(() -> meetings.rvMeetingHistory.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals("20261117  C4001 - Ravi Shankar", ((TextView) newest.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Garage owners meet", ((TextView) newest.findViewById(android.R.id.text2)).getText().toString());

        MarketCoverageAnalytics coverage = tab(activity, "Market Coverage Analytics", MarketCoverageAnalytics.class);
        // The month field takes MM-yyyy, here last month, whose weekly figures the server holds.
        coverage.tieMcaFrom.setText(TODAY.minusMonths(1).format(DateTimeFormatter.ofPattern("MM-yyyy"))); // last month's weeks (ZmcabpaSet)
        click(coverage.requireView(), R.id.btn_mca_beat_search);
        // An empty week-1 field means the answer has not arrived yet.
        assertEquals("18", await(() -> coverage.tvBpW1.getText().length() > 0 ? coverage.tvBpW1.getText().toString() : null));
    }

    @Test
    public void retailerSummaryLoads() throws Exception {
        ActiveRetailerReport retailers = tab(dealerMis(), "Active Retailer Report", ActiveRetailerReport.class);
        // The wait ends only when the total shows digits, meaning the summary has loaded.
        await(() -> retailers.tvCdb.getText().toString().matches("\\d+") ? true : null);
        // The order is total, MTD active, MTD inactive, YTD active, YTD inactive. For example, 3 +
        // 2 and 4 + 1 both make the total of 5.
        assertEquals("[5, 3, 2, 4, 1]", Arrays.asList(retailers.tvCdb.getText(), retailers.tvMtdActive.getText(),
                retailers.tvMtdInactive.getText(), retailers.tvYtdActive.getText(), retailers.tvYtdInactive.getText()).toString());
        // the customers behind a count are as many as it says; each opens its sales
        click(retailers.requireView(), R.id.tv_mtd_inactive);
        // Tapping the MTD inactive count lists as many customers as it shows, here 2.
        assertEquals(2, (int) await(() -> retailers.rvCustomerDetails.getAdapter() != null ? retailers.rvCustomerDetails.getAdapter().getItemCount() : null));
        // Scrolling makes the recycler bind position 1, so its view holder can be found.
        retailers.rvCustomerDetails.scrollToPosition(1);
        View inactive = await(() -> retailers.rvCustomerDetails.findViewHolderForAdapterPosition(1)).itemView;
        assertEquals("Reddy Auto Spares", ((TextView) inactive.findViewById(R.id.tvShop)).getText().toString());
        // Tapping the customer's code loads that customer's sales figures into the fields read
        // below.
        click(inactive, R.id.tvDBMCode);
        await(() -> retailers.tvLYActualMTD.getText().length() > 0 ? true : null);
        // The figures are last year's actual, this year's plan and this year's actual for the
        // month to date, each with two decimals.
        assertEquals("[8400.00, 9800.00, 0.00]", Arrays.asList(retailers.tvLYActualMTD.getText(), retailers.tvCYPlanMTD.getText(),
                retailers.tvCYActualMTD.getText()).toString());
    }

    @Test
    public void lcvReportsLoadFromTheLcvServices() throws Exception {
        LCVMISActivity activity = lcvMis();
        LCVPartsStock stock = tab(activity, "Parts Stock", LCVPartsStock.class);
        ((EditText) stock.requireView().findViewById(R.id.tie_partnumber_1)).setText("P2001");
        click(stock.requireView(), R.id.btn_parts_search);
        ExpandableListView parts = stock.requireView().findViewById(R.id.rv_parts_stock);
        // One part number typed gives one group.
        assertEquals(1, (int) await(() -> parts.getExpandableListAdapter() != null ? parts.getExpandableListAdapter().getGroupCount() : null));

        LCVDCRDetails dcr = tab(activity, "DCR Details", LCVDCRDetails.class);
        click(dcr.requireView(), R.id.btn_dcr_details_search);
        // LCV_CALLS is declared further down but is initialized with the class, after the date
        // constants it uses and before any test runs.
        assertEquals(within(FIRST, LAST, LCV_CALLS), visits(dcr));

        LCVOrderStatus orders = tab(activity, "Order Status", LCVOrderStatus.class);
        ((EditText) orders.requireView().findViewById(R.id.tie_order_status_customer_code)).setText("C1001");
        click(orders.requireView(), R.id.btn_order_status_search);
        // Two orders are expected for customer C1001 from the LCV order service.
        assertEquals(2, (int) await(() -> orders.lvExpMIS.getExpandableListAdapter() != null ? orders.lvExpMIS.getExpandableListAdapter().getGroupCount() : null));
    }

    /** A call saved while the sync cannot reach the server is kept, listed under DCR Pending/Error by the day it was saved and deleted from there. */
    @Test
    public void pendingCallsOfTheDeviceAreListedAndDeleted() throws Exception {
        MainActivity home = SignIn.dealer();
        CallManagementActivity calls = SignIn.tap(home, R.id.cvCalls, CallManagementActivity.class);
        // The CallScreensTest helpers pick customer C1002 on the call screen and return the filled
        // call form, ready to save.
        View call = CallScreensTest.visitPicked(CallScreensTest.customerPicked(calls, "C1002"));
        // Port 1 on loopback gives the sync an address it cannot connect to, so the saved call
        // stays on the device.
        System.setProperty(ServiceSettings.SERVER, "http://127.0.0.1:1");
        // The finally block restores the server address even if the wait or assertion fails, so
        // later tests still reach the server.
        try {
            int before = ShadowToast.shownToastCount();
            // Saving shows one toast at once and another when the sync ends, so the wait needs the
            // count to rise by two before the latest text is compared.
            click(call, R.id.calls_daily_calls_btn_save);
            // "Call saved" at once, then the sync's outcome
            assertEquals("Call kept in DCR Pending/Error", await(() -> ShadowToast.shownToastCount() > before + 1 ? ShadowToast.getTextOfLatestToast() : null));
        } finally {
            // The working server address is restored before the MIS screen is opened.
            System.setProperty(ServiceSettings.SERVER, StandInServer.url(server));
        }
        // the call was saved ten days ago: a range around today does not list it, a range around that day does
        new app.storage.DailyCallDatabase(home).getWritableDatabase().execSQL("update daily_call_record set CurrentDate = ?",
                new Object[]{new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 10 * 86400000L))});
        // The update moved the stored call's CurrentDate to ten days ago, and the pending list
        // filters on that date.
        DCRPending pending = tab(mis(home, MISActivity.class), "DCR Pending/Error", DCRPending.class);
        // The form's dates are written with the default locale, in the dd-MM-yyyy form the report
        // parses.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // A range from yesterday to tomorrow leaves out a call dated ten days ago, hence "0".
        pending.tieDcrFrom.setText(format.format(new Date(System.currentTimeMillis() - 86400000L)));
        pending.tieDcrTo.setText(format.format(new Date(System.currentTimeMillis() + 86400000L)));
        click(pending.requireView(), R.id.btn_dcrpending_search);
        assertEquals("0", pending.tvTotalRecords.getText().toString());
        // A range from eleven to nine days ago takes in the call dated ten days ago, hence "1".
        pending.tieDcrFrom.setText(format.format(new Date(System.currentTimeMillis() - 11 * 86400000L)));
        pending.tieDcrTo.setText(format.format(new Date(System.currentTimeMillis() - 9 * 86400000L)));
        click(pending.requireView(), R.id.btn_dcrpending_search);
        assertEquals("1", pending.tvTotalRecords.getText().toString());
        assertEquals(1, pending.list_view.getAdapter().getCount());
        // getView with no convert view builds the row directly from the adapter.
        View row = pending.list_view.getAdapter().getView(0, null, pending.list_view);
        // the customer picked, and the reason the sync gave (the server it could not reach)
        assertTrue(((TextView) row.findViewById(android.R.id.text1)).getText().toString().startsWith("Patel Motors"));
        assertTrue(((TextView) row.findViewById(android.R.id.text2)).getText().toString().contains("127.0.0.1:1"));
        // a tap on the row asks, and Yes deletes it
        pending.list_view.getChildAt(0).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper after Yes lets the delete and the list refresh finish before the
        // totals are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", pending.tvTotalRecords.getText().toString());
        assertEquals(0, pending.list_view.getAdapter().getCount());
    }

    @Test
    public void mechanicReportsShowTheirSummaryOnOpening() throws Exception {
        MISActivity activity = cseMis();
        MechanicPartRange range = tab(activity, "Mechanic Part Range", MechanicPartRange.class);
        // The pattern accepts only a number that does not start with 0, so both an empty field and
        // a zero mean the summary is not in yet.
        await(() -> range.tvNoOfMech.getText().toString().matches("[1-9]\\d*") ? true : null);
        // The three summary figures are the number of mechanics, then unique parts redeemed this
        // month and this year.
        assertEquals("[10, 60, 480]", Arrays.asList(range.tvNoOfMech.getText(), range.tvUniquePartsRedeemPartsMTD.getText(),
                range.tvUniquePartsRedeemPartsYTD.getText()).toString());
        // this month's rows, and the parts behind a row's year-to-date count
        click(range.requireView(), R.id.btnSearch);
        View sharma = await(() -> range.rvMechanicPartsRange.findViewHolderForAdapterPosition(0)).itemView;
        // The total row count is read only after the first row is bound.
        assertEquals("5", range.tvTotalNoOfRecrods.getText().toString());
        assertEquals("C1001 - Sharma Auto Works", ((TextView) sharma.findViewById(R.id.tvMechName)).getText().toString());
        TextView ytd = sharma.findViewById(R.id.tvMechPartsYtd);
        // The year-to-date count equals the sum of the parts listed below: 34 + 14 + 40 = 88
        // coupons.
        assertEquals("88", ytd.getText().toString());
        // Tapping the YTD count opens a dialog holding that row's parts.
        ytd.performClick();
        // The wait lasts until a showing dialog exists, and then returns its rvPartMechChild list.
        androidx.recyclerview.widget.RecyclerView parts = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().findViewById(R.id.rvPartMechChild) : null);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < parts.getAdapter().getItemCount(); i++) {
            // shown.size() equals the loop index, so each pass waits for the next row's holder to
            // be bound before reading it.
            View part = await(() -> parts.findViewHolderForAdapterPosition(shown.size())).itemView;
            shown.add(((TextView) part.findViewById(android.R.id.text1)).getText() + " " + ((TextView) part.findViewById(android.R.id.text2)).getText());
        }
        assertEquals("[P2001 - Brake pad set Coupons: 34, P2002 - Clutch plate Coupons: 14, P2003 - Oil filter Coupons: 40]", shown.toString());

        MechanicPointStatus points = tab(activity, "Mechanic Point Status", MechanicPointStatus.class);
        await(() -> points.tvRedeemTargetVal.getText().toString().matches("[1-9]\\d*") ? true : null);
        // The figures are redeem target, mechanics, mechanics who redeemed and mechanics who did
        // not; 8 + 2 matches the 10 mechanics.
        assertEquals("[20, 10, 8, 2]", Arrays.asList(points.tvRedeemTargetVal.getText(), points.tvNoOfMachanicsVal.getText(),
                points.tvNoOfRedemMech.getText(), points.tvNonRedeenedMechanics.getText()).toString());
    }

    @Test
    public void retailerVsHubChartsTheProductGroups() throws Exception {
        RetailervsHub compare = tab(dealerMis(), "Retailer vs Hub", RetailervsHub.class);
        // the retailers offered are the ones asked for by this tab, not by the tab created beside it
        SignIn.pick(compare.actvRetailerName, "Sharma Auto Works");
        // The range covers this month, the month for which the server holds the sales.
        compare.tieFromDate.setText(FIRST.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))); // this month's sales (ZRetailhubSet)
        compare.tieToDate.setText(LAST.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        click(compare.requireView(), R.id.btnSearch);
        // The pie chart is added as a child view of pieChartHub once data arrives, so a child
        // count of zero means not yet.
        GraphicalView hubs = await(() -> compare.pieChartHub.getChildCount() > 0 ? (GraphicalView) compare.pieChartHub.getChildAt(0) : null);
        // A Canvas with no bitmap still records drawText calls under Robolectric's shadow, so the
        // chart's labels can be read back as events.
        Canvas chart = new Canvas();
        hubs.draw(chart);
        // The first text drawn on the hub chart is the label of its first product group.
        assertEquals("Brakes", shadowOf(chart).getDrawnTextEvent(0).text);
        // the retailer's own sales beside them, by the measure the toggle shows (Quantity)
        Canvas own = new Canvas();
        compare.pieChartRetailer.getChildAt(0).draw(own);
        // The retailer chart's value is read from the second text event, by the same mechanism as
        // the hub chart.
        assertEquals("21", shadowOf(own).getDrawnTextEvent(1).text);
    }

    /**
     * Each report's own answer when an unknown customer is typed into its field and searched for: the
     * server's empty result, or, where the report checks the code against its customers first, its refusal.
     */
    @Test
    public void reportsSayWhenNothingIsFound() throws Exception {
        MISActivity cse = cseMis();
        OrderStatus orders = tab(cse, "Order Status", OrderStatus.class);
        orders.tieOrderStatusCustomerCode.setText("C9999");
        // toastAfter ensures the toast compared is the one raised by this search, not one from an
        // earlier report.
        assertEquals("No Data Found", toastAfter(() -> click(orders.requireView(), R.id.btn_order_status_search)));

        DCRAnalytics analytics = tab(cse, "DCR Analytics", DCRAnalytics.class);
        analytics.tieDcrAnalyticsCustCode.setText("C9999");
        // An issue type and a status are both checked; without them the search stops at validation
        // instead of reaching the server.
        analytics.cBAvailability.setChecked(true);
        analytics.cBOpen.setChecked(true);
        assertEquals("No Data Found", toastAfter(() -> click(analytics.requireView(), R.id.btn_dcranalytics_search)));

        MarketCoverageAnalytics coverage = tab(cse, "Market Coverage Analytics", MarketCoverageAnalytics.class);
        // This month is asked for, a month with no coverage data on the server.
        coverage.tieMcaFrom.setText(TODAY.format(DateTimeFormatter.ofPattern("MM-yyyy")));
        assertEquals("No Data Found", toastAfter(() -> click(coverage.requireView(), R.id.btn_mca_beat_search)));

        MechanicPartRange range = tab(cse, "Mechanic Part Range", MechanicPartRange.class);
        // The wait for the opening summary comes first, so that the code is checked only after the
        // report has finished loading.
        await(() -> "10".equals(range.tvNoOfMech.getText().toString()) ? true : null);
        range.actvSapCode.setText("C9999");
        // The refusal comes from the report's own check of the SAP code, not from a server answer.
        assertEquals("Please provide valid data for SAP code", toastAfter(() -> click(range.requireView(), R.id.btnSearch)));

        MechanicPointStatus points = tab(cse, "Mechanic Point Status", MechanicPointStatus.class);
        // The same loading wait as for Mechanic Part Range, keyed on the redeem target.
        await(() -> "20".equals(points.tvRedeemTargetVal.getText().toString()) ? true : null);
        points.actvSapCode.setText("C9999");
        assertEquals("Please provide valid data for SAP code", toastAfter(() -> click(points.requireView(), R.id.btnSearch)));

        RetailervsHub compare = tab(dealerMis(), "Retailer vs Hub", RetailervsHub.class);
        compare.actvRetailerCode.setText("C9999");
        compare.actvRetailerName.setText("Nobody");
        compare.tieFromDate.setText("01-12-2026");
        compare.tieToDate.setText("31-12-2026");
        // Both the retailer code and name are unknown, so the search reaches the server and gets
        // its empty result.
        assertEquals("No Data Found", toastAfter(() -> click(compare.requireView(), R.id.btnSearch)));
    }

    @Test
    public void marketCoverageListsTheCustomersOfTheHubs() throws Exception {
        MarketCoverageAnalytics coverage = tab(dealerMis(), "Market Coverage Analytics", MarketCoverageAnalytics.class);
        // The radio button switches the tab to the market coverage section, which has its own
        // search button.
        click(coverage.requireView(), R.id.radio_market_coverage);
        click(coverage.requireView(), R.id.btn_mca_mc_search);
        View first = await(() -> coverage.rvMcaMcCustomer.findViewHolderForAdapterPosition(0)).itemView;
        // The filtered count is read after the first customer row is bound.
        assertEquals("3", coverage.tvMcaFilteredByVal.getText().toString());
        assertEquals("Sharma Auto Works", ((TextView) first.findViewById(R.id.tv_mca_workshopname)).getText().toString());
    }

    @Test
    public void emitrCouponsOfACustomerAreShown() throws Exception {
        MeetingAssistance meetings = tab(dealerMis(), "Meeting Assistance", MeetingAssistance.class);
        // All four customer fields are filled before the search.
        meetings.actvCustomerCodeEMIR.setText("C1002");
        meetings.actvCustomerNameEMIR.setText("Patel Motors");
        meetings.actvSapContactEMIR.setText("100102");
        meetings.actvHubEMIR.setText("Nashik Road Hub");
        click(meetings.requireView(), R.id.btnSearchEMITR);
        // The customer name field stays empty until the coupon answer arrives.
        assertEquals("Patel Motors", await(() -> meetings.tvCustomerName.getText().length() > 0 ? meetings.tvCustomerName.getText().toString() : null));
        // The coupon value for the previous month is shown with two decimals.
        assertEquals("360.00", meetings.tvCoupanValuePreviousmnth1.getText().toString());
    }

    /** The LCV user's calls (L3001 in zdcrdetSet): today, the 1st of last month, the Sunday before this week, 12, 2, 9 and 40 days ago. */
    private static final LocalDate[] LCV_CALLS = {TODAY, LAST_MONTHS_FIRST, LAST_SUNDAY, TODAY.minusDays(12), TODAY.minusDays(2), TODAY.minusDays(9), TODAY.minusDays(40)};

    @Test
    public void lcvDcrDetailsOfTheWeekAfterADateRangeAskForNoDates() throws Exception {
        LCVDCRDetails dcr = tab(lcvMis(), "DCR Details", LCVDCRDetails.class);
        // by call date, fifteen to eight days ago
        click(dcr.requireView(), R.id.radioButton);
        pickRange(dcr.requireView(), TODAY.minusDays(15), TODAY.minusDays(8));
        click(dcr.requireView(), R.id.btn_dcr_details_search);
        // Of LCV_CALLS, only the calls 12 and 9 days ago can fall in this range. LAST_SUNDAY is at
        // most seven days back and the first of last month at least 28, so the count is "2".
        assertEquals(within(TODAY.minusDays(15), TODAY.minusDays(8), LCV_CALLS), visits(dcr));
        // back to the form, then this week's calls: the range left behind is not sent with them
        search(dcr, R.id.radioButton3);
        assertEquals(within(MONDAY, SUNDAY, LCV_CALLS), visits(dcr));
    }

    @Test
    public void dcrAnalyticsNeedsAnIssueTypeAndListsTheIssuesOfEachTypeAndStatusAskedFor() throws Exception {
        DCRAnalytics analytics = tab(dealerMis(), "DCR Analytics", DCRAnalytics.class);
        // With no issue type checked, the search is refused with a toast.
        click(analytics.requireView(), R.id.btn_dcranalytics_search);
        assertEquals("Please select atleast one issue type", ShadowToast.getTextOfLatestToast());
        analytics.cBAvailability.setChecked(true);
        analytics.cBPrice.setChecked(true);
        analytics.cBOpen.setChecked(true);
        click(analytics.requireView(), R.id.btn_dcranalytics_search);
        // Availability and price issues with open status give 3 rows.
        assertEquals(3, (int) await(() -> analytics.rvDcrAnalyticsDetails.getAdapter() != null ? analytics.rvDcrAnalyticsDetails.getAdapter().getItemCount() : null));
        // The first adapter is kept so the wait below can tell the second answer from the first.
        androidx.recyclerview.widget.RecyclerView.Adapter<?> first = analytics.rvDcrAnalyticsDetails.getAdapter();
        // The dropdown brings the filter back, and clear resets the checks before new ones are
        // set.
        click(analytics.requireView(), R.id.btn_dcranalytics_dropdown);
        click(analytics.requireView(), R.id.btn_lbw_clear);
        analytics.cBAll.setChecked(true);
        analytics.cBOpen.setChecked(true);
        analytics.cBClosed.setChecked(true);
        click(analytics.requireView(), R.id.btn_dcranalytics_search);
        // The wait ends when a new adapter instance appears, since the row count alone cannot show
        // that the second search has answered; all types, open and closed, give 4 rows.
        assertEquals(4, (int) await(() -> analytics.rvDcrAnalyticsDetails.getAdapter() != first ? analytics.rvDcrAnalyticsDetails.getAdapter().getItemCount() : null));
    }
}
