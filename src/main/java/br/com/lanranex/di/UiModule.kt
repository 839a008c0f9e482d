/*
 * Provides ConfigSerial, built on the application context, to the singleton graph. The provider is
 * unscoped, so every injection site gets a new instance.
 */
package br.com.lanranex.di

import android.content.Context
import br.com.talrezo.posplug.serial.ConfigSerial
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object UiModule {
    // The pinpad screen's settings (kept in SharedPreferences, so any instance reads the same)
    @Provides
    fun providesConfigSerial(@ApplicationContext context: Context): ConfigSerial = ConfigSerial(context)
}
