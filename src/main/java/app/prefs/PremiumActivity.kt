/*
 * Serves as an open base activity that bundles Play Billing, Remote Config, network checks, font
 * downloads and shared dialogs for its subclasses. Billing runs as a chain: connectBilling builds
 * the client, its setup callback calls querySubscriptions, and after a purchase-history query that
 * method fires subscription and in-app purchase queries. Each successful purchase query triggers
 * querySubscriptionPackages or queryLifetimePackage, which fill the SKU fields. The nullable
 * billingClient is the shared gate: each query and purchase method returns early while it is null.
 * initRemoteConfig copies fetched values into the AppPreferences held in adConfig, which onCreate
 * also creates and showExitDialog reads.
 */
package app.prefs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import okhttp3.OkHttpClient
import okhttp3.Request
import com.google.android.play.core.review.ReviewInfo
import com.dorratra.logocreator.design.logo.R
import com.dorratra.logocreator.design.logo.models.FontModel

import app.config.ConfigViewModel
import app.config.DataHelper
import app.draft.DraftImageUtils
import app.ads.NativeAdLoader
import app.billing.PurchaseCallback
import trending.TradingModel
import network.RetrofitClient
import model.LogoCategory
import utils.NetworkUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Executors

/**
 * Also receives purchase results as the PurchasesUpdatedListener, because connectBilling registers
 * this instance on every client it builds; subclasses inherit the helpers and fields below.
 */
open class PremiumActivity : AppCompatActivity(), PurchasesUpdatedListener {
    /**
     * Set to the activity itself in onCreate.
     */
    var activity: AppCompatActivity? = null
    /**
     * Scoped to this activity by ViewModelProvider in onCreate, so the same instance survives
     * configuration changes of this activity.
     */
    var viewModel: ConfigViewModel? = null
    /**
     * Null until connectBilling runs while online; isBillingUnavailable reads this, so while it is
     * null each query and purchase method returns at once.
     */
    var billingClient: BillingClient? = null
    /**
     * The SKU fields stay null until matching details arrive from querySubscriptionPackages or
     * queryLifetimePackage, so readers must handle null, for example by passing them to
     * purchasePackage, which ignores null.
     */
    var monthlyPackage: SkuDetails? = null
    var weeklyPackage: SkuDetails? = null
    var lifetimePackage: SkuDetails? = null
    var yearlyPackage: SkuDetails? = null
    var promotionPackage: SkuDetails? = null
    var selectedPackage: SkuDetails? = null
    /**
     * Created in onCreate and again by initRemoteConfig; showExitDialog dereferences it with !!,
     * so it must be set before that dialog opens.
     */
    var adConfig: AppPreferences? = null
    var remoteConfig: FirebaseRemoteConfig? = null
    var networkReceiver: BroadcastReceiver? = null
    var purchaseReceiver: BroadcastReceiver? = null
    var dataHelper: DataHelper? = null
    /**
     * Replaced by a new Dialog on every showNoInternetDialog call; the button listeners read this
     * field at click time, so they act on the latest dialog.
     */
    var noInternetDialog: Dialog? = null
    var adManager: TradingModel? = null

    var purchaseHolder: LogoCategory.TemplateData = LogoCategory.TemplateData()

    companion object

    fun showKeyboard(activity: Activity, view: View) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view needs focus before showSoftInput can attach the keyboard.
        view.requestFocus()
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Builds a fresh client on every call, replacing any earlier one in billingClient. When
     * offline it returns before building, so billingClient keeps its old value, null on a first
     * call, and the later queries do nothing.
     */
    fun connectBilling(context: AppCompatActivity, loaded: PurchaseCallback) {
        if (!isNetworkAvailable(context)) {
            return
        }
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // A newly built client is not yet connected, so this branch starts the connection;
        // response code 0 means OK and continues the chain into querySubscriptions.
        if (!billingClient!!.isReady) {
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == 0) {
                        querySubscriptions(context, loaded)
                    }
                }

                // Nothing here reconnects after a disconnect; calling connectBilling again builds
                // a new client and reruns the whole chain.
                override fun onBillingServiceDisconnected() {}
            })
        }
    }

    /**
     * The subscription purchase history must succeed first, then subscription and in-app purchase
     * queries run side by side. Their purchase lists are ignored; only a response code of 0
     * matters, and each success starts the matching SKU details query with the same callback.
     */
    fun querySubscriptions(context: AppCompatActivity, loaded: PurchaseCallback) {
        if (isBillingUnavailable) {
            return
        }
        billingClient!!.queryPurchaseHistoryAsync("subs") { billingResult: BillingResult, _ ->
            if (billingResult.responseCode != 0) {
                return@queryPurchaseHistoryAsync
            }
            // Rechecked inside the callback before billingClient!! is used again.
            if (isBillingUnavailable) {
                return@queryPurchaseHistoryAsync
            }
            billingClient!!.queryPurchasesAsync("subs") { billingResult1: BillingResult, _ ->
                if (billingResult1.responseCode == 0) {
                    querySubscriptionPackages(loaded)
                }
            }
            billingClient!!.queryPurchasesAsync("inapp") { billingResult1: BillingResult, _ ->
                if (billingResult1.responseCode == 0) {
                    queryLifetimePackage(loaded)
                }
            }
        }
    }

    // Downloads each font into files/logomakerfonts unless it is already there.
    fun downloadFonts(list: ArrayList<FontModel>) {
        // Each font gets its own single-thread executor, so downloads run concurrently and this
        // method returns before any of them finishes.
        for (fontModel in list) {
            val executor = Executors.newSingleThreadExecutor()
            executor.submit(Runnable {
                // The URL joins BASE_URL and font_url, while the file keeps only the last path
                // segment; a font_url of fonts/a.ttf is saved as a.ttf. Two fonts with the same
                // last segment therefore share one file path.
                val fontUrl = RetrofitClient.BASE_URL + fontModel.font_url
                val fileName = File(fontModel.font_url).name
                val fontPath =
                    filesDir.toString() + File.separator + "logomakerfonts" + File.separator + fileName
                // Only existence is checked, not size or content, so any file already at that path
                // counts as done.
                if (File(fontPath).exists()) {
                    Log.d("TAG", "onCreatefont list : exit")
                } else {
                    val client = OkHttpClient()
                    val request = Request.Builder().url(fontUrl).build()
                    // An IOException drops that font, removing what was written of it so that a
                    // later call downloads it again, and the other downloads carry on.
                    try {
                        client.newCall(request).execute().use { response ->
                            if (!response.isSuccessful) {
                                return@Runnable
                            }
                            // mkdirs runs before FileOutputStream, which cannot create a file
                            // inside a missing folder.
                            val dir = File(this.filesDir, "logomakerfonts")
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }
                            // A null body or stream ends the task quietly with no file written.
                            val body = response.body() ?: return@Runnable
                            val input = body.byteStream() ?: return@Runnable
                            input.use {
                                BufferedInputStream(input).use { bufferedInputStream ->
                                    FileOutputStream(fontPath).use { fileOutputStream ->
                                        BufferedOutputStream(fileOutputStream).use { bufferedOutputStream ->
                                            val buffer = ByteArray(8192)
                                            // Copies in 8 KB chunks until read returns -1 at end
                                            // of stream; the nested use blocks close the streams
                                            // in reverse order, flushing the buffered output, even
                                            // when an error is thrown.
                                            while (true) {
                                                val read = bufferedInputStream.read(buffer)
                                                if (read == -1) {
                                                    break
                                                }
                                                bufferedOutputStream.write(buffer, 0, read)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (_: IOException) {
                        File(fontPath).delete()
                    }
                }
            })
        }
    }

    /**
     * Results of billing flows launched by purchasePackage or purchasePackageFrom arrive here;
     * this body ignores them, and subclasses can override it because an override stays open.
     */
    override fun onPurchasesUpdated(p0: BillingResult, list: List<Purchase>?) {

    }

    /**
     * A minimum fetch interval of 0 makes fetchAndActivate go to the server on each call instead
     * of serving cached values.
     */
    open fun initRemoteConfig(context: Context) {
        adConfig = AppPreferences(context)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0).build()
        remoteConfig!!.setConfigSettingsAsync(configSettings)
        val rm = remoteConfig!!
        // Settings are only written when task.isSuccessful is true. Otherwise the values saved earlier
        // stay in AppPreferences.
        rm.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Each remote key is copied into the matching AppPreferences setter; long values
                // are narrowed with toInt, which keeps only the low 32 bits of a value outside the
                // Int range.
                adConfig!!.setDialogShowRandomTemplate(
                    remoteConfig!!.getString("dialog_show_random_temolate")
                )
                adConfig!!.setDialogShowWatchVideoTemplate(
                    remoteConfig!!.getString("dialog_show_watch_vedio_template")
                )
                adConfig!!.setDialogShowWithPercentage(
                    remoteConfig!!.getLong("dialog_show_with_percentage").toInt()
                )
                adConfig!!.setInterstitialAdEditScreenBottomBtn(
                    remoteConfig!!.getBoolean("interstial_ad_edit_screen_bottom_btn")
                )
                adConfig!!.setPromotionDialogOnOff(
                    remoteConfig!!.getBoolean("prormotion_dialog_on_off")
                )
                adConfig!!.setShowSplashAd(
                    remoteConfig!!.getBoolean("show_splaish_ad")
                )
                adConfig!!.setAllAppInterstitialAdOnOff(
                    remoteConfig!!.getBoolean("all_app_interstial_ad_on_off")
                )
                adConfig!!.setInterstitialAdClickCounter(
                    remoteConfig!!.getLong("interstial_ad_click_counter").toInt()
                )
                adConfig!!.setPremiumRemoteConfigWhiteToBlack(
                    remoteConfig!!.getBoolean("premium_remote_config_white_to_black")
                )
                adConfig!!.setInterstitialHomeScreenBottomAd(
                    remoteConfig!!.getBoolean("interstial_home_screen_bottom_ad")
                )
                adConfig!!.setInterstitialHomeTemplateItemAd(
                    remoteConfig!!.getBoolean("interstail_home_template_item_ad")
                )
                adConfig!!.setSplashPremiumOnOff(
                    remoteConfig!!.getBoolean("splash_premium_on_off")
                )
                adConfig!!.setInterstitialHomeScreenSeeAllBtn(
                    remoteConfig!!.getBoolean("interstial_home_screen_see_all_btn")
                )
                adConfig!!.setInterstitialAdApplyBtn(
                    remoteConfig!!.getBoolean("interstial_ad_apply_btn")
                )
                adConfig!!.setInterstitialAdStickerCategoryScreen(
                    remoteConfig!!.getBoolean("interstial_ad_stiker_catagory_screen")
                )
                adConfig!!.setBannerAdEditingScreen(
                    remoteConfig!!.getBoolean("banner_ad_editing_secreen")
                )
                adConfig!!.setFreeNumberOfStickers(
                    remoteConfig!!.getLong("free_number_of_stickers").toInt()
                )
                adConfig!!.setNativeSmartLayoutChange(
                    remoteConfig!!.getLong("native_smart_layout_change").toInt()
                )
                adConfig!!.setNativeFullLayoutChange(
                    remoteConfig!!.getLong("native_full_layout_change").toInt()
                )
                adConfig!!.setNativeAdBtnColor(
                    remoteConfig!!.getString("native_ad_btn_color")
                )
                adConfig!!.setNativeAdMyWorkFullAd(
                    remoteConfig!!.getBoolean("naitive_ad_mywork_full_ad")
                )
                adConfig!!.setInterstitialAdEditScreenSaveDialogBtn(
                    remoteConfig!!.getBoolean("interstial_ad_edit_screen_save_dailog_btn")
                )
                adConfig!!.setInterstitialAdDraftScreenCreateBtn(
                    remoteConfig!!.getBoolean("interstial_ad_draft_screen_create_btn")
                )
                adConfig!!.setNativeFullExitDialog(
                    remoteConfig!!.getBoolean("native_full_exit_dialog")
                )
                adConfig!!.setInterstitialAdOnBackPressDialogBtn(
                    remoteConfig!!.getBoolean("interstial_ad_onBack_press_dialog_btn")
                )
                adConfig!!.setBannerAdHomeScreen(
                    remoteConfig!!.getBoolean("banner_ad_home_screen")
                )
                adConfig!!.setInterstitialHomeSearchItemClick(
                    remoteConfig!!.getBoolean("interstial_home_serach_item_click")
                )
                adConfig!!.setNativeAdLogoScreen(
                    remoteConfig!!.getBoolean("native_ad_logo_screen")
                )
                adConfig!!.setInterstitialAdSeeAllScreenTemplateItem(
                    remoteConfig!!.getBoolean("interstial_ad_see_all_screen_template_item")
                )
                // fonts_list and stickers_array are stored as raw strings; nothing in this method
                // parses them.
                adConfig!!.setFontsList(
                    remoteConfig!!.getString("fonts_list")
                )
                adConfig!!.setStickersArray(
                    remoteConfig!!.getString("stickers_array")
                )
                adConfig!!.setOpenAdOnOff(
                    remoteConfig!!.getBoolean("open_ad_on_off")
                )
                adConfig!!.setFreeAndProTemplate(
                    remoteConfig!!.getLong("free_and_pro_templete").toInt()
                )
                // Logs the stored summary only after every setter above has run.
                Log.d(
                    "TAG",
                    "onComplete: " + adConfig!!.getConfigSummary()
                )
            }
        }
    }

    /**
     * Hides the keyboard through the focused view's window token; with no focused view the call
     * does nothing.
     */
    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    /**
     * Asks Play for a review token, then launches the in-app review flow. finish runs only after
     * that flow completes and only when the token request succeeded; on failure the activity stays
     * open even with finishActivity true.
     */
    fun requestReview(finishActivity: Boolean) {
        val reviewManager = ReviewManagerFactory.create(this)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // On success task.result is a ReviewInfo; the cast only restates that type.
                val reviewInfo = task.result as ReviewInfo
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    if (finishActivity) {
                        finish()
                    }
                }
            } else {
                Log.d("TAG", "inappreview: appReview")
            }
        }
    }

    /**
     * True only while billingClient is null; a built client that is not yet connected, or has
     * disconnected, still counts as available.
     */
    val isBillingUnavailable: Boolean
        get() = billingClient == null

    /**
     * From API 23 it inspects the active network's transports; below that it falls back to
     * NetworkInfo.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(network)
                // Any other transport on its own, such as Bluetooth or VPN, counts as offline.
                // Only the transport is checked, not whether the network reaches the internet.
                networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ))
            } else {
                // No active network means offline.
                false
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // isConnected is true only for a connected network, not one that is still connecting.
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        }
    }

    /**
     * Builds a new dialog on each call, centered and full width. Any exception while building or
     * showing it is swallowed, so a failure leaves no dialog and reports no error.
     */
    fun showNoInternetDialog() {
        try {
            noInternetDialog = Dialog(
                this
            )
            noInternetDialog!!.setContentView(
                R.layout.user_no_internetdialog
            )
            val window = noInternetDialog?.window
            if (window != null) {
                window.setGravity(Gravity.CENTER)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            noInternetDialog!!.show()
            try {
                // The transparent background lets the layout's own shape show; a missing window is
                // caught and ignored.
                noInternetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (_: Exception) {
            }
            val closeBtn = noInternetDialog!!.findViewById<AppCompatImageView>(
                R.id.closeBtn
            )
            val tryAgainBtn = noInternetDialog!!.findViewById<TextView>(
                R.id.tryAgain
            )
            closeBtn.setOnClickListener { view: View? -> noInternetDialog!!.dismiss() }
            tryAgainBtn.setOnClickListener { view: View? ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android 10, apps can no longer switch Wi-Fi on themselves, so the
                    // system Internet connectivity panel opens instead; request code 2 identifies
                    // its result in onActivityResult.
                    startActivityForResult(
                        Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"),
                        2
                    )
                } else {
                    // Before Android 10 the app turns Wi-Fi on directly through WifiManager.
                    val wifiManager =
                        applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
                    wifiManager.isWifiEnabled = true
                }
                // The dialog closes on either path, whether or not the connection comes back.
                noInternetDialog!!.dismiss()
            }
            noInternetDialog!!.show()
        } catch (_: Exception) {
        }
    }

    /**
     * Looks up only the lifetime in-app SKU. Unlike querySubscriptionPackages, it stores
     * lifetimePackage without calling loaded, so callers learn of it only by reading the field
     * later.
     */
    fun queryLifetimePackage(loaded: PurchaseCallback) {
        if (isBillingUnavailable) {
            return
        }
        val list: MutableList<String> = ArrayList()
        list.add("lmp_lifetime_package_id")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(list).setType("inapp")
        billingClient!!.querySkuDetailsAsync(params.build()) { billingResult, list1 ->
            if (billingResult.responseCode == 0) {
                if (list1 != null && list1.size > 0) {
                    for (skuDetails in list1) {
                        // Matching by id keeps any other SKU in the result from landing in
                        // lifetimePackage.
                        if (skuDetails != null && skuDetails.sku.equals("lmp_lifetime_package_id")) {
                            lifetimePackage = skuDetails
                        }
                    }
                }
            }
        }
    }

    // Percentage saved by the monthly plan against four weekly payments.
    fun calculateWeeklyDiscount(wPrice: String, mPrice: String): Int {
        // Keeps the digits before the first dot: 4.99 weekly and 9.99 monthly give 4 and 9, so 4 ×
        // 4 = 16, a saving of 7, and 700 / 16 = 43 after integer division. A price with no dot,
        // such as one with a comma decimal, makes substring throw, and a weekly value of 0 divides
        // by zero; both return 0.
        return try {
            val weeklyPrice = wPrice.substring(0, wPrice.indexOf("."))
            val monthlyPrice = mPrice.substring(0, mPrice.indexOf("."))
            val RegEx = "[^0-9]".toRegex()
            val weeklyPrice1 = RegEx.replace(weeklyPrice, "")
            val monthlyPrice1 = RegEx.replace(monthlyPrice, "")
            val weeklyPriceValue = weeklyPrice1.toInt()
            val monthlyPriceValue = monthlyPrice1.toInt()
            val oneMonthWeeklyPrice = weeklyPriceValue * 4
            val discount = oneMonthWeeklyPrice - monthlyPriceValue
            ((discount * 100) / oneMonthWeeklyPrice)
        } catch (ignored: Exception) {
            0
        }
    }

    // Percentage saved by the yearly plan against twelve monthly payments.
    fun calculateYearlyDiscount(mPrice: String, yPrice: String): Int {
        // 9.99 monthly and 59.99 yearly give 9 and 59, so 9 × 12 = 108, a saving of 49, and 4900 /
        // 108 = 45. A yearly price above twelve monthly ones gives a negative percentage; a
        // missing dot or a monthly value of 0 returns 0.
        return try {
            val monthlyPrice = mPrice.substring(0, mPrice.indexOf("."))
            val yearlyPrice = yPrice.substring(0, yPrice.indexOf("."))
            val RegEx = "[^0-9]".toRegex()
            val monthlyPrice1 = RegEx.replace(monthlyPrice, "")
            val yearlyPrice1 = RegEx.replace(yearlyPrice, "")
            val monthlyPriceValue = monthlyPrice1.toInt()
            val yearlyPriceValue = yearlyPrice1.toInt()
            val oneYearMonthlyPrice = monthlyPriceValue * 12
            val discount = oneYearMonthlyPrice - yearlyPriceValue
            ((discount * 100) / oneYearMonthlyPrice)
        } catch (ignored: Exception) {
            0
        }
    }

    /**
     * Requests details for the four subscription ids in one call and files each result into its
     * field by id.
     */
    fun querySubscriptionPackages(loaded: PurchaseCallback) {
        if (isBillingUnavailable) {
            return
        }
        val list: MutableList<String> = ArrayList()
        list.add("lmp_weekly_package_id")
        list.add("lmp_monthly_package_id")
        list.add("lmp_yearly_package_id")
        list.add("lmp_promotion_package_id")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(list).setType("subs")
        if (billingClient != null) billingClient!!.querySkuDetailsAsync(params.build()) { billingResult, list1 ->
            if (billingResult.responseCode == 0) {
                if (list1 != null && list1.size > 0) {
                    for (skuDetails in list1) {
                        if (skuDetails != null && skuDetails.sku.equals("lmp_monthly_package_id")) {
                            monthlyPackage = skuDetails
                            // continue skips the loaded.onLoaded call below, so monthly and weekly
                            // arrive silently; when both yearly and promotion are returned,
                            // onLoaded runs twice for one query.
                            continue
                        } else if (skuDetails != null && skuDetails.sku
                                .equals("lmp_weekly_package_id")
                        ) {
                            weeklyPackage = skuDetails
                            continue
                        } else if (skuDetails != null && skuDetails.sku
                                .equals("lmp_yearly_package_id")
                        ) {
                            yearlyPackage = skuDetails
                        } else if (skuDetails != null && skuDetails.sku
                                .equals("lmp_promotion_package_id")
                        ) {
                            promotionPackage = skuDetails
                        } else {
                            // Unknown ids also skip the callback.
                            continue
                        }
                        // Only the yearly and promotion packages report back.
                        loaded.onLoaded()
                    }
                }
            }
        }
    }


    /**
     * Five switches act as stars and rateUs starts at 5, so pressing submit without touching them
     * counts as five stars.
     */
    fun showRateUsDialog(context: AppCompatActivity) {
        var rateUs = 5
        val builder = AlertDialog.Builder(context, R.style.round)
        val inflater = context.layoutInflater
        val dialogView = inflater.inflate(R.layout.rateus_layout, null)
        val cancelBtn = dialogView.findViewById<TextView>(R.id.cancelBtn)
        val submitBtn = dialogView.findViewById<TextView>(R.id.okBtn)
        val img1 = dialogView.findViewById<SwitchCompat>(R.id.img1)
        val img2 = dialogView.findViewById<SwitchCompat>(R.id.img2)
        val img3 = dialogView.findViewById<SwitchCompat>(R.id.img3)
        val img4 = dialogView.findViewById<SwitchCompat>(R.id.img4)
        val img5 = dialogView.findViewById<SwitchCompat>(R.id.img5)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        // Turning the first star off clears every star and sets 0, which submit rejects with a
        // toast.
        img1.setOnClickListener { v: View? ->
            if (img1.isChecked) {
                rateUs = 1
            } else {
                rateUs = 0
                img2.setChecked(false)
                img3.setChecked(false)
                img4.setChecked(false)
                img5.setChecked(false)
            }
        }
        // Whatever state the tap leaves, star 1 turns on, stars 3 to 5 turn off, and the rating
        // becomes 2.
        img2.setOnClickListener { v: View? ->
            val status = img2.isChecked
            img1.setChecked(true)
            if (status) {
                img3.setChecked(false)
                img4.setChecked(false)
                img5.setChecked(false)
            } else {
                img5.setChecked(false)
                img3.setChecked(false)
                img4.setChecked(false)
            }
            rateUs = 2
        }
        // Stars 1 and 2 turn on, 4 and 5 off; rateUs becomes 3 whether the tap turned star 3 on or
        // off.
        img3.setOnClickListener { v: View? ->
            val status = img3.isChecked
            img1.setChecked(true)
            img2.setChecked(true)
            if (status) {
                img4.setChecked(false)
                img5.setChecked(false)
            } else {
                img5.setChecked(false)
                img3.setChecked(false)
                img4.setChecked(false)
            }
            rateUs = 3
        }
        // Always lights stars 1 to 3, clears 5 and rates 4, without reading star 4's own state.
        img4.setOnClickListener { v: View? ->
            img1.setChecked(true)
            img2.setChecked(true)
            img3.setChecked(true)
            img5.setChecked(false)
            rateUs = 4
        }
        // Stars 1 to 4 turn on, and the rating becomes 5 whether star 5 ends on or off.
        img5.setOnClickListener { v: View? ->
            val status = img5.isChecked
            img1.setChecked(true)
            img2.setChecked(true)
            img3.setChecked(true)
            img4.setChecked(true)
            if (!status) {
                img5.setChecked(false)
            }
            rateUs = 5
        }
        cancelBtn.setOnClickListener { v: View? -> dialog.dismiss() }
        submitBtn.setOnClickListener { v: View? ->
            if (rateUs != 0) {
                // Ratings 1 to 3 open the feedback email and 4 or 5 open the store page; tapping
                // star 3 and submitting, for example, leads to email.
                when (rateUs) {
                    1, 2, 3 -> sendFeedbackEmail(context)
                    4, 5 -> {
                        val appPackageName = context.getPackageName().toString()
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$appPackageName")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                                )
                            )
                        }
                    }
                    else -> return@setOnClickListener
                }
                // The dialog closes only after a rating has been acted on; a zero rating keeps it
                // open.
                dialog.cancel()
                dialog.dismiss()
            } else {
                DraftImageUtils.showThrottledToast(
                    context,
                    context.resources.getString(R.string.please_rate_first)
                )
            }
        }
        // Layout is applied after show: centered and full width.
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
        }
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits handlers to email apps; the recipient comes from the
     * e_mail string resource and the subject is the app name plus FeedBack. When no email app
     * resolves, nothing happens and the user sees nothing.
     */
    fun sendFeedbackEmail(context: AppCompatActivity) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.setData(Uri.parse("mailto:"))
            intent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf<String>(context.resources.getString(R.string.e_mail))
            )
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                context.resources.getString(R.string.app_name) + " FeedBack"
            )
            try {
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            } catch (_: ActivityNotFoundException) {
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Launches the purchase screen from this activity; null details, a null client or any thrown
     * exception end quietly, and the outcome arrives at onPurchasesUpdated.
     */
    fun purchasePackage(details: SkuDetails?) {
        if (isBillingUnavailable) {
            return
        }
        if (details != null) {
            try {
                if (billingClient != null) billingClient!!.launchBillingFlow(
                    this, BillingFlowParams.newBuilder()
                        .setSkuDetails(details).build()
                )
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Works like purchasePackage but launches from the given activity, for callers other than this
     * instance.
     */
    fun purchasePackageFrom(context: AppCompatActivity, details: SkuDetails?) {
        if (isBillingUnavailable) {
            return
        }
        if (details != null) {
            try {
                if (billingClient != null) billingClient!!.launchBillingFlow(
                    context, BillingFlowParams.newBuilder()
                        .setSkuDetails(details).build()
                )
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The native ad loads only when online, the exit ad flag is on and isInAppPurchase is false;
     * in every other case gLayout is shown and the ad area is hidden. adConfig must be set first,
     * because the !! after each ?. call throws when it is null.
     */
    fun showExitDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this, R.style.roundTheme)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.exit_dialog_box, null)
        val cancelBtn = dialogView.findViewById<TextView>(R.id.cancelBtn)
        val submitBtn = dialogView.findViewById<TextView>(R.id.okBtn)
        val nativeAd = dialogView.findViewById<FrameLayout>(R.id.nativeAd)
        val nativeAdInclude = dialogView.findViewById<LinearLayout>(R.id.include)
        val adLayout = dialogView.findViewById<LinearLayout>(R.id.adLayout)
        val glayout = dialogView.findViewById<LinearLayout>(R.id.gLayout)
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (adConfig?.isExitNativeAdEnabled()!!) {
                if (!adConfig?.isInAppPurchase()!!) {
                    val adLoader = NativeAdLoader(this)
                    adLoader.loadNativeAd(nativeAd, nativeAdInclude, true)
                } else {
                    glayout.visibility = View.VISIBLE
                    adLayout.visibility = View.GONE
                }
            } else {
                glayout.visibility = View.VISIBLE
                adLayout.visibility = View.GONE
            }
        } else {
            glayout.visibility = View.VISIBLE
            adLayout.visibility = View.GONE
        }
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        submitBtn.setOnClickListener { view: View? ->
            finishAffinity()
            dialog.dismiss()
        }
        cancelBtn.setOnClickListener { view: View? -> dialog.dismiss() }
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * adConfig is created here so the dialog code can read flags even if initRemoteConfig is never
     * called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adConfig = AppPreferences(this)
        activity = this
        viewModel = ViewModelProvider(this).get(ConfigViewModel::class.java)
    }
}
