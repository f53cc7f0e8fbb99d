/*
 * Walks the app from its launcher activity under Robolectric, with native graphics, against an
 * HTTP server started in the same process, and saves a PNG of each screen. Each pass builds the
 * activity named by the last recorded intent, idles the main looper and shoots the screen. On
 * LoginActivity it fills in and submits the form. It then waits up to ten seconds for a next
 * started activity. The walk stops after ten screens, or when nothing new starts, in which case
 * the last screen is shot again with an -end suffix.
 */
package com.melrivik.digiparts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.login.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.config.ServiceSettings;
import standin.StandInServer;

/**
 * The start command (README), not a test: runs the manifest's launcher under Robolectric against the
 * stand-in server on loopback, signs in with -Ddigiparts.user/-Ddigiparts.password (login type
 * -Ddigiparts.type: Dealer, AL or LCV; device id -Ddigiparts.device) and writes a PNG of each screen it
 * reaches to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /**
     * Shared by both class hooks; its URL is in ServiceSettings.SERVER before the test builds any
     * activity.
     */
    private static HttpServer server;

    /** Before the application builds its clients. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ServiceSettings.SERVER, StandInServer.url(server));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the manifest's content providers, which Robolectric does not start by itself
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by name from the package info and registered under its
            // manifest authority.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // The secure ANDROID_ID comes from -Ddigiparts.device, or from a fixed default when that
        // property is unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("digiparts.device", "356938035643801"));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Null when the package declares no launcher, which ends the loop before the first pass.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // n caps the walk at ten and numbers the files in the order visited, e.g.
        // 1-<activity>.png, then 2-<activity>.png.
        for (int n = 1; next != null && n <= 10; n++) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            shot(activity, new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"));
            if (activity instanceof LoginActivity) {
                ((EditText) activity.findViewById(R.id.tieLoginID)).setText(System.getProperty("digiparts.user", "D1001"));
                ((EditText) activity.findViewById(R.id.tiePassword)).setText(System.getProperty("digiparts.password", "dealer@123"));
                String type = System.getProperty("digiparts.type", "Dealer");
                // Any type other than AL or LCV, including a misspelled one, selects the Dealer
                // button.
                activity.findViewById(type.equals("AL") ? R.id.rb_al : type.equals("LCV") ? R.id.rb_lcv : R.id.rb_dealer).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                activity.findViewById(R.id.btnLogin).performClick();
            }
            long end = System.currentTimeMillis() + 10000;
            // Advances looper time in 100 ms steps until the activity starts another one or ten
            // seconds pass.
            while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(5);
            }
            if (next == null) {
                shot(activity, new File(dir, n + "-" + activity.getClass().getSimpleName() + "-end.png"));
            }
        }
    }

    private static void shot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps each side at least 1, because Bitmap.createBitmap rejects a zero width or
        // height, which a root that has not been laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
