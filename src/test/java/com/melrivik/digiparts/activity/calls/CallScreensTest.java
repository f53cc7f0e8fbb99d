package com.melrivik.digiparts.activity.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digipartsprd2.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melrivik.digiparts.fragments.calls.BelraRa;
import com.melrivik.digiparts.fragments.calls.CallSession;
import com.melrivik.digiparts.fragments.calls.CustomerData;
import com.melrivik.digiparts.fragments.calls.DailyCalls;
import com.melrivik.digiparts.fragments.calls.QuickViewFragment;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVCallManagementActivity;
import com.melrivik.digiparts.lcv.fragments.CustomerDetails;
import com.melrivik.digiparts.lcv.fragments.LCVCustomerData;
import com.melrivik.digiparts.lcv.fragments.LCVDailyCalls;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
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
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.function.Supplier;

import app.config.ServiceSettings;
import app.storage.DailyCallDatabase;
import com.melrivik.digiparts.models.DcrRecord;
import com.melrivik.digiparts.models.PartDetails;
import app.util2.CredentialStore;
import standin.StandInServer;

/** The call-management jobs against the stand-in, from CallManagementActivity (and its LCV twin). */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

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

    /** A dealer signed in, with the customer picked for the daily call. */
    @Before
    public void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putString("LOGIN_TYPE", "Dealer").putString("roleKey", "S").commit();
        CredentialStore.getInstance().setUsername("D1001");
        CredentialStore.getInstance().setPassword("dealer@123");
        CallSession session = CallSession.getInstance();
        session.setCustomerNo("C1002");
        session.setFname("Patel Motors");
        session.setPhone("9876543202");
    }

    /** Runs the main looper until the value is there (the reads answer from the io thread). */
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

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    }

    private static <A extends Activity> A open(Class<A> screen, String extra, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row of a list, scrolled to and laid out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        return await(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }

    /** The daily-call tab of the calls screen (dcr_pending 3 opens it). */
    private static DailyCalls dailyCalls() {
        return shown(open(CallManagementActivity.class, "dcr_pending", 3), DailyCalls.class);
    }

    private static int cartSize(DailyCalls calls) {
        return ((ListView) calls.requireView().findViewById(R.id.rv_order_details)).getAdapter().getCount();
    }

    /** Picks the suggestion of a search field as the user would, by its dropdown row. */
    private static void pick(AutoCompleteTextView field, int position) {
        View row = field.getAdapter().getView(position, null, (android.view.ViewGroup) field.getParent());
        field.setText(((TextView) row).getText());
        field.getOnItemClickListener().onItemClick(null, row, position, position);
    }

    private static void addPart(DailyCalls calls, String partNumber) {
        click(calls.requireView(), R.id.imgbtn_add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        firstEditText(dialog.getWindow().getDecorView()).setText(partNumber);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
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
        CallManagementActivity activity = open(CallManagementActivity.class, "calls", 0);
        CustomerData search = shown(activity, CustomerData.class);
        AutoCompleteTextView state = search.requireView().findViewById(R.id.state_val);
        await(() -> state.getAdapter() != null ? true : null);
        pick(state, 0);
        click(search.requireView(), R.id.btn_filter);
        RecyclerView found = search.requireView().findViewById(R.id.rv_call_search_list);
        assertEquals(3, found.getAdapter().getItemCount());
        row(found, 1).findViewById(R.id.btn_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DailyCalls calls = shown(activity, DailyCalls.class);
        assertEquals("Patel Motors", ((TextView) calls.requireView().findViewById(R.id.calls_daily_calls_owner_name_auto_text_view)).getText().toString());

        LCVCustomerData lcv = shown(open(LCVCallManagementActivity.class, "calls", 0), LCVCustomerData.class);
        AutoCompleteTextView lcvState = lcv.requireView().findViewById(R.id.state_val);
        await(() -> lcvState.getAdapter() != null ? true : null);
        pick(lcvState, 0);
        click(lcv.requireView(), R.id.btn_filter);
        assertTrue(count(lcv.requireView(), R.id.rv_call_search_list) > 1);
    }

    @Test
    public void emptySearchAsksForACriterion() {
        CustomerData search = shown(open(CallManagementActivity.class, "calls", 0), CustomerData.class);
        click(search.requireView(), R.id.btn_filter);
        assertEquals("Please enter any one of the search criteria parameter to continue the search", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void beatPlanOfTheWeekIsFilteredByFlagDialledAndLeadsToTheCall() throws Exception {
        CallManagementActivity activity = open(CallManagementActivity.class, "calls", 1);
        View root = shown(activity, BelraRa.class).requireView();
        assertEquals(5, (int) await(() -> count(root, R.id.rv_beat_plan) > 0 ? count(root, R.id.rv_beat_plan) : null));
        assertEquals("2", ((TextView) root.findViewById(R.id.tv_yellowFlagcircle)).getText().toString());
        // the prism week holding today is the one shown (the stand-in's weeks are dated from today)
        assertEquals(LocalDate.now().with(DayOfWeek.MONDAY).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
                ((TextView) root.findViewById(R.id.start_date_val)).getText().toString());
        click(root, R.id.btn_filter);
        click(root, R.id.ll_yellowflag);
        assertEquals(2, count(root, R.id.rv_beat_plan));
        View row = row(root.findViewById(R.id.rv_beat_plan), 0);
        TextView mobile = row.findViewById(R.id.beat_plan_list_tv_mobile_number);
        mobile.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mobile.getText(), dial.getDataString());
        row.findViewById(R.id.beat_plan_list_btn_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mobile.getText().toString(), CallSession.getInstance().getPhone());
        assertEquals(mobile.getText().toString(), ((TextView) shown(activity, DailyCalls.class).requireView()
                .findViewById(R.id.actvMobileNumberQR)).getText().toString());
    }

    @Test
    public void dailyCallIsRecordedWithItsVisitType() throws Exception {
        recordCall(dailyCalls(), "C1002");
        CustomerDetails.getInstance().setCustomerId("C1003");
        LCVCallManagementActivity lcv = open(LCVCallManagementActivity.class, "dcr_pending", 3);
        recordCall(shown(lcv, LCVDailyCalls.class), "C1003");
    }

    private static void recordCall(Fragment dailyCalls, String customer) throws Exception {
        View root = dailyCalls.requireView();
        AutoCompleteTextView visit = root.findViewById(R.id.calls_daily_calls_visit_type_auto_text_view);
        await(() -> visit.getAdapter() != null && visit.getAdapter().getCount() > 1 ? true : null);
        String type = String.valueOf(visit.getAdapter().getItem(1));
        visit.setText(type);
        click(root, R.id.calls_daily_calls_btn_save);
        assertEquals("Call saved", ShadowToast.getTextOfLatestToast());
        DcrRecord saved = new DailyCallDatabase(RuntimeEnvironment.getApplication()).queryRecords("").get(0);
        assertEquals(customer, saved.getCustomerId());
        assertEquals(type, saved.getVisitType());
    }

    @Test
    public void orderTakesValidPartsAndIsSavedWithTheCall() throws Exception {
        DailyCallDatabase database = new DailyCallDatabase(RuntimeEnvironment.getApplication());
        DcrRecord call = new DcrRecord();
        call.setCustomerId("C1002");
        database.saveRecord(RuntimeEnvironment.getApplication(), call);
        DailyCalls calls = dailyCalls();
        int before = cartSize(calls);
        addPart(calls, "P2001");
        await(() -> cartSize(calls) == before + 1 ? true : null);
        addPart(calls, "P2003");
        await(() -> cartSize(calls) == before + 2 ? true : null);
        click(calls.requireView(), R.id.btn_save_order);
        assertEquals("Order saved", ShadowToast.getTextOfLatestToast());
        List<PartDetails> saved = database.getOrderItems(database.getLastId());
        assertEquals(before + 2, saved.size());
        assertEquals("P2003", saved.get(saved.size() - 1).getPriceText());
        assertEquals(0, cartSize(calls));
    }

    @Test
    public void invalidPartNumberIsRefused() throws Exception {
        DailyCalls calls = dailyCalls();
        int before = cartSize(calls);
        addPart(calls, "X9999");
        awaitToast("Invalid part number");
        assertEquals(before, cartSize(calls));
    }

    @Test
    public void recommendedPartsJoinTheCart() throws Exception {
        DailyCalls calls = dailyCalls();
        int before = cartSize(calls);
        click(calls.requireView(), R.id.rbMarket);
        Intent next = await(() -> shadowOf(calls.requireActivity()).getNextStartedActivity());
        assertEquals(PartRecomActivity.class.getName(), next.getComponent().getClassName());
        PartRecomActivity recom = Robolectric.buildActivity(PartRecomActivity.class, next).setup().get();
        RecyclerView parts = recom.findViewById(R.id.rv_Market);
        assertEquals(3, parts.getAdapter().getItemCount());
        ((EditText) row(parts, 0).findViewById(R.id.edOrder)).setText("4");
        ((EditText) row(parts, 2).findViewById(R.id.edOrder)).setText("2");
        click(recom.getWindow().getDecorView(), R.id.btn_add_to_cart);
        assertEquals(before + 2, cartSize(calls));
    }

    @Test
    public void frequentlyPurchasedPartsJoinTheCart() throws Exception {
        DailyCalls calls = dailyCalls();
        int before = cartSize(calls);
        click(calls.requireView(), R.id.btn_freq_purchased_parts);
        Intent next = await(() -> shadowOf(calls.requireActivity()).getNextStartedActivity());
        FreqPurchasedPartsActivity frequent = Robolectric.buildActivity(FreqPurchasedPartsActivity.class, next).setup().get();
        RecyclerView parts = frequent.findViewById(R.id.rv_Freq_purchased_parts);
        assertEquals(3, parts.getAdapter().getItemCount());
        ((EditText) row(parts, 1).findViewById(R.id.edOrder)).setText("3");
        ((EditText) row(parts, 2).findViewById(R.id.edOrder)).setText("1");
        click(frequent.getWindow().getDecorView(), R.id.btn_add_to_cart);
        assertEquals(before + 2, cartSize(calls));
    }

    @Test
    public void fastMovingItemIsPickedIntoTheCart() throws Exception {
        DailyCalls calls = dailyCalls();
        int before = cartSize(calls);
        click(calls.requireView(), R.id.iv_fast_moving_items);
        QuickViewFragment quick = await(() -> (QuickViewFragment) calls.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(QuickViewFragment.class.getSimpleName()));
        QuickViewFragment.mImage.performClick();
        ListView items = quick.requireView().findViewById(R.id.listView);
        assertEquals(3, items.getAdapter().getCount());
        items.performItemClick(null, 1, 1);
        assertEquals(before + 1, cartSize(calls));
    }

    private static String otpSentTo(String mobile) throws Exception {
        try (InputStream in = new URL(StandInServer.url(server) + "/sms/" + mobile).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).next();
        }
    }

    /** The daily-call tab's view, the OTP asked for the mechanic's mobile shown in it. */
    private static View otpSent(Fragment dailyCalls) throws Exception {
        View root = dailyCalls.requireView();
        click(root, R.id.btn_generateOTP);
        awaitToast("OTP sent");
        return root;
    }

    /** The scanner reads the codes: each reaches the app through the scanner view's own callback. */
    private static void scan(Activity calls, String... codes) throws Exception {
        Intent next = shadowOf(calls).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity scanner = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        Field beep = scanner.getClass().getDeclaredField("beepManager");
        beep.setAccessible(true);
        ((BeepManager) beep.get(scanner)).setBeepEnabled(false); // the host cannot play the beep's sound file
        BarcodeView camera = ((DecoratedBarcodeView) scanner.findViewById(R.id.barcode_scanner)).getBarcodeView();
        Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        for (String code : codes) {
            ((BarcodeCallback) field.get(camera)).barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        }
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        CallManagementActivity activity = open(CallManagementActivity.class, "dcr_pending", 3);
        View calls = otpSent(shown(activity, DailyCalls.class));
        ((EditText) calls.findViewById(R.id.edtOTP)).setText("12345");
        click(calls, R.id.btnSubmitQR);
        awaitToast("Invalid OTP");
    }

    @Test
    public void mechanicCouponsAreScannedAfterTheOtpAndSent() throws Exception {
        CallManagementActivity activity = open(CallManagementActivity.class, "dcr_pending", 3);
        sendCoupons(activity, shown(activity, DailyCalls.class), "9876543202");

        CustomerDetails lcvCustomer = CustomerDetails.getInstance();
        lcvCustomer.setCustomerId("C1003");
        lcvCustomer.setState("9876543203");
        LCVCallManagementActivity lcv = open(LCVCallManagementActivity.class, "dcr_pending", 3);
        sendCoupons(lcv, shown(lcv, LCVDailyCalls.class), "9876543203");
    }

    private static void sendCoupons(Activity activity, Fragment dailyCalls, String mobile) throws Exception {
        View calls = otpSent(dailyCalls);
        ((EditText) calls.findViewById(R.id.edtOTP)).setText(otpSentTo(mobile));
        click(calls, R.id.btnSubmitQR);
        awaitToast("OTP verified");
        click(calls, R.id.ImgViewQRCode);
        scan(activity, "MC-" + mobile + "-1", "MC-" + mobile + "-2");
        TextView total = calls.findViewById(R.id.tvTotalCoupansScanned);
        assertEquals("2", total.getText().toString());
        click(calls, R.id.btnSaveQR);
        awaitToast("Message sent from " + mobile);
        assertEquals("0", total.getText().toString());
    }
}
