/*
 * Gates the selection of a trending row on two conditions checked at animation end: the thumbnail
 * must have finished loading, shown by a hidden progress bar, and the network must be available.
 * Otherwise a throttled toast explains why. When both hold, the template id comes from the
 * trending item at the bound position, and onTemplateSelected receives the stored file path if it
 * exists, or else the server URL.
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

import java.io.File;

import utils.NetworkUtils;

/**
 * Runs the selection for a trending row once its press animation ends. The row is
 * unclickable while the animation plays.
 */
public final class TrendingClickAnimationListener implements Animation.AnimationListener {
    public final TemplateThumbnailAdapter adapter;
    public final int position;
    public final String path;
    /**
     * Boundary index computed during bind for the trending list, passed on unchanged.
     */
    public final Ref.IntRef free;
    public final TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder;

    public TrendingClickAnimationListener(TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder, TemplateThumbnailAdapter adapter, int position, String path, Ref.IntRef free) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.position = position;
        this.path = path;
        this.free = free;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Re-enabled before any check, so the row can be tapped again after a refusal.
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
            DraftImageUtils.showThrottledToast(activity, message);
            // Returns without selecting; the user must tap again once the load finishes.
            return;
        }
        // Any exception, such as a position beyond the current trending list, is caught and the
        // tap has no effect.
        try {
            if (NetworkUtils.isNetworkAvailable(this.adapter.activity)) {
                Log.d("TAG", "onBindViewHolder dd: cliclk " + this.position);
                // Unlike the catalog path, the id is taken straight from the item with no parsing.
                Integer templateId = this.adapter.getTrendingList().get(this.position).getTemplateId();
                // Checked at this moment, so a file that the remote listener cached after binding
                // is used.
                if (new File(this.path).exists()) {
                    this.adapter.onTemplateSelected(this.position, templateId, this.path, this.free.element);
                } else {
                    String url = RetrofitClient.BASE_URL + this.adapter.getTrendingList().get(this.position).getThumbnail();
                    this.adapter.onTemplateSelected(this.position, templateId, url, this.free.element);
                }
            } else {
                Activity activity = this.adapter.activity;
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        message = resources.getString(R.string.please_check_your_internet_connection);
                    }
                }
                DraftImageUtils.showThrottledToast(activity, message);
            }
        } catch (Exception ignored) {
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
