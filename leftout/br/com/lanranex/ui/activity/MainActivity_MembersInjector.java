/*
 * Fills six injectable fields of a MainActivity from providers held by this injector. The
 * constructor or create stores one Provider per field; injectMembers then calls each provider's
 * get() in a fixed order and hands the result to the matching static inject method, which writes
 * the field directly. The injector keeps no state beyond its providers, so it can serve many
 * activities, and each call to injectMembers asks every provider again.
 */
package br.com.lanranex.ui.activity;

import br.com.lanranex.AppConfig;
import br.com.lanranex.ConfigPlatf;
import br.com.lanranex.DeviceGlobalSettings;
import br.com.velmeno.core.interfaces.Telemetria;
import br.com.velmeno.features.itens.selftest.sdk.SDKInitializer;
import br.com.velmeno.payment.interfaces.PDC;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per target field. Each is read only through get() inside injectMembers, never at
   * construction.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ConfigPlatf> configPlatfProvider;

  private final Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider;

  private final Provider<PDC> pdcProvider;

  private final Provider<Telemetria> telemetriaProvider;

  private final Provider<SDKInitializer> sdkInitializerProvider;

  public MainActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<ConfigPlatf> configPlatfProvider,
      Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider, Provider<PDC> pdcProvider,
      Provider<Telemetria> telemetriaProvider, Provider<SDKInitializer> sdkInitializerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.configPlatfProvider = configPlatfProvider;
    this.deviceGlobalSettingsProvider = deviceGlobalSettingsProvider;
    this.pdcProvider = pdcProvider;
    this.telemetriaProvider = telemetriaProvider;
    this.sdkInitializerProvider = sdkInitializerProvider;
  }

  /**
   * Same as calling the constructor; the arguments are passed through unchanged and in the same
   * order.
   */
  public static MembersInjector<MainActivity> create(Provider<AppConfig> appConfigProvider,
      Provider<ConfigPlatf> configPlatfProvider,
      Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider, Provider<PDC> pdcProvider,
      Provider<Telemetria> telemetriaProvider, Provider<SDKInitializer> sdkInitializerProvider) {
    return new MainActivity_MembersInjector(appConfigProvider, configPlatfProvider, deviceGlobalSettingsProvider, pdcProvider, telemetriaProvider, sdkInitializerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are filled in this order. If a provider's get() throws, the fields before it are
    // already set and the rest stay untouched, leaving the activity partly injected.
    injectAppConfig(instance, appConfigProvider.get());
    injectConfigPlatf(instance, configPlatfProvider.get());
    injectDeviceGlobalSettings(instance, deviceGlobalSettingsProvider.get());
    injectPdc(instance, pdcProvider.get());
    injectTelemetria(instance, telemetriaProvider.get());
    injectSdkInitializer(instance, sdkInitializerProvider.get());
  }

  /**
   * Writes the field straight onto the instance, so MainActivity.appConfig must stay visible to
   * this package and non-final for this to compile. The annotation records the full name of the
   * field the method targets, and the value is stored as given, null included.
   */
  @InjectedFieldSignature("br.com.lanranex.ui.activity.MainActivity.appConfig")
  public static void injectAppConfig(MainActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("br.com.lanranex.ui.activity.MainActivity.configPlatf")
  public static void injectConfigPlatf(MainActivity instance, ConfigPlatf configPlatf) {
    instance.configPlatf = configPlatf;
  }

  @InjectedFieldSignature("br.com.lanranex.ui.activity.MainActivity.deviceGlobalSettings")
  public static void injectDeviceGlobalSettings(MainActivity instance,
      DeviceGlobalSettings deviceGlobalSettings) {
    instance.deviceGlobalSettings = deviceGlobalSettings;
  }

  @InjectedFieldSignature("br.com.lanranex.ui.activity.MainActivity.pdc")
  public static void injectPdc(MainActivity instance, PDC pdc) {
    instance.pdc = pdc;
  }

  @InjectedFieldSignature("br.com.lanranex.ui.activity.MainActivity.telemetria")
  public static void injectTelemetria(MainActivity instance, Telemetria telemetria) {
    instance.telemetria = telemetria;
  }

  /**
   * Like the other static setters, this can be called alone to set one field without going through
   * any provider.
   */
  @InjectedFieldSignature("br.com.lanranex.ui.activity.MainActivity.sdkInitializer")
  public static void injectSdkInitializer(MainActivity instance, SDKInitializer sdkInitializer) {
    instance.sdkInitializer = sdkInitializer;
  }
}
