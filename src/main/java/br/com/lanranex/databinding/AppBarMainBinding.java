/*
 * Wraps app_bar_main, a layout made of a single MaterialToolbar, so callers get it typed. inflate
 * builds the view and bind only casts it. There are no child lookups, so the only failure cases
 * are a null root or a root that is not a toolbar.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.lanranex.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for app_bar_main. The root is the activity's toolbar.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private AppBarMainBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When asked, addView below does that, and a null parent
    // then throws.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so the check is explicit and names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the toolbar itself, so both fields refer to one object.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    // A root of any other type throws ClassCastException at the cast above.
    return new AppBarMainBinding((MaterialToolbar) rootView, toolbar);
  }
}
