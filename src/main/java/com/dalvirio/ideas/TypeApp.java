/*
 * Fills static settings inherited from ArbTypeAppNetwork according to the running app's package
 * name: the data table name, two ad unit IDs, the Part section labels and isRight. It then sets
 * isInput from ArbSecurity.isDeveloper. Code that reads these fields depends on StartTypeApp
 * having run first, and a package matching no branch leaves the first five fields as they were.
 */
package com.dalvirio.ideas;

import android.app.Activity;

import com.dalvevex.arbstandard.ArbSecurity;
import com.dalvevex.network.ArbSettingActivity;
import com.dalvevex.network.ArbTypeAppNetwork;

public class TypeApp extends ArbTypeAppNetwork
{
    /**
     * Each branch assigns the same five fields, and all four set isRight to true.
     */
    public static void StartTypeApp(Activity activity) 
    {
        String appName = activity.getPackageName();
         if (appName.equals("com.dalvirio.strangearabic"))
        {
            //Strange Arabic
            tableName = "wonders";
            adsID = "ca-app-pub-0000000000000000/0000000001";
            adsInterstitialID = "ca-app-pub-0000000000000000/0000000002";
            Part = new String[] {"منوع"};
            isRight = true;
        }
        else if(appName.equals("com.dalvirio.medical"))
        {
            //Medical
            tableName = "medical";
            adsID = "ca-app-pub-0000000000000000/0000000003";
            adsInterstitialID = "ca-app-pub-0000000000000000/0000000004";
            Part = new String[] {"عام"};
            isRight = true;
        }
        else if(appName.equals("com.dalvirio.verse"))
        {
            tableName = "verse";
            adsID = "ca-app-pub-0000000000000000/0000000005";
            adsInterstitialID = "ca-app-pub-0000000000000000/0000000006";
            // Part has 15 labels here, compared with a single label in the first two branches.
            Part = new String[] {"سليمان العيسى","نزار قباني","عمر ابو ريشة","غادة السمان","أدونيس",
                    "معين بسيسو","محمد الفيتوري","جبران خليل جبران",
                    "محمود درويش","أبو القاسم الشابي","أحلام مستغانمي","نازك الملائكة",
                    "إيليا أبو ماضي","حافظ إبراهيم","أمل دنقل"};
            isRight = true;
        }
        else if(appName.equals("com.alrwabeeapp.storiesglobal"))
        {
            tableName = "stories_global";
            adsID = "ca-app-pub-0000000000000000/0000000007";
            adsInterstitialID = "ca-app-pub-0000000000000000/0000000008";
            // This branch lists 9 section labels.
            Part = new String[] {"قصص من التراث العالمي","قصص الأنبياء","قصص إسلامية","قصص مميزة فقط",
                    "قصص تاريخية طويلة","قصص تاريخية قصيرة","قصص قصيرة","قصص مشاهير العالم","قصص واقعية"};
            isRight = true;
        }

        // If the call throws, isInput keeps its previous value and the error is recorded under
        // code "Mes003".
        try 
        {
            isInput = ArbSecurity.isDeveloper(activity);
        } 
        catch (Exception e) 
        {
            ArbSettingActivity.addError("Mes003", e);
        }
    }
}
