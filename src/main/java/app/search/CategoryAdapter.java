/*
 * Shows template categories as RecyclerView rows of named thumbnails and reports which category
 * the user tapped. Each bind turns the item's cat_new into an asset id. It loads the thumbnail
 * from a locally cached file when one exists; otherwise it downloads the image from the server and
 * CacheLoadListener saves it. A tap plays a scale-down animation. When that animation ends,
 * ClickAnimationListener passes the tapped category's name and thumbnail list to the abstract
 * onTemplateSelected, records the position and rebinds every row.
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



public abstract class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * Used to inflate rows and load animations; its application context is what Glide and the
     * thumbnail cache receive.
     */
    public Activity activity;
    public ArrayList<LogoCategory.TemplateData> templates;
    /**
     * Adapter position of the last tapped row, written when that row's click animation ends.
     */
    public int selectedPosition;
    public Animation scaleDownAnimation;

    public CategoryAdapter(Activity activity, List<? extends LogoCategory.TemplateData> templateList) {
        this.activity = activity;
        // The caller's list is cast, not copied, so it must be an ArrayList or this throws
        // ClassCastException, and the adapter works on the caller's own list.
        this.templates = (ArrayList<LogoCategory.TemplateData>) templateList;
        // each click loads a fresh copy into this field before setting its listener, so a row
        // still animating keeps its own
        scaleDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_down);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        if (templates == null){
            return 0 ;
        }
        if (templates.size() > 0) {
            return templates.size();
        } else {
            return 0;
        }
    }

    /**
     * Called once per completed tap with the tapped row's category name and its list of templates.
     */
    public abstract void onTemplateSelected(String category, ArrayList<LogoCategory.TemplateData.CatalogTemplate> json);

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        String id = templates.get(i).cat_new;
        // keep the part after the first "_"
        List<String> split = StringsKt.split(id, new String[]{"_"}, false, 2);
        // cat_new must contain an underscore, otherwise the split yields one element and get(1)
        // throws; "a_b_c" gives "b_c" because the limit of 2 stops further splitting.
        id=split.get(1);
        Log.d("TAG", "template_pathddd "+i+": " + RetrofitClient.BASE_URL + DraftImageUtils.getAssetDirectory()+id);
        final TextView view = viewHolder.getThumbnailName();
        if (view != null) {
            view.setText(templates.get(i).templatesCategory);
        }

        String templatePath=DraftImageUtils.getAssetDirectory()+id;
        // Local file path for this thumbnail; whether a file exists there picks the load source
        // below.
        String header=DraftImageUtils.resolveHeaderPath(activity.getApplicationContext(),templatePath);

        File file=new File(header);

        // load the cached copy if present, otherwise download it and cache it
        RequestBuilder<Drawable> glideBuilder;
        if(file.exists()){

            glideBuilder= Glide.with(activity.getApplicationContext())
                    .load(header).listener(
                            new ThumbnailLoadListener(viewHolder));
        }else {
             // The URL is the server base plus the asset directory and id, while the listener gets
             // templatePath, without the base, as the key to save the image under.
             glideBuilder = Glide.with(activity.getApplicationContext())
                    .load(RetrofitClient.BASE_URL + DraftImageUtils.getAssetDirectory()+id)
                    .listener(new CacheLoadListener( viewHolder, this, templatePath));

        }


        // Both branches load into the row's icon; the listeners set the drawable themselves and
        // toggle the row's progress view.
        glideBuilder.into(viewHolder.getIcon());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,int i) {
        View it = LayoutInflater.from(activity).inflate(R.layout.most_popular_item, viewGroup, false);
        return new ViewHolder(it);
    }


    /**
     * findViewById returns null when the inflated layout lacks an id, which is why the icon is
     * null-checked before use.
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

            // The listener is set once per holder, not per bind, so the tapped item is looked up
            // later through getBindingAdapterPosition and a recycled holder reports its current
            // item.
            view.setOnClickListener( v-> {
                DraftImageUtils.disableViewBriefly(v);
                scaleDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_down);
                scaleDownAnimation.setAnimationListener(new ClickAnimationListener(view, this, CategoryAdapter.this));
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
            // Returning false lets Glide go on with its own failure handling for the target.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            holder.getProgressBar().setVisibility(View.GONE);

            ImageView icon = holder.getIcon();
            if (icon != null) {
                icon.setImageDrawable(resource);
            }
            // Returning true tells Glide the resource was handled, so Glide does not set it on the
            // target again; the drawable was set just above.
            return true;
        }
    }


    private static final class CacheLoadListener implements RequestListener<Drawable> {
        private final ViewHolder holder ;
        private final CategoryAdapter adapter ;
        private final String templatePath ;


        CacheLoadListener(ViewHolder viewHolder, CategoryAdapter templateAdapter, String templatePath) {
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
            // Saves the downloaded drawable under the template path, so a later bind of the same
            // item can take the cached-file branch instead of downloading.
            DraftImageUtils.saveToCacheMemory(adapter.activity.getApplicationContext(), templatePath, resource);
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
        private final CategoryAdapter adapter ;

        public ClickAnimationListener(View itemView, ViewHolder holder, CategoryAdapter templateAdapter) {
            this.itemView = itemView;
            this.holder = holder;
            this.adapter = templateAdapter;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Stops further taps on this row until the animation ends, so repeated taps cannot
            // start overlapping selections.
            this.itemView.setClickable(false);
        }

        /**
         * a holder.getBindingAdapterPosition() of -1 skips the whole selection
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            itemView.setClickable(true);
            if (holder.getBindingAdapterPosition() != -1) {
                // The position is read again at animation end, so the item chosen is the one bound
                // now, which may differ from the one tapped if the list changed meanwhile.
                adapter.onTemplateSelected(adapter.templates.get(holder.getBindingAdapterPosition()).templatesCategory, adapter.templates.get(holder.getBindingAdapterPosition()).templatesThumbnails);
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                // Also written to a static field of SplashScreen, which other screens can read.
                SplashScreen.launchCount = holder.getBindingAdapterPosition();
                // Rebinds every row, which reruns onBindViewHolder and its thumbnail loading for
                // each one.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }




}
