package com.bririvex.yshSalesman.core.application;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

/**
 * The application class named in the manifest. It keeps the application context for the static
 * helpers (SystemConstants' stored values, the request fields) and the typeface that the number
 * views share.
 */
public class AppApplication extends Application {

    private static Context appContext;
    private static Typeface typeface;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // No font file ships with the app, so the number views use the default typeface.
        typeface = Typeface.DEFAULT;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Typeface getTypeface() {
        return typeface;
    }
}
