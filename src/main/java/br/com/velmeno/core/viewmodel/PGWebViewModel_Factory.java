/*
 * Builds PGWebViewModel for Dagger purely by constructor injection: get() draws one value from
 * each of eight providers and passes them, in constructor order, to newInstance(). No fields are
 * set afterwards, so the view model is complete as soon as its constructor returns. The interactor
 * and receptor arrive as interfaces, so the bindings behind those providers decide which
 * implementation the view model receives.
 */
package br.com.velmeno.core.viewmodel;

import br.com.velmeno.core.domain.TermInfo;
import br.com.velmeno.core.interfaces.Apn;
import br.com.velmeno.core.interfaces.IntegrationInfo;
import br.com.velmeno.core.interfaces.PGWebInteractor;
import br.com.velmeno.core.interfaces.Telemetria;
import br.com.velmeno.features.itens.connection.Connection;
import br.com.velmeno.payment.interfaces.PDC;
import br.com.velmeno.payment.interfaces.PGWebReceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only providers, never resolved values, so nothing is created until get() is called.
 */
public final class PGWebViewModel_Factory implements Factory<PGWebViewModel> {
  private final Provider<IntegrationInfo> integrationInfoProvider;

  private final Provider<PGWebInteractor> pgwebInteractorProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<TermInfo> termInfoProvider;

  private final Provider<PDC> pdcProvider;

  private final Provider<Connection> connectionProvider;

  private final Provider<Telemetria> telemetriaProvider;

  private final Provider<Apn> apnProvider;

  public PGWebViewModel_Factory(Provider<IntegrationInfo> integrationInfoProvider,
      Provider<PGWebInteractor> pgwebInteractorProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<TermInfo> termInfoProvider,
      Provider<PDC> pdcProvider, Provider<Connection> connectionProvider,
      Provider<Telemetria> telemetriaProvider, Provider<Apn> apnProvider) {
    this.integrationInfoProvider = integrationInfoProvider;
    this.pgwebInteractorProvider = pgwebInteractorProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.termInfoProvider = termInfoProvider;
    this.pdcProvider = pdcProvider;
    this.connectionProvider = connectionProvider;
    this.telemetriaProvider = telemetriaProvider;
    this.apnProvider = apnProvider;
  }

  @Override
  public PGWebViewModel get() {
    // All eight providers are called left to right before the constructor runs; if any provider
    // throws, no view model is created and the values already obtained are dropped.
    return newInstance(integrationInfoProvider.get(), pgwebInteractorProvider.get(), pgwebReceptorProvider.get(), termInfoProvider.get(), pdcProvider.get(), connectionProvider.get(), telemetriaProvider.get(), apnProvider.get());
  }

  public static PGWebViewModel_Factory create(Provider<IntegrationInfo> integrationInfoProvider,
      Provider<PGWebInteractor> pgwebInteractorProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<TermInfo> termInfoProvider,
      Provider<PDC> pdcProvider, Provider<Connection> connectionProvider,
      Provider<Telemetria> telemetriaProvider, Provider<Apn> apnProvider) {
    return new PGWebViewModel_Factory(integrationInfoProvider, pgwebInteractorProvider, pgwebReceptorProvider, termInfoProvider, pdcProvider, connectionProvider, telemetriaProvider, apnProvider);
  }

  /**
   * Lets code outside Dagger build the view model from ready values; the parameter order must stay
   * in step with the PGWebViewModel constructor.
   */
  public static PGWebViewModel newInstance(IntegrationInfo integrationInfo,
      PGWebInteractor pgwebInteractor, PGWebReceptor pgwebReceptor, TermInfo termInfo, PDC pdc,
      Connection connection, Telemetria telemetria, Apn apn) {
    return new PGWebViewModel(integrationInfo, pgwebInteractor, pgwebReceptor, termInfo, pdc, connection, telemetria, apn);
  }
}
