/*
 * Shows the cached sticker categories in one list and the stickers of the selected category in a
 * grid, starting at the category index from the launching intent. onCreate parses the categories
 * from preferences with loadStickers. initCategoryList then attaches a CategoryAdapter and selects
 * the start category through it. CategoryAdapter and StickerAdapter read and write this activity's
 * fields (position, binding, prefs, dialog) as shared state. Two local broadcast receivers are
 * built in onCreate, registered in onResume and unregistered in onDestroy: one closes the screen
 * on "stickerLayoutFinish", the other returns a picked shape as the activity result on
 * "refershShape".
 */
package com.dorratra.logocreator.design.logo.ui.activities.stickerActicity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import app.prefs.AppPreferences;

import app.ui.binding.UserServerStickerBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import model.StickerCategory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.obleza.ShapeSheet;

public final class AllStickerShow extends AppCompatActivity implements View.OnClickListener {

    /**
     * Launch mode from the "activity" extra. StickerAdapter treats any value containing "edit" as
     * editing an existing shape and returns a result instead of opening the editor.
     */
    @Nullable
    public String activityName;
    /**
     * Categories parsed by loadStickers, which assigns a new list before parsing, so this is
     * non-null after onCreate but may be empty or hold only the elements read before a failure.
     */
    @Nullable
    public ArrayList<StickerCategory> stickers;
    @Nullable
    public UserServerStickerBinding binding;
    /**
     * Index of the selected category, 0 when the extra is absent. CategoryAdapter overwrites it on
     * each selection, and StickerAdapter reads it for analytics and the free-sticker limit.
     */
    @Nullable
    public Integer stickerPosition;

    /**
     * Cleared by stickerReceiver when it accepts a shape; onCreate sets it true again so a
     * recreated screen accepts one more.
     */
    public boolean isRefreshEnabled = true;
    /**
     * Holds the ShapeSheet that StickerAdapter last created; StickerAdapter replaces it each time
     * it opens a new sheet.
     */
    @Nullable
    public ShapeSheet dialogFragment;
    public BroadcastReceiver finishReceiver;
    public BroadcastReceiver stickerReceiver;
    /**
     * Created in onCreate; StickerAdapter's not-null checks on it throw if a sticker is handled
     * before then.
     */
    @Nullable
    public AppPreferences prefs;

    @Nullable
    public final String getActivityName() {
        return this.activityName;
    }

    @Nullable
    public final ArrayList<StickerCategory> getStickers() {
        return this.stickers;
    }

    @Nullable
    public final UserServerStickerBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final ShapeSheet getDialogFragment() {
        return this.dialogFragment;
    }

    public final void setDialogFragment(@Nullable ShapeSheet var1) {
        this.dialogFragment = var1;
    }

    public final boolean isRefreshEnabled() {
        return this.isRefreshEnabled;
    }

    public final void setRefreshEnabled(boolean var1) {
        this.isRefreshEnabled = var1;
    }

    @Nullable
    public final AppPreferences getPrefs() {
        return this.prefs;
    }

    @Nullable
    public final Integer getStickerPosition() {
        return this.stickerPosition;
    }

    public final void setStickerPosition(@Nullable Integer var1) {
        this.stickerPosition = var1;
    }

    /**
     * Does nothing when the list is null or empty, so both lists stay without adapters. Otherwise
     * it attaches the category adapter, then calls CategoryAdapter.onStickerClick for the start
     * index so the title and sticker grid are filled by the same code that handles a selection.
     */
    public final void initCategoryList() {
        if (this.stickers != null) {
            Intrinsics.checkNotNull(this.stickers);
            if (this.stickers.size() > 0) {
                Integer var5 = this.stickerPosition;
                CategoryAdapter categoryAdapter = new CategoryAdapter(this, this.stickers, var5);
                UserServerStickerBinding var2 = this.binding;
                RecyclerView var3 = null;
                if (var2 != null) {
                    var3 = var2.allCatsRvUser;
                }

                if (var3 != null) {
                    var3.setAdapter(categoryAdapter);
                }

                // Name of the selected category, "Basic" when it cannot be read
                String var15;
                try {
                    ArrayList<StickerCategory> var14 = this.stickers;
                    var15 = null;
                    if (var14 != null) {
                        Integer var16 = this.stickerPosition;
                        Intrinsics.checkNotNull(var16);
                        // An index past the end throws here, and the catch turns that, a null
                        // category name or a null position into the "Basic" title. For example,
                        // with 3 categories and stickerPosition 3, the title reads "Basic" and
                        // CategoryAdapter finds no stickers, so the grid stays empty.
                        StickerCategory var6 = var14.get(var16.intValue());
                        if (var6 != null) {
                            var15 = var6.getUzStickerCat();
                        }
                    }

                    Intrinsics.checkNotNull(var15);
                } catch (Exception var10) {
                    var15 = "Basic";
                }

                // Any exception during the selection or the scroll ends the method quietly, with
                // the category adapter already attached.
                try {
                    var5 = this.stickerPosition;
                    Intrinsics.checkNotNull(var5);
                    Intrinsics.checkNotNull(var15);
                    categoryAdapter.onStickerClick(var5, var15);
                    var5 = this.stickers.size();
                    Integer var12 = this.stickerPosition;
                    Intrinsics.checkNotNull(var12);
                    // With 5 categories and index 2 the check passes and the list scrolls so
                    // category 2 is in view.
                    if (var5 >= var12) {
                        UserServerStickerBinding var11 = this.binding;
                        if (var11 != null) {
                            var3 = var11.allCatsRvUser;
                            if (var3 != null) {
                                Integer var16 = this.stickerPosition;
                                Intrinsics.checkNotNull(var16);
                                var3.scrollToPosition(var16);
                            }
                        }
                    }
                } catch (Exception var9) {
                    return;
                }
            }
        }

    }

    /**
     * Rebuilds stickers from the JSON array stored in preferences: the literal string "NULL" gives
     * an empty list, and each array element is converted to a StickerCategory with Gson. The first
     * failure stops the loop and is swallowed, so earlier categories remain. For example, if the
     * third element is a number rather than an object, the list holds the first two.
     */
    public final void loadStickers() {
        String stickerJson = new AppPreferences(this).getStickerList();
        Intrinsics.checkNotNullExpressionValue(stickerJson, "Sharepreference(this).stickerArraylist");
        Log.d(UserHomePage.Companion.getTag(), "saveFontInCach: " + stickerJson);
        this.stickers = new ArrayList<>();

        try {
            if (!Intrinsics.areEqual(stickerJson, "NULL")) {
                JsonElement var6 = JsonParser.parseString(stickerJson);
                Iterator<JsonElement> var7 = var6.getAsJsonArray().iterator();

                while (var7.hasNext()) {
                    Object var5 = var7.next();
                    Intrinsics.checkNotNullExpressionValue(var5, "_jsonArray");
                    JsonElement var8 = (JsonElement) var5;
                    var5 = (new Gson()).fromJson(var8.toString(), StickerCategory.class);
                    Intrinsics.checkNotNullExpressionValue(var5, "json.fromJson(jsondata.t\u2026StickerModel::class.java)");
                    StickerCategory var10 = (StickerCategory) var5;
                    ArrayList<StickerCategory> var4 = this.stickers;
                    if (var4 != null) {
                        var4.add(var10);
                    }
                }
            }
        } catch (Exception var9) {
        }

    }

    /**
     * Only the back button is handled; it closes the screen without setting a result.
     */
    @Override
    public void onClick(@Nullable View v) {
        Integer var2 = v != null ? v.getId() : null;
        if (var2 != null && R.id.back_btn_user == var2) {
            finish();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isRefreshEnabled = true;
        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue_color));
        // The second setContentView below replaces this layout with the binding's root, the tree
        // that the adapters and receivers use.
        this.setContentView(R.layout.activity_user_server_sticker);
        this.prefs = new AppPreferences(this);
        UserServerStickerBinding var2 = UserServerStickerBinding.inflate(this.getLayoutInflater());
        this.binding = var2;
        this.setContentView(var2 != null ? var2.getRoot() : null);
        var2 = this.binding;
        if (var2 != null && var2.backBtnUser != null) {
            var2.backBtnUser.setOnClickListener(this);
        }

        // Both extras are read before loadStickers and initCategoryList, which depend on
        // stickerPosition.
        this.activityName = this.getIntent().getStringExtra("activity");
        this.stickerPosition = this.getIntent().getIntExtra("stickerPosition", 0);
        this.loadStickers();
        this.initCategoryList();
        // Handles the first "refershShape" broadcast only
        this.stickerReceiver = new BroadcastReceiver() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onReceive(@NotNull Context context, @NotNull Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (Intrinsics.areEqual("refershShape", intent.getAction())) {
                    if (AllStickerShow.this.isRefreshEnabled()) {
                        AllStickerShow.this.setRefreshEnabled(false);
                        // Delivery is posted to the main looper rather than done inside onReceive,
                        // so it runs after this onReceive returns.
                        Handler var3 = new Handler(Looper.getMainLooper());
                        var3.post(
                                () -> returnShapeResult(AllStickerShow.this, intent)
                        );
                    }
                }
            }

            // Sends back an Intent aimed at UserCreateLogoActivity carrying "isFromTemplateNew" =
            // "ShapeIcon" and the broadcast's "shapeEditIcon" value as the activity result, then
            // closes this screen.
            public final void returnShapeResult(AllStickerShow this$0, Intent intent) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                Intent var3 = new Intent(this$0, UserCreateLogoActivity.class);
                var3.putExtra("isFromTemplateNew", "ShapeIcon");
                var3.putExtra("shapeEditIcon", intent.getStringExtra("shapeEditIcon"));
                this$0.setResult(RESULT_OK, var3);
                this$0.finish();
            }
        };
        // StickerAdapter broadcasts "stickerLayoutFinish" before opening the editor;
        // StickerCategoryShow listens for the same action, so both sticker screens close.
        this.finishReceiver = new BroadcastReceiver() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onReceive(@NotNull Context context, @NotNull Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String var3 = intent.getAction();
                if (Intrinsics.areEqual(var3, "stickerLayoutFinish")) {
                    AllStickerShow.this.finish();
                }

            }
        };
    }

    /**
     * Each receiver is unregistered only if onCreate created it.
     */
    @Override
    public void onDestroy() {
        if (this.stickerReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.stickerReceiver);
        }

        if (this.finishReceiver != null) {
            LocalBroadcastManager var1 = LocalBroadcastManager.getInstance(this);
            BroadcastReceiver var2 = this.finishReceiver;
            Intrinsics.checkNotNull(var2);
            var1.unregisterReceiver(var2);
        }

        super.onDestroy();
    }

    /**
     * Registers both receivers on every resume. Both must already exist from onCreate, or the
     * not-null checks throw.
     */
    @Override
    public void onResume() {
        LocalBroadcastManager var1 = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver var2 = this.stickerReceiver;
        Intrinsics.checkNotNull(var2);
        var1.registerReceiver(var2, new IntentFilter("refershShape"));
        var1 = LocalBroadcastManager.getInstance(this);
        var2 = this.finishReceiver;
        Intrinsics.checkNotNull(var2);
        var1.registerReceiver(var2, new IntentFilter("stickerLayoutFinish"));
        super.onResume();
    }
}
