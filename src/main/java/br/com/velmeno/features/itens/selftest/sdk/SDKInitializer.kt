package br.com.velmeno.features.itens.selftest.sdk

/**
 * Device SDK start-up; the phone build has no device SDK to start
 */
interface SDKInitializer
