/*
 * Shows templates as RecyclerView rows of named thumbnails and reports which one the user tapped.
 * Each bind uses the item's templatePath. It loads the thumbnail from a locally cached file when
 * one exists; otherwise it downloads the image from the server and CacheLoadListener caches it
 * under a space-encoded key. A tap plays a scale-down animation. When it ends,
 * ClickAnimationListener increments SplashScreen.sessionCount, passes the tapped item's category
 * name and thumbnail list to the abstract onTemplateSelected, records the position and rebinds
 * every row.
 */
package app.search;

import kotlin.text.StringsKt;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import network.RetrofitClient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import app.draft.DraftImageUtils;
import model.LogoCategory;


import java.io.File;
import java.util.ArrayList;
import java.util.List;



public abstract class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {
    /**
     * Used to inflate rows and load animations; its application context goes to Glide and the
     * thumbnail cache.
     */
    public Activity activity;
    /**
     * Adapter position of the last tapped row, written when that row's click animation ends.
     */
    public int selectedPosition ;
    public ArrayList<LogoCategory.TemplateData> templates;
    public Animation scaleDownAnimation;

    public TemplateAdapter(Activity activity, List<LogoCategory.TemplateData> templateList) {
        super();
        this.activity = activity;
        // The list is cast, not copied, so it must be an ArrayList or this throws
        // ClassCastException, and the adapter shares the caller's list.
        this.templates = (ArrayList<LogoCategory.TemplateData>) templateList;
        // each click loads a fresh copy into this field before setting its listener, so a row
        // still animating keeps its own
        scaleDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_down);
    }

    @Override
    public int getItemCount() {
        ArrayList<LogoCategory.TemplateData> arrayList = templates;
        // A null or empty list both give 0; otherwise the list size.
        return arrayList != null ? (arrayList.size() > 0 ? arrayList.size() : 0) : 0;
    }

    /**
     * Called once per completed tap with the tapped item's category name and its list of
     * templates.
     */
    public abstract void onTemplateSelected(String category, ArrayList<LogoCategory.TemplateData.CatalogTemplate> json);


    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Log.d("TAG", "template_path "+i+": " + RetrofitClient.BASE_URL + templates.get(i).templatePath);

        TextView textView = viewHolder.getThumbnailName();
        if (textView != null) {
            textView.setText(templates.get(i).templatesCategory);
        }

        // spaces are URL-encoded for the cache key
        String templatePath=templates.get(i).templatePath !=null?
                StringsKt.replace(templates.get(i).templatePath," ","%20",
                        false):null;


        // With templatePath "logos/my icon.png" the key is "logos/my%20icon.png"; a null
        // templatePath gives a null key, which is passed on unchanged.
        String header=DraftImageUtils.resolveHeaderPath(activity.getApplicationContext(),templatePath);

        // Whether a file exists at the resolved path decides between the cached copy and a
        // download.
        File file=new File(header);

        // load the cached copy if present, otherwise download it and cache it
        RequestBuilder<Drawable> glideBuilder;
        if(file.exists()){

          glideBuilder= Glide.with(activity.getApplicationContext())
                    .load(header).listener(
                            new ThumbnailLoadListener(viewHolder));
        }else {
             // Downloads from the raw, unencoded templatePath, while the listener receives the
             // encoded key, the same one given to resolveHeaderPath above.
             glideBuilder =
                    Glide.with(activity.getApplicationContext())
                            .load(RetrofitClient.BASE_URL + templates.get(i).templatePath)
                            .listener(new CacheLoadListener( viewHolder,
                                    this, templatePath));

        }


        // Both branches load into the row's icon; the listeners also set the drawable and toggle
        // the progress view themselves.
        glideBuilder.into(viewHolder.getIcon());
    }

   @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,int i) {
        // Rows use the normal_item layout, which must hold the icon, thumbnail_name and
        // progress_user ids.
        View it = LayoutInflater.from(activity).inflate(R.layout.normal_item, viewGroup, false);
        return new ViewHolder(it);
    }



    /**
     * findViewById returns null when the layout lacks an id, so the icon is null-checked before
     * use.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final class ViewHolder extends RecyclerView.ViewHolder {
       public ImageView icon;
        public TextView thumbnailName;
        public View progressBar;


        public ViewHolder(final View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            thumbnailName = view.findViewById(R.id.thumbnail_name);
            progressBar = view.findViewById(R.id.progress_user);

            // Set once per holder rather than per bind, so the tapped item is resolved later
            // through getBindingAdapterPosition and follows recycling.
            view.setOnClickListener( v-> {
                scaleDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_down);
                scaleDownAnimation.setAnimationListener(new ClickAnimationListener(view, this, TemplateAdapter.this));
                view.startAnimation(scaleDownAnimation);


            });



        }





        public final TextView getThumbnailName() {
            return this.thumbnailName;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final View getProgressBar() {
            return this.progressBar;
        }
    }

    /**
     * Used when the thumbnail is already cached: shows the progress view on failure and hides it
     * once the image is ready.
     */
    private static final class ThumbnailLoadListener implements RequestListener<Drawable> {
        private final ViewHolder holder ;

        public ThumbnailLoadListener( ViewHolder viewHolder) {
            this.holder = viewHolder;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
            holder.getProgressBar().setVisibility(View.VISIBLE);
            // Returning false lets Glide continue with its own failure handling for the target.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            holder.getProgressBar().setVisibility(View.GONE);

            ImageView icon = holder.getIcon();
            if (icon != null) {
                icon.setImageDrawable(resource);
            }
            // Returning true stops Glide from setting the resource on the target itself; the
            // drawable was already set above.
            return true;
        }
    }


    private static final class CacheLoadListener implements RequestListener<Drawable> {
         private final ViewHolder holder ;
        private final TemplateAdapter adapter ;
         private final String templatePath ;


        CacheLoadListener(ViewHolder viewHolder, TemplateAdapter templateAdapter, String templatePath) {
            this.holder = viewHolder;
            this.adapter = templateAdapter;
            this.templatePath = templatePath;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
            holder.getProgressBar().setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public boolean onResourceReady( Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
             // Stores the downloaded drawable under the encoded key, so a later bind of the item
             // can take the cached-file branch.
             DraftImageUtils.saveToCacheMemory(adapter.activity.getApplicationContext(),templatePath, resource);
            holder.getProgressBar().setVisibility(View.GONE);

            ImageView icon = holder.getIcon();
                if (icon != null) {
                    icon.setImageDrawable(resource);
                 }

            return true;
        }
    }

    private static final class ClickAnimationListener implements Animation.AnimationListener {
        private final View itemView ;
        private final ViewHolder holder ;
        private final TemplateAdapter adapter ;

        public ClickAnimationListener(View itemView, ViewHolder holder, TemplateAdapter templateAdapter) {
            this.itemView = itemView;
            this.holder = holder;
            this.adapter = templateAdapter;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Makes the row ignore taps until the animation ends, so one tap cannot be followed by
            // overlapping selections.
            this.itemView.setClickable(false);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            itemView.setClickable(true);
            // counted on every finished click animation, even when holder.getBindingAdapterPosition() is -1 and nothing is
            // selected
            SplashScreen.sessionCount += 1;
            if (holder.getBindingAdapterPosition() != -1) {
                // The position is read at animation end, so the item chosen is the one bound now,
                // even if the list changed after the tap.
                adapter.onTemplateSelected(adapter.templates.get(holder.getBindingAdapterPosition()).templatesCategory, adapter.templates.get(holder.getBindingAdapterPosition()).templatesThumbnails);
               adapter.selectedPosition = holder.getBindingAdapterPosition();
                // Also kept in a static SplashScreen field, visible to other screens.
                SplashScreen.launchCount = holder.getBindingAdapterPosition();
                // Rebinds every row, rerunning onBindViewHolder and its thumbnail loading for each
                // one.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }




}
