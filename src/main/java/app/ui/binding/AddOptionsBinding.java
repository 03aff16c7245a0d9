package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/** The editor's add-options row (include mainBtnInclude); its buttons are found from the root. */
public final class AddOptionsBinding {

  @NonNull
  public final View rootView;

  public AddOptionsBinding(@NonNull View rootView) {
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
