/*
 * Checks how NorsaDexPlatformUtils reads manifest meta-data. setUp plants one Bundle as the
 * meta-data of both the application and the test Activity in Robolectric's package manager, so
 * both readers see the same keys. A reader must return the default for an absent key, and the
 * application reader also for an empty value.
 */
package com.norsadex.gamesdk.core.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class NorsaDexPlatformUtilsTest {
    private final NorsaDexPlatformUtils utils = new NorsaDexPlatformUtils();
    private final Bundle metaData = new Bundle();
    private Activity activity;
    private Application app;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        app = activity.getApplication();
        metaData.putString("CHANNEL", "norsa");
        // An empty value, which the application reader must treat as absent.
        metaData.putString("EMPTY", "");
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        // Sets the meta-data in place on the package info that Robolectric keeps for this package.
        packageManager.getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        ActivityInfo info = new ActivityInfo();
        info.packageName = app.getPackageName();
        info.name = Activity.class.getName();
        info.metaData = metaData;
        // Registers the Activity so a lookup by its component finds the same meta-data.
        packageManager.addOrUpdateActivity(info);
    }

    @Test
    public void appMetaValueIsRead() {
        assertEquals("norsa", utils.getAppMetaValue(app, "CHANNEL", "none"));
    }

    @Test
    public void activityMetaValueIsRead() {
        assertEquals("norsa", utils.getActivityMetaValue(activity, "CHANNEL", "none"));
    }

    @Test
    public void absentOrEmptyValuesGiveTheDefault() {
        assertEquals("none", utils.getAppMetaValue(app, "ABSENT", "none"));
        assertEquals("none", utils.getAppMetaValue(app, "EMPTY", "none"));
        // Only the absent key is checked for the Activity reader; how it treats an empty value is
        // not asserted.
        assertEquals("none", utils.getActivityMetaValue(activity, "ABSENT", "none"));
    }
}
