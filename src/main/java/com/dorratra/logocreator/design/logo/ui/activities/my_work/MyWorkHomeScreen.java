/*
 * Hosts the user's saved work in a two-page ViewPager, with page 0 for completed logos and page 1
 * for drafts, and a tab button and an indicator for each page. onCreate decides whether to load a
 * native ad or hide the ad area. It then reads the starting page from the intent, builds the pager
 * and wires the buttons. When the screen is opened after a save, it asks for a rating: the Play
 * in-app review flow until that flow has completed once, then the app's own rate dialog while
 * DraftImageUtils.cacheEnabled is set. The pager listener and onClick both keep the two indicators
 * in step with the current page.
 */
package com.dorratra.logocreator.design.logo.ui.activities.my_work;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dorratra.logocreator.design.logo.R;

import app.prefs.AppPreferences;
import app.prefs.PremiumActivity;

import app.ui.binding.MyWorkHomeBinding;

import app.draft.DraftImageUtils;

import app.ads.NativeAdLoader;

import draft.action.ImagePagerAdapter;

public final class MyWorkHomeScreen extends PremiumActivity implements View.OnClickListener {

    /**
     * Set in onCreate; the pager listener reaches it through getBinding().
     */
    public MyWorkHomeBinding binding;

    /**
     * Start page taken from the "position" intent extra. It is 0 when the extra is absent, which
     * opens the completed page.
     */
    public int position;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Created in onCreate, then replaced by requestInAppReview with one bound to the application
     * context; launchInAppReview uses whichever was set last.
     */
    public ReviewManager reviewManager;
    /**
     * Filled only by a successful requestReviewFlow; launchInAppReview shows a failure toast while
     * it is still null.
     */
    public ReviewInfo reviewInfo;
    public final String reviewInfoKey = "reviewInfo";


    /**
     * Attaches the adapter, then the listener, and selects the start page last, so the listener is
     * already in place when the pager moves to a non-zero start page.
     */
    public final void setupViewPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        pagerAdapter = new ImagePagerAdapter(fragmentManager, lifecycle, this);
        this.binding.viewPager.setAdapter(pagerAdapter);
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Moves the indicator under the tab of the selected page
            @Override
            public void onPageSelected(int i) {
                MyWorkHomeScreen.this.getBinding().viewPager.setCurrentItem(i);
                // Page 0 is the completed list, so its indicator shows; any other page counts as
                // drafts.
                if (i == 0) {
                    // INVISIBLE, so the hidden indicator keeps its space and the tab row does
                    // not shift.
                    MyWorkHomeScreen.this.getBinding().indicatorDraft.setVisibility(View.INVISIBLE);
                    MyWorkHomeScreen.this.getBinding().indicatorComplete.setVisibility(View.VISIBLE);
                    return;
                }
                MyWorkHomeScreen.this.getBinding().indicatorDraft.setVisibility(View.VISIBLE);
                MyWorkHomeScreen.this.getBinding().indicatorComplete.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        this.binding.viewPager.setCurrentItem(this.position);
    }

    public final MyWorkHomeBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_my_work_home_screen);
        // The inflated binding replaces the layout set just above as the content view, and all
        // later view access goes through the binding.
        MyWorkHomeBinding inflate = MyWorkHomeBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate != null ? inflate.getRoot() : null);
        this.reviewManager = ReviewManagerFactory.create(this);
        // The ad and rating flags read below come from these preferences through getAdConfig().
        setAdConfig(new AppPreferences(this));
        // z stays true when the user has purchased, which skips the ad; it becomes false only when
        // isInAppPurchase returns false.
        boolean z = true;
        Boolean bool;
        Boolean bool2;
        FrameLayout nativeAdContainer;
        LinearLayout bannerAdContainer;
        LinearLayout adLayout;
        // The native ad is only shown when online, enabled for this screen and not purchased away
        if (isNetworkAvailable(this)) {
            AppPreferences adConfig = getAdConfig();
            if (adConfig != null) {
                bool = adConfig.isNaitiveAdMyWorkFullAd();
            } else {
                bool = null;
            }
            if (bool.booleanValue()) {
                AppPreferences adConfig2 = getAdConfig();
                if (adConfig2 != null) {
                    bool2 = adConfig2.isInAppPurchase();
                } else {
                    bool2 = null;
                }
                if (!bool2.booleanValue()) {
                    z = false;
                }
                if (!z) {
                    MyWorkHomeBinding myWorkHomeBinding = this.binding;
                    NativeAdLoader nativeAdLoader = new NativeAdLoader(this);
                    if (myWorkHomeBinding != null) {
                        nativeAdContainer = myWorkHomeBinding.nativeAdContainer;
                    } else {
                        nativeAdContainer = null;
                    }
                    if (myWorkHomeBinding != null) {
                        bannerAdContainer = myWorkHomeBinding.bannerAdContainer;
                    } else {
                        bannerAdContainer = null;
                    }
                    nativeAdLoader.loadNativeAd(nativeAdContainer, bannerAdContainer, true);
                    // This branch repeats the screen setup that follows the ad block and then
                    // returns, so any change to that setup must be made in both places.
                    this.position = getIntent().getIntExtra("position", 0);
                    Log.d("TAG", "onCreate: poss " + this.position);
                    setupViewPager();
                    this.binding.backBtn.setOnClickListener(this);
                    this.binding.draftBtn.setOnClickListener(this);
                    this.binding.compleateBtn.setOnClickListener(this);
                    // The "saveActivity" extra marks arrival right after a save, and only then is
                    // a rating asked for.
                    if (getIntent().getBooleanExtra("saveActivity", false)) {
                        AppPreferences adConfig3 = getAdConfig();
                        // While the rate flag is unset, the Play review flow runs. Once
                        // launchInAppReview has set the flag, the custom dialog is shown instead,
                        // but only when cacheEnabled is true. Clearing cacheEnabled here makes
                        // that dialog appear once until something sets it again.
                        if (!adConfig3.isRatusDialog()) {
                            requestInAppReview();
                            return;
                        } else if (DraftImageUtils.cacheEnabled) {
                            DraftImageUtils.cacheEnabled = false;
                            showRateUsDialog(this);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        }
        // Reached when offline, when the ad flag is off, or when the user has purchased; the ad
        // area is hidden and the same setup as above follows.
        if (!(this.binding == null || (adLayout = this.binding.adLayout) == null)) {
            // GONE, so the ad area takes no space.
            adLayout.setVisibility(View.GONE);
        }
        this.position = getIntent().getIntExtra("position", 0);
        Log.d("TAG", "onCreate: poss " + this.position);
        setupViewPager();
        this.binding.backBtn.setOnClickListener(this);
        this.binding.draftBtn.setOnClickListener(this);
        this.binding.compleateBtn.setOnClickListener(this);
        if (getIntent().getBooleanExtra("saveActivity", false)) {
            AppPreferences adConfig32 = getAdConfig();
            if (!adConfig32.isRatusDialog()) {
                requestInAppReview();
                return;
            } else if (DraftImageUtils.cacheEnabled) {
                DraftImageUtils.cacheEnabled = false;
                showRateUsDialog(this);
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Both steps are asynchronous, and only a successful request leads on to launchInAppReview. A
     * failed request shows a toast and leaves the rate flag unset, so the next save tries the
     * review flow again.
     */
    public final void requestInAppReview() {
        ReviewManager create = ReviewManagerFactory.create(getApplicationContext());
        this.reviewManager = create;
        Task<ReviewInfo> requestReviewFlow = create.requestReviewFlow();
        requestReviewFlow.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {

            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    MyWorkHomeScreen.this.reviewInfo = task.getResult();
                    MyWorkHomeScreen.this.launchInAppReview();
                    return;
                }
                Toast.makeText(MyWorkHomeScreen.this.getApplicationContext(), "In App ReviewFlow failed to start", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Launches the review sheet with the stored ReviewInfo. The completion listener does not check
     * the task, so it sets the rate flag whether or not the flow succeeded, and later saves switch
     * to the custom rate dialog.
     */
    public final void launchInAppReview() {
        if (this.reviewInfo != null) {
            ReviewManager reviewManager2 = this.reviewManager;
            ReviewInfo reviewInfo2 = this.reviewInfo;
            Task<Void> launchReviewFlow = reviewManager2.launchReviewFlow(this, reviewInfo2);
            launchReviewFlow.addOnCompleteListener(new OnCompleteListener<Void>() {

                @Override
                public void onComplete(Task<Void> task) {
                    AppPreferences adConfig = MyWorkHomeScreen.this.getAdConfig();
                    adConfig.setRatusDialog(true);
                }
            });
            return;
        }
        Toast.makeText(getApplicationContext(), "In App Rating failed", Toast.LENGTH_LONG).show();
    }

    /**
     * Resolves the clicked view's id, using null for a null view, and matches it against the three
     * buttons; an id that matches none of them does nothing.
     */
    @Override
    public void onClick(View view) {
        boolean z;
        boolean z2;
        Integer num = null;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        }
        boolean z3 = true;
        // z3 is false only for the back button, which finishes the activity.
        if (num != null && num.intValue() == R.id.backBtn) {
            z3 = false;
        }
        if (z3) {
            if (num == null || num.intValue() != R.id.draftBtn) {
                z = false;
            } else {
                z = true;
            }
            // The draft button opens page 1 and the complete button opens page 0, the same mapping
            // the pager listener uses for the indicators.
            if (z) {
                this.binding.indicatorDraft.setVisibility(View.VISIBLE);
                this.binding.indicatorComplete.setVisibility(View.INVISIBLE);
                this.binding.viewPager.setCurrentItem(1);
            } else {
                if (num == null || num.intValue() != R.id.compleateBtn) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                if (z2) {
                    this.binding.indicatorDraft.setVisibility(View.INVISIBLE);
                    this.binding.indicatorComplete.setVisibility(View.VISIBLE);
                    this.binding.viewPager.setCurrentItem(0);
                    return;
                }
                return;
            }
        } else {
            finish();
        }
    }
}
