/*
 * Creates PGWebParams for Dagger by passing a Context from its provider to the PGWebParams
 * constructor; this type receives its only dependency through the constructor, so it is complete
 * once built.
 */
package br.com.velmeno.core.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PGWebParams_Factory implements Factory<PGWebParams> {
  private final Provider<Context> contextProvider;

  public PGWebParams_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PGWebParams get() {
    return newInstance(contextProvider.get());
  }

  public static PGWebParams_Factory create(Provider<Context> contextProvider) {
    return new PGWebParams_Factory(contextProvider);
  }

  public static PGWebParams newInstance(Context context) {
    return new PGWebParams(context);
  }
}
