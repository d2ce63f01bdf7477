/*
 * Cordova plugin that plays a video in the YouTube standalone player: execute reads the video id
 * from its arguments and doSendIntent launches the player activity.
 */
package com.dordero.plugins.youtube;

import android.app.Activity;
import android.content.Intent;

import com.google.android.youtube.player.YouTubeStandalonePlayer;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class YouTube extends CordovaPlugin {

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // The first argument must be an object with a videoid string, or JSONException is thrown.
        JSONObject config = args.getJSONObject(0);

        String videoid = config.getString("videoid");
        doSendIntent(videoid);

        return true;
    }

    private void doSendIntent(String videoid) {
        Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) cordova, "YOUR_YOUTUBE_API_KEY", videoid);
        cordova.startActivityForResult(this, intent, 0);
    }
}
