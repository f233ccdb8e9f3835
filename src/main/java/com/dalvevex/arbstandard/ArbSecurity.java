/*
 * Tells whether the running app was built debuggable by reading the flags of its own package.
 */
package com.dalvevex.arbstandard;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ArbSecurity
{
    // True when the calling app is a developer's (debuggable) build.
    public static boolean isDeveloper(Activity activity) throws PackageManager.NameNotFoundException
    {
        // If the package manager cannot find the package, this throws NameNotFoundException.
        ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0);
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
