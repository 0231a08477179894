// Stand-in for AppUtils of the carrier one-click login SDK's core tools (com.nirvana.tools.core),
// which no registry here serves.
package com.nirvana.tools.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /** The app's versionName from the PackageManager, or "" if it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
