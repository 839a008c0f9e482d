/*
 * Hilt module in the singleton component that makes every injection of Connection resolve to
 * ConnectionImpl, built through its own injectable constructor.
 */
package br.com.velmeno.features.di

import br.com.velmeno.features.itens.connection.Connection
import br.com.velmeno.features.itens.connection.ConnectionImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class FeaturesModule {
    @Binds
    abstract fun providesConnection(connection: ConnectionImpl): Connection
}
