/*
 * Builds the home page activity. onCreate inflates the drawer layout, points the header and drawer
 * buttons at other screens, and makes the back key close the drawer first or else show the exit
 * dialog. It then starts the catalogue load. loadCatalogue shows the spinner and asks the view
 * model for trending data, and the observed result goes to UserHomePageEventForwarder.
 * handleTradingModel stores a trending model and fetches templates from LogoRepository, and
 * onTrendingLoaded fills the four lists from the templates. Static helpers let outside handler
 * classes read and set the page's catalogue state. The two local broadcast receivers registered
 * during loading are unregistered in onDestroy.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.BlackPrimumScreen;
import com.dorratra.logocreator.design.logo.inAppPremium.WhitePrimumScreen;
import com.dorratra.logocreator.design.logo.onBoarding.OnBoardingIntroScreens;
import com.dorratra.logocreator.design.logo.ui.activities.my_work.MyWorkHomeScreen;

import java.util.ArrayList;

import app.config.LogoRepository;
import app.config.UserMainPageViewModel;
import app.obleza.TemplateObleZa;
import app.prefs.PremiumActivity;
import app.search.CategoryAdapter2;
import app.search.ItemCallback;
import app.search.SearchAdapter;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.UserDrawerBinding;
import kotlin.jvm.internal.Ref;
import model.LogoCategory;
import promotion.dialog.PromotionDialog;
import trending.TradingModel;

import com.dorratra.logocreator.design.logo.ui.activities.stickerActicity.StickerCategoryShow;

/**
 * The home page: the home screen (header) with the drawer menu at the start side. The menu button
 * opens the drawer and the drawer's close button shuts it.
 */
public class UserHomePage extends PremiumActivity implements ItemCallback {
    public static final String TAG = "UserHomePage";
    /**
     * Exposes TAG through getTag in the Kotlin companion style, so callers written that way can
     * reach it.
     */
    public static final Companion Companion = new Companion();
    /** Set by the screens the home page opens, to tell its return apart. */
    public static boolean isResumeHandled;

    /**
     * Assigned in onCreate; every listener and static helper reads views through it, so none of
     * them may run before onCreate.
     */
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
        // GravityCompat.START resolves to left or right by layout direction, and the drawer close
        // button uses the same edge.
        binding.header.openDrawerBtn.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.menu.drweCloseBtn.setOnClickListener(v -> binding.drawerLayout.closeDrawer(GravityCompat.START));
        binding.header.logoBtn.setOnClickListener(v -> startActivity(new Intent(this, UserAllLogos.class)));
        binding.header.myWorkBtn.setOnClickListener(v -> startActivity(new Intent(this, MyWorkHomeScreen.class)));
        binding.header.stickerBtn.setOnClickListener(v -> startActivity(new Intent(this, StickerCategoryShow.class)));
        // One listener serves both create buttons. It always sends the literal string "null" and
        // an empty path rather than leaving the extras out, so the editor receives both keys.
        View.OnClickListener create = v -> startActivity(new Intent(this, UserCreateLogoActivity.class)
                .putExtra("isFromTemplateNew", "null").putExtra("logoImagePath", ""));
        binding.header.createNewBtn.setOnClickListener(create);
        binding.header.createNewBtnd.setOnClickListener(create);
        binding.header.premierImage.setOnClickListener(v -> openPremium("homeScreenTopPrmBtn"));
        setupDrawerItems();
        initCatalogue();
        // Enabled from the start, so this callback takes every back press. The activity is not
        // finished here; leaving goes through showExitDialog. Tying it to this lifecycle owner
        // removes it when the page is destroyed.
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
        binding.menu.howToUseBtn.setOnClickListener(v -> startActivity(new Intent(this, OnBoardingIntroScreens.class).putExtra("activityPosition", "howToUse")));
        binding.menu.llRateUsUser.setOnClickListener(v -> showRateUsDialog(this));
        binding.menu.llShareAppUser.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared text is the app name followed by a store link built from this app's
            // package name.
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, getString(R.string.app_name)));
        });
        binding.menu.feedbackUser.setOnClickListener(v -> {
            Intent mail = new Intent(Intent.ACTION_SEND);
            // With the wildcard type, the chooser is not limited to plain-text targets.
            mail.setType("*/*");
            mail.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.office_email)});
            mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " FeedBack");
            startActivity(Intent.createChooser(mail, "Send via email"));
        });
        // Uri.encode escapes spaces and other reserved characters in the app name before it goes
        // into the query string.
        binding.menu.llMoreAppsUser.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/search?q=pub:" + Uri.encode(getString(R.string.app_name))))));
        binding.menu.llExitAppUser.setOnClickListener(v -> showExitDialog());
        // Read once during setup, so both checkboxes show the purchase state at creation time;
        // nothing in this class updates them later.
        boolean purchased = getAdConfig().isInAppPurchase();
        binding.menu.removeWaterRdo.setChecked(purchased);
        binding.menu.removeSaveRdo.setChecked(purchased);
        binding.menu.llpremierImage.setOnClickListener(v -> openPremium("homeScreenTopPrmBtn"));
        binding.menu.removeWaterRdoBtn.setOnClickListener(v -> openPremium("homeDrawerWater"));
        binding.menu.removeSaveRdoBtn.setOnClickListener(v -> openPremium("highResolution"));
        // If versionName falls back to an empty string, the label reads just "Version ".
        binding.menu.tvVersionUser.setText("Version " + versionName());
    }

    /**
     * The premium screen the remote flag picks, told which control opened it (its "nextActivity");
     * a purchased user has nothing to buy.
     */
    private void openPremium(String nextActivity) {
        // For a purchased user, every premium control on this page does nothing.
        if (!getAdConfig().isInAppPurchase()) {
            // A true remote flag opens WhitePrimumScreen and false opens BlackPrimumScreen. The
            // extra records which control was tapped.
            startActivity(new Intent(this, getAdConfig().isPremiumRemoteConfigWhiteToBlack() ? WhitePrimumScreen.class : BlackPrimumScreen.class)
                    .putExtra("nextActivity", nextActivity));
        }
    }

    private String versionName() {
        try {
            // Any failure, such as a missing package entry, is caught and turned into an empty
            // string.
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

    /**
     * A template tapped in a home row opens the way the template list opens one: past the row's
     * free/pro boundary a user who has not purchased gets the unlock sheet, anyone else the editor.
     */
    @Override
    public void onProgress(int position, int templateId, String categoryTag, String path, int rowPosition, int freeThreshold) {
        // A negative freeThreshold means the row has no paywall. With freeThreshold 3, position 5
        // shows the unlock sheet to an unpurchased user, while position 2 opens the editor.
        if (freeThreshold >= 0 && freeThreshold <= position && !getAdConfig().isInAppPurchase()) {
            TemplateObleZa sheet = new TemplateObleZa();
            sheet.setSheetData(this, "templeteHome", templateId, path, false, rowPosition);
            sheet.show(getSupportFragmentManager(), null);
            return;
        }
        Intent intent = new Intent(this, UserCreateLogoActivity.class);
        // Ids 1 through 792 are sent as "oldDataBaseTemplate". Any other id, including 0,
        // negatives and 793 or more, is sent as "newDataBaseTemplate"; for example, 500 gives old
        // and 793 gives new.
        intent.putExtra("isFromTemplateNew", templateId > 0 && templateId < 793 ? "oldDataBaseTemplate" : "newDataBaseTemplate");
        intent.putExtra("activity", "template");
        intent.putExtra("catPosition", rowPosition);
        // The id travels as a string, so 42 arrives as "42".
        intent.putExtra("unique_id", String.valueOf(templateId));
        startActivity(intent);
    }

    // Home catalogue: the rows, the bottom list, the label strip and the search list.
    private UserMainPageViewModel mainViewModel;
    private LogoCategory response;
    private TradingModel tradingModel;
    private CategoryAdapter2 trendingLogosAdapter;
    private SearchAdapter popularAdapter;
    private PromotionDialog promotionDialog;
    private EmptyStateReceiver emptyStateReceiver;
    private LoaderHideReceiver loaderHideReceiver;

    /** Registers the receivers and the search watcher, then loads the trending feed and the catalogue. */
    private void initCatalogue() {
        emptyStateReceiver = new EmptyStateReceiver(this);
        loaderHideReceiver = new LoaderHideReceiver(this);
        // The receivers listen only for these two action strings on the app-local broadcast bus,
        // not for system-wide broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(emptyStateReceiver, new IntentFilter("apiResponseNull"));
        LocalBroadcastManager.getInstance(this).registerReceiver(loaderHideReceiver, new IntentFilter("refeashLayout"));
        binding.header.searchText.addTextChangedListener(new SearchTextWatcher(this));
        // Only gaining focus swaps to the search layout. Losing focus leaves it in place; closeBtn
        // is what restores the main layout.
        binding.header.searchText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.header.mainLayout.setVisibility(View.GONE);
                binding.header.searchLayout.setVisibility(View.VISIBLE);
            }
        });
        // The search icon only empties the text; the search layout stays visible.
        binding.header.serachIcon.setOnClickListener(v -> binding.header.searchText.getText().clear());
        binding.header.closeBtn.setOnClickListener(v -> {
            binding.header.searchText.getText().clear();
            binding.header.searchText.clearFocus();
            binding.header.searchLayout.setVisibility(View.GONE);
            binding.header.mainLayout.setVisibility(View.VISIBLE);
        });
        // Refresh repeats the whole load, including showing the spinner again.
        binding.header.refreshBtn.setOnClickListener(v -> loadCatalogue());
        // The view model is scoped to this activity, so it outlives configuration changes. Its
        // trending data is observed only while the page is active.
        mainViewModel = new ViewModelProvider(this).get(UserMainPageViewModel.class);
        mainViewModel.getTrending().observe(this, new UserHomePageEventForwarder(this)::invoke);
        loadCatalogue();
    }

    private void loadCatalogue() {
        // The failure view is hidden and the spinner shown before the request, so a retry does not
        // leave an old error on screen.
        binding.header.responseFailed.setVisibility(View.GONE);
        binding.header.loadingData.setVisibility(View.VISIBLE);
        mainViewModel.loadUserTrending(this);
    }

    /** The trending feed arrived: keep it, then fetch the catalogue, whose rows need it. */
    public void handleTradingModel(TradingModel model) {
        tradingModel = model;
        LogosLoadHandler onLogos = new LogosLoadHandler(this);
        // A null template result shows the empty state through EmptyStateReceiver. A non-null
        // result is passed to the LogosLoadHandler built above.
        LogoRepository.Companion.getInstance().fetchTemplates(this, null).observe(this, logos -> {
            if (logos != null) {
                onLogos.invoke(logos);
            } else {
                EmptyStateReceiver.showEmptyState(this);
            }
        });
    }

    /** Fills the rows (Most Popular first while trending has items), the label strip, the bottom list and the search list. */
    public static void onTrendingLoaded(UserHomePage page, LogoCategory logos, TradingModel model) {
        HomeScreenBinding header = page.binding.header;
        header.loadingData.setVisibility(View.GONE);
        header.responseFailed.setVisibility(View.GONE);
        // The Most Popular handler is used only when the model and its item list exist and the
        // list has at least one item. A null model or an empty list selects the alternate handler.
        boolean popular = model != null && model.getTrendingItems() != null && !model.getTrendingItems().isEmpty();
        page.trendingLogosAdapter = popular ? new MostPopularSeeAllHandler(page, model, logos.templates)
                : new MostPopularSeeAllHandlerAlt(page, model, logos.templates);
        header.mostPopularRV.setAdapter(page.trendingLogosAdapter);
        // The list is wrapped in a Kotlin reference cell, so the strip handler holds a holder
        // whose element can be swapped rather than the bare list.
        Ref.ObjectRef<ArrayList<LogoCategory.TemplateData>> strip = new Ref.ObjectRef<>();
        strip.element = logos.templates;
        header.thumbnailMainRV.setAdapter(new SeeAllCategoryClickHandler(page, strip));
        header.normalCatRV.setAdapter(new BottomSeeAllClickHandler(page, logos.templates));
        // The search list's adapter is kept in popularAdapter so getPopularAdapter can return it
        // to other classes.
        page.popularAdapter = new CategoryItemClickHandler(page, logos.templates, header.emptyText, page.binding);
        header.searchRV.setAdapter(page.popularAdapter);
    }

    /** Redraws the lists, e.g. after a purchase changed which templates carry the pro tag. */
    public static void reloadTrending(UserHomePage page) {
        // Until setResponse has stored a catalogue, this does nothing. Afterwards it rebuilds
        // every adapter from the stored catalogue and trending model.
        if (page.response != null) {
            onTrendingLoaded(page, page.response, page.tradingModel);
        }
    }

    public static void setResponse(UserHomePage page, LogoCategory logos) {
        page.response = logos;
    }

    public static LogoCategory getResponse(UserHomePage page) {
        return page.response;
    }

    public static SearchAdapter getPopularAdapter(UserHomePage page) {
        return page.popularAdapter;
    }

    public static CategoryAdapter2 getTrendingLogosAdapter(UserHomePage page) {
        return page.trendingLogosAdapter;
    }

    public TradingModel getTradingModel() {
        return tradingModel;
    }

    public PromotionDialog getPromotionDialog() {
        return promotionDialog;
    }

    public void setPromotionDialog(PromotionDialog dialog) {
        promotionDialog = dialog;
    }

    @Override
    protected void onDestroy() {
        // initCatalogue creates both receivers together, so checking one of them covers
        // unregistering both.
        if (emptyStateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(emptyStateReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loaderHideReceiver);
        }
        // The receivers are unregistered before super.onDestroy, while the activity is still a
        // valid context.
        super.onDestroy();
    }
}
