/*
 * Empty implementation bound for injection; its constructor takes nothing and does nothing.
 */
package br.com.velmeno.features.itens.selftest.sdk

import javax.inject.Inject

class SDKInitializerImpl @Inject constructor() : SDKInitializer
