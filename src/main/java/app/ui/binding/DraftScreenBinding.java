/*
 * Gives typed, final references to the views of the fragment_draft_screen layout, so callers do
 * not have to look each view up by id. inflate builds the view tree, adds it to a parent only when
 * asked, and hands the root to bind. bind looks up every required child in a fixed order. It
 * either builds the binding through the constructor or throws, naming the first id it could not
 * find. All fields are set once in the constructor, so a binding always reflects the single tree
 * it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class DraftScreenBinding {
  /**
   * Root of the bound tree, and the value getRoot returns. bind casts whatever view it is given to
   * ConstraintLayout, so a layout with any other root type fails with ClassCastException before
   * any field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout createNewBtn;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatImageView imag;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView imagesRV;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView text;

  public DraftScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout createNewBtn, @NonNull ConstraintLayout dataLayout,
      @NonNull ConstraintLayout emptyLayout, @NonNull AppCompatImageView imag,
      @NonNull AppCompatImageView image, @NonNull RecyclerView imagesRV,
      @NonNull LinearLayout layout, @NonNull TextView text) {
    this.rootView = rootView;
    this.createNewBtn = createNewBtn;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.imag = imag;
    this.image = image;
    this.imagesRV = imagesRV;
    this.layout = layout;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params. The root's
    // own layout_ attributes therefore take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater create layout params that
    // suit parent without adding the view. Adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_draft_screen, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView throws a
    // NullPointerException and bind is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftScreenBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each step stores its id before the lookup and breaks out on null, so the return is reached
    // only when all eight views exist. For example, if both dataLayout and text are absent, the
    // break fires at dataLayout and that is the id reported.
    missingId: {
      id = R.id.createNewBtn;
      ConstraintLayout createNewBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (createNewBtn == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      ConstraintLayout dataLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.imag;
      AppCompatImageView imag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imag == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imagesRV;
      RecyclerView imagesRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imagesRV == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DraftScreenBinding((ConstraintLayout) rootView, createNewBtn, dataLayout,
          emptyLayout, imag, image, imagesRV, layout, text);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so the
    // message ends in something like :id/createNewBtn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
