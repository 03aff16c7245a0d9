/*
 * Binds the views of pro_item_layout to typed final fields, and checks at bind time that every
 * required view is present. inflate creates the tree from the layout, can attach it to a parent,
 * and delegates to bind. bind resolves ten children by id in a fixed order. Any missing child
 * stops the process with a NullPointerException that names its resource id, so a caller never
 * receives a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class ProItemBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. getRoot returns it, and it is the
   * view a caller places on screen or in a dialog.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout animationLayout;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final LottieAnimationView prim1;

  @NonNull
  public final TextView proBtn;

  @NonNull
  public final ProgressBar progressId;

  @NonNull
  public final AppCompatImageView template;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView watchBtn;

  public ProItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout animationLayout, @NonNull LinearLayout card,
      @NonNull AppCompatImageView closeBtn, @NonNull LottieAnimationView prim1,
      @NonNull TextView proBtn, @NonNull ProgressBar progressId,
      @NonNull AppCompatImageView template, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView watchBtn) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.card = card;
    this.closeBtn = closeBtn;
    this.prim1 = prim1;
    this.proBtn = proBtn;
    this.progressId = progressId;
    this.template = template;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.watchBtn = watchBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no container is known. It is the same as calling the
    // three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachToRoot is false. Attaching, if
    // requested, happens one step later so that bind always receives the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.pro_item_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException. Callers
    // that pass true must therefore supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The labeled block turns ten null checks into one exit path. Lookups run in declaration
    // order, from animationLayout through watchBtn, and that order decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.animationLayout;
      LinearLayout animationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.prim1;
      // The result is cast to LottieAnimationView. If the layout gives this id to a different view
      // class, the cast throws ClassCastException instead of the missing-view error below.
      LottieAnimationView prim1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (prim1 == null) {
        break missingId;
      }

      id = R.id.proBtn;
      TextView proBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proBtn == null) {
        break missingId;
      }

      id = R.id.progressId;
      ProgressBar progressId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressId == null) {
        break missingId;
      }

      id = R.id.template;
      AppCompatImageView template = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.watchBtn;
      TextView watchBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (watchBtn == null) {
        break missingId;
      }

      // Arguments are positional. txt1, txt2, proBtn and watchBtn all share the type TextView, so
      // swapping any of them still compiles but binds the wrong view.
      return new ProItemBinding((ConstraintLayout) rootView, animationLayout, card, closeBtn,
          prim1, proBtn, progressId, template, txt1, txt2, watchBtn);
    }
    // Only a failed lookup leads here. id still holds the value of the step that broke out, and
    // its full resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
