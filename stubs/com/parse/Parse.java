// Stand-in for the Parse SDK: keeps the context.
package com.parse;

import android.content.Context;

public class Parse {
    static Context context;

    public static void initialize(Context c, String applicationId, String clientKey) {
        context = c;
    }
}
