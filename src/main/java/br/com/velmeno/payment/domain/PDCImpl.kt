/*
 * Reads the merchant's name and tax id from the library into MerchantInfo. A null from the library
 * yields both fields null rather than an error.
 */
package br.com.velmeno.payment.domain

import br.com.velmeno.payment.interfaces.PDC
import br.com.velmeno.payment.model.MerchantInfo
import br.com.talrezo.pgweblib.PGWebLib
import javax.inject.Inject

class PDCImpl @Inject constructor(private val pgwebLib: PGWebLib) : PDC {

    // Empty fields until the terminal is installed
    override fun getMerchantInfo(): MerchantInfo {
        val info = pgwebLib.merchantInfo
        return MerchantInfo(info?.nome, info?.cnpjCpf)
    }
}
