/*
 * Runs around the tap animation of one adapter row. It makes the row unclickable while the
 * animation plays, then restores it, updates two static counters on SplashScreen, and passes the
 * item's template id, cache path and bind-time free threshold to the adapter's onItemReady.
 */
package xc;

import kotlin.jvm.internal.Ref;

import android.view.animation.Animation;

import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import trending.TrendingItem;


import java.util.ArrayList;
import java.util.Objects;

public final class ScaleAnimationListener implements Animation.AnimationListener {
        public final BaseImageAdapter.ItemViewHolder viewHolder;

        public final BaseImageAdapter adapter;
        public final int position;
        public final String cachePath;
        /**
         * Read at animation end; it is the IntRef filled in by the bind that set this row's click
         * listener.
         */
        public final Ref.IntRef free;

        public ScaleAnimationListener(
            BaseImageAdapter.ItemViewHolder viewHolder,
            BaseImageAdapter adapter,
            int position,
            String cachePath,
            Ref.IntRef free
        ) {
            this.viewHolder = viewHolder;
            this.adapter = adapter;
            this.position = position;
            this.cachePath = cachePath;
            this.free = free;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            viewHolder.itemView.setClickable(false);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            viewHolder.itemView.setClickable(true);

            // sessionCount goes up on every finished tap animation, even if the lookup below then
            // throws.
            SplashScreen.sessionCount++;
            ArrayList<TrendingItem> items = adapter.getItems();
            TrendingItem item;
            Integer templateId = null;
            if (items != null && (item = items.get(position)) != null) {
                templateId = item.getTemplateId();
            }
            // A null list or item leaves templateId null: requireNonNull throws before onItemReady
            // runs.
            adapter.onItemReady(
                position, Objects.requireNonNull(templateId), cachePath,
                free.element
            );
            // Set only after onItemReady returns normally, so a throw there leaves launchCount
            // unchanged.
            SplashScreen.launchCount = position;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}
    }
