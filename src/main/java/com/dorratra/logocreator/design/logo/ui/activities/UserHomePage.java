package com.dorratra.logocreator.design.logo.ui.activities;

import android.os.Bundle;

import androidx.core.view.GravityCompat;

import app.prefs.PremiumActivity;
import app.search.ItemCallback;
import app.ui.binding.UserDrawerBinding;

/**
 * The home page: the home screen (header) with the drawer menu at the start side. The menu button
 * opens the drawer and the drawer's close button shuts it.
 */
public class UserHomePage extends PremiumActivity implements ItemCallback {
    public static final String TAG = "UserHomePage";
    public static final Companion Companion = new Companion();
    /** Set by the screens the home page opens, to tell its return apart. */
    public static boolean isResumeHandled;

    private UserDrawerBinding binding;
    /** True until the promotion dialog has been offered once on this page. */
    private boolean active = true;

    public static final class Companion {
        public String getTag() {
            return TAG;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.openDrawerBtn.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.menu.drweCloseBtn.setOnClickListener(v -> binding.drawerLayout.closeDrawer(GravityCompat.START));
    }

    public UserDrawerBinding getBinding() {
        return binding;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** A template tapped in a home row; the rows come with the issues of the screens they open. */
    @Override
    public void onProgress(int position, int templateId, String categoryTag, String path, int rowPosition, int freeThreshold) {
    }
}
