package com.melrivik.digiparts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.login.CseDpeSelctionActivity;
import com.melrivik.digiparts.activity.login.LoginActivity;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * Sign-in as a user does it, for the screen tests: the login screen's fields, login type and button
 * (an AL login then picks the CSE or DPE on the role choice, which hands over the staff account), up
 * to home, from the device the stand-in registered for the user (rest.json).
 */
public final class SignIn {

    public static final String DEALER_DEVICE = "356938035643801";
    public static final String AL_DEVICE = "356938035643802";
    public static final String LCV_DEVICE = "356938035643803";

    private SignIn() {
    }

    /** The login screen with the user's id, password and login type typed in and its button pressed. */
    public static LoginActivity typed(int type, String device, String user, String password) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tieLoginID)).setText(user);
        ((EditText) login.findViewById(R.id.tiePassword)).setText(password);
        login.findViewById(type).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    public static MainActivity dealer() {
        return next(typed(R.id.rb_dealer, DEALER_DEVICE, "D1001", "dealer@123"), MainActivity.class);
    }

    public static MainActivity lcv() {
        return next(typed(R.id.rb_lcv, LCV_DEVICE, "L3001", "lcv@123"), MainActivity.class);
    }

    /** AL2001 acting as the staff member (CSE or DPE) picked on the role choice. */
    public static MainActivity al(String role, String staff) {
        CseDpeSelctionActivity choice = next(typed(R.id.rb_al, AL_DEVICE, "AL2001", "al@123"), CseDpeSelctionActivity.class);
        pick(choice.findViewById(R.id.actvLoginID), ":"); // the first list (DPE) is there: the role choice has its organisation
        pick(choice.findViewById(R.id.login_type_auto_text_view), role);
        pick(choice.findViewById(R.id.actvLoginID), staff);
        choice.findViewById(R.id.btnSubmit).performClick();
        return next(choice, MainActivity.class);
    }

    /** The screen a tap on the view starts, set up from the intent it was started with. */
    public static <A extends Activity> A tap(Activity from, int view, Class<A> screen) {
        from.findViewById(view).performClick();
        return next(from, screen);
    }

    /** The screen the given one started, set up from the intent it was started with. */
    public static <A extends Activity> A next(Activity from, Class<A> screen) {
        Intent next = await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Robolectric.setupContentProvider(PicassoProvider.class, "com.al.digipartsprd2.com.squareup.picasso"); // home's banner
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Picks the first suggestion holding the text, by its dropdown row, once the field offers it. */
    public static void pick(AutoCompleteTextView field, String text) {
        ListView rows = new ListView(field.getContext());
        int position = await(() -> {
            ListAdapter adapter = field.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                if (String.valueOf(adapter.getItem(i)).contains(text)) {
                    return i;
                }
            }
            return null;
        });
        rows.setAdapter(field.getAdapter());
        field.setText(String.valueOf(rows.getItemAtPosition(position)), false); // as the dropdown does, with no new filtering
        if (field.getOnItemClickListener() != null) {
            field.getOnItemClickListener().onItemClick(rows, field.getAdapter().getView(position, null, rows), position, position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the value is there (the reads answer from the io thread). */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
