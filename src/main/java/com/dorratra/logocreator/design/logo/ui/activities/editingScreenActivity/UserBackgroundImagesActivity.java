/*
 * Shows a three-column grid of background images passed in the launching intent under
 * backgroundsimageslist. The user picks one and gets its full URL, RetrofitClient.BASE_URL
 * followed by the item's imagePath, back as the RESULT_OK extra ImagePath. A tap on apply may
 * first show an interstitial when the preference asks for one and no purchase is recorded. A local
 * broadcast with action refershbackground, registered in onResume, can also end the screen and
 * return the broadcast intent itself. selectedPosition, with -1 meaning nothing picked, is written
 * by the adapter's item click and read by the apply button.
 */
package com.dorratra.logocreator.design.logo.ui.activities.editingScreenActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;
import app.prefs.AppPreferences;
import app.prefs.PremiumActivity;
import app.draft.DraftImageUtils;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import analytics.AnalyticsLogger;
import model.BackgroundResponse.BackgroundItem;
import loader.ImageLoader;
import network.RetrofitClient;
import utils.NetworkUtils;

import java.util.ArrayList;

public class UserBackgroundImagesActivity extends PremiumActivity implements View.OnClickListener {

    public BroadcastReceiver refreshReceiver;
    public ArrayList<BackgroundItem> backgroundImages;
    /**
     * Holds -1 until the user picks a loaded item; onClick ignores apply while it is -1.
     */
    public int selectedPosition = -1;
    /**
     * Gate that lets only the first matching broadcast finish the screen.
     */
    public boolean canHandleRefresh = true;
    public TextView applyButton;
    public AppPreferences sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        getWindow().setStatusBarColor(ContextCompat.getColor(UserBackgroundImagesActivity.this, R.color.blue_color));
        canHandleRefresh = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_background_images);

        sessionManager = new AppPreferences(UserBackgroundImagesActivity.this);

        try {
            ImageView iconBack = findViewById(R.id.iconBack_user);
            iconBack.setOnClickListener(this);

            applyButton = findViewById(R.id.tvApplyBackground_user);
            applyButton.setOnClickListener(this);

            RecyclerView backgroundRecycler = findViewById(R.id.recyclerBackgrounds_user);
            backgroundRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));

            Bundle extras = getIntent().getExtras();
            // With no extras, no adapter is set and backgroundImages stays null, so the grid stays
            // empty.
            if (extras != null) {

                backgroundImages = extras.getParcelableArrayList("backgroundsimageslist");

                backgroundRecycler.setAdapter(new BackgroundAdapter());
            }
        }catch (Exception ignored){
            //ignorable
        }

        // Returns the broadcast image path as this screen's result, once only
        refreshReceiver = new BroadcastReceiver() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The flag is cleared before posting, so a second broadcast that arrives
                        // before the posted runnable runs is ignored.
                        if ("refershbackground".equals(intent.getAction()) && canHandleRefresh) {

                            canHandleRefresh = false;
                         new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @SuppressLint("UnsafeIntentLaunch")
                            @Override
                            public void run() {

                                new Intent(getActivity(), UserCreateLogoActivity.class);
                                String uri = intent.getStringExtra("ImagePath");
                                // The received broadcast intent itself becomes the result, with
                                // ImagePath written back to its own value, so the caller gets
                                // whatever extras the broadcaster sent.
                                intent.putExtra("ImagePath",uri);

                                UserBackgroundImagesActivity.this.setResult(Activity.RESULT_OK, intent);
                                UserBackgroundImagesActivity.this.finish();
                            }
                        });
                        }
                    }
                };

    }

    @Override
    public void onDestroy() {
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        UserHomePage.isResumeHandled=true;
        super.onPause();
    }

    @Override
    public void onResume() {

        // The action string must match the one checked in onReceive, or broadcasts are never
        // handled.
        IntentFilter filter = new IntentFilter("refershbackground");
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter);

        super.onResume();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.iconBack_user) {

            finish();
        } else if (id == R.id.tvApplyBackground_user) {
            // With no selection, apply does nothing.
            if(selectedPosition == -1)
                return;
            // An interstitial is shown first when one is due
            if (sessionManager.isInterstialAdApplyBtn() && !sessionManager.isInAppPurchase()) {
                // Whether or not the ad finished, the callback goes on to log, set the result and
                // finish; only a finished ad resets the alternate click count to 0.
                InterstitialAdManager.getInstance().showInterstitialOnClick(UserBackgroundImagesActivity.this, finished -> {
                    if (finished) {
                        sessionManager.setAlternetClick(0);
                    }
                    AnalyticsLogger.logEvent(UserBackgroundImagesActivity.this,
                            "Background_Apply_btn");
                    Intent intent1 = new Intent();
                    // An imagePath of bg/1.png, for example, comes back as BASE_URL immediately
                    // followed by bg/1.png, with no separator added.
                    intent1.putExtra("ImagePath", RetrofitClient.BASE_URL + backgroundImages.get(selectedPosition).imagePath);

                    setResult(Activity.RESULT_OK, intent1);
                    finish();
                });

            } else {
                // This branch builds the same result as the ad callback, so the two must be
                // changed together.
                AnalyticsLogger.logEvent(UserBackgroundImagesActivity.this,
                        "Background_Apply_btn");
                Intent intent1 = new Intent();
                intent1.putExtra("ImagePath", RetrofitClient.BASE_URL + backgroundImages.get(selectedPosition).imagePath);

                setResult(Activity.RESULT_OK, intent1);

                finish();
            }
        }
    }

    public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {

            // A null or empty list yields zero items.
            if (backgroundImages != null && backgroundImages.size() > 0)
                return backgroundImages.size();
            else return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed only for layout parameters; the RecyclerView attaches the view
            // itself.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.user_recycleritembackimageslarge, parent, false);
            return new BackgroundViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            try {
                BackgroundViewHolder backgroundHolder = (BackgroundViewHolder) holder;

                // An imagePath of "-1" marks a placeholder: it shows the sample drawable and
                // leaves the progress bar visible, which is what makes onItemClick refuse the
                // selection.
                if(backgroundImages.get(position).imagePath.equals("-1")){
                    backgroundHolder.backgroundLayout.setBackgroundResource(R.drawable.icon_sample_backround_image);
                    backgroundHolder.progressBar.setVisibility(View.VISIBLE);
                }else {
                    ImageLoader.load(getActivity(), backgroundHolder.backgroundImage, RetrofitClient.BASE_URL + backgroundImages.get(position).imagePath);
                    // Both branches set the progress bar's visibility, so a recycled holder never
                    // keeps the previous item's loaded or placeholder state for selection.
                    backgroundHolder.progressBar.setVisibility(View.GONE);
                }

                // Only the item at selectedPosition shows the check icon; since a selection
                // rebinds every row, the previously chosen row hides its icon.
                if (selectedPosition == position) {
                    backgroundHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    backgroundHolder.selectedIcon.setVisibility(View.GONE);
                }
            }catch (Exception ignored){
                //ignorable
            }
        }

        public class BackgroundViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout backgroundLayout;
            public ImageView backgroundImage;
            public ImageView selectedIcon;

            public ProgressBar progressBar;

            @SuppressLint("NotifyDataSetChanged")
            public BackgroundViewHolder(View itemView) {
                super(itemView);

                backgroundLayout = itemView.findViewById(R.id.llMainRecyclerColorLayout_user);
                backgroundImage = itemView.findViewById(R.id.llBackgroundlayout_user);
                progressBar = itemView.findViewById(R.id.progressBar_user);

                selectedIcon = itemView.findViewById(R.id.imageSelected_user);

                // The listener is set once per holder, and the position is read when the click
                // happens, not captured at bind time, so recycling keeps it correct.
                itemView.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View view) {
                // Selection is accepted only when the adapter position is not -1 and the progress bar is hidden,
                // which happens only for items whose image was loaded. Placeholder items show the
                // connection message instead.
                if (getBindingAdapterPosition() != -1 && progressBar.getVisibility()==View.GONE) {
                    selectedPosition = getBindingAdapterPosition();
                    // Rebinds every row so the old selection's icon is cleared and the new one is
                    // shown.
                    notifyDataSetChanged();
                    // The apply button becomes visible on the first valid selection and stays
                    // visible afterwards.
                    if (applyButton.getVisibility() == View.GONE)
                        applyButton.setVisibility(View.VISIBLE);
                }else{
                    Context context = getActivity();
                    DraftImageUtils.showThrottledToast(context,context.getString(R.string.please_check_your_internet_connection_user));
                }
            }
        }
    }
}
