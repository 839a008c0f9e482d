/*
 * Fills a HomeFragment's battery, cardEventListener and deviceGlobalSettings fields from three
 * providers. injectMembers fetches each value through get() and passes it to the matching static
 * method, which assigns the field directly. The fields are set in that order, and the injector
 * keeps no state beyond its providers.
 */
package br.com.lanranex.ui.fragment;

import br.com.lanranex.DeviceGlobalSettings;
import br.com.velmeno.features.itens.battery.Battery;
import br.com.velmeno.payment.interfaces.CardEventListenerBase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Battery> batteryProvider;

  /**
   * Typed as CardEventListenerBase, so whatever the provider returns is stored through that base
   * type in the fragment's cardEventListener field.
   */
  private final Provider<CardEventListenerBase> cardEventListenerProvider;

  private final Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider;

  public HomeFragment_MembersInjector(Provider<Battery> batteryProvider,
      Provider<CardEventListenerBase> cardEventListenerProvider,
      Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider) {
    this.batteryProvider = batteryProvider;
    this.cardEventListenerProvider = cardEventListenerProvider;
    this.deviceGlobalSettingsProvider = deviceGlobalSettingsProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Battery> batteryProvider,
      Provider<CardEventListenerBase> cardEventListenerProvider,
      Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider) {
    return new HomeFragment_MembersInjector(batteryProvider, cardEventListenerProvider, deviceGlobalSettingsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A throwing get() stops the sequence here, leaving earlier fields set and later ones
    // unassigned.
    injectBattery(instance, batteryProvider.get());
    injectCardEventListener(instance, cardEventListenerProvider.get());
    injectDeviceGlobalSettings(instance, deviceGlobalSettingsProvider.get());
  }

  @InjectedFieldSignature("br.com.lanranex.ui.fragment.HomeFragment.battery")
  public static void injectBattery(HomeFragment instance, Battery battery) {
    instance.battery = battery;
  }

  /**
   * Assigns the field directly, so HomeFragment.cardEventListener must be non-private and
   * non-final for this to compile. The given value, null or not, is stored as is.
   */
  @InjectedFieldSignature("br.com.lanranex.ui.fragment.HomeFragment.cardEventListener")
  public static void injectCardEventListener(HomeFragment instance,
      CardEventListenerBase cardEventListener) {
    instance.cardEventListener = cardEventListener;
  }

  @InjectedFieldSignature("br.com.lanranex.ui.fragment.HomeFragment.deviceGlobalSettings")
  public static void injectDeviceGlobalSettings(HomeFragment instance,
      DeviceGlobalSettings deviceGlobalSettings) {
    instance.deviceGlobalSettings = deviceGlobalSettings;
  }
}
