package com.dorratra.logocreator.design.logo.ui.activities;

import android.os.Bundle;

import com.dorratra.logocreator.design.logo.R;

import app.prefs.PremiumActivity;

/** The logo editor, which every screen that makes or opens a logo starts. */
public class UserCreateLogoActivity extends PremiumActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_create_logo);
    }
}
