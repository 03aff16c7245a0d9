/*
 * Selects a sticker category for AllStickerShow: it records the index on the activity, sets the
 * title, and fills the activity's icon grid with a new grid adapter built from that category's
 * items. The base class is named in full as app.sticker.StickerAdapter because this package's own
 * StickerAdapter is the grid adapter it creates.
 */
package com.dorratra.logocreator.design.logo.ui.activities.stickerActicity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.UserServerStickerBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import model.StickerCategory;
import model.StickerItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryAdapter extends app.sticker.StickerAdapter {

    public final AllStickerShow show;

    public CategoryAdapter(@NotNull AllStickerShow show, @Nullable ArrayList<StickerCategory> stickers, @Nullable Integer position) {
        super(show, stickers, position);
        this.show = show;
    }

    @Override
    public void onStickerClick(int position, @NotNull String catName) {
        Intrinsics.checkNotNullParameter(catName, "logName");
        show.setStickerPosition(position);
        UserServerStickerBinding var3 = this.show.getBinding();
        TextView var6 = null;
        if (var3 != null) {
            var6 = var3.textViewUser;
        }

        if (var6 != null) {
            var6.setText(catName);
        }

        // A missing category list, an index out of range or a null item list all leave this
        // reference empty. An empty or missing list then leaves the grid with whatever adapter it
        // already had.
        Ref.ObjectRef<ArrayList<StickerItem>> var5 = new Ref.ObjectRef<>();

        try {
            ArrayList<StickerCategory> var7 = this.show.getStickers();
            Intrinsics.checkNotNull(var7);
            ArrayList<StickerItem> var15 = var7.get(position).getUzStickerCatList();
            Intrinsics.checkNotNull(var15);
            var5.element = var15;
        } catch (Exception var8) {
        }

        ArrayList<StickerItem> var9 = var5.element;
        if (var9 != null && var9.size() > 0) {
            Integer var4 = this.show.getStickerPosition();
            Intrinsics.checkNotNull(var4);
            // The current category index is passed as the last argument, and the grid is laid out
            // in four columns.
            StickerAdapter stickerAdapter = new StickerAdapter(this.show, var5, this, var4);
            var3 = this.show.getBinding();
            RecyclerView var12;
            if (var3 != null) {
                var12 = var3.iconsRvUser;
            } else {
                var12 = null;
            }

            if (var12 != null) {
                var12.setLayoutManager(new GridLayoutManager(this.show, 4));
            }

            var3 = this.show.getBinding();
            RecyclerView var16 = null;
            if (var3 != null) {
                var16 = var3.iconsRvUser;
            }

            if (var16 != null) {
                var16.setAdapter(stickerAdapter);
            }
        }

    }
}
