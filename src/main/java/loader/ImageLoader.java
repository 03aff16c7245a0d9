package loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import app.draft.DraftImageUtils;

/**
 * Loads an image URL into an ImageView. With a ProgressBar, the bar shows until the image is
 * ready and stays up on failure (rows treat a visible bar as "not loaded"). With a cache path, a
 * copy saved earlier under that path is used first and a fetched image is saved there.
 */
public class ImageLoader {

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, ImageView imageView, String url, ProgressBar progressBar) {
        load(context, imageView, url, progressBar, null);
    }

    public static void load(Context context, ImageView imageView, String url, ProgressBar progressBar, String cachePath) {
        String local = cachePath == null ? null : DraftImageUtils.resolveHeaderPath(context, cachePath);
        boolean cached = local != null && new File(local).exists();
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(context).load(cached ? local : url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                if (cachePath != null && !cached) DraftImageUtils.saveToCacheMemory(context.getApplicationContext(), cachePath, resource);
                return false;
            }
        }).into(imageView);
    }
}
