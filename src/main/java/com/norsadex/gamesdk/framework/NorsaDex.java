/*
 * Static holder for the Application, read back through app() by code that needs Android resources
 * such as assets.
 */
package com.norsadex.gamesdk.framework;

import android.app.Application;

/**
 * Holds the game's Application; the game hands it over once, before sdkInit.
 */
public class NorsaDex {

    /**
     * Null until init runs; a later init replaces it, which the tests use to swap in other assets.
     */
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application app() {
        return sApplication;
    }
}
