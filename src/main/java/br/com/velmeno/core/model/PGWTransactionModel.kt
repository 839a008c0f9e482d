/*
 * Parcelable transaction request holding an amount string, an operation, app info and optional
 * report extras keyed by Short.
 */
package br.com.velmeno.core.model

import android.os.Parcelable
import br.com.velmeno.payment.model.PGWInfoApp
import br.com.velmeno.payment.pwdata.PWOPER
import kotlinx.parcelize.Parcelize

@Parcelize
data class PGWTransactionModel(
    val amount: String,
    val oper: PWOPER,
    val pgwInfoApp: PGWInfoApp,
    val reportInfo: ReportInfo? = null
) : Parcelable {

    fun getReportExtras(): Map<Short, String> {
        // With no report info, a new empty map is returned, so callers never get null.
        return reportInfo?.map ?: hashMapOf()
    }

    @Parcelize
    data class ReportInfo(
        val map: HashMap<Short, String>
    ) : Parcelable

}
