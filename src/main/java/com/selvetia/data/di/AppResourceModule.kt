/*
 * Tells Dagger to inject ResourceProviderImpl wherever a ResourceProvider is requested.
 */
package com.selvetia.data.di

import com.selvetia.data.resources.ResourceProvider
import com.selvetia.data.resources.ResourceProviderImpl
import dagger.Binds
import dagger.Module

@Module
abstract class AppResourceModule {

    @Binds
    abstract fun bindResourceProvider(impl: ResourceProviderImpl): ResourceProvider
}
