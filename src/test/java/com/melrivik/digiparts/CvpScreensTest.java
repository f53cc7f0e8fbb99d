/*
 * Drives the CVP Knowledge Center screens under Robolectric against an HTTP server started in the
 * same process. A dealer opens CVP twice, taps the first product group, checks each category's
 * badge count, taps the second category and expects the second document to open as an ACTION_VIEW
 * intent on the server's URL. Answers arrive on other threads, so await polls the main looper
 * until a view is ready, and tap clicks a freshly built adapter row and then runs what the click
 * posted.
 */
package com.melrivik.digiparts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.activity.cvp.CVPActivity;
import com.melrivik.digiparts.fragments.cvp_new.Level2;
import com.melrivik.digiparts.fragments.cvp_new.Level3;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.function.Supplier;

import app.config.ServiceSettings;
import standin.StandInServer;

/** The CVP screen against the stand-in: the Knowledge Center. */
@RunWith(RobolectricTestRunner.class)
public class CvpScreensTest {

    /**
     * Documents are served under this path, after the server's base URL and before KnowledgeCenter
     * and the group, category and file names.
     */
    private static final String STORE = "/alfresco/d/d/workspace/SpacesStore/";
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the URL goes into ServiceSettings.SERVER before
        // any activity is built.
        server = StandInServer.start(0);
        System.setProperty(ServiceSettings.SERVER, StandInServer.url(server));
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that later test classes in the same JVM do not read this server's address.
        System.clearProperty(ServiceSettings.SERVER);
        server.stop(0);
    }

    @Before
    public void setUp() {
        // the provider the manifest registers for Picasso, which Robolectric does not start by itself
        Robolectric.setupContentProvider(PicassoProvider.class, "com.al.digipartsprd2.com.squareup.picasso");
        // AsyncTask work then runs inline on the calling thread rather than on a background
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Runs the main looper until the value is there (Retrofit answers on its own threads). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs what has already been posted to the main looper, which is where results handed
            // over from other threads land.
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            // Gives the other threads time to post; after 10 seconds the wait ends in an
            // AssertionError.
            Thread.sleep(5);
        }
        throw new AssertionError("timed out");
    }

    private static View tap(AdapterView<?> grid, int position) {
        // The row view is not attached to the grid, so the click reaches code only if the adapter
        // sets a listener on the row view itself.
        View view = grid.getAdapter().getView(position, null, grid);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The product groups' grid once Level1 has loaded it. */
    private static GridView groups(CVPActivity cvp) throws InterruptedException {
        return await(() -> {
            GridView g = cvp.findViewById(R.id.cvp_grid_level1);
            return g != null && g.getAdapter() != null ? g : null;
        });
    }

    @Test
    public void knowledgeCenterLeadsFromGroupAndCategoryToTheServedDocument() throws Exception {
        MainActivity home = SignIn.dealer();
        groups(SignIn.tap(home, R.id.cvCvp, CVPActivity.class));
        // opened again: the store's groups replace the stored ones rather than join them
        CVPActivity cvp = SignIn.tap(home, R.id.cvCvp, CVPActivity.class);
        GridView groups = groups(cvp);
        assertEquals(2, groups.getAdapter().getCount());

        tap(groups, 0);
        // Robolectric records the started intent instead of launching it, so the test builds
        // Level2 from that intent itself.
        Intent toLevel2 = shadowOf(cvp).getNextStartedActivity();
        assertEquals(Level2.class.getName(), toLevel2.getComponent().getClassName());
        Level2 level2 = Robolectric.buildActivity(Level2.class, toLevel2).setup().get();
        GridView categories = level2.findViewById(R.id.kc_grid_level2);
        // badges: leaflets, product booklets, parts bulletins, exploded views held for 01-Clutch
        int[] held = {1, 2, 1, 1};
        for (int i = 0; i < held.length; i++) {
            Canvas badge = new Canvas();
            // Drawing the logo view into a bare Canvas lets Robolectric's shadow record text draw
            // calls; the first text drawn is the badge number.
            categories.getAdapter().getView(i, null, categories).findViewById(R.id.iv_logo).draw(badge);
            assertEquals(String.valueOf(held[i]), shadowOf(badge).getDrawnTextEvent(0).text);
        }

        tap(categories, 1);
        Intent toLevel3 = shadowOf(level2).getNextStartedActivity();
        assertEquals(Level3.class.getName(), toLevel3.getComponent().getClassName());
        Level3 level3 = Robolectric.buildActivity(Level3.class, toLevel3).setup().get();
        GridView documents = level3.findViewById(R.id.kc_grid_level3);
        assertEquals(2, documents.getAdapter().getCount());

        tap(documents, 1);
        Intent opened = shadowOf(level3).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(StandInServer.url(server) + STORE + "KnowledgeCenter/01-Clutch/ProductBooklet/ClutchRange.pdf", opened.getDataString());
    }
}
