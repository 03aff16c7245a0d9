/*
 * Wraps an inflated drawer layout and keeps typed references to its three required children, two
 * of which get their own bindings. inflate builds the views from the layout resource and hands the
 * root to bind. bind looks up each child under the root in a fixed order, builds the header and
 * menu bindings from the views it finds, and throws at the first child that is absent. The root
 * must be a DrawerLayout, because bind casts it before any lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class UserDrawerBinding {
  /**
   * Same object as drawerLayout, because bind passes the one cast root for both fields.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final HomeScreenBinding header;

  @NonNull
  public final UserSettingsBinding menu;

  @NonNull
  public final NavigationView navView;

  public UserDrawerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull HomeScreenBinding header, @NonNull UserSettingsBinding menu,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.header = header;
    this.menu = menu;
    this.navView = navView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching
    // happens in the next step, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_mainpage_drawer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDrawerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.include;
      View _include = (View) ViewBindings.findChildViewById(rootView, R.id.include);
      if (_include == null) {
        break missingId;
      }
      HomeScreenBinding header = HomeScreenBinding.bind(_include);

      id = R.id.menu_btn;
      View _menu_btn = (View) ViewBindings.findChildViewById(rootView, R.id.menu_btn);
      if (_menu_btn == null) {
        break missingId;
      }
      // UserSettingsBinding.bind then checks the menu subtree itself and throws for the first of
      // its own children that is missing.
      UserSettingsBinding menu = UserSettingsBinding.bind(_menu_btn);

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView,
          R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      return new UserDrawerBinding(drawerLayout, drawerLayout, header, menu, navView);
    }
    // getResourceName returns a full name of the form package:id/entry. If only the navigation
    // view is absent, the message ends in id/nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
