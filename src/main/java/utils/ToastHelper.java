package utils;

import android.content.Context;

public class ToastHelper {

    /** Screen-size class: 1 a small phone (narrower than 360dp), 2 a tablet (600dp and wider), 0 otherwise. */
    public static int getScreenCategory(Context context) {
        int sw = context.getResources().getConfiguration().smallestScreenWidthDp;
        return sw >= 600 ? 2 : sw < 360 ? 1 : 0;
    }
}
