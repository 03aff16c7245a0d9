/*
 * Binds four RecyclerViews under a ConstraintLayout root to typed final fields. bind looks each
 * one up by id in a fixed order and then calls the constructor. If any lookup returns null, it
 * throws a NullPointerException that names the missing resource id. No inflate method is present,
 * so the tree must already exist before bind is called.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class UtilityRecyclersBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView backgroundRv;

  /**
   * The field spelling differs from the lookup id, hLogoUtillsRecyclerView_user. Search the layout
   * by that id, not by this field name.
   */
  @NonNull
  public final RecyclerView hLogoUtilsRecyclerViewUser;

  @NonNull
  public final RecyclerView shapeUtilRV;

  @NonNull
  public final RecyclerView textRvUtile;

  public UtilityRecyclersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView backgroundRv, @NonNull RecyclerView hLogoUtilsRecyclerViewUser,
      @NonNull RecyclerView shapeUtilRV, @NonNull RecyclerView textRvUtile) {
    this.rootView = rootView;
    this.backgroundRv = backgroundRv;
    this.hLogoUtilsRecyclerViewUser = hLogoUtilsRecyclerViewUser;
    this.shapeUtilRV = shapeUtilRV;
    this.textRvUtile = textRvUtile;
  }

  @NonNull
  public static UtilityRecyclersBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A lookup that returns null breaks to the throw with id still holding its value. For example,
    // if shapeUtilRV and textRvUtile are both absent, shapeUtilRV is the one named.
    missingId: {
      id = R.id.backgroundRv;
      RecyclerView backgroundRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundRv == null) {
        break missingId;
      }

      id = R.id.hLogoUtillsRecyclerView_user;
      RecyclerView hLogoUtilsRecyclerViewUser = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (hLogoUtilsRecyclerViewUser == null) {
        break missingId;
      }

      id = R.id.shapeUtilRV;
      RecyclerView shapeUtilRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (shapeUtilRV == null) {
        break missingId;
      }

      id = R.id.textRvUtile;
      RecyclerView textRvUtile = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (textRvUtile == null) {
        break missingId;
      }

      // All four lookups succeeded. The arguments are positional and all share the type
      // RecyclerView, so their order must match the constructor's.
      return new UtilityRecyclersBinding((ConstraintLayout) rootView, backgroundRv,
          hLogoUtilsRecyclerViewUser, shapeUtilRV, textRvUtile);
    }
    // Runs only after a break. The stored id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
