package com.melrivik.digiparts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.login.LoginActivity;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.activity.splash.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.config.ServiceSettings;
import standin.StandInServer;

/** The start: the launcher leads to login, a dealer signs in against the stand-in, a wrong password is refused. */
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

    private static Intent awaitNextActivity(android.app.Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return next;
    }

    private static LoginActivity signIn(String user, String password) {
        // the device id the stand-in registered for the dealer
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "356938035643801");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tieLoginID)).setText(user);
        ((EditText) login.findViewById(R.id.tiePassword)).setText(password);
        login.findViewById(R.id.rb_dealer).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void launcherLeadsToLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dealerSignsInAndReachesHome() throws Exception {
        Intent next = awaitNextActivity(signIn("D1001", "dealer@123"));
        assertNotNull("no screen after sign-in", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        LoginActivity login = signIn("D1001", "dealer@124");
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
}
