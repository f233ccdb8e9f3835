/*
 * Holds app-wide configuration in static fields; nothing here sets them, so they start null or
 * false.
 */
package com.dalvevex.network;

public class ArbTypeAppNetwork
{
    public static String tableName;
    public static String adsID;
    public static String adsInterstitialID;
    public static String[] Part;
    public static boolean isRight;
    public static boolean isInput;
}
