package com.melrivik.digiparts;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.al.digipartsprd2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest and the linked resources load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void resourcesOfTheAppLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.al.digipartsprd2", context.getPackageName());
        assertEquals("Digiparts", context.getString(R.string.app_name));
    }
}
