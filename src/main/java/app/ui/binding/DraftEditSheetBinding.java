/*
 * Binds the draft action sheet layout to four typed buttons and its LinearLayout root. inflate
 * always inflates without attaching, adds the root to the parent only when asked, and then calls
 * bind. bind walks an id array, throws with the resource name of the first id that is not found,
 * and otherwise maps the array positions onto the constructor arguments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dorratra.logocreator.design.logo.R;

/**
 * Holds the views of draft_edit_sheet_layout, the draft action sheet: edit, duplicate, delete and
 * close (id closeBottom).
 */
public final class DraftEditSheetBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View editBtn;

  @NonNull
  public final View duplicateBtn;

  @NonNull
  public final View deleteBtn;

  @NonNull
  public final View closeButton;

  public DraftEditSheetBinding(@NonNull LinearLayout rootView, @NonNull View editBtn, @NonNull View duplicateBtn, @NonNull View deleteBtn, @NonNull View closeButton) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.duplicateBtn = duplicateBtn;
    this.deleteBtn = deleteBtn;
    this.closeButton = closeButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftEditSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftEditSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root keeps its own type; a true attach flag with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.draft_edit_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks the views up in field order; the first one missing is named in the error. */
  @NonNull
  public static DraftEditSheetBinding bind(@NonNull View rootView) {
    // The order here must match the constructor's parameters: index 3, the closeBottom id, becomes
    // closeButton.
    int[] ids = {R.id.editBtn, R.id.duplicateBtn, R.id.deleteBtn, R.id.closeBottom};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Stops at the first id not found, so the lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // A root that is not a LinearLayout throws a ClassCastException here.
    return new DraftEditSheetBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3]);
  }
}
