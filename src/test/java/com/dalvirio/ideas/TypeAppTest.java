/*
 * Robolectric tests that start TypeApp from a caller Activity whose package name and install flags
 * each test picks, then check the static fields TypeApp sets. Because those fields are shared,
 * each assertion reads the state left by the latest start call.
 */
package com.dalvirio.ideas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TypeAppTest
{
    // Stands for the calling app's own Activity.
    public static class CallerActivity extends Activity
    {
        /**
         * Static because Robolectric creates the Activity itself, so the name must be set before
         * the Activity is built.
         */
        static String packageName;

        @Override
        public String getPackageName()
        {
            return packageName;
        }
    }

    // Starts TypeApp from an app of that package; a null flags leaves the package unknown.
    private static void start(String packageName, Integer flags) throws Exception
    {
        CallerActivity.packageName = packageName;
        Activity activity = Robolectric.buildActivity(CallerActivity.class).create().get();
        if (flags != null)
        {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            info.applicationInfo.flags = flags;
            // Registers the package with the given flags so TypeApp's debuggable check can find
            // it.
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        TypeApp.StartTypeApp(activity);
    }

    @Test
    public void configuresTheAppByItsPackageName() throws Exception
    {
        start("com.dalvirio.medical", 0);
        assertEquals("medical", TypeApp.tableName);
        assertEquals("ca-app-pub-0000000000000000/0000000003", TypeApp.adsID);
        assertEquals("ca-app-pub-0000000000000000/0000000004", TypeApp.adsInterstitialID);
        assertArrayEquals(new String[] {"عام"}, TypeApp.Part);
        assertTrue(TypeApp.isRight);

        start("com.example.other", 0);
        // After an unknown package, the fields match the values for com.dalvirio.medical.
        assertEquals("medical", TypeApp.tableName);
        assertEquals("ca-app-pub-0000000000000000/0000000003", TypeApp.adsID);
        assertArrayEquals(new String[] {"عام"}, TypeApp.Part);
    }

    @Test
    public void isInputFollowsTheDebuggableFlag() throws Exception
    {
        start("com.dalvirio.verse", 0);
        // Flags of 0 leave the debuggable bit clear, so isInput is false.
        assertFalse(TypeApp.isInput);
        start("com.dalvirio.verse", ApplicationInfo.FLAG_DEBUGGABLE);
        assertTrue(TypeApp.isInput);

        start("com.example.unknown", null);
        // The lookup failure is not thrown out of StartTypeApp, and isInput still comes out true.
        assertTrue(TypeApp.isInput);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Mes003");
        // ShadowLog keeps entries across the starts in one test, yet exactly one Mes003 entry is
        // expected, carrying the NameNotFoundException.
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).throwable instanceof PackageManager.NameNotFoundException);
    }
}
