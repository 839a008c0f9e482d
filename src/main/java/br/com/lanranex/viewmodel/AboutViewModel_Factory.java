/*
 * Builds AboutViewModel objects from three providers: get() reads the app config, the library
 * version string and the asset manager, then newInstance passes them to the constructor. Each
 * get() call yields a new AboutViewModel, since newInstance always uses new.
 */
package br.com.lanranex.viewmodel;

import android.content.res.AssetManager;

import br.com.lanranex.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<String> libVersionProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public AboutViewModel_Factory(Provider<AppConfig> appConfigProvider,
      Provider<String> libVersionProvider, Provider<AssetManager> assetManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.libVersionProvider = libVersionProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public AboutViewModel get() {
    // The three providers are asked in constructor order on every call, and nothing is cached
    // here.
    return newInstance(appConfigProvider.get(), libVersionProvider.get(), assetManagerProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<String> libVersionProvider, Provider<AssetManager> assetManagerProvider) {
    return new AboutViewModel_Factory(appConfigProvider, libVersionProvider, assetManagerProvider);
  }

  /**
   * Lets callers that already hold the three values build the view model without providers.
   */
  public static AboutViewModel newInstance(AppConfig appConfig, String libVersion,
      AssetManager assetManager) {
    return new AboutViewModel(appConfig, libVersion, assetManager);
  }
}
