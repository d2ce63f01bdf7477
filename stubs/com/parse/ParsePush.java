// Stand-in for Parse push subscriptions.
package com.parse;

public class ParsePush {
    public static void subscribeInBackground(String channel) {
        subscribeInBackground(channel, null);
    }

    /**
     * Saves at once and never calls the callback, unlike Parse, which saves in the background and
     * reports back.
     */
    public static void subscribeInBackground(String channel, SaveCallback callback) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        if (!installation.getList("channels").contains(channel))
            installation.getList("channels").add(channel);
        installation.saveInBackground();
    }

    public static void unsubscribeInBackground(String channel, SaveCallback callback) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.getList("channels").remove(channel);
        installation.saveInBackground();
    }
}
