/*
 * Hilt wiring for the payment core, installed in the singleton component. The abstract @Binds
 * methods tell Hilt which implementation answers each interface. The companion's @Provides methods
 * build what cannot be bound: the library itself and an Int result channel. Only bindings marked
 * @Singleton, or classes scoped themselves, share one instance; the rest give a new object per
 * injection.
 */
package br.com.velmeno.core.di

import android.content.Context
import br.com.lanranex.ConfigPlatf
import br.com.velmeno.core.domain.PGWebInteractorImpl
import br.com.velmeno.core.domain.PGWebReceptorImpl
import br.com.velmeno.core.interfaces.PGWebInteractor
import br.com.velmeno.payment.domain.PDCImpl
import br.com.velmeno.payment.domain.ReturnCodeImpl
import br.com.velmeno.payment.domain.TesteHardwareListenerImpl
import br.com.velmeno.payment.interfaces.PDC
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.interfaces.ReturnCode
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.ConfigListener
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener
import br.com.talrezo.pgweblib.implementacao.PGWebLibImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel

@Module
@InstallIn(SingletonComponent::class)
abstract class CoreModule {
    // One receptor carries every step between the library and the screens
    @Singleton
    @Binds
    abstract fun providesPGWebReceptor(receptor: PGWebReceptorImpl): PGWebReceptor

    @Binds
    abstract fun providesPDC(pdc: PDCImpl): PDC

    @Binds
    abstract fun providesPGWebInteractor(interactor: PGWebInteractorImpl): PGWebInteractor

    @Binds
    abstract fun providesTesteHardwareListener(
        listener: TesteHardwareListenerImpl
    ): TesteHardwareListener

    @Singleton
    @Binds
    abstract fun providesReturnCode(returnCode: ReturnCodeImpl): ReturnCode

    @Binds
    abstract fun providesConfigListener(config: ConfigPlatf): ConfigListener

    companion object {
        /**
         * The library is built with the application context, so it does not hold on to any
         * activity.
         */
        @Singleton
        @Provides
        fun providesPGWebLib(@ApplicationContext context: Context): PGWebLib = PGWebLibImpl(context)

        // Unlimited, so a result sent from the main thread never blocks it
        @Singleton
        @Provides
        fun providesTestCallChannel(): Channel<Int> = Channel(Channel.UNLIMITED)
    }
}
