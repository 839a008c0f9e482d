/*
 * Wraps menu_items, whose LinearLayout root has no referenced children, so binding it is only a
 * cast of the root.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.lanranex.R;

/**
 * Binding for menu_items. Its only bound view is the root.
 */
public final class MenuItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MenuItemsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true, addView attaches it, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemsBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation. Without this check, a null root would pass through the cast
    // and reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is anything but a LinearLayout.
    return new MenuItemsBinding((LinearLayout) rootView);
  }
}
