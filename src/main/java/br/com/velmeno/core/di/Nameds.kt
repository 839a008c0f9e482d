/*
 * Compile-time constants that select the device and build variant; here only isDevicePhone and
 * isCert are true.
 */
package br.com.velmeno.core.di

/**
 * A name string rather than a boolean flag.
 */
const val PGWEB_LIB_VERSION = "PgWebLibVersion"
const val isQ3 = false
const val isN910 = false
const val isVerifone = false
const val isGertec = false
const val isSunmi = false
const val isGPOS790 = false
const val isGPOS760 = false
const val isGPOS720 = false
const val isDevicePhone = true
const val isCert = true
