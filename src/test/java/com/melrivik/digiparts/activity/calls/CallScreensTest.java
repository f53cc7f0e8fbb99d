/*
 * Robolectric tests that drive the call-management screens for a dealer, an AL login acting as
 * CSE, and an LCV user, all against a local HTTP server started once for the class and handed to
 * the app through the ServiceSettings.SERVER system property. The helpers build on each other:
 * calls opens the calls screen from home on a tab, customerPicked and lcvDailyCalls search a
 * customer and open its daily call, and addPart, addToCart, ordered and recordCall then act on
 * that fragment. uploaded and readOData read back from the server what the sync posted. Every wait
 * goes through SignIn.await, which runs the main looper until a value is non-null and gives up
 * with an AssertionError after about ten seconds, because the server's answers arrive
 * asynchronously.
 */
package com.melrivik.digiparts.activity.calls;

import static com.melrivik.digiparts.SignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.SignIn;
import com.melrivik.digiparts.activity.FullScreenActivityDialog;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melrivik.digiparts.fragments.calls.BelraRa;
import com.melrivik.digiparts.fragments.calls.CustomerData;
import com.melrivik.digiparts.fragments.calls.DailyCalls;
import com.melrivik.digiparts.fragments.calls.QuickViewFragment;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVCallManagementActivity;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVFreqPurchasedPartsActivity;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVPartRecomActivity;
import com.melrivik.digiparts.lcv.fragments.LCVCustomerData;
import com.melrivik.digiparts.lcv.fragments.LCVDailyCalls;
import com.melrivik.digiparts.lcv.fragments.LCVQuickViewFragment;
import com.sun.net.httpserver.HttpServer;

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
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import app.config.ServiceSettings;
import app.storage.DailyCallDatabase;
import com.melrivik.digiparts.models.DcrRecord;
import com.melrivik.digiparts.models.PartDetails;
import standin.StandInServer;

/** The call-management jobs against the stand-in, from CallManagementActivity (and its LCV twin). */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    /**
     * Shared by every test in the class; it is set in startServer, and readOData, otpSentTo and
     * some tests read its URL.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so StandInServer.url is the only way to learn
        // the address.
        server = StandInServer.start(0);
        // Set before any test builds a screen, so every screen built afterwards reads this
        // server's URL.
        System.setProperty(ServiceSettings.SERVER, StandInServer.url(server));
    }

    @AfterClass
    public static void stopServer() {
        // Cleared first, so nothing that runs later in the same JVM is given the URL of a server
        // that has been stopped.
        System.clearProperty(ServiceSettings.SERVER);
        // A delay of 0 closes the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Compares against the latest toast only, so an earlier match that has since been replaced
        // does not count; with no toast shown, text.equals(null) is false and the wait goes on
        // until the timeout.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    }

    /** The calls screen home opens for the user signed in, on its tab (search, beat plan, daily call), selected as a tap does. */
    private static <A extends Activity> A calls(MainActivity home, Class<A> screen, int tab) {
        // SignIn.tap asserts that the tap started exactly this screen class and builds it from the
        // intent it was started with.
        A calls = SignIn.tap(home, R.id.cvCalls, screen);
        ((TabLayout) calls.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Idling lets the page switch that select() posts finish, so callers see the new page's
        // fragment resumed when they look for it.
        shadowOf(Looper.getMainLooper()).idle();
        return calls;
    }

    /** The daily call of the customer picked by its code on the search tab, as the user picks it. */
    public static DailyCalls customerPicked(CallManagementActivity calls, String code) {
        // requireView throws if the search fragment has no view yet, so the search tab must be the
        // one selected.
        View search = shown(calls, CustomerData.class).requireView();
        // SignIn.pick waits until the code field offers a suggestion containing the code, then
        // fires the same listener a dropdown tap would.
        SignIn.pick(search.findViewById(R.id.customer_code_val), code);
        click(search, R.id.btn_filter);
        // The list is scrolled to the top first, because RecyclerView creates view holders only
        // for rows that are laid out; the holder is awaited because the search results arrive
        // asynchronously.
        search.<RecyclerView>findViewById(R.id.rv_call_search_list).scrollToPosition(0);
        await(() -> search.<RecyclerView>findViewById(R.id.rv_call_search_list).findViewHolderForAdapterPosition(0))
                .itemView.findViewById(R.id.btn_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit button switches the activity to the DailyCalls page; shown throws unless that
        // page is resumed after the idle.
        return shown(calls, DailyCalls.class);
    }

    /**
     * Returns the first fragment of the type that is resumed, so an instance the manager keeps but
     * does not show is passed over; when none matches, the AssertionError names the type.
     */
    private static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void click(View root, int id) {
        // Idling after the click runs the work the click posted, so the caller sees its effect
        // straight away.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Reports 0 rather than throwing while no adapter is set, so await polls can call it
        // before a list has been filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row of a list, scrolled to and laid out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Scrolling puts the row in the layout; without it, findViewHolderForAdapterPosition
        // returns null for a row off screen and the await would time out.
        list.scrollToPosition(position);
        return await(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }

    /** A dealer's daily call with Patel Motors (C1002). */
    private static DailyCalls dailyCalls() {
        return customerPicked(calls(SignIn.dealer(), CallManagementActivity.class, 0), "C1002");
    }

    /** The LCV user's daily call with the fleet owner C1003, picked by its code on the LCV search. */
    private static LCVDailyCalls lcvDailyCalls() {
        // The LCV counterpart of customerPicked, on LCVCallManagementActivity and its
        // LCVCustomerData search page.
        LCVCallManagementActivity activity = calls(SignIn.lcv(), LCVCallManagementActivity.class, 0);
        View search = shown(activity, LCVCustomerData.class).requireView();
        SignIn.pick(search.findViewById(R.id.customer_code_val), "C1003");
        click(search, R.id.btn_filter);
        await(() -> search.<RecyclerView>findViewById(R.id.rv_call_search_list).findViewHolderForAdapterPosition(0))
                .itemView.findViewById(R.id.btn_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity, LCVDailyCalls.class);
    }

    private static int cartSize(Fragment calls) {
        // Counts the entries in the cart's adapter, which is also the number of lines that cart
        // returns.
        return ((ListView) calls.requireView().findViewById(R.id.rv_order_details)).getAdapter().getCount();
    }

    /** The cart's lines: part and quantity. */
    private static String cart(Fragment calls) {
        ListView cart = calls.requireView().findViewById(R.id.rv_order_details);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < cart.getAdapter().getCount(); i++) {
            // A fresh row is built from the adapter for each entry, so the text is read even for
            // lines the ListView has not laid out.
            View row = cart.getAdapter().getView(i, null, cart);
            lines.add(((TextView) row.findViewById(R.id.tv_partnumber2)).getText() + " " + ((TextView) row.findViewById(R.id.tv_qty2)).getText());
        }
        // List.toString gives the bracketed form the tests compare against, for example "[P2001 4,
        // P2003 2]".
        return lines.toString();
    }

    /** The screen the daily call started, built from the intent it started it with. */
    private static <A extends Activity> A started(Fragment calls, Class<A> screen) throws InterruptedException {
        // Like SignIn.next, but the intent is taken from the fragment's activity, and no Picasso
        // provider is set up.
        Intent next = await(() -> shadowOf(calls.requireActivity()).getNextStartedActivity());
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Order quantities typed into the first and the third part of a list, which join the cart. */
    private static void addToCart(Activity screen, int list, int quantity) throws InterruptedException {
        RecyclerView parts = screen.findViewById(list);
        // Exactly three parts are expected, so rows 0 and 2 are the first and the last.
        assertEquals(3, parts.getAdapter().getItemCount());
        ((EditText) row(parts, 0).findViewById(quantity)).setText("4");
        ((EditText) row(parts, 2).findViewById(quantity)).setText("2");
        // The button is looked up from the decor view, so it is found wherever it sits in the
        // screen's layout; row 1's quantity stays as it was, which
        // overlongQuantityLeavesThePartOut relies on.
        click(screen.getWindow().getDecorView(), R.id.btn_add_to_cart);
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is read and decoded as UTF-8; try-with-resources closes the stream
            // even when reading throws.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static JsonObject readOData(String path) throws Exception {
        // OData v2 JSON wraps its payload in a "d" object; this returns that object for a path
        // under /sap/opu/odata/SAP/.
        return JsonParser.parseString(read(StandInServer.url(server) + "/sap/opu/odata/SAP/" + path)).getAsJsonObject().getAsJsonObject("d");
    }

    private static void pickDate(View root, int field, int year, int month, int day) {
        click(root, field);
        // The latest dialog is the date picker the click just opened.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in DatePicker: 2026, 0, 15 is stored as 15/01/2026, which
        // orderTakesValidPartsAndIsSavedWithTheCall checks.
        dialog.updateDate(year, month, day);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    /** Picks the suggestion of a search field as the user would, by its dropdown row. */
    private static void pick(AutoCompleteTextView field, int position) {
        // The row view is taken from the adapter, and the cast assumes each row is a plain
        // TextView.
        View row = field.getAdapter().getView(position, null, (android.view.ViewGroup) field.getParent());
        // Unlike SignIn.pick, this uses the one-argument setText, so the field's filter may run on
        // the new text.
        field.setText(((TextView) row).getText());
        if (field.getOnItemClickListener() != null) {
            // The listener is given a null parent and the position as the row id, so it must read
            // nothing from the parent.
            field.getOnItemClickListener().onItemClick(null, row, position, position);
        }
    }

    /** A part number typed into the add dialog, once it offers the parts in stock. */
    private static void addPart(Fragment calls, String partNumber) throws InterruptedException {
        // The add button opens an AlertDialog, which becomes the latest dialog.
        click(calls.requireView(), R.id.imgbtn_add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The part field is the first EditText in the dialog's view tree, so a change in field
        // order in that layout would change which one is typed into.
        AutoCompleteTextView field = (AutoCompleteTextView) firstEditText(dialog.getWindow().getDecorView());
        // Waiting for suggestions means the stock list has loaded before the number is typed; the
        // number is typed rather than picked.
        await(() -> field.getAdapter().getCount() > 0 ? true : null);
        field.setText(partNumber);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Depth-first in child order; a view that is neither an EditText nor a ViewGroup ends its
        // branch with null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void customersAreFoundByASearchValueAndOneIsPickedForTheCall() throws Exception {
        CallManagementActivity activity = calls(SignIn.dealer(), CallManagementActivity.class, 0);
        CustomerData search = shown(activity, CustomerData.class);
        // the customers of the state picked (MH): not Singh Spares (C1003), who is in MP
        assertEquals("[C1001, C1002]", customersOf(search.requireView(), "MH").toString());
        RecyclerView found = search.requireView().findViewById(R.id.rv_call_search_list);
        // After the search has run, the state field is no longer shown.
        assertFalse(search.requireView().findViewById(R.id.state_val).isShown());
        row(found, 1).findViewById(R.id.btn_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DailyCalls calls = shown(activity, DailyCalls.class);
        assertEquals("Patel Motors", ((TextView) calls.requireView().findViewById(R.id.calls_daily_calls_owner_name_auto_text_view)).getText().toString());

        // The LCV search lists only C1003 for MP.
        LCVCustomerData lcv = shown(calls(SignIn.lcv(), LCVCallManagementActivity.class, 0), LCVCustomerData.class);
        assertEquals("[C1003]", customersOf(lcv.requireView(), "MP").toString());
    }

    /** The codes of the customers a search by the state lists. */
    private static List<String> customersOf(View search, String picked) throws InterruptedException {
        AutoCompleteTextView state = search.findViewById(R.id.state_val);
        // The states arrive asynchronously, so nothing is read until the adapter is set.
        await(() -> state.getAdapter() != null ? true : null);
        int position = 0;
        // A linear scan for an exact match; the state must be offered, or the scan runs past the
        // end of the list.
        while (!picked.equals(state.getAdapter().getItem(position))) {
            position++;
        }
        pick(state, position);
        click(search, R.id.btn_filter);
        RecyclerView found = search.findViewById(R.id.rv_call_search_list);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < found.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to through row(), so codes from rows that start off screen are
            // read too.
            codes.add(((TextView) row(found, i).findViewById(R.id.tv_customer_code_val)).getText().toString());
        }
        return codes;
    }

    @Test
    public void typedSearchValueFindsTheCustomersWithoutAPick() throws Exception {
        View search = shown(calls(SignIn.dealer(), CallManagementActivity.class, 0), CustomerData.class).requireView();
        AutoCompleteTextView state = search.findViewById(R.id.state_val);
        await(() -> state.getAdapter() != null ? true : null);
        // Text is typed into the field with no suggestion picked, yet the search still finds the
        // two MH customers, and for MP below the one LCV customer.
        state.setText("MH");
        click(search, R.id.btn_filter);
        assertEquals(2, count(search, R.id.rv_call_search_list));

        View lcv = shown(calls(SignIn.lcv(), LCVCallManagementActivity.class, 0), LCVCustomerData.class).requireView();
        AutoCompleteTextView lcvState = lcv.findViewById(R.id.state_val);
        await(() -> lcvState.getAdapter() != null ? true : null);
        lcvState.setText("MP");
        click(lcv, R.id.btn_filter);
        assertEquals(1, count(lcv, R.id.rv_call_search_list));
    }

    @Test
    public void emptySearchAsksForACriterion() {
        CustomerData search = shown(calls(SignIn.dealer(), CallManagementActivity.class, 0), CustomerData.class);
        // Pressed with no field filled in, the search starts nothing and only shows this toast.
        click(search.requireView(), R.id.btn_filter);
        assertEquals("Please enter any one of the search criteria parameter to continue the search", ShadowToast.getTextOfLatestToast());
    }

    /** The beat plan of the week, filtered by flag and dialled, leads to the call; the call saved shows its next appointment in the plan. */
    @Test
    public void beatPlanOfTheWeekIsFilteredByFlagDialledAndLeadsToTheCall() throws Exception {
        MainActivity home = SignIn.dealer();
        CallManagementActivity activity = calls(home, CallManagementActivity.class, 1);
        View root = shown(activity, BelraRa.class).requireView();
        // The plan rows arrive asynchronously; the await returns the first non-zero count, which
        // must be 5.
        assertEquals(5, (int) await(() -> count(root, R.id.rv_beat_plan) > 0 ? count(root, R.id.rv_beat_plan) : null));
        // The yellow flag badge counts the flagged rows, the same 2 that the flag filter leaves
        // below.
        assertEquals("2", ((TextView) root.findViewById(R.id.tv_yellowFlagcircle)).getText().toString());
        // the prism week holding today is the one shown (the stand-in's weeks are dated from today)
        assertEquals(LocalDate.now().with(DayOfWeek.MONDAY).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
                ((TextView) root.findViewById(R.id.start_date_val)).getText().toString());
        // The filter button comes first; the flag is then tapped, narrowing the five rows to the
        // two yellow-flagged ones.
        click(root, R.id.btn_filter);
        click(root, R.id.ll_yellowflag);
        assertEquals(2, count(root, R.id.rv_beat_plan));
        View row = row(root.findViewById(R.id.rv_beat_plan), 0);
        TextView mobile = row.findViewById(R.id.beat_plan_list_tv_mobile_number);
        mobile.performClick();
        // getNextStartedActivity removes the intent it returns, so the null asserted after the
        // address tap means that tap started nothing new.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mobile.getText(), dial.getDataString());
        row.findViewById(R.id.beat_plan_list_tv_address).performClick(); // an address the geocoder can't place opens no map
        assertNull(shadowOf(activity).getNextStartedActivity());
        row.findViewById(R.id.beat_plan_list_btn_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DailyCalls calls = shown(activity, DailyCalls.class);
        assertEquals(mobile.getText().toString(), ((TextView) calls.requireView().findViewById(R.id.actvMobileNumberQR)).getText().toString());
        assertEquals("Fleet owner", ((TextView) calls.requireView().findViewById(R.id.tieCustomerType)).getText().toString());
        // Two days from today in dd/MM/yyyy, the format the plan row shows it back in.
        String next = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        ((EditText) calls.requireView().findViewById(R.id.next_appointment_date_value)).setText(next);
        // The customer type shown on the call is kept in the saved record.
        assertEquals("Fleet owner", recordCall(calls).getCustomerType());

        // The same home is reused to open the plan again, and it is read fresh from the server;
        // row 2 is Patel Motors' row with the date just saved.
        View again = shown(calls(home, CallManagementActivity.class, 1), BelraRa.class).requireView();
        await(() -> count(again, R.id.rv_beat_plan) > 0 ? true : null);
        View called = row(again.findViewById(R.id.rv_beat_plan), 2);
        assertEquals("Patel Motors", ((TextView) called.findViewById(R.id.beat_plan_list_tv_parts_header)).getText().toString());
        assertEquals(next, ((TextView) called.findViewById(R.id.beat_plan_list_tv_next_appointment)).getText().toString());
    }

    @Test
    public void dailyCallIsRecordedAndUploadedBySync() throws Exception {
        // ordered adds the two parts and saves the order, then recordCall saves the call.
        DcrRecord dealer = recordCall(ordered(dailyCalls()));
        assertEquals("C1002", dealer.getCustomerId());
        // The sync runs after the save; this toast marks its end.
        awaitToast("Call synced");
        // Plants PU01 for both items in the dealer's service, against NS01 and NG01 for the LCV
        // call below.
        uploaded("ZDBM_MIS_MOB_SRV", dealer, "PU01", "PU01");

        LCVDailyCalls lcvCalls = lcvDailyCalls();
        DcrRecord lcv = recordCall(ordered(lcvCalls));
        assertEquals("C1003", lcv.getCustomerId());
        assertEquals("Workshop", lcv.getCustomerCategory()); // the category and hub of the customer picked (ZcustomerdataSet)
        assertEquals("Nagpur Hub", lcv.getHubId());
        // saved, the call picked on the search returns to the search tab
        assertEquals(0, ((TabLayout) lcvCalls.requireActivity().findViewById(R.id.tabs)).getSelectedTabPosition());
        uploaded("ZDBM_DCR_LCV_SRV_01", lcv, "NS01", "NG01");
    }

    /** The call with an order of two parts, each cart line priced from its part's own stock row. */
    private static Fragment ordered(Fragment calls) throws Exception {
        addPart(calls, "P2001");
        addPart(calls, "P2002");
        ListView cart = calls.requireView().findViewById(R.id.rv_order_details);
        // A line ends with a space only while its total is still empty, because nothing follows
        // the total; waiting for that to change means the second part's price row has arrived.
        await(() -> cartSize(calls) == 2 && !line(cart, 1).endsWith(" ") ? true : null);
        // The totals agree with the rate less the discount plus both taxes: 450.0 less 5% is
        // 427.50, plus 14% and 14% gives 547.20; 1250.0 with no discount plus 9% and 9% gives
        // 1475.00.
        assertEquals("P2001 5 450.0 CGST/SGST : 14.00%/14.00% 87083000 547.20", line(cart, 0));
        assertEquals("P2002 0 1250.0 CGST/SGST : 9.00%/9.00% 87089300 1475.00", line(cart, 1));
        click(calls.requireView(), R.id.btn_save_order);
        return calls;
    }

    /** What a cart line shows: part, discount, rate, taxes, HSN code and total. */
    private static String line(ListView cart, int position) {
        View row = cart.getAdapter().getView(position, null, cart);
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tv_partnumber2, R.id.discount_value, R.id.tv_rate2, R.id.gst_code, R.id.gst_val, R.id.hsn_code_val, R.id.tv_totalpay2}) {
            // Every field is followed by a space, except the GST code, which joins its rate with
            // none, and the total, which ends the line.
            shown.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.gst_code || id == R.id.tv_totalpay2 ? "" : " ");
        }
        return shown.toString();
    }

    /** Picks a visit type, as the user does before saving. */
    public static View visitPicked(Fragment dailyCalls) throws Exception {
        View root = dailyCalls.requireView();
        AutoCompleteTextView visit = root.findViewById(R.id.calls_daily_calls_visit_type_auto_text_view);
        // More than one entry is required because entry 1 is the one chosen.
        await(() -> visit.getAdapter() != null && visit.getAdapter().getCount() > 1 ? true : null);
        // The type is typed in with setText rather than picked from the dropdown.
        visit.setText(String.valueOf(visit.getAdapter().getItem(1)));
        return root;
    }

    private static DcrRecord recordCall(Fragment dailyCalls) throws Exception {
        View root = visitPicked(dailyCalls);
        // Saving is the step recordCall tests; visitPicked has already filled in the visit type.
        click(root, R.id.calls_daily_calls_btn_save);
        // showedToast checks every toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("Call saved"));
        // An empty clause is passed, and the first record returned is taken as the call just
        // saved.
        DcrRecord saved = new DailyCallDatabase(RuntimeEnvironment.getApplication()).queryRecords("").get(0);
        assertEquals(((TextView) root.findViewById(R.id.calls_daily_calls_visit_type_auto_text_view)).getText().toString(), saved.getVisitType());
        return saved;
    }

    /**
     * The sync has posted the call with its order to the service, and kept the server's 'S' on it;
     * the items hold the rate, discount, total and plant of the parts' rows (the service's first).
     */
    private static void uploaded(String service, DcrRecord call, String plant1, String plant2) throws Exception {
        DailyCallDatabase database = new DailyCallDatabase(RuntimeEnvironment.getApplication());
        assertEquals("S", await(() -> {
            // The column holds the text "null" until the sync has stored the server's reply, so
            // that text keeps the wait going.
            String type = database.queryRecords("where ID = " + call.getCount()).get(0).getValue32();
            return "null".equals(type) ? null : type;
        }));
        // The call's DcrAc is the key the record was posted under.
        JsonObject kept = readOData(service + "/TFinalSet('" + call.getDcrAc() + "')");
        assertEquals(call.getCustomerId(), kept.get("Kunnr_Final").getAsString());
        assertEquals(call.getVisitType(), kept.get("Visty_Final").getAsString());
        StringBuilder items = new StringBuilder();
        // The items are read through the record's TItemSet navigation, which OData v2 returns as a
        // "results" array.
        for (JsonElement item : readOData(service + "/TFinalSet('" + call.getDcrAc() + "')/TItemSet").getAsJsonArray("results")) {
            for (String property : new String[]{"PartNo_Item", "Rate_Item", "Discount_Item", "Tvalue_Item", "Werks_Item"}) {
                items.append(item.getAsJsonObject().get(property).getAsString()).append(' ');
            }
        }
        // Five values per item, each followed by a space, in the order the server returns the
        // items, so the string ends with a space.
        assertEquals("P2001 450.00 5 547.20 " + plant1 + " P2002 1250.00 0 1475.00 " + plant2 + " ", items.toString());
    }

    @Test
    public void orderTakesValidPartsAndIsSavedWithTheCall() throws Exception {
        DailyCalls calls = dailyCalls();
        View root = calls.requireView();
        // A new daily call starts with an empty cart.
        assertEquals(0, cartSize(calls));
        addPart(calls, "P2001");
        // Each part is awaited before the next one is added, because the first addPart's result
        // arrives asynchronously.
        await(() -> cartSize(calls) == 1 ? true : null);
        addPart(calls, "P2003");
        await(() -> cartSize(calls) == 2 ? true : null);
        AutoCompleteTextView bill = root.findViewById(R.id.actv_bill_addr);
        // The addresses load asynchronously; index 1 is picked for billing and index 2 for
        // shipping, and both are checked against the server's list below.
        await(() -> bill.getAdapter() != null ? true : null);
        pick(bill, 1);
        pick(root.findViewById(R.id.actv_shipping_addr), 2);
        // Month 0 is January, so these read back as 15/01/2026 and 31/01/2026.
        pickDate(root, R.id.actv_customer_po_date, 2026, 0, 15);
        pickDate(root, R.id.actv_order_validity, 2026, 0, 31);
        click(root, R.id.rb_high);
        click(root, R.id.btn_save_order);
        assertEquals("Order saved", ShadowToast.getTextOfLatestToast());
        // Saving the order empties the cart, so P2002 added after it stays out of the saved items.
        assertEquals(0, cartSize(calls));
        addPart(calls, "P2002"); // left in the cart, not ordered
        await(() -> cartSize(calls) == 1 ? true : null);
        DcrRecord call = recordCall(calls);

        List<PartDetails> items = call.getPartDetails();
        // Only the two ordered parts are kept with the call, P2001 and then P2003.
        assertEquals(2, items.size());
        assertEquals("P2003", items.get(1).getPriceText());
        assertEquals("High", items.get(0).getWarrantyText());
        assertEquals("15/01/2026", call.getPostingDate());
        assertEquals("31/01/2026", call.getBillingDate());
        // The same address list the form offered, read straight from the server, gives the ids
        // that the picks at index 1 and index 2 should have stored.
        JsonObject addresses = JsonParser.parseString(read(StandInServer.url(server) + "/getLOVDetails/ZBillshipaddSet"))
                .getAsJsonObject().getAsJsonObject("d");
        assertEquals(addresses.getAsJsonArray("results").get(1).getAsJsonObject().get("Kunn2_B").getAsString(), call.getBillCustomerId());
        assertEquals(addresses.getAsJsonArray("results").get(2).getAsJsonObject().get("Kunn2").getAsString(), call.getShipCustomerId());
        assertEquals(call.getBillCustomerId() + "/" + call.getShipCustomerId(), items.get(1).getStockText() + "/" + items.get(1).getAvailabilityText());
        // A second daily call with the same customer starts with an empty cart, so the earlier
        // one's lines did not carry over.
        assertEquals(0, cartSize(dailyCalls()));
    }

    @Test
    public void invalidPartNumberIsRefused() throws Exception {
        DailyCalls calls = dailyCalls();
        addPart(calls, "X9999");
        // A number the stock list does not hold shows this toast and leaves the cart unchanged.
        awaitToast("Invalid part number");
        assertEquals(0, cartSize(calls));
    }

    /** The tutorial the recommendations screen opens from its iv_tutorial: the background it shows; a tap on it closes it. */
    private static int tutorialBackground(Activity recommendations) {
        // SignIn.tap asserts the tutorial screen started and builds it.
        Activity tutorial = SignIn.tap(recommendations, R.id.iv_tutorial, FullScreenActivityDialog.class);
        ImageView background = tutorial.findViewById(R.id.iv_parts_recom_bg);
        background.performClick();
        // A tap on the background finishes the tutorial.
        assertTrue(tutorial.isFinishing());
        // The resource id the drawable was created from, which tells which tutorial image was
        // shown.
        return shadowOf(background.getDrawable()).getCreatedFromResId();
    }

    /** The seasonal list (a dealer's call) and the workshop list (an LCV call), each with its tutorial. */
    @Test
    public void recommendedPartsJoinTheCart() throws Exception {
        DailyCalls calls = dailyCalls();
        click(calls.requireView(), R.id.rbSeasonal);
        PartRecomActivity seasonal = started(calls, PartRecomActivity.class);
        // The seasonal tutorial shows bg_seasonl, and the LCV workshop tutorial below shows
        // bg_workshop.
        assertEquals(R.drawable.bg_seasonl, tutorialBackground(seasonal));
        addToCart(seasonal, R.id.rv_Seasonal, R.id.edOrder_seasonal);
        assertEquals("[P2001 4, P2003 2]", cart(calls));

        LCVDailyCalls lcv = lcvDailyCalls();
        click(lcv.requireView(), R.id.rbWorkshop);
        LCVPartRecomActivity workshop = started(lcv, LCVPartRecomActivity.class);
        assertEquals(R.drawable.bg_workshop, tutorialBackground(workshop));
        addToCart(workshop, R.id.rv_Workshop, R.id.edOrderWorkshop);
        assertEquals("[P2001 4, P2003 2]", cart(lcv));
    }

    /** A quantity too long for a number leaves its part out of the cart rather than closing the screen. */
    @Test
    public void overlongQuantityLeavesThePartOut() throws Exception {
        DailyCalls calls = dailyCalls();
        click(calls.requireView(), R.id.rbSeasonal);
        PartRecomActivity seasonal = started(calls, PartRecomActivity.class);
        ((EditText) row(seasonal.findViewById(R.id.rv_Seasonal), 1).findViewById(R.id.edOrder_seasonal)).setText("99999999999");
        addToCart(seasonal, R.id.rv_Seasonal, R.id.edOrder_seasonal);
        // P2002 from row 1 is missing, while the other two parts are added as usual.
        assertEquals("[P2001 4, P2003 2]", cart(calls));
    }

    @Test
    public void frequentlyPurchasedPartsJoinTheCart() throws Exception {
        DailyCalls calls = dailyCalls();
        click(calls.requireView(), R.id.btn_freq_purchased_parts);
        // The dealer screen and its LCV twin below take the same three parts and give the same
        // cart.
        addToCart(started(calls, FreqPurchasedPartsActivity.class), R.id.rv_Freq_purchased_parts, R.id.edOrder);
        assertEquals("[P2001 4, P2003 2]", cart(calls));

        LCVDailyCalls lcv = lcvDailyCalls();
        click(lcv.requireView(), R.id.btn_freq_purchased_parts);
        addToCart(started(lcv, LCVFreqPurchasedPartsActivity.class), R.id.rv_Freq_purchased_parts, R.id.edOrder);
        assertEquals("[P2001 4, P2003 2]", cart(lcv));
    }

    /** A quantity edited down to 0, or too long for a quantity, leaves its part out of the cart. */
    @Test
    public void partsWithoutAValidQuantityStayOutOfTheCart() throws Exception {
        LCVDailyCalls lcv = lcvDailyCalls();
        click(lcv.requireView(), R.id.btn_freq_purchased_parts);
        LCVFreqPurchasedPartsActivity screen = started(lcv, LCVFreqPurchasedPartsActivity.class);
        RecyclerView parts = screen.findViewById(R.id.rv_Freq_purchased_parts);
        EditText first = row(parts, 0).findViewById(R.id.edOrder);
        first.setText("10");
        // Deleting the leading 1 from "10" leaves "0", an edited-down quantity rather than one
        // typed directly.
        first.getText().delete(0, 1);
        ((EditText) row(parts, 1).findViewById(R.id.edOrder)).setText("99999999999");
        ((EditText) row(parts, 2).findViewById(R.id.edOrder)).setText("2");
        click(screen.getWindow().getDecorView(), R.id.btn_add_to_cart);
        // Only row 2's part gets into the cart: row 0 holds 0 and row 1 holds an overlong value.
        assertEquals("[P2003 2]", cart(lcv));
    }

    /** The fast-moving list the daily call opens over itself in its quick view, once it shows. */
    private static ListView fastMoving(Fragment calls, Class<? extends Fragment> quickView) throws InterruptedException {
        click(calls.requireView(), R.id.iv_fast_moving_items);
        return await(() -> {
            // The quick view is looked up by its simple class name as the tag, and is null until
            // it has been added.
            Fragment quick = calls.requireActivity().getSupportFragmentManager().findFragmentByTag(quickView.getSimpleName());
            ListView items = quick == null ? null : quick.requireView().findViewById(R.id.listView);
            // Waits until the list is visible, not merely created, so a hidden list does not
            // count.
            return items != null && items.isShown() ? items : null;
        });
    }

    @Test
    public void fastMovingItemIsPickedIntoTheCart() throws Exception {
        fastMovingItemPicked(dailyCalls(), QuickViewFragment.class);
        fastMovingItemPicked(lcvDailyCalls(), LCVQuickViewFragment.class);
    }

    private static void fastMovingItemPicked(Fragment calls, Class<? extends Fragment> quickView) throws InterruptedException {
        ListView items = fastMoving(calls, quickView);
        assertEquals(3, items.getAdapter().getCount());
        // A click on position 1 puts P2002 into the cart with a quantity of 1.
        items.performItemClick(null, 1, 1);
        assertEquals("[P2002 1]", cart(calls));
        // The list is hidden after a pick; opening it again must offer all three items.
        assertFalse(items.isShown());
        assertEquals(3, fastMoving(calls, quickView).getAdapter().getCount());
    }

    private static String otpSentTo(String mobile) throws Exception {
        // The server exposes the last OTP it sent for a mobile at /sms/<mobile>; Scanner.next
        // returns the first token of that body.
        try (InputStream in = new URL(StandInServer.url(server) + "/sms/" + mobile).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).next();
        }
    }

    /** The daily-call tab's view, the OTP asked for the mechanic's mobile shown in it. */
    private static View otpSent(Fragment dailyCalls) throws Exception {
        View root = dailyCalls.requireView();
        // The OTP is requested for the mobile the daily call already holds.
        click(root, R.id.btn_generateOTP);
        awaitToast("OTP sent");
        return root;
    }

    /** The scanner reads the codes: each reaches the app through the scanner view's own callback. */
    private static void scan(Activity calls, String... codes) throws Exception {
        // The intent is the one started by the tap on the QR image; its class name is loaded by
        // reflection to build the scanner screen.
        Intent next = shadowOf(calls).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity scanner = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        // beepManager is read by reflection, so renaming that field breaks this helper.
        Field beep = scanner.getClass().getDeclaredField("beepManager");
        beep.setAccessible(true);
        ((BeepManager) beep.get(scanner)).setBeepEnabled(false); // the host cannot play the beep's sound file
        BarcodeView camera = ((DecoratedBarcodeView) scanner.findViewById(R.id.barcode_scanner)).getBarcodeView();
        // The BarcodeView's private callback is the one the app registered; calling it delivers
        // each code the way a camera decode would, with no camera involved.
        Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        for (String code : codes) {
            ((BarcodeCallback) field.get(camera)).barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        }
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        View calls = otpSent(dailyCalls());
        ((EditText) calls.findViewById(R.id.edtOTP)).setText("12345");
        click(calls, R.id.btnSubmitQR);
        awaitToast("Invalid OTP");
    }

    /** The OTP verifies the mobile it was sent to: a coupon for another mobile waits for that one's OTP. */
    @Test
    public void couponForAnotherMobileWaitsForItsOtp() throws Exception {
        View calls = otpSent(dailyCalls());
        ((EditText) calls.findViewById(R.id.edtOTP)).setText(otpSentTo("9876543202"));
        click(calls, R.id.btnSubmitQR);
        awaitToast("OTP verified");
        ((EditText) calls.findViewById(R.id.actvMobileNumberQR)).setText("9876543299");
        ((EditText) calls.findViewById(R.id.edtCoupon)).setText("MC-9876543299-1");
        click(calls, R.id.btnAddQR);
        awaitToast("Please verify the OTP first");
    }

    /** An AL login acting as CSE C4001 (signed in with the staff account it was handed), then an LCV user. */
    @Test
    public void mechanicCouponsAreScannedAfterTheOtpAndSent() throws Exception {
        // The AL login acts as CSE C4001 and reaches the same dealer call screen for C1002.
        DailyCalls calls = customerPicked(calls(SignIn.al("CSE", "C4001"), CallManagementActivity.class, 0), "C1002");
        sendCoupons(calls.requireActivity(), calls, "9876543202");
        LCVDailyCalls lcv = lcvDailyCalls();
        sendCoupons(lcv.requireActivity(), lcv, "9876543203");
    }

    private static void sendCoupons(Activity activity, Fragment dailyCalls, String mobile) throws Exception {
        View calls = otpSent(dailyCalls);
        ((EditText) calls.findViewById(R.id.edtOTP)).setText(otpSentTo(mobile));
        click(calls, R.id.btnSubmitQR);
        awaitToast("OTP verified");
        click(calls, R.id.ImgViewQRCode);
        // Two coupons in the MC-<mobile>-<n> form, for the verified mobile.
        scan(activity, "MC-" + mobile + "-1", "MC-" + mobile + "-2");
        TextView total = calls.findViewById(R.id.tvTotalCoupansScanned);
        assertEquals("2", total.getText().toString());
        click(calls, R.id.btnSaveQR);
        // String.valueOf turns a missing toast into "null", which does not match, so the wait goes
        // on; the reference in a matching toast has 14 digits.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Transaction \\d{14} sent to " + mobile) ? true : null);
        // Sending resets the scanned count to 0.
        assertEquals("0", total.getText().toString());
    }
}
