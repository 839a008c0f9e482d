/*
 * Builds PGWebInteractorImpl objects for Dagger by first calling its no-argument constructor and
 * then writing nine dependencies straight into its fields. The nine providers are kept from
 * construction onward. Each get() pulls one value from every provider and hands it to the matching
 * static setter of PGWebInteractorImpl_MembersInjector, so both classes share one place where the
 * fields are assigned. create() and the constructor take the providers in the same fixed order,
 * and get() follows that order when assigning.
 */
package br.com.velmeno.core.domain;

import android.content.Context;

import br.com.velmeno.payment.interfaces.CardEventListenerBase;
import br.com.velmeno.payment.interfaces.Logs;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.PinpadConfig;
import br.com.velmeno.payment.interfaces.TransactionMaker;
import br.com.velmeno.payment.interfaces.TransactionOutput;
import br.com.velmeno.payment.interfaces.TransactionStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no per-instance state beyond the providers, so one factory can serve any number of get()
 * calls; whether dependencies are shared between instances depends on each provider, not on this
 * class.
 */
public final class PGWebInteractorImpl_Factory implements Factory<PGWebInteractorImpl> {
  private final Provider<CardEventListenerBase> cardEventListenerBaseProvider;

  private final Provider<TransactionMaker> transactionMakerProvider;

  private final Provider<TransactionStatus> transactionStatusProvider;

  private final Provider<PGWebParams> pgwebParamsProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<TransactionOutput> transactionOutputProvider;

  private final Provider<PinpadConfig> pinpadConfigProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<Context> contextProvider;

  public PGWebInteractorImpl_Factory(
      Provider<CardEventListenerBase> cardEventListenerBaseProvider,
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<TransactionStatus> transactionStatusProvider,
      Provider<PGWebParams> pgwebParamsProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PinpadConfig> pinpadConfigProvider,
      Provider<Logs> logsProvider,
      Provider<Context> contextProvider) {
    this.cardEventListenerBaseProvider = cardEventListenerBaseProvider;
    this.transactionMakerProvider = transactionMakerProvider;
    this.transactionStatusProvider = transactionStatusProvider;
    this.pgwebParamsProvider = pgwebParamsProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.transactionOutputProvider = transactionOutputProvider;
    this.pinpadConfigProvider = pinpadConfigProvider;
    this.logsProvider = logsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PGWebInteractorImpl get() {
    // Construction comes first and injection second, so the constructor of PGWebInteractorImpl
    // runs before this factory assigns any of the nine fields; anything there that reads them sees
    // their initial values.
    PGWebInteractorImpl instance = newInstance();
    // Each provider is queried once per get() call; if a provider returns a new object on every
    // call, two interactors built here receive different objects from it.
    PGWebInteractorImpl_MembersInjector.injectCardEventListenerBase(instance, cardEventListenerBaseProvider.get());
    PGWebInteractorImpl_MembersInjector.injectTransactionMaker(instance, transactionMakerProvider.get());
    PGWebInteractorImpl_MembersInjector.injectTransactionStatus(instance, transactionStatusProvider.get());
    PGWebInteractorImpl_MembersInjector.injectPgwebParams(instance, pgwebParamsProvider.get());
    PGWebInteractorImpl_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    PGWebInteractorImpl_MembersInjector.injectTransactionOutput(instance, transactionOutputProvider.get());
    PGWebInteractorImpl_MembersInjector.injectPinpadConfig(instance, pinpadConfigProvider.get());
    PGWebInteractorImpl_MembersInjector.injectLogs(instance, logsProvider.get());
    PGWebInteractorImpl_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PGWebInteractorImpl_Factory create(
      Provider<CardEventListenerBase> cardEventListenerBaseProvider,
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<TransactionStatus> transactionStatusProvider,
      Provider<PGWebParams> pgwebParamsProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PinpadConfig> pinpadConfigProvider,
      Provider<Logs> logsProvider,
      Provider<Context> contextProvider) {
    return new PGWebInteractorImpl_Factory(cardEventListenerBaseProvider, transactionMakerProvider, transactionStatusProvider, pgwebParamsProvider, pgwebReceptorProvider, transactionOutputProvider, pinpadConfigProvider, logsProvider, contextProvider);
  }

  /**
   * Returns an object with none of the nine fields assigned by this method; a caller that uses it
   * directly must inject them itself, for example through PGWebInteractorImpl_MembersInjector.
   */
  public static PGWebInteractorImpl newInstance() {
    return new PGWebInteractorImpl();
  }
}
