/*
 * Supplies app-wide bindings for Hilt: the application context's AssetManager, the string from
 * Versao.getVersao() qualified by PGWEB_LIB_VERSION, and the Telemetria and Apn interfaces backed
 * by their Impl classes. None of them is scoped, so every request calls the provider again.
 */
package br.com.lanranex.di

import android.content.Context
import android.content.res.AssetManager
import br.com.talrezo.pgweblib.implementacao.Versao
import br.com.velmeno.core.di.PGWEB_LIB_VERSION
import br.com.velmeno.core.domain.ApnImpl
import br.com.velmeno.core.domain.TelemetriaImpl
import br.com.velmeno.core.interfaces.Apn
import br.com.velmeno.core.interfaces.Telemetria
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    fun providesAssetManager(@ApplicationContext context: Context): AssetManager = context.assets

    @Provides
    @Named(PGWEB_LIB_VERSION)
    fun providesPGWebLibVersion(): String = Versao.getVersao()

    /**
     * Hilt builds TelemetriaImpl and hands it out as Telemetria; Apn below works the same way.
     */
    @Provides
    fun providesTelemetria(telemetria: TelemetriaImpl): Telemetria = telemetria

    @Provides
    fun providesApn(apn: ApnImpl): Apn = apn
}
