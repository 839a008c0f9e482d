/*
 * Turns an inflated fragment_display tree into typed view references. inflate reads the layout and
 * hands the root to bind. bind casts the root, then looks up ten children by id in a fixed order.
 * It either builds the binding or throws, naming the first id it could not find. Every reference
 * is final and set once in the private constructor, so callers can only get an instance through
 * inflate or bind.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_display, whose root is the ConstraintLayout clLayout. Every field is
 * non-null because bind throws before construction if a child is missing.
 */
public final class FragmentDisplayBinding implements ViewBinding {
  /**
   * getRoot returns this field, which holds the same ConstraintLayout as clLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final MaterialButton btnGoback;

  @NonNull
  public final MaterialButton btnRemakeOperation;

  @NonNull
  public final LottieAnimationView displayAnimation;

  @NonNull
  public final ImageView displayIcon;

  @NonNull
  public final TextView displayMessage;

  @NonNull
  public final TextView displayMessageBig;

  /**
   * Flow is a ConstraintLayout helper, but it sits in the tree as a child view, so it is looked up
   * like the rest.
   */
  @NonNull
  public final Flow flowText;

  @NonNull
  public final ProgressBar pgLinear;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final TextView tvComplementaryText;

  /**
   * Private constructor: the only way in is bind, which never passes a null argument.
   */
  private FragmentDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull MaterialButton btnGoback,
      @NonNull MaterialButton btnRemakeOperation, @NonNull LottieAnimationView displayAnimation,
      @NonNull ImageView displayIcon, @NonNull TextView displayMessage,
      @NonNull TextView displayMessageBig, @NonNull Flow flowText, @NonNull ProgressBar pgLinear,
      @NonNull ProgressBar progress2, @NonNull TextView tvComplementaryText) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.btnGoback = btnGoback;
    this.btnRemakeOperation = btnRemakeOperation;
    this.displayAnimation = displayAnimation;
    this.displayIcon = displayIcon;
    this.displayMessage = displayMessage;
    this.displayMessageBig = displayMessageBig;
    this.flowText = flowText;
    this.pgLinear = pgLinear;
    this.progress2 = progress2;
    this.tvComplementaryText = tvComplementaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root rather than the
    // parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_display, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break names the first missing view.
    missingId: {
      // The root is the layout itself, so clLayout and rootView are one object.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // findChildViewById searches only the root's descendants, never the root itself, which is
      // why clLayout is taken by cast.
      id = R.id.btn_goback;
      MaterialButton btnGoback = ViewBindings.findChildViewById(rootView, id);
      if (btnGoback == null) {
        break missingId;
      }

      id = R.id.btn_remake_operation;
      MaterialButton btnRemakeOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnRemakeOperation == null) {
        break missingId;
      }

      id = R.id.display_animation;
      LottieAnimationView displayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (displayAnimation == null) {
        break missingId;
      }

      id = R.id.display_icon;
      ImageView displayIcon = ViewBindings.findChildViewById(rootView, id);
      if (displayIcon == null) {
        break missingId;
      }

      id = R.id.display_message;
      TextView displayMessage = ViewBindings.findChildViewById(rootView, id);
      if (displayMessage == null) {
        break missingId;
      }

      id = R.id.display_message_big;
      TextView displayMessageBig = ViewBindings.findChildViewById(rootView, id);
      if (displayMessageBig == null) {
        break missingId;
      }

      id = R.id.flow_text;
      // The ten lookups stop at the first null, so a layout missing several views reports only the
      // earliest in this order.
      Flow flowText = ViewBindings.findChildViewById(rootView, id);
      if (flowText == null) {
        break missingId;
      }

      id = R.id.pg_linear;
      ProgressBar pgLinear = ViewBindings.findChildViewById(rootView, id);
      if (pgLinear == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.tv_complementary_text;
      TextView tvComplementaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvComplementaryText == null) {
        break missingId;
      }

      return new FragmentDisplayBinding((ConstraintLayout) rootView, clLayout, btnGoback,
          btnRemakeOperation, displayAnimation, displayIcon, displayMessage, displayMessageBig,
          flowText, pgLinear, progress2, tvComplementaryText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view, e.g. the id for btn_goback. An id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
