/*
 * Wraps one private SharedPreferences file for plain string reads and writes.
 */
package com.torraren.paisa_kamao_roz.b;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives an empty string rather than null.
        return preferences.getString(key, "");
    }
}
