/*
 * Builds ACTION_VIEW intents from a link string and starts them from a given Context. The
 * deep-link and URL methods do the same thing and differ only by name.
 */
package com.ixlera.sdk.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents for opening links from pushes and in-app messages.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    public static Intent createDeepLinkIntent(String deepLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
        // NEW_TASK lets the intent start from a non-Activity Context, such as the Application,
        // where Android otherwise refuses the launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createOpenUrlIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Nothing happens when no activity can open the link.
     */
    public static void openDeepLink(Context context, String deepLink) {
        try {
            // Uri.parse does not validate the string, so a malformed link reaches startActivity
            // unchanged.
            context.startActivity(createDeepLinkIntent(deepLink));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openURL(Context context, String url) {
        try {
            context.startActivity(createOpenUrlIntent(url));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
