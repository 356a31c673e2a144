/*
 * Opens a URL in a Custom Tab with a fixed toolbar color and slide animations.
 * openChromeCustomTabUrl uses isPackageInstalled to check whether the Chrome package is present
 * and enabled. If it is, the intent is pinned to Chrome; otherwise the system picks whichever app
 * handles the intent. Both methods are static, so no instance of the activity is needed.
 */
package com.lanbetor.iplt20livescore.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.lanbetor.iplt20livescore.R;

public class IPL20RedirectToChrome extends AppCompatActivity {

    public static void openChromeCustomTabUrl(Context context, String url, PackageManager packageManager) {
        try {
            // A Chrome package that is installed but disabled counts as unavailable, which sends
            // the call to the unpinned branch.
            boolean canCustomTabs = isPackageInstalled("com.android.chrome", packageManager);
            if (canCustomTabs) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#3063E4"));
                builder.setStartAnimations(context, R.anim.iplslide_in_right, R.anim.iplslide_out_left);
                builder.setExitAnimations(context, R.anim.iplslide_in_left, R.anim.iplslide_out_right);
                final CustomTabsIntent customUrltab = builder.build();
                customUrltab.intent.setPackage("com.android.chrome");
                // NEW_TASK lets launchUrl start the activity from a non-Activity context such as
                // the application. setFlags replaces any flags already on the intent.
                customUrltab.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customUrltab.launchUrl(context, Uri.parse(url));

            } else {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#3063E4"));
                builder.setStartAnimations(context, R.anim.iplslide_in_right, R.anim.iplslide_out_left);
                builder.setExitAnimations(context, R.anim.iplslide_in_left, R.anim.iplslide_out_right);

                final CustomTabsIntent customUrlIntent = builder.build();
                //if Chrome app not installed
                customUrlIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customUrlIntent.launchUrl(context, Uri.parse(url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            return packageManager.getApplicationInfo(packagename, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
