/*
 * Keeps five usage counters as ints in a private SharedPreferences file, each read as 0 until
 * first written. Every setter goes through put, which saves synchronously. The extension functions
 * below turn each increment into one get followed by one set.
 */
package br.com.velmeno.core.domain

import android.content.Context
import br.com.velmeno.core.interfaces.Telemetria
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Usage counters kept in SharedPreferences until the library reads them
 */
class TelemetriaImpl @Inject constructor(@ApplicationContext context: Context) : Telemetria {
    private val prefs = context.getSharedPreferences("Telemetria", Context.MODE_PRIVATE)

    /**
     * A counter never written reads 0, so its first increment stores 1, and a stored 4 becomes 5.
     */
    override fun getEndedSell(): Int = prefs.getInt(ENDED_SELL, 0)

    override fun setEndedSell(value: Int) = put(ENDED_SELL, value)

    override fun getLateralMenu(): Int = prefs.getInt(LATERAL_MENU, 0)

    override fun setLateralMenu(value: Int) = put(LATERAL_MENU, value)

    override fun getFirstOpen(): Int = prefs.getInt(FIRST_OPEN, 0)

    override fun setFirstOpen(value: Int) = put(FIRST_OPEN, value)

    override fun getScreenView(): Int = prefs.getInt(SCREEN_VIEW, 0)

    override fun setScreenView(value: Int) = put(SCREEN_VIEW, value)

    override fun getAppException(): Int = prefs.getInt(APP_EXCEPTION, 0)

    override fun setAppException(value: Int) = put(APP_EXCEPTION, value)

    // commit, not apply: an app exception is counted just before the process ends.
    private fun put(key: String, value: Int) {
        prefs.edit().putInt(key, value).commit()
    }

    /**
     * These strings are the keys in the file, so renaming one restarts its counter from 0.
     */
    private companion object {
        const val ENDED_SELL = "endedSell"
        const val LATERAL_MENU = "lateralMenu"
        const val FIRST_OPEN = "firstOpen"
        const val SCREEN_VIEW = "screenView"
        const val APP_EXCEPTION = "appException"
    }
}

// Each counts one more of its event; the app calls them where the event happens.
fun Telemetria.incrementEndedSell() = setEndedSell(getEndedSell() + 1)

fun Telemetria.incrementLateralMenu() = setLateralMenu(getLateralMenu() + 1)

fun Telemetria.incrementFirstOpen() = setFirstOpen(getFirstOpen() + 1)

fun Telemetria.incrementScreenView() = setScreenView(getScreenView() + 1)

fun Telemetria.incrementAppException() = setAppException(getAppException() + 1)
