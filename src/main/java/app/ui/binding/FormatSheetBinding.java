package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dorratra.logocreator.design.logo.R;

/**
 * Holds the views of format_sheet_layout, the export format sheet: JPG, PNG and transparent PNG,
 * their premium badges (primAnimation on transparent, prim1Animation on PNG), the chosen-format
 * marks img1..img3 and close (id closeBottom).
 */
public final class FormatSheetBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View jpgBtn;

  @NonNull
  public final View pngBtn;

  @NonNull
  public final View transparentBtn;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View primAnimation;

  @NonNull
  public final View prim1Animation;

  @NonNull
  public final View img1;

  @NonNull
  public final View img2;

  @NonNull
  public final View img3;

  public FormatSheetBinding(@NonNull View rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.jpgBtn = views[0];
    this.pngBtn = views[1];
    this.transparentBtn = views[2];
    this.closeButton = views[3];
    this.primAnimation = views[4];
    this.prim1Animation = views[5];
    this.img1 = views[6];
    this.img2 = views[7];
    this.img3 = views[8];
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.format_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks the views up in field order; the first one missing is named in the error. */
  @NonNull
  public static FormatSheetBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.jpgBtn, R.id.pngBtn, R.id.transparentBtn, R.id.closeBottom, R.id.primAnimation,
        R.id.prim1Animation, R.id.img1, R.id.img2, R.id.img3};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new FormatSheetBinding(rootView, views);
  }
}
