/*
 * Binds the fragment_keybuttons layout, where some views exist only in certain layout variants.
 * bind requires bottom_nav, container, ivButtons and vnsKeysTip and throws naming the first absent
 * one. guidelineLandscape, teclado_teste and tv_instructions may be absent and are then stored as
 * null. Callers must null-check those three fields before use, because a variant without them
 * still binds without error.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.view.ViewStatusNotify;
import br.com.velmeno.features.databinding.LayoutPpcompPinBinding;

public final class FragmentKeybuttonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewSelftestActionsBinding bottomNav;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Null when the inflated layout variant has no such guideline.
   */
  @Nullable
  public final Guideline guidelineLandscape;

  @NonNull
  public final ImageView ivButtons;

  /**
   * Null when teclado_teste is absent; otherwise a LayoutPpcompPinBinding from the
   * br.com.velmeno.features package wrapping that view.
   */
  @Nullable
  public final LayoutPpcompPinBinding tecladoTeste;

  @Nullable
  public final TextView tvInstructions;

  @NonNull
  public final ViewStatusNotify vnsKeysTip;

  private FragmentKeybuttonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSelftestActionsBinding bottomNav, @NonNull ConstraintLayout container,
      @Nullable Guideline guidelineLandscape, @NonNull ImageView ivButtons,
      @Nullable LayoutPpcompPinBinding tecladoTeste, @Nullable TextView tvInstructions,
      @NonNull ViewStatusNotify vnsKeysTip) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.container = container;
    this.guidelineLandscape = guidelineLandscape;
    this.ivButtons = ivButtons;
    this.tecladoTeste = tecladoTeste;
    this.tvInstructions = tvInstructions;
    this.vnsKeysTip = vnsKeysTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeybuttonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeybuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_keybuttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeybuttonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_nav;
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      ViewSelftestActionsBinding binding_bottomNav = ViewSelftestActionsBinding.bind(bottomNav);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No null check, because this view is optional and null passes straight through; id is
      // simply overwritten by the next lookup.
      id = R.id.guidelineLandscape;
      Guideline guidelineLandscape = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivButtons;
      ImageView ivButtons = ViewBindings.findChildViewById(rootView, id);
      if (ivButtons == null) {
        break missingId;
      }

      id = R.id.teclado_teste;
      View tecladoTeste = ViewBindings.findChildViewById(rootView, id);
      // bind on the nested class is called only when its root exists, never with null.
      LayoutPpcompPinBinding binding_tecladoTeste;
      if (tecladoTeste != null) {
        binding_tecladoTeste = LayoutPpcompPinBinding.bind(tecladoTeste);
      }
      else {
        binding_tecladoTeste = null;
      }

      id = R.id.tv_instructions;
      // Optional like the guideline, so a null here does not stop binding.
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);

      // Last required check; optional lookups also overwrite id, but it is reassigned right before
      // this check, so the message still names vnsKeysTip.
      id = R.id.vnsKeysTip;
      ViewStatusNotify vnsKeysTip = ViewBindings.findChildViewById(rootView, id);
      if (vnsKeysTip == null) {
        break missingId;
      }

      return new FragmentKeybuttonsBinding((ConstraintLayout) rootView, binding_bottomNav,
          container, guidelineLandscape, ivButtons, binding_tecladoTeste, tvInstructions,
          vnsKeysTip);
    }
    // id always holds a required view's ID here, because every break directly follows an
    // assignment of a required ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
