/*
 * Binds the activity_splash layout, whose root is itself a FragmentContainerView, so bind needs no
 * child lookup and the root also serves as navHostContainer.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import br.com.lanranex.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, exposed under its layout name.
   */
  @NonNull
  public final FragmentContainerView navHostContainer;

  private ActivitySplashBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostContainer) {
    this.rootView = rootView;
    this.navHostContainer = navHostContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Explicit check, because casting null succeeds and would otherwise leave both fields null; a
    // root of the wrong type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView navHostContainer = (FragmentContainerView) rootView;

    return new ActivitySplashBinding((FragmentContainerView) rootView, navHostContainer);
  }
}
