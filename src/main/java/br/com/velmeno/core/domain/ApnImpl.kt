/*
 * Stores the APN connected flag, name and value in a private SharedPreferences file. Only the flag
 * is written by this class; name and value are whatever was stored, or empty.
 */
package br.com.velmeno.core.domain

import android.content.Context
import br.com.velmeno.core.interfaces.Apn
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * APN data kept in SharedPreferences; name and value read empty until stored
 */
class ApnImpl @Inject constructor(@ApplicationContext context: Context) : Apn {
    private val prefs = context.getSharedPreferences("Apn", Context.MODE_PRIVATE)

    override fun setConectado(connected: Boolean) {
        prefs.edit().putBoolean(CONECTADO, connected).apply()
    }

    /**
     * Reads false until setConectado has stored a value.
     */
    override fun getConectado(): Boolean = prefs.getBoolean(CONECTADO, false)

    override fun getNameApn(): String = prefs.getString(NOME, null) ?: ""

    override fun getApn(): String = prefs.getString(APN, null) ?: ""

    private companion object {
        const val CONECTADO = "conectado"
        const val NOME = "nome"
        const val APN = "apn"
    }
}
