/*
 * Hilt module in the singleton component that makes every IntegrationInfo injection resolve to
 * IntegrationInfoImpl. The module is internal, so only this module's build sees it.
 */
package br.com.velmeno.integration.di

import br.com.velmeno.core.interfaces.IntegrationInfo
import br.com.velmeno.integration.domain.IntegrationInfoImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class IntegrationModule {
    // One instance keeps the caller's data and service binding until the result is sent
    @Singleton
    @Binds
    abstract fun bindsIntegrationInfo(info: IntegrationInfoImpl): IntegrationInfo
}
