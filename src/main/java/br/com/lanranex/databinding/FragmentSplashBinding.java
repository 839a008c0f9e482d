/*
 * Gives typed access to the two children of fragment_splash, a Lottie animation and a ProgressBar,
 * under a FrameLayout root. inflate builds the tree and passes its root to bind. bind looks the
 * children up in order and either constructs the binding or throws with the name of the first
 * missing id.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of fragment_splash. bind throws before construction if either child is missing.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ProgressBar pbInit;

  private FragmentSplashBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ProgressBar pbInit) {
    this.rootView = rootView;
    this.animation = animation;
    this.pbInit = pbInit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path below knows which view was absent.
    int id;
    // id is set before each lookup, so a break names the first missing view.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.pb_init;
      ProgressBar pbInit = ViewBindings.findChildViewById(rootView, id);
      if (pbInit == null) {
        break missingId;
      }

      // The root is taken by cast, so a root that is not a FrameLayout throws ClassCastException
      // even after both children were found.
      return new FragmentSplashBinding((FrameLayout) rootView, animation, pbInit);
    }
    // id still holds the lookup that failed: pb_init if the animation was found but the bar was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
