/*
 * Runs the selection for a catalog template row once its press animation ends, and keeps the row
 * unclickable while the animation plays. At the end it does not select while the thumbnail is
 * still loading (progress bar visible) or while the device is offline, and shows a throttled toast
 * instead. Otherwise it reads the template id from the adapter's list and calls onTemplateSelected
 * with either the locally stored file path or the server URL.
 */
package app.search;

import kotlin.jvm.internal.Ref;
import network.RetrofitClient;
import app.draft.DraftImageUtils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import java.io.File;
import java.util.List;

import analytics.AnalyticsLogger;
import model.LogoCategory;
import utils.NetworkUtils;

public final class TemplateClickAnimationListener implements Animation.AnimationListener {
    public final TemplateThumbnailAdapter adapter;
    public final int position;
    public final String path;
    /**
     * Free/pro boundary index computed at bind time and passed to onTemplateSelected unchanged.
     */
    public final Ref.IntRef free;
    public final TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder;

    public TemplateClickAnimationListener(TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder, TemplateThumbnailAdapter adapter, int position, String path, Ref.IntRef free) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.position = position;
        this.path = path;
        this.free = free;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Re-enabled first, so the row responds again on every exit path, including the early
        // returns.
        this.viewHolder.itemView.setClickable(true);
        // a visible progress bar means the thumbnail is still loading
        boolean loading = this.viewHolder.getProgressBar().getVisibility() == View.VISIBLE;
        String message = null;
        if (loading) {
            Activity activity = this.adapter.activity;
            if (activity != null) {
                Resources resources = activity.getResources();
                if (resources != null) {
                    message = resources.getString(R.string.please_wait_user);
                }
            }
            // The message stays null if the activity or its resources are missing.
            DraftImageUtils.showThrottledToast(activity, message);
            return;
        }
        // Any exception during selection, such as an out-of-range position or a non-numeric id, is
        // caught below, and the tap then has no effect.
        try {
            if (NetworkUtils.isNetworkAvailable(this.adapter.activity)) {
                Log.d("TAG", "onBindViewHolder dd: cliclk " + this.position);
                UserHomePage.isResumeHandled = false;
                AnalyticsLogger.logEvent(this.adapter.activity, "Templates_Edit");
                Integer templateId = null;
                List<LogoCategory.TemplateData.CatalogTemplate> templateList = this.adapter.templates;
                if (templateList != null) {
                    // Position is the bind position in the adapter's reversed copy of the
                    // templates.
                    LogoCategory.TemplateData.CatalogTemplate catalogTemplate = templateList.get(this.position);
                    if (catalogTemplate != null) {
                        String id = catalogTemplate.templateId;
                        if (id != null) {
                            // A non-numeric id throws NumberFormatException here, and the catch
                            // below ends the handler with no selection.
                            templateId = Integer.parseInt(id);
                        }
                    }
                }
                // When the file is present, its path is passed instead of a URL, so the selection
                // works from the stored copy.
                if (new File(this.path).exists()) {
                    this.adapter.onTemplateSelected(this.position, templateId, this.path, this.free.element);
                    return;
                }
                String url = RetrofitClient.BASE_URL + this.adapter.templates.get(this.position).templatesThumb;
                this.adapter.onTemplateSelected(this.position, templateId, url, this.free.element);
                return;
            }
            Activity activity = this.adapter.activity;
            if (activity != null) {
                Resources resources = activity.getResources();
                if (resources != null) {
                    message = resources.getString(R.string.please_check_your_internet_connection);
                }
            }
            DraftImageUtils.showThrottledToast(activity, message);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.viewHolder.itemView.setClickable(false);
    }
}
