/*
 * Wraps one private SharedPreferences file in typed getters and setters, each pair sharing a
 * literal key. All access goes through three readers and three writers: reads fall back to false,
 * 0 or "" when a key was never written, and writes go through apply(). A few getters reshape the
 * raw value: layout types are clamped, and an empty button colour or sticker list becomes a
 * sentinel. The two limit getters return fixed numbers and are not stored at all.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the Remote Config values that PremiumActivity.initRemoteConfig writes
 * (each under its Remote Config key, spelling included) and the app's own state.
 */
public class AppPreferences {

    /**
     * Every AppPreferences instance opens the same named file, and Android shares one
     * SharedPreferences object per name within a process, so a write through one instance is
     * visible to all the others.
     */
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * An unset flag reads as false, so every remote switch stays off until a value has been
     * written.
     */
    private boolean bool(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * An unset number reads as 0, which for example gives no pro templates in the catalogue
     * adapter.
     */
    private int number(String key) {
        return prefs.getInt(key, 0);
    }

    private String text(String key) {
        return prefs.getString(key, "");
    }

    /**
     * apply() updates memory at once and writes to disk in the background, with no result
     * reported. Each setter opens its own editor, so a run of setters is a run of separate writes.
     */
    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void put(String key, String value) {
        // A null is stored as "", so text() cannot tell a stored null from an empty string or a
        // missing key.
        prefs.edit().putString(key, value == null ? "" : value).apply();
    }

    // A native layout type outside 1..3 reads as 1.
    private int layoutType(String key) {
        // A stored 2 gives 2, while an unset 0 or a stored 4 gives 1.
        int type = number(key);
        return type >= 1 && type <= 3 ? type : 1;
    }

    /**
     * The key strings are the stored names, so changing one here leaves any value already saved
     * under the old key unreadable.
     */
    public String getDialogShowRandomTemplate() { return text("dialog_show_random_temolate"); }
    public void setDialogShowRandomTemplate(String value) { put("dialog_show_random_temolate", value); }
    public String getDialogShowWatchVideoTemplate() { return text("dialog_show_watch_vedio_template"); }
    public void setDialogShowWatchVideoTemplate(String value) { put("dialog_show_watch_vedio_template", value); }
    /**
     * Returned as stored, with no range check; 0 when never set.
     */
    public int getDialogShowWithPercentage() { return number("dialog_show_with_percentage"); }
    public void setDialogShowWithPercentage(int value) { put("dialog_show_with_percentage", value); }
    public boolean isPromotionDialogOn() { return bool("prormotion_dialog_on_off"); }
    public void setPromotionDialogOnOff(boolean value) { put("prormotion_dialog_on_off", value); }
    public boolean isShowSplashAd() { return bool("show_splaish_ad"); }
    public void setShowSplashAd(boolean value) { put("show_splaish_ad", value); }
    public boolean isAllAppInterstialAdOnOff() { return bool("all_app_interstial_ad_on_off"); }
    public void setAllAppInterstitialAdOnOff(boolean value) { put("all_app_interstial_ad_on_off", value); }
    /**
     * Defaults to 0 when Remote Config has not written it yet.
     */
    public int getInterstitialAdClickCounter() { return number("interstial_ad_click_counter"); }
    public void setInterstitialAdClickCounter(int value) { put("interstial_ad_click_counter", value); }
    public boolean isPremiumRemoteConfigWhiteToBlack() { return bool("premium_remote_config_white_to_black"); }
    public void setPremiumRemoteConfigWhiteToBlack(boolean value) { put("premium_remote_config_white_to_black", value); }
    public boolean isSplashPremiumOn() { return bool("splash_premium_on_off"); }
    public void setSplashPremiumOnOff(boolean value) { put("splash_premium_on_off", value); }
    public boolean isInterstialHomeScreenSeeAllBtn() { return bool("interstial_home_screen_see_all_btn"); }
    public void setInterstitialHomeScreenSeeAllBtn(boolean value) { put("interstial_home_screen_see_all_btn", value); }
    public boolean isInterstialAdApplyBtn() { return bool("interstial_ad_apply_btn"); }
    public void setInterstitialAdApplyBtn(boolean value) { put("interstial_ad_apply_btn", value); }
    /**
     * Defaults to 0 until set.
     */
    public int getFreeNumberOfStickers() { return number("free_number_of_stickers"); }
    public void setFreeNumberOfStickers(int value) { put("free_number_of_stickers", value); }
    public int getSmallNativeLayoutType() { return layoutType("native_smart_layout_change"); }
    public void setNativeSmartLayoutChange(int value) { put("native_smart_layout_change", value); }
    public int getFullNativeLayoutType() { return layoutType("native_full_layout_change"); }
    public void setNativeFullLayoutChange(int value) { put("native_full_layout_change", value); }
    /**
     * Maps the unset or empty value to null, so callers can test for null instead of an empty
     * string.
     */
    public String getNativeButtonColor() {
        String color = text("native_ad_btn_color");
        return color.isEmpty() ? null : color;
    }
    public void setNativeAdBtnColor(String value) { put("native_ad_btn_color", value); }
    public boolean isNaitiveAdMyWorkFullAd() { return bool("naitive_ad_mywork_full_ad"); }
    public void setNativeAdMyWorkFullAd(boolean value) { put("naitive_ad_mywork_full_ad", value); }
    public boolean isInterstialAdDraftScreenCreateBtn() { return bool("interstial_ad_draft_screen_create_btn"); }
    public void setInterstitialAdDraftScreenCreateBtn(boolean value) { put("interstial_ad_draft_screen_create_btn", value); }
    public boolean isExitNativeAdEnabled() { return bool("native_full_exit_dialog"); }
    public void setNativeFullExitDialog(boolean value) { put("native_full_exit_dialog", value); }
    public boolean isInterstialHomeSearchItemClick() { return bool("interstial_home_serach_item_click"); }
    public void setInterstitialHomeSearchItemClick(boolean value) { put("interstial_home_serach_item_click", value); }
    public boolean isNativeAdLogoScreen() { return bool("native_ad_logo_screen"); }
    public void setNativeAdLogoScreen(boolean value) { put("native_ad_logo_screen", value); }
    public boolean isInterstialAdSeeAllScreenTemplateItem() { return bool("interstial_ad_see_all_screen_template_item"); }
    public void setInterstitialAdSeeAllScreenTemplateItem(boolean value) { put("interstial_ad_see_all_screen_template_item", value); }
    /**
     * An unset or empty list is returned as the literal text NULL, not as an empty string or null,
     * so callers compare against that word.
     */
    public String getStickerList() {
        String list = text("stickers_array");
        return list.isEmpty() ? "NULL" : list;
    }
    public void setStickersArray(String value) { put("stickers_array", value); }
    public boolean isThisAppOpen() { return bool("open_ad_on_off"); }
    public void setOpenAdOnOff(boolean value) { put("open_ad_on_off", value); }
    /**
     * Read by the catalogue adapter; the list size minus this value is where the pro tags start.
     */
    public int getFreeAndProTemplate() { return number("free_and_pro_templete"); }
    public void setFreeAndProTemplate(int value) { put("free_and_pro_templete", value); }
    public void setInterstitialAdEditScreenBottomBtn(boolean value) { put("interstial_ad_edit_screen_bottom_btn", value); }
    public void setInterstitialHomeScreenBottomAd(boolean value) { put("interstial_home_screen_bottom_ad", value); }
    public void setInterstitialHomeTemplateItemAd(boolean value) { put("interstail_home_template_item_ad", value); }
    public boolean isInterstialAdStickerCategoryScreen() { return bool("interstial_ad_stiker_catagory_screen"); }
    public void setInterstitialAdStickerCategoryScreen(boolean value) { put("interstial_ad_stiker_catagory_screen", value); }
    public void setBannerAdEditingScreen(boolean value) { put("banner_ad_editing_secreen", value); }
    public void setInterstitialAdEditScreenSaveDialogBtn(boolean value) { put("interstial_ad_edit_screen_save_dailog_btn", value); }
    public void setInterstitialAdOnBackPressDialogBtn(boolean value) { put("interstial_ad_onBack_press_dialog_btn", value); }
    public void setBannerAdHomeScreen(boolean value) { put("banner_ad_home_screen", value); }
    public void setFontsList(String value) { put("fonts_list", value); }
    /**
     * Returns "" when no fonts list has been stored.
     */
    public String getFontsList() { return text("fonts_list"); }

    /** A readable dump of the stored values, for the log. */
    public String getConfigSummary() {
        // getAll() returns a map of every key in this file, and String.valueOf renders it in the
        // map's key=value form.
        return String.valueOf(prefs.getAll());
    }

    /**
     * While this is true, the catalogue adapter hides every pro tag whatever the free boundary is.
     */
    public boolean isInAppPurchase() { return bool("in_app_purchase"); }
    public void setInAppPurchase(boolean value) { put("in_app_purchase", value); }
    public boolean isPurchaseMonth() { return bool("purchase_month"); }
    public void setPurchaseMonth(boolean value) { put("purchase_month", value); }
    public boolean isPurchaseYear() { return bool("purchase_year"); }
    public void setPurchaseYear(boolean value) { put("purchase_year", value); }
    public boolean isWeekPurchase() { return bool("week_purchase"); }
    public void setWeekPurchase(boolean value) { put("week_purchase", value); }
    public boolean isPurchaseLife() { return bool("purchase_life"); }
    public void setPurchaseLife(boolean value) { put("purchase_life", value); }
    /**
     * The price strings are stored as given and returned as "" until a setter has run.
     */
    public String getWeekPrice() { return text("week_price"); }
    public void setWeekPrice(String value) { put("week_price", value); }
    public String getMonthPrice() { return text("month_price"); }
    public void setMonthPrice(String value) { put("month_price", value); }
    public String getYearPrice() { return text("year_price"); }
    public void setYearPrice(String value) { put("year_price", value); }
    /**
     * Stores under lifetime_price despite the method's name.
     */
    public void setLifTime(String value) { put("lifetime_price", value); }
    public String getPromotionYearly() { return text("promotion_yearly"); }
    public void setPromotionYearly(String value) { put("promotion_yearly", value); }
    /**
     * Stores the value under currency_code.
     */
    public void setGetCode(String value) { put("currency_code", value); }
    /**
     * Defaults to 0 until set.
     */
    public int getAlternetClick() { return number("alternet_click"); }
    public void setAlternetClick(int value) { put("alternet_click", value); }
    public boolean isIntroPrf() { return bool("intro_prf"); }
    public void setIntroPrf(boolean value) { put("intro_prf", value); }
    public boolean isRatusDialog() { return bool("ratus_dialog"); }
    public void setRatusDialog(boolean value) { put("ratus_dialog", value); }
    /**
     * Defaults to 0, the first position, when never set.
     */
    public int getRandomTemplatePosition() { return number("random_template_position"); }
    public void setRandomTemplatePosition(int value) { put("random_template_position", value); }

    /** How many interstitial loads one manager may request. */
    public int getInterstitialLoadLimit() { return 3; }

    /** How many app-open ad loads may be requested before clearAd. */
    public int getOpenTotalAddShow() { return 3; }
}
