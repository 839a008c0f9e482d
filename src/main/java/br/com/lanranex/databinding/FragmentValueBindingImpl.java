/*
 * Builds the data binding for fragment_value from one walk of the view tree. The static table
 * gives each view id a slot, and mapBindings fills a 23-slot array with the views it finds. The
 * private constructor casts each slot to its field type and hands the results to
 * FragmentValueBinding. The view model can be set through setViewModel or setVariable, but no
 * expression reads it, so nothing is ever rebound.
 */
package br.com.lanranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;

import br.com.lanranex.R;
import br.com.lanranex.viewmodel.ValueViewModel;
import br.com.velmeno.features.databinding.LayoutPpcompPinBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * fragment_value has no binding expressions: the views are found by id and the view model is only
 * stored.
 */
public class FragmentValueBindingImpl extends FragmentValueBinding {
  // Data-binding id of the viewModel variable (0 is the "all" id).
  static final int BR_VIEW_MODEL = 1;

  /**
   * Maps each view id to its index in ids. That index is the slot the view lands in and must match
   * the cast at the same index in the constructor; e.g. btnCancel is index 2 and is cast to
   * AppCompatButton.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    int[] ids = {R.id.backgroundColorHelper, R.id.blockRecyclerView, R.id.btnCancel, R.id.btnInfo,
        R.id.clInfo, R.id.clValueContainer, R.id.containerConstraint, R.id.containerView,
        R.id.contentCardView, R.id.divisorLine, R.id.guideline, R.id.guidelineHorizontal,
        R.id.guidelineVerticalValue, R.id.ivLogo, R.id.space, R.id.teclado, R.id.tvAmount,
        R.id.tvAmountCurrencyLabel, R.id.tvFormPayment, R.id.tvInstallment, R.id.tvMsgTotal,
        R.id.tvSubtitleDefault, R.id.tvTitleDefault};
    // The loop runs in array order, so reordering ids shifts every later slot.
    for (int i = 0; i < ids.length; i++) {
      sViewsWithIds.put(ids[i], i);
    }
  }

  public FragmentValueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is ids.length, one slot per tagged view; the null means no included layouts are tracked
    // separately.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private FragmentValueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 15 is teclado, an included layout, so its root view is wrapped by
    // LayoutPpcompPinBinding.bind.
    super(bindingComponent, root, 0, (View) bindings[0], (View) bindings[1],
        (AppCompatButton) bindings[2], (ImageButton) bindings[3], (ConstraintLayout) bindings[4],
        (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6],
        (FragmentContainerView) bindings[7], (MaterialCardView) bindings[8], (View) bindings[9],
        (Guideline) bindings[10], (Guideline) bindings[11], (Guideline) bindings[12],
        (ImageView) bindings[13], (Space) bindings[14],
        LayoutPpcompPinBinding.bind((View) bindings[15]), (TextView) bindings[16],
        (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19],
        (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22]);
    // Tags the root with this binding so the data-binding library can find it again from the view.
    setRootTag(root);
  }

  @Override
  public void setViewModel(@Nullable ValueViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is accepted; false tells the caller this layout has no such variable.
    if (variableId != BR_VIEW_MODEL) {
      return false;
    }
    // A value of another type throws ClassCastException here.
    setViewModel((ValueViewModel) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // With no binding expressions, no work is ever pending.
    return false;
  }
}
