/*
 * Reads string meta-data values from the manifest, one method for application-level entries and
 * one for the given activity's entries, each falling back to a supplied default.
 */
package com.norsadex.gamesdk.core.channel;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public class NorsaDexPlatformUtils {


    /**
     * Returns defaultValue when the package lookup fails, meta-data is absent, the key is missing,
     * or the stored value is null or empty; a key mapped to "" yields defaultValue.
     */
    public String getAppMetaValue(Application application,
                                              String metaKey, String defaultValue) {

        try {
            ApplicationInfo appInfo = application
                    .getPackageManager()
                    .getApplicationInfo(application.getPackageName(),
                            PackageManager.GET_META_DATA);

            Bundle bundle = appInfo.metaData;
            if (bundle != null && bundle.containsKey(metaKey)) {
                String value = bundle.getString(metaKey, defaultValue);
                if (TextUtils.isEmpty(value)) {
                    return defaultValue;
                }
                return value;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return defaultValue;
    }

    /**
     * Unlike getAppMetaValue, this returns an empty value as it is and logs lookup failures.
     * strDefault comes back only when the lookup fails, meta-data is absent or the key is missing.
     */
    public String getActivityMetaValue(Activity activity,
                                                  String strMetaKey, String strDefault) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            Bundle config = info.metaData;
            if (config != null && config.containsKey(strMetaKey)) {
                return config.getString(strMetaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getSplashActivityName", e.getMessage(), e);
        }

        return strDefault;
    }

}
