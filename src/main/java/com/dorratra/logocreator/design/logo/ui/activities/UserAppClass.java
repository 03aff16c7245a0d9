/*
 * Application class that stores itself in a static field when the process starts, so code without
 * a Context can reach the application context through ContextHolder. onCreate sets the instance
 * first, then builds the app-open ad helper, then runs AppInitializer. Calls to getAppContext made
 * before onCreate find no instance and fail.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.dorratra.logocreator.design.logo.adsManager.OpenAdsClass;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import startup.AppInitializer;

public final class UserAppClass extends Application {

    @SuppressLint("StaticFieldLeak")
    public static UserAppClass instance;
    /**
     * Shared holder used by getAppContext; it keeps no state and always reads the static instance.
     */
    public static final ContextHolder helper = new ContextHolder((DefaultConstructorMarker)null);
    public static OpenAdsClass openAdsClass;
    public static final String mainActivityName = "MainActivity";


    public static final UserAppClass getInstance() {
        return instance;
    }

    public static final Context getAppContext() {
        return helper.getAppContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so AppInitializer and any code run during OpenAdsClass setup can already reach
        // the instance.
        instance = this;


        // Any exception from building the ad helper is swallowed, leaving openAdsClass null and
        // letting startup continue.
        try {
            openAdsClass = new OpenAdsClass(this);
        } catch (Exception e) {

        }

        UserAppClass app = instance;
        Intrinsics.checkNotNull(app);
        AppInitializer.init((Application)app);
    }

    public static final class ContextHolder {
        public ContextHolder() {
        }

        public ContextHolder(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final UserAppClass getInstance() {
            return UserAppClass.getInstance();
        }

        public final Context getAppContext() {
            // Throws NullPointerException through checkNotNull if onCreate has not yet stored the
            // instance.
            Context context = getInstance();
            Intrinsics.checkNotNull(context);
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "instance!!.applicationContext");
            return applicationContext;
        }

    }
}
