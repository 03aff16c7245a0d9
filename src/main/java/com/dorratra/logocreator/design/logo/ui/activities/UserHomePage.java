package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.BlackPrimumScreen;
import com.dorratra.logocreator.design.logo.inAppPremium.WhitePrimumScreen;
import com.dorratra.logocreator.design.logo.onBoarding.OnBoardingIntroScreens;
import com.dorratra.logocreator.design.logo.ui.activities.my_work.MyWorkHomeScreen;

import app.prefs.PremiumActivity;
import app.search.ItemCallback;
import app.ui.binding.UserDrawerBinding;

import com.dorratra.logocreator.design.logo.ui.activities.stickerActicity.StickerCategoryShow;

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
        binding.header.logoBtn.setOnClickListener(v -> startActivity(new Intent(this, UserAllLogos.class)));
        binding.header.myWorkBtn.setOnClickListener(v -> startActivity(new Intent(this, MyWorkHomeScreen.class)));
        binding.header.stickerBtn.setOnClickListener(v -> startActivity(new Intent(this, StickerCategoryShow.class)));
        setupDrawerItems();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    showExitDialog();
                }
            }
        });
    }

    /** Each drawer item does what its name says. */
    private void setupDrawerItems() {
        binding.menu.llPrivacyPolicyUser.setOnClickListener(v -> startActivity(new Intent(this, UserPrivacyPolicyActivity.class)));
        binding.menu.howToUseBtn.setOnClickListener(v -> startActivity(new Intent(this, OnBoardingIntroScreens.class)));
        binding.menu.llRateUsUser.setOnClickListener(v -> showRateUsDialog(this));
        binding.menu.llShareAppUser.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, getString(R.string.app_name)));
        });
        binding.menu.feedbackUser.setOnClickListener(v -> {
            Intent mail = new Intent(Intent.ACTION_SEND);
            mail.setType("*/*");
            mail.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.office_email)});
            mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " FeedBack");
            startActivity(Intent.createChooser(mail, "Send via email"));
        });
        binding.menu.llMoreAppsUser.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/search?q=pub:" + Uri.encode(getString(R.string.app_name))))));
        binding.menu.llExitAppUser.setOnClickListener(v -> showExitDialog());
        boolean purchased = getAdConfig().isInAppPurchase();
        binding.menu.removeWaterRdo.setChecked(purchased);
        binding.menu.removeSaveRdo.setChecked(purchased);
        binding.menu.llpremierImage.setOnClickListener(v -> openPremium());
        binding.menu.removeWaterRdoBtn.setOnClickListener(v -> openPremium());
        binding.menu.removeSaveRdoBtn.setOnClickListener(v -> openPremium());
        binding.menu.tvVersionUser.setText("Version " + versionName());
    }

    /** The premium screen the remote flag picks; a purchased user has nothing to buy. */
    private void openPremium() {
        if (!getAdConfig().isInAppPurchase()) {
            startActivity(new Intent(this, getAdConfig().isPremiumRemoteConfigWhiteToBlack() ? WhitePrimumScreen.class : BlackPrimumScreen.class));
        }
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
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
