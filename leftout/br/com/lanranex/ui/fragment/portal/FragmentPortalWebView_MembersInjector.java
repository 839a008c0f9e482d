/*
 * Sets the pdc field of a FragmentPortalWebView from a PDC provider. injectMembers asks the
 * provider once per call and passes the result to injectPdc, which stores it on the fragment.
 */
package br.com.lanranex.ui.fragment.portal;

import br.com.velmeno.payment.interfaces.PDC;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FragmentPortalWebView_MembersInjector implements MembersInjector<FragmentPortalWebView> {
  private final Provider<PDC> pdcProvider;

  public FragmentPortalWebView_MembersInjector(Provider<PDC> pdcProvider) {
    this.pdcProvider = pdcProvider;
  }

  public static MembersInjector<FragmentPortalWebView> create(Provider<PDC> pdcProvider) {
    return new FragmentPortalWebView_MembersInjector(pdcProvider);
  }

  @Override
  public void injectMembers(FragmentPortalWebView instance) {
    injectPdc(instance, pdcProvider.get());
  }

  /**
   * Can be used alone to give a fragment a chosen PDC without any provider.
   */
  @InjectedFieldSignature("br.com.lanranex.ui.fragment.portal.FragmentPortalWebView.pdc")
  public static void injectPdc(FragmentPortalWebView instance, PDC pdc) {
    instance.pdc = pdc;
  }
}
