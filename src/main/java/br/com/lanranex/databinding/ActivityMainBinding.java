/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields so callers can
 * reach its views without repeated lookups. The inflate overloads inflate the layout without
 * attaching it, add it to a parent if asked, and pass the root to bind. bind finds each child by
 * ID and wraps nested layouts in their own binding classes. Instances are built only through bind,
 * so every field of a returned binding is non-null; a missing view ends in an exception rather
 * than a partial binding.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the binding for the nested layout under R.id.itens_menu, built by MenuItemsBinding.bind,
   * not the raw view.
   */
  @NonNull
  public final MenuItemsBinding itensMenu;

  @NonNull
  public final LinearLayout linearLayoutMenu;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final AppBarMainBinding toobarMain;

  @NonNull
  public final TextView tvWatermark;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout contentLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull MenuItemsBinding itensMenu, @NonNull LinearLayout linearLayoutMenu,
      @NonNull FragmentContainerView navHostFragment, @NonNull NavigationView navigationView,
      @NonNull AppBarMainBinding toobarMain, @NonNull TextView tvWatermark) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.itensMenu = itensMenu;
    this.linearLayoutMenu = linearLayoutMenu;
    this.navHostFragment = navHostFragment;
    this.navigationView = navigationView;
    this.toobarMain = toobarMain;
    this.tvWatermark = tvWatermark;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself rather than the parent;
    // attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its ID in id and breaks out of this labeled block, so the code
    // after it knows which view was absent; the only normal exit is the return inside.
    missingId: {
      id = R.id.content_layout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The drawer is the root itself, not a child, so there is no lookup; a root of another type
      // throws ClassCastException here instead of the missing-ID exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.itens_menu;
      View itensMenu = ViewBindings.findChildViewById(rootView, id);
      if (itensMenu == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups run.
      MenuItemsBinding binding_itensMenu = MenuItemsBinding.bind(itensMenu);

      id = R.id.linear_layout_menu;
      LinearLayout linearLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toobar_main;
      View toobarMain = ViewBindings.findChildViewById(rootView, id);
      if (toobarMain == null) {
        break missingId;
      }
      AppBarMainBinding binding_toobarMain = AppBarMainBinding.bind(toobarMain);

      id = R.id.tv_watermark;
      TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, contentLayout, drawerLayout,
          binding_itensMenu, linearLayoutMenu, navHostFragment, navigationView, binding_toobarMain,
          tvWatermark);
    }
    // Turns the last attempted ID into its full resource name of the form package:id/entry, so the
    // message names the absent view, e.g. one ending in id/tv_watermark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
