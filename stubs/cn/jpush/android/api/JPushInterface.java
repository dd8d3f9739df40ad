/*
 * Stand-in for the JPush SDK's JPushInterface. There is no push service, so nothing is ever pushed:
 * it only keeps the tags the app sets for this device and logs them.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final Set<String> TAGS = new LinkedHashSet<String>();

    /** Adds the tags to this device's tags; sequence identifies the request. */
    public static synchronized void addTags(Context context, int sequence, Set<String> tags) {
        TAGS.addAll(tags);
        Log.i(TAG, "tags: " + TAGS);
    }

    /** Removes all of this device's tags. */
    public static synchronized void cleanTags(Context context, int sequence) {
        TAGS.clear();
        Log.i(TAG, "tags: " + TAGS);
    }
}
