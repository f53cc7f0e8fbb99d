/*
 * Opens the named SharedPreferences file in private mode and holds it as a NetworkSource.
 */
package data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import remote.NetworkSource;

public class SharedPreferencesStore implements NetworkSource {
    private final SharedPreferences preferences;

    public SharedPreferencesStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
