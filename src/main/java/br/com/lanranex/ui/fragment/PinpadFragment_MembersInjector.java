/*
 * Sets a PinpadFragment's configSerial field from a ConfigSerial provider. injectMembers takes one
 * value through get(), and injectConfigSerial stores it directly on the fragment.
 */
package br.com.lanranex.ui.fragment;

import br.com.talrezo.posplug.serial.ConfigSerial;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PinpadFragment_MembersInjector implements MembersInjector<PinpadFragment> {
  private final Provider<ConfigSerial> configSerialProvider;

  public PinpadFragment_MembersInjector(Provider<ConfigSerial> configSerialProvider) {
    this.configSerialProvider = configSerialProvider;
  }

  public static MembersInjector<PinpadFragment> create(Provider<ConfigSerial> configSerialProvider) {
    return new PinpadFragment_MembersInjector(configSerialProvider);
  }

  @Override
  public void injectMembers(PinpadFragment instance) {
    injectConfigSerial(instance, configSerialProvider.get());
  }

  /**
   * Direct field write, so PinpadFragment.configSerial must stay non-private and non-final for
   * this to compile. Null is stored like any other value.
   */
  @InjectedFieldSignature("br.com.lanranex.ui.fragment.PinpadFragment.configSerial")
  public static void injectConfigSerial(PinpadFragment instance, ConfigSerial configSerial) {
    instance.configSerial = configSerial;
  }
}
