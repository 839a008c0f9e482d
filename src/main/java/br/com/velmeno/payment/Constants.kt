/*
 * Boolean build flags for the payment package. Names shared with core.di are separate
 * declarations, so changing one leaves the other as is.
 */
package br.com.velmeno.payment

const val isC6 = false
const val isDevicePhone = true
const val isGPOS790 = false
const val isGPOS760 = false
const val isGPOS720 = false
const val isN910 = false
const val isQ3 = false
const val isSunmi = false
const val isCert = true
const val isGPOS = false
const val isIntegrado = false
const val isPG = true
const val isAutomacao = true
