// Stand-in for the Parse installation, kept on the device.
package com.parse;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class ParseInstallation {
    private final SharedPreferences prefs = Parse.context.getSharedPreferences("parse", 0);
    private final String id = prefs.getString("id", UUID.randomUUID().toString());
    private final List<String> channels = new ArrayList<>(prefs.getStringSet("channels", new HashSet<>()));

    public static ParseInstallation getCurrentInstallation() {
        // Each call builds a new object from preferences, unlike Parse, which keeps one current
        // installation.
        return new ParseInstallation();
    }

    public List<String> getList(String key) {
        return "channels".equals(key) ? channels : null;
    }

    public String getInstallationId() {
        return id;
    }

    public void saveInBackground() {
        prefs.edit().putString("id", id).putStringSet("channels", new HashSet<>(channels)).commit();
    }
}
