/*
 * Holds mipmap resource ids for the self-test arrow images, plus a shared 0.3 float image bias.
 */
package br.com.velmeno.features.itens.selftest.settings

import br.com.velmeno.features.R

object ResourcesConstants {
    val RES_ARROW_MAG: Int = R.mipmap.geral_error
    val RES_ARROW_CTLS: Int = R.mipmap.geral_error
    val RES_ARROW_ICC: Int = R.mipmap.geral_error
    val RES_ARROW_KEYS: Int = R.mipmap.geral_arrow_keys
    val IMAGE_BIAS = 0.3f
}
