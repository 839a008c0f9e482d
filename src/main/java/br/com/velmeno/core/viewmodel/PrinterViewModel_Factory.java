/*
 * Builds PrinterViewModel by mixing two styles. The AssetManager, PrintManager and TermInfo go
 * through the constructor. The PGWebInteractor is written into a field afterwards via
 * PrinterViewModel_MembersInjector.
 */
package br.com.velmeno.core.viewmodel;

import android.content.res.AssetManager;

import br.com.velmeno.core.domain.TermInfo;
import br.com.velmeno.core.interfaces.PGWebInteractor;
import br.com.velmeno.features.itens.printer.PrintManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterViewModel_Factory implements Factory<PrinterViewModel> {
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<PrintManager> printManagerProvider;

  private final Provider<TermInfo> termInfoProvider;

  private final Provider<PGWebInteractor> pgwebInteractorProvider;

  public PrinterViewModel_Factory(Provider<AssetManager> assetManagerProvider,
      Provider<PrintManager> printManagerProvider, Provider<TermInfo> termInfoProvider,
      Provider<PGWebInteractor> pgwebInteractorProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.printManagerProvider = printManagerProvider;
    this.termInfoProvider = termInfoProvider;
    this.pgwebInteractorProvider = pgwebInteractorProvider;
  }

  @Override
  public PrinterViewModel get() {
    // The interactor is set only after the constructor returns, so the constructor and anything it
    // starts cannot use that field yet; the three constructor arguments are available at once.
    PrinterViewModel instance = newInstance(assetManagerProvider.get(), printManagerProvider.get(), termInfoProvider.get());
    PrinterViewModel_MembersInjector.injectPgwebInteractor(instance, pgwebInteractorProvider.get());
    return instance;
  }

  public static PrinterViewModel_Factory create(Provider<AssetManager> assetManagerProvider,
      Provider<PrintManager> printManagerProvider, Provider<TermInfo> termInfoProvider,
      Provider<PGWebInteractor> pgwebInteractorProvider) {
    return new PrinterViewModel_Factory(assetManagerProvider, printManagerProvider, termInfoProvider, pgwebInteractorProvider);
  }

  /**
   * Covers only the constructor part, so an object made here has no interactor assigned until the
   * caller injects one.
   */
  public static PrinterViewModel newInstance(AssetManager assetManager,
      PrintManager printManager, TermInfo termInfo) {
    return new PrinterViewModel(assetManager, printManager, termInfo);
  }
}
