/*
 * Wraps view_automacao's LinearLayout root for typed access. With no children referenced, binding
 * it is only a cast.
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
 * Binding for view_automacao. Its only bound view is the root.
 */
public final class ViewAutomacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewAutomacaoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutomacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutomacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true, addView below attaches it, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.view_automacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutomacaoBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime. This check makes a null root fail here instead of
    // passing through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another view type throws ClassCastException.
    return new ViewAutomacaoBinding((LinearLayout) rootView);
  }
}
