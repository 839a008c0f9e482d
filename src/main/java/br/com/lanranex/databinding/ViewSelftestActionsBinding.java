/*
 * Gives typed access to the exit and test buttons of view_selftest_actions under a LinearLayout
 * root. inflate builds the layout and passes its root to bind. bind finds btn_exit and then
 * btn_test by id, and either constructs the binding or throws naming the first one missing.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the action buttons of a self-test screen (view_selftest_actions). Both are required.
 */
public final class ViewSelftestActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialButton btnTest;

  private ViewSelftestActionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnExit, @NonNull MaterialButton btnTest) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnTest = btnTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelftestActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelftestActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching, when asked, is done by addView
    // below.
    View root = inflater.inflate(R.layout.view_selftest_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelftestActionsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the view that was absent.
    int id;
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_test;
      MaterialButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both buttons were
      // found.
      return new ViewSelftestActionsBinding((LinearLayout) rootView, btnExit, btnTest);
    }
    // E.g. if btn_exit is found but btn_test is not, id still holds btn_test and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
