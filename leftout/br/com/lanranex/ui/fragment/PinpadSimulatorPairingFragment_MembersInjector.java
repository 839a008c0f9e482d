/*
 * Sets the single config field of a PinpadSimulatorPairingFragment from a ConfigSerial provider.
 * injectMembers calls get() once per injection and hands the value to injectConfig, which assigns
 * it directly on the fragment.
 */
package br.com.lanranex.ui.fragment;

import br.com.talrezo.posplug.serial.ConfigSerial;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PinpadSimulatorPairingFragment_MembersInjector implements MembersInjector<PinpadSimulatorPairingFragment> {
  private final Provider<ConfigSerial> configProvider;

  public PinpadSimulatorPairingFragment_MembersInjector(Provider<ConfigSerial> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<PinpadSimulatorPairingFragment> create(
      Provider<ConfigSerial> configProvider) {
    return new PinpadSimulatorPairingFragment_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(PinpadSimulatorPairingFragment instance) {
    injectConfig(instance, configProvider.get());
  }

  /**
   * The field is written directly, so PinpadSimulatorPairingFragment.config must stay reachable
   * from this package and non-final.
   */
  @InjectedFieldSignature("br.com.lanranex.ui.fragment.PinpadSimulatorPairingFragment.config")
  public static void injectConfig(PinpadSimulatorPairingFragment instance, ConfigSerial config) {
    instance.config = config;
  }
}
