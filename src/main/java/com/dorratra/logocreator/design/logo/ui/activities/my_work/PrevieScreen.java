/*
 * Shows one saved logo, loaded with Glide from the file path passed in the "LogoPath" intent
 * extra. The back button closes the screen, the share button sends the file to another app through
 * a chooser, and the delete button opens a confirmation dialog. Confirming deletes the file,
 * broadcasts a local "deleteRefrsh" intent so listeners can reload, and closes the screen; a
 * failed delete only shows a toast.
 */
package com.dorratra.logocreator.design.logo.ui.activities.my_work;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorratra.logocreator.design.logo.R;

import app.ui.binding.PreviewBinding;

import app.draft.DraftImageUtils;

import app.mywork.fragments.SaveWorkScreen;

import java.io.File;
import java.util.ArrayList;

public final class PrevieScreen extends AppCompatActivity implements View.OnClickListener {

    public PreviewBinding binding;
    /**
     * Path of the previewed file. Share and delete both build a File from it, and the delete
     * handler leaves the file alone when the path is null.
     */
    public String logoPath;

    @Override
    public void onCreate(Bundle bundle) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        super.onCreate(bundle);
        binding = PreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra leaves logoPath null, which the delete handler checks before touching
        // the file.
        this.logoPath = getIntent().getStringExtra("LogoPath");
        RequestBuilder<Drawable> load = Glide.with(this).load(logoPath);
        PreviewBinding activityPreviewBinding = binding;
        AppCompatImageView appCompatImageView = null;
        if (activityPreviewBinding != null) {
            appCompatImageView = activityPreviewBinding.logo;
        }
        load.into(appCompatImageView);
        binding.shareBtn.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        Uri uriForFile;
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        boolean z = true;
        if (valueOf == null || valueOf.intValue() != R.id.backBtn) {
            z = false;
        }
        if (z) {
            finish();
        } else if (valueOf != null && valueOf.intValue() == R.id.shareBtn) {
            File file = new File(this.logoPath);
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            // Uses SEND_MULTIPLE with a one-item list, so the URI goes into EXTRA_STREAM as an
            // ArrayList rather than as a single Uri.
            ArrayList arrayList = new ArrayList<Uri>();
            // Shares the logo through the app's FileProvider
            uriForFile = FileProvider.getUriForFile(this, "com.dorratra.logocreator.design.logo.fileprovider", file);
            arrayList.add(uriForFile);
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
            intent.setType("image/*");
            // Without the read grant the receiving app cannot open the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
            // The message text is a Play Store link built from this app's package name.
            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "share logo path = "));
        } else if (valueOf != null && valueOf.intValue() == R.id.deleteBtn) {
            showDeleteDialog();
        }
    }

    public final void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.roundTheme);
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.delete_dialog_box, null);
        // findViewById runs on the inflated dialog layout, so these ids resolve to the dialog's
        // own buttons, not the activity's.
        TextView textView3 = inflate.findViewById(R.id.cancelBtn);
        TextView textView4 = (TextView) inflate.findViewById(R.id.deleteBtn);
        builder.setView(inflate);
        Dialog create = builder.create();
        create.show();
        // Listeners are attached after show(), and they capture the created dialog so that every
        // path can dismiss it.
        textView4.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PrevieScreen.this.logoPath != null) {
                    // The refresh-pending flag is cleared before the delete is tried, so it stays
                    // cleared even when deletion fails.
                    SaveWorkScreen.Companion.setRefreshPending(false);
                    if (new File(PrevieScreen.this.logoPath).delete()) {
                        // Tells the work lists to reload after the file is gone
                        Intent intent = new Intent("deleteRefrsh");
                        intent.putExtra("deleteRefrsh", "deleteRefrsh");
                        LocalBroadcastManager.getInstance(PrevieScreen.this).sendBroadcast(intent);
                        DraftImageUtils.showThrottledToast(PrevieScreen.this, PrevieScreen.this.getString(R.string.files_successfully_delete));
                        PrevieScreen.this.finish();
                    } else {
                        DraftImageUtils.showThrottledToast(PrevieScreen.this, PrevieScreen.this.getString(R.string.file_not_delete));
                    }
                }
                // Runs on every path, including a null logoPath; after a successful delete the
                // activity is already finishing.
                create.dismiss();
            }
        }));
        textView3.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                create.dismiss();
            }
        }));
        Window window = create.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Full screen width, with the height fitted to the content, centred.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
