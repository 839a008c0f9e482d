/*
 * Holds typed references to the views of the view_app_info layout, so callers need no findViewById
 * calls. The inflate overloads build the layout and pass its root to bind. bind looks up the seven
 * required children and hands them, with the root, to the private constructor. A missing child
 * ends in a NullPointerException naming its id, and once built, the binding's fields never change.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.button.MaterialButton;

public final class ViewAppInfoBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReleaseNotes;

  @NonNull
  public final Flow flowAppInfo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLabelVersionApp;

  @NonNull
  public final TextView tvLabelVersionLib;

  @NonNull
  public final TextView tvVersionApp;

  @NonNull
  public final TextView tvVersionLib;

  private ViewAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReleaseNotes, @NonNull Flow flowAppInfo, @NonNull ImageView ivLogo,
      @NonNull TextView tvLabelVersionApp, @NonNull TextView tvLabelVersionLib,
      @NonNull TextView tvVersionApp, @NonNull TextView tvVersionLib) {
    this.rootView = rootView;
    this.btnReleaseNotes = btnReleaseNotes;
    this.flowAppInfo = flowAppInfo;
    this.ivLogo = ivLogo;
    this.tvLabelVersionApp = tvLabelVersionApp;
    this.tvLabelVersionLib = tvLabelVersionLib;
    this.tvVersionApp = tvVersionApp;
    this.tvVersionLib = tvVersionLib;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is inflated without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for its layout parameters, and attaching is done
    // separately below. Passing attachToParent as true with a null parent therefore fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.view_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // Reaching the return means all seven children were present.
    missingId: {
      id = R.id.btn_release_notes;
      MaterialButton btnReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnReleaseNotes == null) {
        break missingId;
      }

      id = R.id.flow_app_info;
      Flow flowAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (flowAppInfo == null) {
        break missingId;
      }

      // For example, if iv_logo is absent, the button and flow lookups succeed, id is set to
      // R.id.iv_logo, and the break leads to an error naming that resource; the views found
      // earlier are discarded.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_label_version_app;
      TextView tvLabelVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVersionApp == null) {
        break missingId;
      }

      id = R.id.tv_label_version_lib;
      TextView tvLabelVersionLib = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVersionLib == null) {
        break missingId;
      }

      id = R.id.tv_version_app;
      TextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      id = R.id.tv_version_lib;
      TextView tvVersionLib = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLib == null) {
        break missingId;
      }

      return new ViewAppInfoBinding((ConstraintLayout) rootView, btnReleaseNotes, flowAppInfo,
          ivLogo, tvLabelVersionApp, tvLabelVersionLib, tvVersionApp, tvVersionLib);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
