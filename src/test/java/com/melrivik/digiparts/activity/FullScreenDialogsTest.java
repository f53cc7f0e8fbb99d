package com.melrivik.digiparts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.al.digipartsprd2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tutorial dialog shows the background of the list it was opened from. */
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
}
