/*
 * Exposes the build's version name; unscoped, so each injection builds a new instance.
 */
package br.com.lanranex

import javax.inject.Inject

class AppConfig @Inject constructor() {
    val version: String = BuildConfig.VERSION_NAME
}
