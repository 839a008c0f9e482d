/*
 * Fills five fields of an already built TransactionMakerImpl. injectMembers draws one value from
 * each stored provider and hands it to a static setter that writes that field directly.
 * TransactionMakerImpl_Factory calls the same static setters, so both paths set the same fields in
 * the same order. Because the setters write the fields from another class in the same package,
 * those fields cannot be private.
 */
package br.com.velmeno.payment.domain;

import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.PinpadListenerBase;
import br.com.velmeno.payment.interfaces.TransactionOutput;
import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionMakerImpl_MembersInjector implements MembersInjector<TransactionMakerImpl> {
  /**
   * Each provider here is read once per injectMembers call and never when the injector is
   * constructed.
   */
  private final Provider<TransactionOutput> transactionOutputProvider;

  private final Provider<PGWebLib.TestKeyListener> testKeyListenerProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PinpadListenerBase> pinpadListenerBaseProvider;

  private final Provider<TesteHardwareListener> hardwareTestListenerProvider;

  public TransactionMakerImpl_MembersInjector(
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PGWebLib.TestKeyListener> testKeyListenerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerBaseProvider,
      Provider<TesteHardwareListener> hardwareTestListenerProvider) {
    this.transactionOutputProvider = transactionOutputProvider;
    this.testKeyListenerProvider = testKeyListenerProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pinpadListenerBaseProvider = pinpadListenerBaseProvider;
    this.hardwareTestListenerProvider = hardwareTestListenerProvider;
  }

  /**
   * create returns the injector behind the MembersInjector interface and performs no injection
   * itself.
   */
  public static MembersInjector<TransactionMakerImpl> create(
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PGWebLib.TestKeyListener> testKeyListenerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerBaseProvider,
      Provider<TesteHardwareListener> hardwareTestListenerProvider) {
    return new TransactionMakerImpl_MembersInjector(transactionOutputProvider, testKeyListenerProvider, pgwebReceptorProvider, pinpadListenerBaseProvider, hardwareTestListenerProvider);
  }

  /**
   * This overwrites whatever the five fields already hold, so calling it twice on one object
   * replaces them with fresh provider results.
   */
  @Override
  public void injectMembers(TransactionMakerImpl instance) {
    injectTransactionOutput(instance, transactionOutputProvider.get());
    injectTestKeyListener(instance, testKeyListenerProvider.get());
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    injectPinpadListenerBase(instance, pinpadListenerBaseProvider.get());
    injectHardwareTestListener(instance, hardwareTestListenerProvider.get());
  }

  /**
   * There is no null check, so a null argument is stored as it is, and the same holds for every
   * setter below.
   */
  public static void injectTransactionOutput(TransactionMakerImpl instance,
      TransactionOutput transactionOutput) {
    instance.transactionOutput = transactionOutput;
  }

  public static void injectTestKeyListener(TransactionMakerImpl instance,
      PGWebLib.TestKeyListener testKeyListener) {
    instance.testKeyListener = testKeyListener;
  }

  public static void injectPgwebReceptor(TransactionMakerImpl instance,
      PGWebReceptor pgwebReceptor) {
    instance.pgwebReceptor = pgwebReceptor;
  }

  public static void injectPinpadListenerBase(TransactionMakerImpl instance,
      PinpadListenerBase pinpadListenerBase) {
    instance.pinpadListenerBase = pinpadListenerBase;
  }

  /**
   * This is the last setter in the order, and like the others it changes only its one field.
   */
  public static void injectHardwareTestListener(TransactionMakerImpl instance,
      TesteHardwareListener hardwareTestListener) {
    instance.hardwareTestListener = hardwareTestListener;
  }
}
