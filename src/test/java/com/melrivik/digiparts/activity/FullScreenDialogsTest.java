package com.melrivik.digiparts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.al.digipartsprd2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full-screen dialogs inflate their layouts and bind them through their *_ViewBinding classes. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenDialogsTest {

    private static FullScreenActivityDialog tutorial(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivityDialog.class).putExtra("from", from);
        return Robolectric.buildActivity(FullScreenActivityDialog.class, intent).setup().get();
    }

    @Test
    public void tutorialShowsTheBackgroundOfItsListAndClosesOnATap() {
        assertEquals(R.drawable.bg_market, shadowOf(tutorial("market").ivPartsRecomBg.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_seasonl, shadowOf(tutorial("Seasonal").ivPartsRecomBg.getDrawable()).getCreatedFromResId());
        FullScreenActivityDialog workshop = tutorial("Workshop");
        assertEquals(R.drawable.bg_workshop, shadowOf(workshop.ivPartsRecomBg.getDrawable()).getCreatedFromResId());
        workshop.ivPartsRecomBg.performClick();
        assertTrue(workshop.isFinishing());
    }

    @Test
    public void bannerDialogBindsItsViews() {
        FullScreenTransparentDialog banner = Robolectric.buildActivity(FullScreenTransparentDialog.class).setup().get();
        assertNotNull(banner.imgView);
        assertNotNull(banner.cl_outside);
        assertEquals(View.VISIBLE, banner.progressBar.getVisibility());
    }
}
