package br.com.velmeno.features.model

/**
 * One row of the device information list; customColorInt overrides the row background
 */
data class InfoMenuItem(val topic: String, val payload: String, val customColorInt: Int? = null)
