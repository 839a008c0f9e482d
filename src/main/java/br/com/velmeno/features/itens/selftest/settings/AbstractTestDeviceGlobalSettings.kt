package br.com.velmeno.features.itens.selftest.settings

/**
 * Base of the device settings read by the self test; each device build fills in the members
 */
abstract class AbstractTestDeviceGlobalSettings : TestDeviceGlobalSettings
