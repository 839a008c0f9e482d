/*
 * Creates PGWebReceptorImpl with its no-argument constructor and then sets its single
 * Channel<Integer> field through the static setter of PGWebReceptorImpl_MembersInjector.
 */
package br.com.velmeno.core.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class PGWebReceptorImpl_Factory implements Factory<PGWebReceptorImpl> {
  private final Provider<Channel<Integer>> testCallChannelProvider;

  public PGWebReceptorImpl_Factory(Provider<Channel<Integer>> testCallChannelProvider) {
    this.testCallChannelProvider = testCallChannelProvider;
  }

  @Override
  public PGWebReceptorImpl get() {
    PGWebReceptorImpl instance = newInstance();
    // The channel arrives only after the constructor returns, so code in the constructor cannot
    // use it yet; each get() asks the provider for a channel once.
    PGWebReceptorImpl_MembersInjector.injectTestCallChannel(instance, testCallChannelProvider.get());
    return instance;
  }

  public static PGWebReceptorImpl_Factory create(
      Provider<Channel<Integer>> testCallChannelProvider) {
    return new PGWebReceptorImpl_Factory(testCallChannelProvider);
  }

  public static PGWebReceptorImpl newInstance() {
    return new PGWebReceptorImpl();
  }
}
