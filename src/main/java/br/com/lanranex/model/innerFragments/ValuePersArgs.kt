/*
 * Read through definedArgs, which calls fromBundle by reflection. A value of another type under
 * the key also gives null.
 */
package br.com.lanranex.model.innerFragments

import android.os.Bundle
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * The value screen's personalisation, read from the "personalizacao" argument (the key the menu
 * arguments use too); null when the screen got none.
 */
class ValuePersArgs(val personalizacao: Personalizacao?) {
    companion object {
        /**
         * JvmStatic puts fromBundle on the class itself, which definedArgs needs in order to
         * invoke it with a null receiver.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ValuePersArgs(bundle.get("personalizacao") as? Personalizacao)
    }
}
