/*
 * Sets up Parse push when the app process starts: initializes Parse, starts the push service, and
 * subscribes to the general channel on first launch only.
 */
package nl.Elneren.Sailingapp;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.parse.Parse;
import com.parse.ParsePush;
import com.parse.PushService;

public class Application extends android.app.Application{

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
        // Tapping a notification opens TeamElneren.
        PushService.setDefaultPushCallback(this, TeamElneren.class);
        PushService.startServiceIfRequired(this);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        // The init flag defaults to false and is committed as true after subscribing, so later
        // starts skip it, even after TeamElneren's toggle unsubscribes.
        boolean init = settings.getBoolean("init", false);

        if(!init){
            ParsePush.subscribeInBackground("general");
            editor.putBoolean("init", true);
            editor.commit();
        }
    }
}
