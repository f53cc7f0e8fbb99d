package com.melrivik.digiparts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.SignIn;
import com.google.android.material.tabs.TabLayout;
import com.melrivik.digiparts.activity.info.InformationActivity;
import com.melrivik.digiparts.activity.info.ToDoListActivity;
import com.melrivik.digiparts.activity.login.CseDpeSelctionActivity;
import com.melrivik.digiparts.activity.login.LoginActivity;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.activity.reports.ReportActivity;
import com.melrivik.digiparts.activity.splash.SplashActivity;
import com.melrivik.digiparts.data.network.sap.MasterOfflineData;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.config.ServiceSettings;
import standin.StandInServer;

/**
 * The start: the launcher leads to login; a dealer, an LCV and an AL user sign in against the stand-in
 * through the first sync (the AL user after the role choice), the LCV user on to the LCV reports; a
 * wrong password is refused; an old install is told to update; the home banner, the information
 * board, the to-do list and the report form; an idle session expires and a lost connection is told.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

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

    /**
     * Lets the snackbars of the test's screens run out (Snackbar.LENGTH_LONG, then their exit) while
     * those screens still run: one left showing is still the current one at the next test, whose
     * snackbars would queue behind its dismissal on a screen that no longer runs.
     */
    @After
    public void letTheSnackbarsGo() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** Runs the main looper, its clock held, until the value is there (the reads answer from the io thread; a snackbar stays). */
    private static <T> T await(java.util.function.Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        T v;
        while ((v = value.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("timed out", v);
        return v;
    }

    @Test
    public void launcherLeadsToLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Selects a tab as a tap does and finds a view of the page it shows. */
    private static View onTab(Activity activity, int tab, int id) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    @Test
    public void dealerSignsInAndTheFirstSyncFillsTheListsOnce() throws Exception {
        MasterOfflineData lists = MasterOfflineData.getInstance();
        lists.setDItems(new ArrayList<>());
        lists.setFItems(new ArrayList<>());
        lists.setGItems(new ArrayList<>());
        SignIn.dealer();
        // the LCV customer types (set as getDItems), the LCV parts and the customers
        assertEquals(3, lists.getCustomerTypeList().size());
        assertEquals(3, lists.getGItems().size());
        assertEquals(3, lists.getFItems().size());

        // the next login goes home without syncing again
        lists.setFItems(new ArrayList<>());
        SignIn.dealer();
        assertTrue(lists.getFItems().isEmpty());
    }

    @Test
    public void lcvUserSignsInAndHomeLeadsToTheLcvReportsWithTheirLists() throws Exception {
        MasterOfflineData.getInstance().setDItems(new ArrayList<>());
        MasterOfflineData.getInstance().setGItems(new ArrayList<>());
        LCVMISActivity mis = SignIn.tap(SignIn.lcv(), R.id.cvMis, LCVMISActivity.class);
        // the leave form names the user signed in; DCR details offers the customer types, parts stock the parts
        assertEquals("L3001", ((TextView) onTab(mis, 0, R.id.tvUserID)).getText().toString());
        assertEquals(3, ((AutoCompleteTextView) onTab(mis, 1, R.id.tie_dcr_details_customer_code)).getAdapter().getCount());
        assertEquals(3, ((AutoCompleteTextView) onTab(mis, 4, R.id.tie_partnumber_1)).getAdapter().getCount());
    }

    @Test
    public void aBannerTapShowsTheImage() throws Exception {
        MainActivity home = SignIn.dealer();
        RecyclerView slider = home.findViewById(R.id.rvImageSlider);
        RecyclerView.ViewHolder banner = await(() -> slider.findViewHolderForAdapterPosition(0));
        banner.itemView.findViewById(R.id.item_slider).performClick();
        FullScreenTransparentDialog image = SignIn.next(home, FullScreenTransparentDialog.class);
        // the dealer's (DIGIPARTS-DPE) image entry of the board, OT0006
        assertEquals("https://content.example/alfresco/d/d/workspace/SpacesStore/products/BrakeShoe.png", image.getIntent().getStringExtra("URL"));
        await(() -> image.progressBar.getVisibility() == View.GONE ? true : null);
    }

    @Test
    public void alUserPicksACseAndReachesHomeAfterTheFirstSync() throws Exception {
        MasterOfflineData.getInstance().setGItems(new ArrayList<>());
        MISActivity mis = SignIn.tap(SignIn.al("CSE", "C4001"), R.id.cvMis, MISActivity.class);
        // the parts search of the MIS screens offers the parts of the first sync
        assertEquals(3, ((AutoCompleteTextView) onTab(mis, 8, R.id.tie_partnumber_1)).getAdapter().getCount());
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        LoginActivity login = SignIn.typed(R.id.rb_dealer, SignIn.DEALER_DEVICE, "D1001", "dealer@124");
        long end = System.currentTimeMillis() + 10000;
        TextView snackbar = null;
        while (snackbar == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            snackbar = login.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            Thread.sleep(5);
        }
        assertNotNull("no error shown", snackbar);
        assertEquals(login.getString(R.string.password_locked), snackbar.getText().toString());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void informationBoardShowsTheDaysItemsForTheRole() throws Exception {
        InformationActivity board = SignIn.tap(SignIn.al("CSE", "C4001"), R.id.cvInformation, InformationActivity.class);
        RecyclerView items = board.findViewById(R.id.rvInformationList);
        // DIGIPARTS-CSE from today: a video and a document (images are left out)
        assertEquals(2, (int) await(() -> items.getAdapter().getItemCount() > 0 ? items.getAdapter().getItemCount() : null));
        // the document opens from the document store
        shadowOf(Looper.getMainLooper()).idle();
        items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPlaceholder).performClick();
        Intent opened = shadowOf(board).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(StandInServer.url(server) + "/alfresco/d/d/workspace/SpacesStore/bulletins/BrakeShoe.pdf", opened.getDataString());
    }

    /** The report form as a user opens it: the login screen's report link and its "Yes". */
    private static ReportActivity reportForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_report_problem).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return SignIn.next(login, ReportActivity.class);
    }

    @Test
    public void reportFormSendsTheProblem() throws Exception {
        ReportActivity form = reportForm();
        ((EditText) form.findViewById(R.id.tieUserID)).setText("D1001");
        ((EditText) form.findViewById(R.id.tieMobileNo)).setText("9876543210");
        ((EditText) form.findViewById(R.id.tieDescription)).setText("Beat plan does not load");
        form.findViewById(R.id.btnSubmit).performClick();
        await(() -> form.isFinishing() ? true : null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Problem reported, reference "));
    }

    @Test
    public void anOldInstallIsToldToUpdate() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "356938035643801");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "31.0";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog dialog = await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("Version 32.0 is available. Please update the app to continue.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void toDoListShowsTheDaysTitlesForTheRole() throws Exception {
        ToDoListActivity toDo = SignIn.tap(SignIn.dealer(), R.id.cvToDoList, ToDoListActivity.class);
        ListView items = toDo.findViewById(R.id.lvToDoList);
        // DIGIPARTS-DPE from today: every entry's title
        assertEquals(3, (int) await(() -> items.getAdapter().getCount() > 0 ? items.getAdapter().getCount() : null));
        assertEquals("Brake check in two minutes", items.getAdapter().getItem(0));
    }

    @Test
    public void anIdleSessionExpiresAndALostConnectionIsTold() throws Exception {
        ReportActivity form = reportForm();
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        form.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());

        form.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putLong("SessionTime", System.currentTimeMillis() - 31 * 60 * 1000).commit();
        form.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)); // a touch
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog expired = (AlertDialog) ((DialogFragment) form.getSupportFragmentManager().getFragments().get(0)).getDialog();
        assertEquals("Your session got expired", ((TextView) expired.findViewById(android.R.id.message)).getText().toString());
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    private static String snackbar(Activity screen) {
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** A device the server has not registered: the login screen tells the server's answer, and a sign-in from it goes no further. */
    @Test
    public void anUnregisteredDeviceIsRefusedWithTheServersMessage() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("IMEI not maintained for this User", await(() -> snackbar(login)));
        ((EditText) login.findViewById(R.id.tieLoginID)).setText("D1001");
        ((EditText) login.findViewById(R.id.tiePassword)).setText("dealer@123");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("You are not authorized to Login application, Please do report a problem",
                await(() -> "IMEI not maintained for this User".equals(snackbar(login)) ? null : snackbar(login)));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** The AL login is for AL staff: the dealer ticking AL is refused and goes no further (AL2001 reaches the role choice in SignIn.al). */
    @Test
    public void theDealerTickingAlIsRefused() throws Exception {
        LoginActivity login = SignIn.typed(R.id.rb_al, SignIn.DEALER_DEVICE, "D1001", "dealer@123");
        assertEquals("You are not authorized to Login application, Please do report a problem", await(() -> snackbar(login)));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** A turn of the device keeps the login type the screen shows: an AL login still goes to the role choice. */
    @Test
    public void aTurnOfTheDeviceKeepsTheLoginTypeShown() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "356938035643802");
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        screen.get().findViewById(R.id.rb_al).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = screen.recreate().get();
        ((EditText) login.findViewById(R.id.tieLoginID)).setText("AL2001");
        ((EditText) login.findViewById(R.id.tiePassword)).setText("al@123");
        login.findViewById(R.id.btnLogin).performClick();
        SignIn.next(login, CseDpeSelctionActivity.class);
    }
}
