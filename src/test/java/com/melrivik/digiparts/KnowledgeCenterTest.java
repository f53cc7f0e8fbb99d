package com.melrivik.digiparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.FrameLayout;

import com.melrivik.digiparts.models.KnowledgeCenter.level3Adapter;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.config.ServiceSettings;
import app.storage2.KnowledgeCenterLoader;
import standin.StandInServer;

/** The Knowledge Center's local copy comes from the document store, and its documents open from there. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeCenterTest {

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

    private static int count(SQLiteDatabase db, String table, String group) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table + " WHERE Product_Group = ?", new String[]{group})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void storesDocumentsAreKeptPerGroupAndOpenFromTheStore() throws Exception {
        // the provider the manifest registers for Picasso, which Robolectric does not start by itself
        Robolectric.setupContentProvider(PicassoProvider.class, "com.al.digipartsprd2.com.squareup.picasso");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(new KnowledgeCenterLoader(activity).load());
        assertTrue(new KnowledgeCenterLoader(activity).load());

        SQLiteDatabase db = activity.openOrCreateDatabase("KnowledgeCenter.db", Context.MODE_PRIVATE, null);
        // as many rows as the store holds, a second load replacing the first
        assertEquals(2, count(db, "product_group_icon", "01-Clutch") + count(db, "product_group_icon", "02-Brakes"));
        assertEquals(2, count(db, "product_booklet", "01-Clutch"));
        assertEquals(0, count(db, "product_booklet", "02-Brakes"));
        assertEquals(1, count(db, "leaflet", "02-Brakes"));
        assertEquals(2, count(db, "exploded_view", "02-Brakes"));

        List<String> names = new ArrayList<>(), icons = new ArrayList<>(), pdfs = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT Icon_Path, Pdf_Path FROM exploded_view WHERE Product_Group = ? ORDER BY ID", new String[]{"02-Brakes"})) {
            while (c.moveToNext()) {
                assertTrue(new File(c.getString(0)).length() > 0);
                names.add(new File(c.getString(0)).getName());
                icons.add(c.getString(0));
                pdfs.add(c.getString(1));
            }
        }
        assertEquals("BrakeValve.png", names.get(1));

        new level3Adapter(activity, names, icons, pdfs, "Exploded View").getView(1, null, new FrameLayout(activity)).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(StandInServer.url(server) + "/alfresco/d/d/workspace/SpacesStore/KnowledgeCenter/02-Brakes/ExplodedView/BrakeValve.pdf",
                opened.getDataString());
        byte[] pdf = new URL(opened.getDataString()).openStream().readAllBytes();
        assertEquals("%PDF", new String(pdf, 0, 4));
    }
}
