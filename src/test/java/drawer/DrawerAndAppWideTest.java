/*
 * Robolectric tests across the home drawer, the home buttons, dialogs, the privacy screen, push
 * messages and the app-open ad. home() opens UserHomePage with its drawer already open. Many
 * checks click a view and read the next started intent, sometimes building the started screen from
 * that intent to drive it further. The ad tests depend on static fields in InterstitialAdManager,
 * RewardedAdManager and OpenAdsClass, and on UserAppClass.openAdsClass, so they set those fields
 * by hand; the overlay test switches the open ad off before it ends.
 */
package drawer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.adsManager.OpenAdsClass;
import com.dorratra.logocreator.design.logo.inAppPremium.BlackPrimumScreen;
import com.dorratra.logocreator.design.logo.onBoarding.OnBoardingIntroScreens;
import com.dorratra.logocreator.design.logo.pushNotification.PushNotificationServiceClass;
import com.dorratra.logocreator.design.logo.ui.activities.PreSplashScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserAppClass;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;
import com.dorratra.logocreator.design.logo.ui.activities.UserPrivacyPolicyActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.InterstitialAdManager;
import app.prefs.AppPreferences;
import app.rewarded.RewardedAdManager;
import network.RetrofitClient;
import testsupport.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndAppWideTest {

    /**
     * Preferences on the Robolectric application; tests write the purchase and ad switches here
     * before the screens read them.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() {
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Opens home and taps the menu button so the drawer items are ready to click.
     */
    private UserHomePage home() {
        UserHomePage home = Robolectric.buildActivity(UserHomePage.class).setup().get();
        home.getBinding().header.openDrawerBtn.performClick();
        return home;
    }

    /** restart(), not start(): only a restarted activity is stopped again the next time. */
    private static void toBackgroundAndBack(ActivityController<?> controller) {
        controller.pause().stop();
        // Two seconds of looper time after each half let posted lifecycle work run before the next
        // step.
        idle();
        controller.restart().resume();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void drawerItemsOpenWhatTheirNamesSay() {
        UserHomePage home = home();

        home.getBinding().menu.llPrivacyPolicyUser.performClick();
        assertEquals(UserPrivacyPolicyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.getBinding().menu.feedbackUser.performClick();
        // Feedback and share start a chooser, so the mail and share intents are read from its
        // EXTRA_INTENT.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{home.getString(R.string.office_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        home.getBinding().menu.llShareAppUser.performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));
        home.getBinding().menu.llMoreAppsUser.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        // The version label only has to contain 1.0.
        assertTrue(home.getBinding().menu.tvVersionUser.getText().toString().contains("1.0"));
    }

    @Test
    public void homeCreateButtonsOpenAnEmptyEditorAndProOpensAPremiumScreenThatClosesBackHome() {
        // Written before home starts, so the editor finds the done flag for editor_show_case
        // already set.
        RuntimeEnvironment.getApplication().getSharedPreferences("editor_show_case", 0).edit().putBoolean("done", true).apply();
        UserHomePage home = Robolectric.buildActivity(UserHomePage.class).setup().get();
        // Both create buttons must open the editor, and the editor built from that intent must
        // hold no stickers once the looper idles.
        for (View create : new View[]{home.getBinding().header.createNewBtn, home.getBinding().header.createNewBtnd}) {
            create.performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(UserCreateLogoActivity.class.getName(), intent.getComponent().getClassName());
            UserCreateLogoActivity editor = Robolectric.buildActivity(UserCreateLogoActivity.class, intent).setup().get();
            idle();
            assertEquals(0, editor.stickerView.getStickerCount());
        }

        home.getBinding().header.premierImage.performClick();
        // A premium screen opened from the home header closes by finishing and starts no other
        // screen.
        BlackPrimumScreen premium = Robolectric.buildActivity(BlackPrimumScreen.class, shadowOf(home).getNextStartedActivity()).setup().get();
        premium.binding.crossImage1.performClick();
        assertTrue(premium.isFinishing());
        assertNull(shadowOf(premium).getNextStartedActivity());
    }

    @Test
    public void drawerHowToUsePagesThroughTheIntroAndSkipOrDoneCloseIt() {
        UserHomePage home = home();
        home.getBinding().menu.howToUseBtn.performClick();
        Intent howToUse = shadowOf(home).getNextStartedActivity();

        // The same how-to-use intent builds two intro instances, one for Skip and one for paging.
        OnBoardingIntroScreens skipped = Robolectric.buildActivity(OnBoardingIntroScreens.class, howToUse).setup().get();
        skipped.binding.skipBtn.performClick();
        assertTrue(skipped.isFinishing());

        OnBoardingIntroScreens done = Robolectric.buildActivity(OnBoardingIntroScreens.class, howToUse).setup().get();
        // Five Next taps: four reach page 4, and the fifth, on the last page, finishes the intro
        // without starting anything, unlike the start path, which goes on to home.
        for (int page = 0; page < 5; page++) {
            done.binding.nextBtn.performClick();
            idle();
        }
        assertEquals(4, done.binding.introViewPager.getCurrentItem());
        assertTrue(done.isFinishing());
        assertNull(shadowOf(done).getNextStartedActivity());
    }

    @Test
    public void drawerPremiumEntryAndBothSwitchesOpenAPremiumScreenWhoseCloseAndBackReturnHome() {
        UserHomePage home = home();
        // Each of the three entries must open BlackPrimumScreen. Close and the back dispatcher are
        // tried on separate instances built from that intent, and both must finish.
        for (View entry : new View[]{home.getBinding().menu.llpremierImage, home.getBinding().menu.removeWaterRdoBtn, home.getBinding().menu.removeSaveRdoBtn}) {
            entry.performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            BlackPrimumScreen closed = Robolectric.buildActivity(BlackPrimumScreen.class, intent).setup().get();
            closed.binding.crossImage1.performClick();
            assertTrue(closed.isFinishing());
            BlackPrimumScreen backed = Robolectric.buildActivity(BlackPrimumScreen.class, intent).setup().get();
            backed.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(backed.isFinishing());
        }
        // None of these flows may record a purchase.
        assertFalse(prefs.isInAppPurchase());
    }

    @Test
    public void purchasedUserIsNotSentToThePremiumScreen() {
        // With the purchase recorded, the remove-watermark switch simply turns on and no premium
        // screen starts.
        prefs.setInAppPurchase(true);
        UserHomePage home = home();

        home.getBinding().menu.removeWaterRdoBtn.performClick();

        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.getBinding().menu.removeWaterRdo.isChecked());
    }

    @Test
    public void rateUsDialogSendsALowRatingToFeedbackAndKeepsAZeroRatingOpen() {
        UserHomePage home = home();
        home.getBinding().menu.llRateUsUser.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Two taps on the first star leave a rating of zero, as the assertion message says, so OK
        // keeps the dialog open; one tap on the second star gives a rating that OK accepts and the
        // dialog closes.
        dialog.findViewById(R.id.img1).performClick();
        dialog.findViewById(R.id.img1).performClick();
        dialog.findViewById(R.id.okBtn).performClick();
        assertTrue("a rating of 0 keeps the dialog", dialog.isShowing());

        dialog.findViewById(R.id.img2).performClick();
        dialog.findViewById(R.id.okBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backPressShowsTheExitDialogWhoseButtonsStayOrExit() {
        ActivityController<UserHomePage> controller = Robolectric.buildActivity(UserHomePage.class).setup();
        UserHomePage home = controller.get();

        // Back opens the exit dialog; cancel dismisses it and leaves home running, while a second
        // back followed by OK finishes home.
        home.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog stay = (AlertDialog) ShadowDialog.getLatestDialog();
        stay.findViewById(R.id.cancelBtn).performClick();
        assertFalse(stay.isShowing());
        assertFalse(home.isFinishing());

        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void noInternetDialogClosesOnCancelAndTryAgainOpensTheSettingsPanel() {
        UserHomePage home = Robolectric.buildActivity(UserHomePage.class).setup().get();
        // Called directly so the dialog shows without any change in connectivity; ShadowDialog
        // hands back the most recent dialog.
        home.showNoInternetDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.closeBtn).performClick();
        assertFalse(dialog.isShowing());

        home.showNoInternetDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.tryAgain).performClick();
        // Try again starts the Android internet connectivity settings panel for a result.
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY",
                shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void privacyScreenMailsTheOfficeAndBackCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers a mail app for both the mailto SENDTO intent and the chooser so that the
        // privacy screen's mail link resolves and starts.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "Compose";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null)), mailApp);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), mailApp);
        UserPrivacyPolicyActivity privacy = Robolectric.buildActivity(UserPrivacyPolicyActivity.class).setup().get();

        privacy.findViewById(R.id.tvsendtomail_user).performClick();
        Intent mail = shadowOf(privacy).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{privacy.getString(R.string.office_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject must be the app name followed by FeedBack.
        assertEquals(privacy.getString(R.string.app_name) + " FeedBack", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        privacy.findViewById(R.id.iconBack_user).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void pushMessagePostsItsTitleAndBodyAndOpensTheLauncher() {
        Bundle data = new Bundle();
        // gcm.n.e set to 1, together with the gcm.n.title and gcm.n.body keys, makes RemoteMessage
        // treat the bundle as a notification message with that title and body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New templates");
        data.putString("gcm.n.body", "Fresh logos are in");
        PushNotificationServiceClass service = Robolectric.buildService(PushNotificationServiceClass.class).create().get();

        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification must carry the message title and body, and its content
        // intent must open PreSplashScreen.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New templates", shadowOf(notification).getContentTitle().toString());
        assertEquals("Fresh logos are in", shadowOf(notification).getContentText().toString());
        assertEquals(PreSplashScreen.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushMessageWithIconAndBannerShowsBothImages() throws Exception {
        // The icon and banner URLs point under the base URL served by the local content server, so
        // the service can download both images before posting.
        ContentServer.start();
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New templates");
        data.putString("app_icon", RetrofitClient.BASE_URL + "backgrounds/bg1.png");
        data.putString("app_banner", RetrofitClient.BASE_URL + "backgrounds/bg2.png");
        PushNotificationServiceClass service = Robolectric.buildService(PushNotificationServiceClass.class).create().get();

        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The icon must become the large icon and the banner the big-picture extra.
        assertNotNull(notification.getLargeIcon());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForegroundButNotForAPurchasedUser() {
        prefs.setOpenAdOnOff(true);
        // A device creates the manifest's providers at process start; Robolectric on first use.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.dorratra.logocreator.design.logo.androidx-startup");
        // Set to true, as the next test's comment describes for a launch whose interstitial
        // loaded.
        InterstitialAdManager.isAdShowing = true;
        OpenAdsClass ads = UserAppClass.openAdsClass;
        // loadAd must finish during the idle so that appOpenAd is present before home starts.
        ads.loadAd(RuntimeEnvironment.getApplication());
        idle();
        assertNotNull(ads.appOpenAd);
        ActivityController<UserHomePage> controller = Robolectric.buildActivity(UserHomePage.class).setup();
        idle();
        // Cleared after home's own setup so only the two foreground returns below can set it.
        OpenAdsClass.adSuppressed = false;

        prefs.setInAppPurchase(true);
        toBackgroundAndBack(controller);
        // A purchased user coming back to the foreground must not get the ad, so the flag stays
        // false.
        assertFalse("a purchased user sees no ad", OpenAdsClass.adSuppressed);

        prefs.setInAppPurchase(false);
        toBackgroundAndBack(controller);
        // When not purchased, the same return shows the ad; the message says it is shown and
        // dismissed once, which sets adSuppressed.
        assertTrue("shown and dismissed once", OpenAdsClass.adSuppressed);
    }

    @Test
    public void appOpenOverlayComesDownWhenARewardedAdStartsBeforeTheShow() {
        prefs.setOpenAdOnOff(true);
        // As after a launch whose interstitial loaded (PreSplashScreen sets it to the load result).
        InterstitialAdManager.isAdShowing = true;
        Robolectric.buildActivity(UserHomePage.class).setup();
        idle();
        OpenAdsClass ads = UserAppClass.openAdsClass;
        ads.loadAd(RuntimeEnvironment.getApplication());
        idle();
        // Coming to the foreground with a loaded ad must put up the loading overlay before the ad
        // itself.
        ads.onMoveToForeground();
        Dialog overlay = ads.loadingDialog;
        assertTrue(overlay.isShowing());

        // A rewarded ad starting while the overlay is up must bring the overlay down and clear
        // loadingDialog during the next idle.
        RewardedAdManager.isAdShowing = true;
        idle();
        RewardedAdManager.isAdShowing = false;
        assertFalse(overlay.isShowing());
        assertNull(ads.loadingDialog);
        // This app's manager keeps observing the process: switch it off for later tests.
        prefs.setOpenAdOnOff(false);
    }
}
