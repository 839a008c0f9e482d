/*
 * Binds the fragment_home layout, rooted in a ConstraintLayout, to a ViewStatusNotify, two text
 * views and three nested layout bindings. inflate creates the layout without attaching it and
 * forwards to bind, which resolves the children in a fixed order and stops at the first missing
 * one with an exception naming its ID. viewApps and viewAutomacao share the ViewAutomacaoBinding
 * type but wrap two different roots, so each holds its own set of child views.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.view.ViewStatusNotify;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view from the app's ui.view package, found by ID like any platform widget.
   */
  @NonNull
  public final ViewStatusNotify notifyStatus;

  @NonNull
  public final TextView tvCnpj;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * Same binding type as viewAutomacao; the two differ only in which root they wrap.
   */
  @NonNull
  public final ViewAutomacaoBinding viewApps;

  @NonNull
  public final ViewAutomacaoBinding viewAutomacao;

  @NonNull
  public final ViewSaleBinding viewSale;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStatusNotify notifyStatus, @NonNull TextView tvCnpj,
      @NonNull TextView tvCompanyName, @NonNull ViewAutomacaoBinding viewApps,
      @NonNull ViewAutomacaoBinding viewAutomacao, @NonNull ViewSaleBinding viewSale) {
    this.rootView = rootView;
    this.notifyStatus = notifyStatus;
    this.tvCnpj = tvCnpj;
    this.tvCompanyName = tvCompanyName;
    this.viewApps = viewApps;
    this.viewAutomacao = viewAutomacao;
    this.viewSale = viewSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; attaching happens below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, so if several views are missing the message names the first, e.g.
    // notify_status before tv_cnpj.
    missingId: {
      id = R.id.notify_status;
      ViewStatusNotify notifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (notifyStatus == null) {
        break missingId;
      }

      id = R.id.tv_cnpj;
      TextView tvCnpj = ViewBindings.findChildViewById(rootView, id);
      if (tvCnpj == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.view_apps;
      View viewApps = ViewBindings.findChildViewById(rootView, id);
      if (viewApps == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before view_automacao and
      // view_sale are looked up.
      ViewAutomacaoBinding binding_viewApps = ViewAutomacaoBinding.bind(viewApps);

      id = R.id.view_automacao;
      View viewAutomacao = ViewBindings.findChildViewById(rootView, id);
      if (viewAutomacao == null) {
        break missingId;
      }
      ViewAutomacaoBinding binding_viewAutomacao = ViewAutomacaoBinding.bind(viewAutomacao);

      id = R.id.view_sale;
      View viewSale = ViewBindings.findChildViewById(rootView, id);
      if (viewSale == null) {
        break missingId;
      }
      ViewSaleBinding binding_viewSale = ViewSaleBinding.bind(viewSale);

      // The root is cast only after every lookup has succeeded; a root of another type throws
      // ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, notifyStatus, tvCnpj,
          tvCompanyName, binding_viewApps, binding_viewAutomacao, binding_viewSale);
    }
    // Reached only through break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
