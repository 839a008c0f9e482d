/*
 * Fills the nine dependency fields of an already constructed PGWebInteractorImpl, either through
 * an instance that holds providers or through static one-field setters. injectMembers() walks the
 * providers in a fixed order and passes each value to the matching static setter.
 * PGWebInteractorImpl_Factory calls those same setters right after construction. Each setter is a
 * plain field assignment with no checks, so the target fields must be accessible from this
 * package.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Works on an existing object and never calls a constructor; the caller owns creation and passes
 * the instance in.
 */
public final class PGWebInteractorImpl_MembersInjector implements MembersInjector<PGWebInteractorImpl> {
  private final Provider<CardEventListenerBase> cardEventListenerBaseProvider;

  private final Provider<TransactionMaker> transactionMakerProvider;

  private final Provider<TransactionStatus> transactionStatusProvider;

  private final Provider<PGWebParams> pgwebParamsProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<TransactionOutput> transactionOutputProvider;

  private final Provider<PinpadConfig> pinpadConfigProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<Context> contextProvider;

  public PGWebInteractorImpl_MembersInjector(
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

  /**
   * Declares the MembersInjector interface as its return type rather than this class, so callers
   * depend only on injectMembers(); every call builds a new injector.
   */
  public static MembersInjector<PGWebInteractorImpl> create(
      Provider<CardEventListenerBase> cardEventListenerBaseProvider,
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<TransactionStatus> transactionStatusProvider,
      Provider<PGWebParams> pgwebParamsProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PinpadConfig> pinpadConfigProvider,
      Provider<Logs> logsProvider,
      Provider<Context> contextProvider) {
    return new PGWebInteractorImpl_MembersInjector(cardEventListenerBaseProvider, transactionMakerProvider, transactionStatusProvider, pgwebParamsProvider, pgwebReceptorProvider, transactionOutputProvider, pinpadConfigProvider, logsProvider, contextProvider);
  }

  @Override
  public void injectMembers(PGWebInteractorImpl instance) {
    // Every call overwrites all nine fields with freshly obtained provider values, so injecting
    // the same instance twice replaces whatever the first pass set. If a provider throws, fields
    // earlier in this sequence stay assigned and later ones keep their previous values.
    injectCardEventListenerBase(instance, cardEventListenerBaseProvider.get());
    injectTransactionMaker(instance, transactionMakerProvider.get());
    injectTransactionStatus(instance, transactionStatusProvider.get());
    injectPgwebParams(instance, pgwebParamsProvider.get());
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    injectTransactionOutput(instance, transactionOutputProvider.get());
    injectPinpadConfig(instance, pinpadConfigProvider.get());
    injectLogs(instance, logsProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Assigns the given value as is, null included, and returns nothing; both injectMembers() and
   * the factory's get() use this method, so changing it changes both paths.
   */
  public static void injectCardEventListenerBase(PGWebInteractorImpl instance,
      CardEventListenerBase cardEventListenerBase) {
    instance.cardEventListenerBase = cardEventListenerBase;
  }

  public static void injectTransactionMaker(PGWebInteractorImpl instance,
      TransactionMaker transactionMaker) {
    instance.transactionMaker = transactionMaker;
  }

  public static void injectTransactionStatus(PGWebInteractorImpl instance,
      TransactionStatus transactionStatus) {
    instance.transactionStatus = transactionStatus;
  }

  /**
   * Takes PGWebParams from this same package without an import, while the other eight types come
   * from imports.
   */
  public static void injectPgwebParams(PGWebInteractorImpl instance, PGWebParams pgwebParams) {
    instance.pgwebParams = pgwebParams;
  }

  public static void injectPgwebReceptor(PGWebInteractorImpl instance, PGWebReceptor pgwebReceptor) {
    instance.pgwebReceptor = pgwebReceptor;
  }

  public static void injectTransactionOutput(PGWebInteractorImpl instance,
      TransactionOutput transactionOutput) {
    instance.transactionOutput = transactionOutput;
  }

  public static void injectPinpadConfig(PGWebInteractorImpl instance, PinpadConfig pinpadConfig) {
    instance.pinpadConfig = pinpadConfig;
  }

  public static void injectLogs(PGWebInteractorImpl instance, Logs logs) {
    instance.logs = logs;
  }

  /**
   * Stores whatever Context the provider yields; this class neither chooses nor wraps it.
   */
  public static void injectContext(PGWebInteractorImpl instance, Context context) {
    instance.context = context;
  }
}
