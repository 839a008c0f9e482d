/*
 * Declares the data-binding class for the fragment_value layout: a field for each view plus a
 * bindable ValueViewModel slot, with setViewModel left to a concrete subclass. Inflation and
 * binding go through ViewDataBinding.inflateInternal and ViewDataBinding.bind, keyed by
 * R.layout.fragment_value, so the data-binding library locates the views and picks the subclass.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones. The view model is set on the binding after creation and read back through getViewModel.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;

import br.com.lanranex.R;
import br.com.lanranex.viewmodel.ValueViewModel;
import br.com.velmeno.features.databinding.LayoutPpcompPinBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, so instances come only from the data-binding library, which returns a subclass that
 * implements setViewModel.
 */
public abstract class FragmentValueBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundColorHelper;

  @NonNull
  public final View blockRecyclerView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clValueContainer;

  @NonNull
  public final ConstraintLayout containerConstraint;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final MaterialCardView contentCardView;

  @NonNull
  public final View divisorLine;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVerticalValue;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Space space;

  /**
   * A nested binding object for a layout inside this one, unlike the plain view fields around it.
   */
  @NonNull
  public final LayoutPpcompPinBinding teclado;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountCurrencyLabel;

  @NonNull
  public final TextView tvFormPayment;

  @NonNull
  public final TextView tvInstallment;

  @NonNull
  public final TextView tvMsgTotal;

  @NonNull
  public final TextView tvSubtitleDefault;

  @NonNull
  public final TextView tvTitleDefault;

  @Bindable
  protected ValueViewModel mViewModel;

  /**
   * Called by the concrete subclass, which passes the binding component, the layout root, its
   * count of tracked observable fields and every view already resolved.
   */
  protected FragmentValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View backgroundColorHelper, @NonNull View blockRecyclerView,
      @NonNull AppCompatButton btnCancel, @NonNull ImageButton btnInfo,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clValueContainer,
      @NonNull ConstraintLayout containerConstraint, @NonNull FragmentContainerView containerView,
      @NonNull MaterialCardView contentCardView, @NonNull View divisorLine,
      @NonNull Guideline guideline, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineVerticalValue, @NonNull ImageView ivLogo, @NonNull Space space,
      @NonNull LayoutPpcompPinBinding teclado, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountCurrencyLabel, @NonNull TextView tvFormPayment,
      @NonNull TextView tvInstallment, @NonNull TextView tvMsgTotal,
      @NonNull TextView tvSubtitleDefault, @NonNull TextView tvTitleDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundColorHelper = backgroundColorHelper;
    this.blockRecyclerView = blockRecyclerView;
    this.btnCancel = btnCancel;
    this.btnInfo = btnInfo;
    this.clInfo = clInfo;
    this.clValueContainer = clValueContainer;
    this.containerConstraint = containerConstraint;
    this.containerView = containerView;
    this.contentCardView = contentCardView;
    this.divisorLine = divisorLine;
    this.guideline = guideline;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVerticalValue = guidelineVerticalValue;
    this.ivLogo = ivLogo;
    this.space = space;
    this.teclado = teclado;
    this.tvAmount = tvAmount;
    this.tvAmountCurrencyLabel = tvAmountCurrencyLabel;
    this.tvFormPayment = tvFormPayment;
    this.tvInstallment = tvInstallment;
    this.tvMsgTotal = tvMsgTotal;
    this.tvSubtitleDefault = tvSubtitleDefault;
    this.tvTitleDefault = tvTitleDefault;
  }

  /**
   * getViewModel returns mViewModel, so it reflects whatever this implementation stores there; the
   * parameter may be null.
   */
  public abstract void setViewModel(@Nullable ValueViewModel viewModel);

  @Nullable
  public ValueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_value and returns its binding, letting the
    // inflater itself honour attachToRoot, unlike the view-binding classes that call addView by
    // hand.
    return ViewDataBinding.<FragmentValueBinding>inflateInternal(inflater, R.layout.fragment_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is always detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentValueBinding>inflateInternal(inflater, R.layout.fragment_value, null, false, component);
  }

  /**
   * Binds a view that is already inflated rather than inflating one; the view must come from
   * fragment_value.
   */
  public static FragmentValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind finds the binding for this layout ID and view, and the result is cast
    // down from ViewDataBinding to this type.
    return (FragmentValueBinding)bind(component, view, R.layout.fragment_value);
  }
}
