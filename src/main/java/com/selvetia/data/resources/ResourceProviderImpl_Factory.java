/*
 * Builds a ResourceProviderImpl around a Context taken from the injected provider. Every get call
 * resolves the provider again and constructs a new instance, and newInstance does the same
 * construction for callers that already hold a Context.
 */
package com.selvetia.data.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ResourceProviderImpl_Factory implements Factory<ResourceProviderImpl> {
  private final Provider<Context> contextProvider;

  @Override
  public ResourceProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public ResourceProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ResourceProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new ResourceProviderImpl_Factory(contextProvider);
  }

  public static ResourceProviderImpl newInstance(Context context) {
    return new ResourceProviderImpl(context);
  }
}
