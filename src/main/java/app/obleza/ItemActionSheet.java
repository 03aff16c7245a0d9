/*
 * Bottom sheet offering edit, duplicate and delete for one item, each forwarded to the
 * ImageActionListener given in setListener, which must be called before the sheet is shown.
 * onCreateView registers this sheet as click listener on the three action buttons and the close
 * button, and onClick maps the tapped view's id to the matching listener method.
 */
package app.obleza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.draft.DraftImageUtils;
import app.ui.binding.DraftEditSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.dorratra.logocreator.design.logo.R;

import draft.action.ImageActionListener;

public final class ItemActionSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public DraftEditSheetBinding binding;

    /**
     * Null until setListener; onClick calls it unchecked, since onCreateView dismisses a sheet
     * that has none.
     */
    public ImageActionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DraftEditSheetBinding.inflate(getLayoutInflater());

        // A sheet the system re-creates (after a rotation or process death) has no listener from
        // setListener, so it closes.
        if (listener == null) {
            dismiss();
            return null;
        }

        if (binding != null) {
            View editBtn = binding.editBtn;

            if (editBtn != null) {
                editBtn.setOnClickListener(this);
            }
        }

        if (binding != null) {
            View view = binding.duplicateBtn;

            if (view != null) {
                view.setOnClickListener(this);
            }
        }

        if (binding != null) {
            View view1 = binding.deleteBtn;

            if (view1 != null) {
                view1.setOnClickListener(this);
            }
        }

        if (binding != null) {
            View view2 = binding.closeButton;

            if (view2 != null) {
                view2.setOnClickListener(this);
            }
        }

        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onClick(View v) {

        // A null view gives a null id and is ignored; an id matching none of the four branches
        // does nothing.
        Integer vId = v == null ? null : v.getId();

        if (vId != null) {

            if (vId == R.id.closeBottom) {

                this.dismiss();

            } else if (vId == R.id.editBtn) {

                // The sheet is not dismissed after any action; what follows is left to the
                // listener.
                DraftImageUtils.disableViewBriefly(v);

                listener.edit();

            } else if (vId == R.id.duplicateBtn) {

                DraftImageUtils.disableViewBriefly(v);

                listener.onDuplicate();

            } else if (vId == R.id.deleteBtn) {

                DraftImageUtils.disableViewBriefly(v);

                listener.onDelete();
            }
        }
    }

    /**
     * Only stores the reference; must run before the sheet creates its view.
     */
    public final void setListener(ImageActionListener click) {

        listener = click;
    }
}
