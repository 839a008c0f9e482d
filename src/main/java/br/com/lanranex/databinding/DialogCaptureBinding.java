/*
 * Maps dialog_capture's views to typed fields for the capture sheet. inflate builds the layout and
 * hands its root to bind. bind finds six children by id in a fixed order and wraps the included
 * keypad in its own LayoutPpcompPinBinding. It then either constructs the binding or throws,
 * naming the first id it did not find. The root ConstraintLayout is held twice, as rootView and as
 * menuConstraintContent.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.velmeno.features.databinding.LayoutPpcompPinBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of dialog_capture; its root is menuConstraintContent.
 */
public final class DialogCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final TextInputEditText edtCaptura;

  @NonNull
  public final TextView keyboardAlphanumeric;

  @NonNull
  public final LayoutPpcompPinBinding keyboardNumeric;

  @NonNull
  public final ConstraintLayout menuConstraintContent;

  @NonNull
  public final TextInputLayout tiCaptura;

  @NonNull
  public final TextView tvTitleDefault;

  private DialogCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnInfo,
      @NonNull TextInputEditText edtCaptura, @NonNull TextView keyboardAlphanumeric,
      @NonNull LayoutPpcompPinBinding keyboardNumeric,
      @NonNull ConstraintLayout menuConstraintContent, @NonNull TextInputLayout tiCaptura,
      @NonNull TextView tvTitleDefault) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.edtCaptura = edtCaptura;
    this.keyboardAlphanumeric = keyboardAlphanumeric;
    this.keyboardNumeric = keyboardNumeric;
    this.menuConstraintContent = menuConstraintContent;
    this.tiCaptura = tiCaptura;
    this.tvTitleDefault = tvTitleDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_capture, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptureBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, never the root itself.
      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.edtCaptura;
      TextInputEditText edtCaptura = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptura == null) {
        break missingId;
      }

      id = R.id.keyboardAlphanumeric;
      TextView keyboardAlphanumeric = ViewBindings.findChildViewById(rootView, id);
      if (keyboardAlphanumeric == null) {
        break missingId;
      }

      id = R.id.keyboardNumeric;
      // keyboardNumeric is an included layout, so it is found as a plain View and bound below.
      View keyboardNumeric = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumeric == null) {
        break missingId;
      }
      // Binding the keypad's own views is left to LayoutPpcompPinBinding.bind. The missingId path
      // covers only the include itself.
      LayoutPpcompPinBinding binding_keyboardNumeric = LayoutPpcompPinBinding.bind(keyboardNumeric);

      // menuConstraintContent is the root itself, so it is cast rather than searched for. A root
      // of another type throws ClassCastException here.
      ConstraintLayout menuConstraintContent = (ConstraintLayout) rootView;

      id = R.id.tiCaptura;
      TextInputLayout tiCaptura = ViewBindings.findChildViewById(rootView, id);
      if (tiCaptura == null) {
        break missingId;
      }

      id = R.id.tvTitleDefault;
      TextView tvTitleDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDefault == null) {
        break missingId;
      }

      return new DialogCaptureBinding((ConstraintLayout) rootView, btnInfo, edtCaptura,
          keyboardAlphanumeric, binding_keyboardNumeric, menuConstraintContent, tiCaptura,
          tvTitleDefault);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
