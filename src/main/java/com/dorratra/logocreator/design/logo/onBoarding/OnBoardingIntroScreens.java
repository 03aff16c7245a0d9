/*
 * Runs a five-page swipeable intro: onCreate fills the static list of page layouts, attaches
 * IntroPagerAdapter to the ViewPager, and wires the page listener and the two buttons. When a page
 * is selected, the listener calls one of five show methods. These light the matching indicator
 * dot, set the button label and show or hide Skip. The Next handler moves forward one page, and on
 * the last page, once its label reads "Done", it ends the flow; Skip ends the flow from any page.
 * Ending records in AppPreferences that the intro was seen, then either closes this screen (when
 * opened for "howToUse") or opens the home page or a premium screen, chosen from stored flags and
 * network availability.
 */
package com.dorratra.logocreator.design.logo.onBoarding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;
import app.prefs.AppPreferences;
import app.ui.binding.OnBoardingIntroBinding;
import utils.NetworkUtils;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.BlackPrimumScreen;
import com.dorratra.logocreator.design.logo.inAppPremium.WhitePrimumScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

/**
 * Hosts the intro; all view access goes through binding, so binding must be set in onCreate before
 * any handler or show method runs.
 */
public final class OnBoardingIntroScreens extends AppCompatActivity {
    /**
     * Generated view binding holding the pager, the five dots and the Next and Skip buttons;
     * assigned once in onCreate.
     */
    public OnBoardingIntroBinding binding;

    /**
     * Pager adapter attached to introViewPager in onCreate; it keeps no page list of its own and
     * reads the static pageLayouts through companion.
     */
    public IntroPagerAdapter adapter;
    /**
     * Value of the "activityPosition" extra from the launching intent; both ending handlers test
     * whether it contains "howToUse" to choose between closing this screen and routing onward, so
     * they need it to be non-null when they run.
     */
    public String activityPosition;

    /**
     * Preference store created in onCreate; read for the purchase and premium flags and written
     * with setIntroPrf(true) whenever the intro is completed or skipped.
     */
    public AppPreferences prefs;

    /**
     * Single shared accessor instance; the nested adapter reaches pageLayouts through it.
     */
    public static final Companion companion = new Companion();

    /**
     * Gives the static nested adapter a way to read pageLayouts without holding a reference to the
     * activity.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * Returns the shared array itself, so it is null until onCreate assigns it and reflects
         * any later reassignment.
         */
        public final int[] getPageLayouts() {
            return pageLayouts;
        }
    }

    // Layouts of the intro pages, in display order.
    public static int[] pageLayouts;

    /**
     * Supplies one inflated view per page; the view doubles as that page's key, which is why
     * isViewFromObject compares by equality and destroyItem casts the key back to a View.
     */
    public static final class IntroPagerAdapter extends PagerAdapter {
        /**
         * Fetched again from the activity on every instantiateItem call rather than kept from
         * construction.
         */
        public LayoutInflater inflater;
        /**
         * Activity used as the source of the layout inflater service.
         */
        public AppCompatActivity activity;

        public IntroPagerAdapter(AppCompatActivity context) {
            super();
            this.activity = context;
        }

        /**
         * True only when the view is the key that instantiateItem returned for that page.
         */
        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view.equals(obj);
        }

        /**
         * Inflates the layout at index i of pageLayouts into the container without attaching it,
         * then adds it and returns the view as the page key. Example: i = 2 inflates
         * R.layout.intro3.
         */
        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            // "layout_inflater" is the system service name under which Android provides the
            // LayoutInflater.
            inflater = (LayoutInflater) (activity != null ? activity.getSystemService("layout_inflater") : null);
            View view = null;
            if (inflater != null) {
                int[] pageLayouts = companion.getPageLayouts();
                // attachToRoot is false so that the addView call on the next step is the single
                // place where the page joins the container.
                view = inflater.inflate(pageLayouts != null ? pageLayouts[i] : null, viewGroup, false);
            }
            viewGroup.addView(view);
            return view;
        }

        /**
         * Removes the view that instantiateItem returned as the key, once the pager drops that
         * page.
         */
        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }

        /**
         * Page count equals the number of layouts, five after onCreate; the static array is read
         * on every call, so it must be assigned before the adapter is attached.
         */
        @Override
        public int getCount() {
            int[] pageLayouts = companion.getPageLayouts();
            return pageLayouts.length;
        }
    }

    // On the last page the button reads "Done": mark the intro as seen and move on; otherwise go to the next page.
    public static final void onNextClicked(OnBoardingIntroScreens onBoardingIntroScreens, View it) {
        OnBoardingIntroBinding onBoardingIntroBinding = onBoardingIntroScreens.binding;

        // Index 4 is the fifth and last of the five layouts. The label check also requires that
        // showLastPage has already run for that page; while the label still reads "Next", nothing
        // in this block happens and control goes on to the advance step.
        if (onBoardingIntroBinding.introViewPager.getCurrentItem() == 4) {
            OnBoardingIntroBinding onBoardingIntroBinding2 = onBoardingIntroScreens.binding;
            if (onBoardingIntroBinding2.nextBtn.getText().toString().equals("Done")) {
                AppPreferences appPreferences = onBoardingIntroScreens.prefs;
                // Recorded before any navigation, so the intro counts as seen whichever branch
                // follows.
                appPreferences.setIntroPrf(true);

                android.content.Intent intent;
                // A "howToUse" launch returns to the caller by closing this screen; no new screen
                // is started in that branch.
                if (onBoardingIntroScreens.activityPosition.contains("howToUse")) {
                    onBoardingIntroScreens.finish();
                } else {

                    AppPreferences appPreferences2 = onBoardingIntroScreens.prefs;
                    // Routing order: a purchase always leads straight to the home page; otherwise
                    // the splash-premium flag decides whether a premium screen is offered at all,
                    // the white-to-black flag picks which one, and an unavailable network sends
                    // the user to the home page instead.
                    if (appPreferences2.isInAppPurchase()) {
                        intent = new Intent(onBoardingIntroScreens, UserHomePage.class);
                    } else {
                        AppPreferences appPreferences3 = onBoardingIntroScreens.prefs;
                        if (appPreferences3.isSplashPremiumOn()) {

                            AppPreferences appPreferences4 = onBoardingIntroScreens.prefs;
                            // Flag set picks WhitePrimumScreen, flag clear picks
                            // BlackPrimumScreen, and in both cases no network means the home page.
                            // Example: not purchased, premium on, flag set and online gives
                            // WhitePrimumScreen with nextActivity=splash.
                            if (appPreferences4.isPremiumRemoteConfigWhiteToBlack()) {
                                if (!NetworkUtils.isNetworkAvailable(onBoardingIntroScreens)) {
                                    intent = new Intent(onBoardingIntroScreens, UserHomePage.class);
                                } else {
                                    intent = new Intent(onBoardingIntroScreens, WhitePrimumScreen.class);
                                    // Passes "splash" under the key "nextActivity" to the premium
                                    // screen, the same value in both premium branches.
                                    intent.putExtra("nextActivity", "splash");
                                }
                            } else if (!NetworkUtils.isNetworkAvailable(onBoardingIntroScreens)) {
                                intent = new Intent(onBoardingIntroScreens, UserHomePage.class);
                            } else {
                                intent = new Intent(onBoardingIntroScreens, BlackPrimumScreen.class);
                                intent.putExtra("nextActivity", "splash");
                            }
                        } else {
                            intent = new Intent(onBoardingIntroScreens, UserHomePage.class);
                        }
                    }
                    // This activity is not finished here, so it stays on the back stack beneath
                    // the started screen.
                    onBoardingIntroScreens.startActivity(intent);
                }

            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding3 = onBoardingIntroScreens.binding;

        // Reached after the Done block as well. For indices 0 to 3 this moves one page forward,
        // and the pager's selection change then calls the matching show method; for example from
        // page 2 it selects page 3, and onPageSelected(3) runs showPage3Dots.
        if (onBoardingIntroBinding3.introViewPager.getCurrentItem() < 5) {
            OnBoardingIntroBinding onBoardingIntroBinding4 = onBoardingIntroScreens.binding;
            ViewPager viewPager = onBoardingIntroBinding4.introViewPager;
            OnBoardingIntroBinding onBoardingIntroBinding5 = onBoardingIntroScreens.binding;
            viewPager.setCurrentItem(onBoardingIntroBinding5.introViewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Ends the intro from any page without visiting the rest: marks it as seen and routes exactly
     * as the Done block of onNextClicked does, with the same flags, network check and
     * "nextActivity" extra.
     */
    public static final void onSkipClicked(OnBoardingIntroScreens onBoardingIntroScreens, View view) {
        AppPreferences appPreferences = onBoardingIntroScreens.prefs;
        appPreferences.setIntroPrf(true);
        android.content.Intent intent;

        // Same "howToUse" rule as in onNextClicked: close and return instead of opening another
        // screen.
        if (onBoardingIntroScreens.activityPosition.contains("howToUse")) {
            onBoardingIntroScreens.finish();
        } else {
            AppPreferences appPreferences2 = onBoardingIntroScreens.prefs;
            // Purchase is checked first; then the splash-premium flag, the white-to-black flag and
            // network availability choose among the home page and the two premium screens, with
            // the home page whenever the network is unavailable.
            if (appPreferences2.isInAppPurchase()) {
                intent = new Intent(onBoardingIntroScreens, UserHomePage.class);
            } else {
                AppPreferences appPreferences3 = onBoardingIntroScreens.prefs;
                if (appPreferences3.isSplashPremiumOn()) {

                    AppPreferences appPreferences4 = onBoardingIntroScreens.prefs;
                    if (appPreferences4.isPremiumRemoteConfigWhiteToBlack()) {
                        if (!NetworkUtils.isNetworkAvailable(onBoardingIntroScreens)) {
                            intent = new Intent(onBoardingIntroScreens, UserHomePage.class);
                        } else {
                            intent = new Intent(onBoardingIntroScreens, WhitePrimumScreen.class);
                            intent.putExtra("nextActivity", "splash");
                        }
                    } else if (!NetworkUtils.isNetworkAvailable(onBoardingIntroScreens)) {
                        intent = new Intent(onBoardingIntroScreens, UserHomePage.class);
                    } else {
                        intent = new Intent(onBoardingIntroScreens, BlackPrimumScreen.class);
                        intent.putExtra("nextActivity", "splash");
                    }
                } else {
                    intent = new Intent(onBoardingIntroScreens, UserHomePage.class);
                }
            }
            // Started without finishing this activity, as in onNextClicked.
            onBoardingIntroScreens.startActivity(intent);
        }
    }

    /**
     * Indicator state for page index 4: dot5 gets blue_dot and dot1 to dot4 get light_blue_dot,
     * the button reads "Done" and Skip is hidden. The "Done" label is what onNextClicked tests
     * before ending the flow.
     */
    public final void showLastPage(Context context) {
        Resources resources;
        OnBoardingIntroBinding onBoardingIntroBinding = binding;
        TextView textView = null;
        // Each dot is updated only when the binding and that dot exist; with a null context or
        // null Resources the drawable passed is null, which clears that dot's image.
        if ((onBoardingIntroBinding != null ? onBoardingIntroBinding.dot1 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding2 = binding;
            AppCompatImageView imageView = onBoardingIntroBinding2 != null ? onBoardingIntroBinding2.dot1 : null;
            if (imageView != null) {
                // resources is reassigned inside the condition for every dot, so each update reads
                // Resources from the given context afresh.
                imageView.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding3 = binding;
        if ((onBoardingIntroBinding3 != null ? onBoardingIntroBinding3.dot2 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding4 = binding;
            AppCompatImageView imageView2 = onBoardingIntroBinding4 != null ? onBoardingIntroBinding4.dot2 : null;
            if (imageView2 != null) {
                imageView2.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding5 = binding;
        if ((onBoardingIntroBinding5 != null ? onBoardingIntroBinding5.dot3 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding6 = binding;
            AppCompatImageView imageView3 = onBoardingIntroBinding6 != null ? onBoardingIntroBinding6.dot3 : null;
            if (imageView3 != null) {
                imageView3.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding7 = binding;
        if ((onBoardingIntroBinding7 != null ? onBoardingIntroBinding7.dot4 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding8 = binding;
            AppCompatImageView imageView4 = onBoardingIntroBinding8 != null ? onBoardingIntroBinding8.dot4 : null;
            if (imageView4 != null) {
                imageView4.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding9 = binding;
        if ((onBoardingIntroBinding9 != null ? onBoardingIntroBinding9.dot5 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding10 = binding;
            AppCompatImageView imageView5 = onBoardingIntroBinding10 != null ? onBoardingIntroBinding10.dot5 : null;
            if (imageView5 != null) {
                // The only dot given the darker blue_dot on this page.
                imageView5.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding11 = binding;
        if (onBoardingIntroBinding11 != null) {
            textView = onBoardingIntroBinding11.nextBtn;
        }
        // binding must be non-null by this point: the label update here and the Skip update below
        // use it directly.
        textView.setText("Done");
        OnBoardingIntroBinding onBoardingIntroBinding12 = binding;
        // INVISIBLE hides Skip but keeps its layout space, so the other controls do not shift on
        // the last page.
        onBoardingIntroBinding12.skipBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Indicator state for page index 3: dot4 gets blue_dot, the others light_blue_dot, the label
     * returns to "Next" and Skip is shown again, which reverses showLastPage when the user swipes
     * back from the last page.
     */
    public final void showPage3Dots(Context context) {
        Resources resources;
        OnBoardingIntroBinding onBoardingIntroBinding = binding;
        TextView textView = null;
        if ((onBoardingIntroBinding != null ? onBoardingIntroBinding.dot1 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding2 = binding;
            AppCompatImageView imageView = onBoardingIntroBinding2 != null ? onBoardingIntroBinding2.dot1 : null;
            if (imageView != null) {
                imageView.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding3 = binding;
        if ((onBoardingIntroBinding3 != null ? onBoardingIntroBinding3.dot2 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding4 = binding;
            AppCompatImageView imageView2 = onBoardingIntroBinding4 != null ? onBoardingIntroBinding4.dot2 : null;
            if (imageView2 != null) {
                imageView2.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding5 = binding;
        if ((onBoardingIntroBinding5 != null ? onBoardingIntroBinding5.dot3 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding6 = binding;
            AppCompatImageView imageView3 = onBoardingIntroBinding6 != null ? onBoardingIntroBinding6.dot3 : null;
            if (imageView3 != null) {
                imageView3.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding7 = binding;
        if ((onBoardingIntroBinding7 != null ? onBoardingIntroBinding7.dot4 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding8 = binding;
            AppCompatImageView imageView4 = onBoardingIntroBinding8 != null ? onBoardingIntroBinding8.dot4 : null;
            if (imageView4 != null) {
                // dot4 is the highlighted dot for index 3.
                imageView4.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding9 = binding;
        if ((onBoardingIntroBinding9 != null ? onBoardingIntroBinding9.dot5 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding10 = binding;
            AppCompatImageView imageView5 = onBoardingIntroBinding10 != null ? onBoardingIntroBinding10.dot5 : null;
            if (imageView5 != null) {
                imageView5.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding11 = binding;
        if (onBoardingIntroBinding11 != null) {
            textView = onBoardingIntroBinding11.nextBtn;
        }
        textView.setText("Next");
        OnBoardingIntroBinding onBoardingIntroBinding12 = binding;
        onBoardingIntroBinding12.skipBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Indicator state for page index 0: dot1 highlighted, the rest light, label "Next", Skip
     * visible. The four non-last show methods differ only in which dot gets blue_dot.
     */
    public final void showPage0Dots(Context context) {
        Resources resources;
        OnBoardingIntroBinding onBoardingIntroBinding = binding;
        TextView textView = null;
        if ((onBoardingIntroBinding != null ? onBoardingIntroBinding.dot1 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding2 = binding;
            AppCompatImageView imageView = onBoardingIntroBinding2 != null ? onBoardingIntroBinding2.dot1 : null;
            if (imageView != null) {
                // dot1 is highlighted for the first page.
                imageView.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding3 = binding;
        if ((onBoardingIntroBinding3 != null ? onBoardingIntroBinding3.dot2 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding4 = binding;
            AppCompatImageView imageView2 = onBoardingIntroBinding4 != null ? onBoardingIntroBinding4.dot2 : null;
            if (imageView2 != null) {
                imageView2.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding5 = binding;
        if ((onBoardingIntroBinding5 != null ? onBoardingIntroBinding5.dot3 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding6 = binding;
            AppCompatImageView imageView3 = onBoardingIntroBinding6 != null ? onBoardingIntroBinding6.dot3 : null;
            if (imageView3 != null) {
                imageView3.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding7 = binding;
        if ((onBoardingIntroBinding7 != null ? onBoardingIntroBinding7.dot4 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding8 = binding;
            AppCompatImageView imageView4 = onBoardingIntroBinding8 != null ? onBoardingIntroBinding8.dot4 : null;
            if (imageView4 != null) {
                imageView4.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding9 = binding;
        if ((onBoardingIntroBinding9 != null ? onBoardingIntroBinding9.dot5 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding10 = binding;
            AppCompatImageView imageView5 = onBoardingIntroBinding10 != null ? onBoardingIntroBinding10.dot5 : null;
            if (imageView5 != null) {
                imageView5.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding11 = binding;
        if (onBoardingIntroBinding11 != null) {
            textView = onBoardingIntroBinding11.nextBtn;
        }
        textView.setText("Next");
        OnBoardingIntroBinding onBoardingIntroBinding12 = binding;
        onBoardingIntroBinding12.skipBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Indicator state for page index 2: dot3 highlighted, the rest light, label "Next", Skip
     * visible.
     */
    public final void showPage2Dots(Context context) {
        Resources resources;
        OnBoardingIntroBinding onBoardingIntroBinding = binding;
        TextView textView = null;
        if ((onBoardingIntroBinding != null ? onBoardingIntroBinding.dot1 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding2 = binding;
            AppCompatImageView imageView = onBoardingIntroBinding2 != null ? onBoardingIntroBinding2.dot1 : null;
            if (imageView != null) {
                imageView.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding3 = binding;
        if ((onBoardingIntroBinding3 != null ? onBoardingIntroBinding3.dot2 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding4 = binding;
            AppCompatImageView imageView2 = onBoardingIntroBinding4 != null ? onBoardingIntroBinding4.dot2 : null;
            if (imageView2 != null) {
                imageView2.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding5 = binding;
        if ((onBoardingIntroBinding5 != null ? onBoardingIntroBinding5.dot3 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding6 = binding;
            AppCompatImageView imageView3 = onBoardingIntroBinding6 != null ? onBoardingIntroBinding6.dot3 : null;
            if (imageView3 != null) {
                // dot3 is the highlighted one for index 2.
                imageView3.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding7 = binding;
        if ((onBoardingIntroBinding7 != null ? onBoardingIntroBinding7.dot4 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding8 = binding;
            AppCompatImageView imageView4 = onBoardingIntroBinding8 != null ? onBoardingIntroBinding8.dot4 : null;
            if (imageView4 != null) {
                imageView4.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding9 = binding;
        if ((onBoardingIntroBinding9 != null ? onBoardingIntroBinding9.dot5 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding10 = binding;
            AppCompatImageView imageView5 = onBoardingIntroBinding10 != null ? onBoardingIntroBinding10.dot5 : null;
            if (imageView5 != null) {
                imageView5.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding11 = binding;
        if (onBoardingIntroBinding11 != null) {
            textView = onBoardingIntroBinding11.nextBtn;
        }
        textView.setText("Next");
        OnBoardingIntroBinding onBoardingIntroBinding12 = binding;
        onBoardingIntroBinding12.skipBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Indicator state for page index 1: dot2 highlighted, label "Next", Skip visible; the button
     * is reset here whether the page was reached forward or by swiping back.
     */
    public final void showPage1Dots(Context context) {
        Resources resources;
        OnBoardingIntroBinding onBoardingIntroBinding = binding;
        TextView textView = null;
        if ((onBoardingIntroBinding != null ? onBoardingIntroBinding.dot1 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding2 = binding;
            AppCompatImageView imageView = onBoardingIntroBinding2 != null ? onBoardingIntroBinding2.dot1 : null;
            if (imageView != null) {
                imageView.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding3 = binding;
        if ((onBoardingIntroBinding3 != null ? onBoardingIntroBinding3.dot2 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding4 = binding;
            AppCompatImageView imageView2 = onBoardingIntroBinding4 != null ? onBoardingIntroBinding4.dot2 : null;
            if (imageView2 != null) {
                // dot2 is the highlighted one for index 1.
                imageView2.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding5 = binding;
        if ((onBoardingIntroBinding5 != null ? onBoardingIntroBinding5.dot3 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding6 = binding;
            AppCompatImageView imageView3 = onBoardingIntroBinding6 != null ? onBoardingIntroBinding6.dot3 : null;
            if (imageView3 != null) {
                imageView3.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding7 = binding;
        if ((onBoardingIntroBinding7 != null ? onBoardingIntroBinding7.dot4 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding8 = binding;
            AppCompatImageView imageView4 = onBoardingIntroBinding8 != null ? onBoardingIntroBinding8.dot4 : null;
            if (imageView4 != null) {
                imageView4.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding9 = binding;
        if ((onBoardingIntroBinding9 != null ? onBoardingIntroBinding9.dot5 : null) != null) {
            OnBoardingIntroBinding onBoardingIntroBinding10 = binding;
            AppCompatImageView imageView5 = onBoardingIntroBinding10 != null ? onBoardingIntroBinding10.dot5 : null;
            if (imageView5 != null) {
                imageView5.setImageDrawable((context == null || (resources = context.getResources()) == null) ? null : resources.getDrawable(R.drawable.light_blue_dot));
            }
        }
        OnBoardingIntroBinding onBoardingIntroBinding11 = binding;
        if (onBoardingIntroBinding11 != null) {
            textView = onBoardingIntroBinding11.nextBtn;
        }
        textView.setText("Next");
        OnBoardingIntroBinding onBoardingIntroBinding12 = binding;
        onBoardingIntroBinding12.skipBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Setup order matters: the binding is created before setContentView and before any listener
     * uses it, and pageLayouts is assigned before the adapter is attached because getCount and
     * instantiateItem read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Status bar takes the intro background colour from R.color.intro_bg, set through the
        // activity window.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.intro_bg));
        super.onCreate(savedInstanceState);
        prefs = new AppPreferences(this);
        binding = OnBoardingIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when the launching intent carries no "activityPosition" extra.
        activityPosition = getIntent().getStringExtra("activityPosition");
        // Five layouts in display order; this length fixes the page count, and its last index 4 is
        // the one onNextClicked and onPageSelected treat as the final page, matching the five
        // dots.
        pageLayouts = new int[]{R.layout.intro1, R.layout.intro2, R.layout.intro3, R.layout.intro4, R.layout.intro5};
        adapter = new IntroPagerAdapter(this);
        OnBoardingIntroBinding onBoardingIntroBinding = binding;
        ViewPager viewPager = null;
        ViewPager viewPager2 = onBoardingIntroBinding != null ? onBoardingIntroBinding.introViewPager : null;
        if (viewPager2 != null) {
            // Attaching the adapter makes the pager ask for the page count and first pages, which
            // come from the static array set just above.
            viewPager2.setAdapter(adapter);
        }
        OnBoardingIntroBinding onBoardingIntroBinding2 = binding;
        if (onBoardingIntroBinding2 != null) {
            viewPager = onBoardingIntroBinding2.introViewPager;
        }
        if (viewPager != null) {
            // The listener keeps the dots, button label and Skip visibility in step with each
            // selection change.
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        OnBoardingIntroBinding onBoardingIntroBinding3 = binding;
        // The handlers are static methods that take the activity explicitly; each lambda passes
        // this activity and the clicked view.
        onBoardingIntroBinding3.nextBtn.setOnClickListener(view -> onNextClicked(this, view));
        OnBoardingIntroBinding onBoardingIntroBinding4 = binding;
        onBoardingIntroBinding4.skipBtn.setOnClickListener(view -> onSkipClicked(this, view));
    }

    /**
     * Maps the selected index to a show method; indexes outside 0 to 4 change nothing. The scroll
     * callbacks are empty.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int i) {
            // Example: swiping from page 3 to page 4 calls showLastPage, which sets "Done" and
            // hides Skip; swiping back to 3 restores "Next" and Skip through showPage3Dots.
            if (i == 0) {
                OnBoardingIntroScreens.this.showPage0Dots(OnBoardingIntroScreens.this);
            } else if (i == 1) {
                OnBoardingIntroScreens.this.showPage1Dots(OnBoardingIntroScreens.this);
            } else if (i == 2) {
                OnBoardingIntroScreens.this.showPage2Dots(OnBoardingIntroScreens.this);
            } else if (i == 3) {
                OnBoardingIntroScreens.this.showPage3Dots(OnBoardingIntroScreens.this);
            } else if (i == 4) {
                OnBoardingIntroScreens.this.showLastPage(OnBoardingIntroScreens.this);
            }
        }

        // Left empty; only the final selection changes the indicator state.
        @Override
        public void onPageScrolled(int i, float f, int i2) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };
}
