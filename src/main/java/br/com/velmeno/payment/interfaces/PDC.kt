/*
 * Source of the merchant's identity, implemented over the payment library by PDCImpl.
 */
package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.MerchantInfo

interface PDC {
    fun getMerchantInfo(): MerchantInfo
}
