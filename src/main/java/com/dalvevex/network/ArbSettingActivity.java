/*
 * Gives other code one static way to log an exception under a tag the caller chooses.
 */
package com.dalvevex.network;

import android.app.Activity;
import android.util.Log;

public class ArbSettingActivity extends Activity
{
    // Records the error in Android's log, with the code as its tag.
    public static void addError(String code, Exception e)
    {
        Log.e(code, e.toString(), e);
    }
}
