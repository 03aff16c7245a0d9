/*
 * TemplateAdapter builds this listener when the template's icon file already exists in the local
 * cache. It only touches the row's progress view and icon and writes nothing to disk.
 */
package app.adapters;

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

/** Shows a template icon loaded from the local cache, or an empty shape when loading fails. */
public final class TemplateImageCallback implements RequestListener<Drawable> {

    public final TemplateAdapter.TemplateViewHolder viewHolder;
    public final TemplateAdapter adapter;

    public TemplateImageCallback(TemplateAdapter.TemplateViewHolder vh, TemplateAdapter adapter) {
        this.viewHolder = vh;
        this.adapter = adapter;
    }

    @Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ImageView icon = viewHolder.getIcon();
        Context context = TemplateAdapter.getActivity(adapter);
        Context applicationContext;
        Resources resources;
        Drawable drawable;
        // Each link of the chain is checked. If the activity, application context or resources are
        // null, the drawable stays null and the icon is cleared.
        if (context != null && (applicationContext = context.getApplicationContext()) != null
                && (resources = applicationContext.getResources()) != null) {
            drawable = resources.getDrawable(R.drawable.empty_shape);
        } else {
            drawable = null;
        }
        icon.setImageDrawable(drawable);
        viewHolder.getProgress().setVisibility(View.GONE);
        // Returning false after the empty shape is set lets Glide go on with its own failure
        // handling for the target.
        return false;
    }

    @Override public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target,
                               DataSource dataSource, boolean isFirstResource) {
        viewHolder.getProgress().setVisibility(View.GONE);
        viewHolder.getIcon().setImageDrawable(drawable);
        // Returning true stops Glide from setting the drawable on the target again, since the icon
        // was set just above.
        return true;
    }
}
