/*
 * Glide listener for the watch-template dialog's image, with the same handling as
 * BarImageCallback: success hides the spinner and sets the drawable directly, and failure is left
 * to Glide.
 */
package promotion.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class WatchImageCallback implements RequestListener<Drawable> {
    private final ProgressBar bar;
    private final AppCompatImageView imageView;

    public WatchImageCallback(ProgressBar bar, AppCompatImageView imageView) {

        this.bar = bar;
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
        // False leaves failure handling to Glide and keeps the progress bar on screen.
        return false;
    }

    @Override
    public boolean onResourceReady(@Nullable Drawable drawable, @Nullable Object model, @Nullable Target<Drawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
        bar.setVisibility(View.GONE);

        imageView.setImageDrawable(drawable);
        // True stops Glide from also delivering the drawable to the target.
        return true;
    }


}
