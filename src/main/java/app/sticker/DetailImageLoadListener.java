/*
 * Glide callback for a sticker cell whose image is loaded from its cached local file. On success
 * it hides the cell's progress bar and sets the drawable itself. On failure it shows the
 * empty_shape drawable and also hides the progress bar, so a later tap on the cell is not treated
 * as still loading.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorratra.logocreator.design.logo.R;

public final class DetailImageLoadListener implements RequestListener<Drawable> {
    public final StickerDetailAdapter.ViewHolder viewHolder;
    public final StickerDetailAdapter adapter;

    public DetailImageLoadListener(StickerDetailAdapter.ViewHolder viewHolder, StickerDetailAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean isFirst) {
        ImageView iconView = viewHolder.getIcon();
        Activity activity = StickerDetailAdapter.getActivity(adapter);
        Context applicationContext;
        Resources resources;
        Drawable placeholder;
        // The placeholder is looked up only when the adapter's activity, its application context
        // and its resources are all present; otherwise the icon is cleared with null.
        if (activity != null && (applicationContext = activity.getApplicationContext()) != null && (resources = applicationContext.getResources()) != null) {
            placeholder = resources.getDrawable(R.drawable.empty_shape);
        } else {
            placeholder = null;
        }

        iconView.setImageDrawable(placeholder);
        viewHolder.getProgress().setVisibility(View.GONE);
        // Returning true stops Glide's own failure handling, which would clear the placeholder set
        // above.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirst) {
        viewHolder.getProgress().setVisibility(View.GONE);
        viewHolder.getIcon().setImageDrawable(drawable);
        return true;
    }
}
