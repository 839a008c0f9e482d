/*
 * Builds TransactionMakerImpl objects for Dagger. It holds ten providers: five of them are passed
 * to the constructor through newInstance, and the other five are written as fields through the
 * static setters of TransactionMakerImpl_MembersInjector. A new object is made on every get call.
 * Whether its dependencies are shared between objects depends on what each provider returns.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import br.com.velmeno.payment.interfaces.PGWebListener;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.PinpadListenerBase;
import br.com.velmeno.payment.interfaces.TransactionConfirm;
import br.com.velmeno.payment.interfaces.TransactionOutput;
import br.com.talrezo.pgweblib.PGWPinpad;
import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionMakerImpl_Factory implements Factory<TransactionMakerImpl> {
  /**
   * The first five providers supply the constructor arguments, in the order newInstance takes
   * them.
   */
  private final Provider<PGWebLib> pgwebProvider;

  private final Provider<PGWPinpad> pgwPinpadProvider;

  private final Provider<TransactionConfirm> transactionConfirmProvider;

  private final Provider<PGWebListener> pgwebListenerProvider;

  private final Provider<Context> contextProvider;

  /**
   * The remaining five providers supply the values written into fields after construction.
   */
  private final Provider<TransactionOutput> transactionOutputProvider;

  private final Provider<PGWebLib.TestKeyListener> testKeyListenerProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PinpadListenerBase> pinpadListenerBaseProvider;

  private final Provider<TesteHardwareListener> hardwareTestListenerProvider;

  public TransactionMakerImpl_Factory(Provider<PGWebLib> pgwebProvider,
      Provider<PGWPinpad> pgwPinpadProvider, Provider<TransactionConfirm> transactionConfirmProvider,
      Provider<PGWebListener> pgwebListenerProvider, Provider<Context> contextProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PGWebLib.TestKeyListener> testKeyListenerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerBaseProvider,
      Provider<TesteHardwareListener> hardwareTestListenerProvider) {
    this.pgwebProvider = pgwebProvider;
    this.pgwPinpadProvider = pgwPinpadProvider;
    this.transactionConfirmProvider = transactionConfirmProvider;
    this.pgwebListenerProvider = pgwebListenerProvider;
    this.contextProvider = contextProvider;
    this.transactionOutputProvider = transactionOutputProvider;
    this.testKeyListenerProvider = testKeyListenerProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pinpadListenerBaseProvider = pinpadListenerBaseProvider;
    this.hardwareTestListenerProvider = hardwareTestListenerProvider;
  }

  /**
   * Each provider's get is called once per call here, so a provider that builds new objects gives
   * every TransactionMakerImpl its own dependencies.
   */
  @Override
  public TransactionMakerImpl get() {
    // Construction comes first, and this factory has not yet set the five fields below while the
    // constructor runs, so the constructor cannot rely on them.
    TransactionMakerImpl instance = newInstance(pgwebProvider.get(), pgwPinpadProvider.get(), transactionConfirmProvider.get(), pgwebListenerProvider.get(), contextProvider.get());
    // The five field setters run in a fixed order, the same order injectMembers uses, so both
    // paths leave the object in the same state.
    TransactionMakerImpl_MembersInjector.injectTransactionOutput(instance, transactionOutputProvider.get());
    TransactionMakerImpl_MembersInjector.injectTestKeyListener(instance, testKeyListenerProvider.get());
    TransactionMakerImpl_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    TransactionMakerImpl_MembersInjector.injectPinpadListenerBase(instance, pinpadListenerBaseProvider.get());
    TransactionMakerImpl_MembersInjector.injectHardwareTestListener(instance, hardwareTestListenerProvider.get());
    return instance;
  }

  /**
   * create only stores the providers and fetches nothing, so a provider that fails does so on the
   * first get call, not here.
   */
  public static TransactionMakerImpl_Factory create(Provider<PGWebLib> pgwebProvider,
      Provider<PGWPinpad> pgwPinpadProvider, Provider<TransactionConfirm> transactionConfirmProvider,
      Provider<PGWebListener> pgwebListenerProvider, Provider<Context> contextProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PGWebLib.TestKeyListener> testKeyListenerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerBaseProvider,
      Provider<TesteHardwareListener> hardwareTestListenerProvider) {
    return new TransactionMakerImpl_Factory(pgwebProvider, pgwPinpadProvider, transactionConfirmProvider, pgwebListenerProvider, contextProvider, transactionOutputProvider, testKeyListenerProvider, pgwebReceptorProvider, pinpadListenerBaseProvider, hardwareTestListenerProvider);
  }

  /**
   * newInstance takes ready values instead of providers and sets no fields, so a caller using it
   * alone gets an object whose five injected fields are left as the constructor set them.
   */
  public static TransactionMakerImpl newInstance(PGWebLib pgweb, PGWPinpad pgWPinpad,
      TransactionConfirm transactionConfirm, PGWebListener pgWebListener, Context context) {
    return new TransactionMakerImpl(pgweb, pgWPinpad, transactionConfirm, pgWebListener, context);
  }
}
