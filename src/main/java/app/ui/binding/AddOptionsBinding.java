package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/** The editor's add-options block, included as mainBtnInclude; only its root is bound. */
public final class AddOptionsBinding {
  @NonNull
  private final View rootView;

  private AddOptionsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOptionsBinding bind(@NonNull View rootView) {
    return new AddOptionsBinding(rootView);
  }
}
