/*
 * Sets the Channel<Integer> field of an existing PGWebReceptorImpl, either from a stored provider
 * via injectMembers() or from a value passed to the static setter. PGWebReceptorImpl_Factory also
 * calls that static setter.
 */
package br.com.velmeno.core.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class PGWebReceptorImpl_MembersInjector implements MembersInjector<PGWebReceptorImpl> {
  private final Provider<Channel<Integer>> testCallChannelProvider;

  public PGWebReceptorImpl_MembersInjector(Provider<Channel<Integer>> testCallChannelProvider) {
    this.testCallChannelProvider = testCallChannelProvider;
  }

  public static MembersInjector<PGWebReceptorImpl> create(
      Provider<Channel<Integer>> testCallChannelProvider) {
    return new PGWebReceptorImpl_MembersInjector(testCallChannelProvider);
  }

  @Override
  public void injectMembers(PGWebReceptorImpl instance) {
    injectTestCallChannel(instance, testCallChannelProvider.get());
  }

  /**
   * Plain assignment with no null check; calling it again replaces the earlier channel on that
   * instance.
   */
  public static void injectTestCallChannel(PGWebReceptorImpl instance,
      Channel<Integer> testCallChannel) {
    instance.testCallChannel = testCallChannel;
  }
}
