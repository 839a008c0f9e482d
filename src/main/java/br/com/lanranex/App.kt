/*
 * Application class that Hilt injects, which reports to Telemetria when the process starts and
 * when an uncaught exception is about to end it.
 */
package br.com.lanranex

import android.app.Application
import br.com.velmeno.core.domain.incrementAppException
import br.com.velmeno.core.domain.incrementFirstOpen
import br.com.velmeno.core.interfaces.Telemetria
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    @Inject
    lateinit var telemetria: Telemetria

    override fun onCreate() {
        // Hilt injects telemetria during super.onCreate(), so this call must come before any use
        // of it.
        super.onCreate()
        telemetria.incrementFirstOpen()
        // An exception that ends the app is counted before the usual handling
        val default = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            telemetria.incrementAppException()
            default?.uncaughtException(thread, e)
        }
    }
}
