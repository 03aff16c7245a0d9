/*
 * Shows the privacy policy screen, with a back icon that closes it and a link that starts an email
 * draft to the office address. The mail flow builds a SEND intent carrying the address and a
 * subject. It passes that intent through createEmailChooser so the picker favours apps that handle
 * mailto links. The chooser is started only when something can resolve it.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorratra.logocreator.design.logo.R;

import java.util.List;
import java.util.Stack;

public class UserPrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue_color));
        setContentView(R.layout.user_activity_privacy_policy);
        ((ImageView) findViewById(R.id.iconBack_user)).setOnClickListener(view -> onBackClicked(view));
        ((TextView) findViewById(R.id.tvsendtomail_user)).setOnClickListener(view -> onSendMailClicked(view));
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void onSendMailClicked(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        // The wildcard type lets any app that accepts SEND match; createEmailChooser narrows the
        // picker to mail apps when any are installed.
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{getString(R.string.office_email)});
        StringBuilder sb = new StringBuilder();
        Resources resources = getResources();
        sb.append(resources.getString(R.string.app_name) + " FeedBack");
        intent.putExtra("android.intent.extra.SUBJECT", sb.toString());
        Intent createChooser = createEmailChooser(intent, "Send via email");
        // Skips the launch when nothing resolves the chooser, so startActivity never meets an
        // unresolvable intent.
        if (createChooser.resolveActivity(getPackageManager()) != null) {
            startActivity(createChooser);
        }
    }

    // Builds a chooser limited to apps that handle mailto links
    public Intent createEmailChooser(Intent intent, CharSequence charSequence) {
        // Serves as a plain list: the first copy becomes the chooser target and the rest become
        // its initial intents.
        Stack stack = new Stack();
        Intent intent2 = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "", null));
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent2, 0);
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            // Each copy keeps the given intent's action, type and extras but is pinned to one mail
            // app's package. With three mail apps A, B and C, A's copy is the chooser target and
            // B's and C's are offered through INITIAL_INTENTS.
            Intent intent3 = new Intent(intent);
            intent3.setPackage(resolveInfo.activityInfo.packageName);
            stack.add(intent3);
        }
        if (!stack.isEmpty()) {
            Intent createChooser = Intent.createChooser((Intent) stack.remove(0), charSequence);
            createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) stack.toArray(new Parcelable[stack.size()]));
            return createChooser;
        }
        // With no mailto handlers found, the chooser wraps the unpinned intent and lists every app
        // that accepts it.
        return Intent.createChooser(intent, charSequence);
    }
}
