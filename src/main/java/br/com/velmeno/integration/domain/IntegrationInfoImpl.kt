/*
 * Takes a payment request that another app sends in an Intent, parses its URI and extras into
 * transaction input, automation data and customization, and later returns the transaction result
 * to that app. treatIncomingInfo must run first, because it fills the shared fields that getOper,
 * getAmount, getTransactionParams and sendSaidaTransacao read. The result goes back in one of two
 * ways. It either starts an activity in the caller's package with a URI built by InputParser, or
 * sends a message over the bound IntegrationService connection and then unbinds. clear resets the
 * request data between transactions.
 */
package br.com.velmeno.integration.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import br.com.velmeno.core.interfaces.IntegrationInfo
import br.com.velmeno.integration.service.IntegrationService
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.PWRET
import br.com.talrezo.interfaceautomacao.DadosAutomacao
import br.com.talrezo.interfaceautomacao.EntradaTransacao
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.Personalizacao
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.parser.InputParser
import br.com.talrezo.interfaceautomacao.parser.OutputParser
import br.com.talrezo.posplug.logs.Logs

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.Serializable
import java.util.Objects

import javax.inject.Inject

class IntegrationInfoImpl @Inject constructor(
    @ApplicationContext val context: Context
) : IntegrationInfo {

    private var integracaoDireta = false
    /**
     * Set when the Personalizacao extra uses the old "posPersonalizacao" key; it forces the
     * service route in sendSaidaTransacao and is passed to enviaMensagem.
     */
    private var modoAntigo = false
    /**
     * Holds the bindService result; sendSaidaTransacao uses the connection only while this is
     * true, and resets it after unbinding.
     */
    private var mIsBound = false

    /**
     * Becomes true only for the TRANSACTION action, and clear never resets it.
     */
    override var integracaoAntiga = false

    /**
     * The caller's package, used both as the bind target and as the package of the result intent.
     */
    private var nomePackage = ""

    private var entradaTransacao: EntradaTransacao? = null
    private var dadosAutomacao: DadosAutomacao? = null
    private var inputParameters: InputParameters? = null
    private var operacoes: Operacoes? = null
    private var personalizacao: Personalizacao? = null


    /**
     * A single connection instance that every bind and unbind reuses.
     */
    private val connection = IntegrationService()
    val TAG: String? = IntegrationInfoImpl::class.qualifiedName

    /**
     * nomePackage, mIsBound and integracaoAntiga survive this reset, so a bound service stays
     * bound until sendSaidaTransacao unbinds it.
     */
    override fun clear() {
        integracaoDireta = false
        modoAntigo = false
        entradaTransacao = null
        dadosAutomacao = null
        personalizacao = null
        inputParameters = null
        operacoes = null
    }

    override fun sendSaidaTransacao(saidaTransacao: SaidaTransacao) {
        // Copies the caller's automation transaction id into the result, or an empty string when
        // no input was parsed.
        saidaTransacao.informaIdentificadorTransacaoAutomacao(
            entradaTransacao?.obtemIdTransacaoAutomacao().orEmpty()
        )

        // For example, integracaoDireta=true with modoAntigo=true still takes the service branch
        // below.
        if (integracaoDireta && !modoAntigo) {
            Log.d(TAG, "IntegracaoDireta retornando")

            try {

                val output = InputParser("app", "payment")
                output.addObject(saidaTransacao)
                val outputUri = Uri.parse(output.toString())

                val intent =
                    Intent("br.com.talrezo.interfaceautomacao.SERVICO", outputUri)

                // Pending-transaction data travel in a separate extra, serialized by a second
                // InputParser built with "resolve".
                if (saidaTransacao.obtemDadosTransacaoPendente() != null) {
                    val outputCampos = InputParser("app", "resolve")
                    outputCampos.addObject(saidaTransacao.obtemDadosTransacaoPendente())
                    intent.putExtra("TransacaoPendenteDados", outputCampos.toString())

                }

                // Restricts the intent to the package that treatIncomingInfo recorded.
                intent.setPackage(nomePackage)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                Log.d(TAG, "integracaoDireta chamando automacao")
                context.startActivity(intent)
            } catch (e: Exception) {
                // If the activity fails to start, the error is only printed and the caller gets no
                // result.
                e.printStackTrace()
            }

        } else {
            // When nothing is bound, the result is dropped without notice.
            if (mIsBound) {
                connection.enviaMensagem(saidaTransacao, modoAntigo)

                // The stop message is sent before unbinding, and mIsBound is cleared afterwards,
                // so a second call sends nothing.
                connection.enviaMensagemStop()
                context.unbindService(connection)
                mIsBound = false
            }
        }

    }

    override suspend fun getOper(): PWOPER {
        // With no parsed input, the null falls to else and yields NULL, the same value
        // TESTE_COMUNICACAO maps to.
        return when (entradaTransacao?.obtemOperacao()) {
            Operacoes.VENDA -> PWOPER.SALE
            Operacoes.CANCELAMENTO -> PWOPER.SALEVOID
            Operacoes.PREAUTORIZACAO -> PWOPER.PREAUTH
            Operacoes.CONSULTA_CHEQUE -> PWOPER.CHECKINQ
            Operacoes.CANCELAMENTO_PREAUTORIZACAO -> PWOPER.PREAUTVOID
            Operacoes.SAQUE -> PWOPER.CASHWDRWL
            Operacoes.RECARGA_CELULAR -> PWOPER.PREPAID
            Operacoes.INSTALACAO -> PWOPER.INSTALL
            Operacoes.REIMPRESSAO -> PWOPER.REPRINT
            Operacoes.FECHAMENTO -> PWOPER.SETTLEMNT
            Operacoes.ADMINISTRATIVA -> PWOPER.ADMIN
            Operacoes.RELATORIO_SINTETICO -> PWOPER.RPTTRUNC
            Operacoes.RELATORIO_DETALHADO -> PWOPER.RPTDETAIL
            Operacoes.RELATORIO_RESUMIDO -> PWOPER.RPTSUMMARY
            Operacoes.TESTE_COMUNICACAO -> PWOPER.NULL
            Operacoes.EXIBE_PDC -> PWOPER.SHOWPDC
            Operacoes.VERSAO -> PWOPER.VERSION
            Operacoes.CONFIGURACAO -> PWOPER.CONFIG
            Operacoes.MANUTENCAO -> PWOPER.MAINTENANCE
            else -> PWOPER.NULL
        }
    }

    override fun getAmount(): String {
        // Returns "" before any input is parsed, and for administrative operations on the legacy
        // action.
        return entradaTransacao?.obtemValorTotal().orEmpty()
    }

    override suspend fun getTransactionParams(): HashMap<Short, String>? {
        // Stays null until treatIncomingInfo builds InputParameters.
        return inputParameters?.obtemMap()
    }

    override suspend fun getPersonalizacao(): Personalizacao? {
        return personalizacao
    }

    /**
     * Passes a fallback EntradaTransacao with OPERACAO_DESCONHECIDA as the second argument to
     * getObject.
     */
    private fun getEntradaTransacao(outputParser: OutputParser): EntradaTransacao {
        @Suppress("deprecation")
        return outputParser.getObject(
            EntradaTransacao::class.java,
            EntradaTransacao(Operacoes.OPERACAO_DESCONHECIDA, null)
        )
    }

    /**
     * The fallback carries the current personalizacao, so this must run after the customization is
     * parsed in treatIncomingInfo.
     */
    private fun getDadosAutomacao(outputParser: OutputParser): DadosAutomacao {
        @Suppress("deprecation")
        return outputParser.getObject(
            DadosAutomacao::class.java,
            DadosAutomacao("", "", "", false, false, false, false, false, personalizacao)
        )
    }

    private fun getPersonalizacaoAutomacao(outputParser: OutputParser): Personalizacao {
        // No fallback is supplied here, unlike the two parsers above.
        return outputParser.getObject(Personalizacao::class.java)
    }

    override fun getOperacao(): Operacoes {
        return operacoes ?: Operacoes.OPERACAO_DESCONHECIDA
    }

    private fun boundService(intent: Intent) {
        val intentService = Intent()

        // With no "package" extra, returns without binding and leaves mIsBound as it was.
        val packageName = intent.getStringExtra("package") ?: return
        nomePackage = packageName

        intentService.setPackage(packageName)

        // Shares the bind result with the connection through setBound.
        mIsBound = context.bindService(intentService, connection, Context.BIND_AUTO_CREATE)
        connection.setBound(mIsBound)
    }

    /**
     * Any Throwable raised while parsing is turned into an INVPARAM result and sent back at once.
     */
    override suspend fun treatIncomingInfo(intent: Intent) {
        try {
            if (intent.extras?.containsKey("integracaoDireta") == true) {
                integracaoDireta = intent.getBooleanExtra("integracaoDireta", false)
                nomePackage = intent.getStringExtra("package").orEmpty()
            } else if (intent.dataString?.startsWith("app://") == true) {
                integracaoDireta = true
                nomePackage = intent.getStringExtra("package").orEmpty()
            }

            Logs.POS_Log("[Integracao] IntegracaoDireta = $integracaoDireta")

            // The legacy action carries Serializable extras directly instead of a URI.
            if (intent.action == "br.com.talrezo.clientepaygo.TRANSACTION") {
                integracaoAntiga = true

                if (intent.hasExtra("EntradaTransacao")) {
                    Log.d(TAG, "EntradaTransacao - forma antiga")
                    // A missing extra makes the !! throw, which the catch below turns into
                    // INVPARAM.
                    entradaTransacao = intent.extras!!
                        .serializableOf("EntradaTransacao", EntradaTransacao::class.java)!!
                    dadosAutomacao = intent.extras!!
                        .serializableOf("DadosAutomacao", DadosAutomacao::class.java)!!

                    operacoes = entradaTransacao!!.obtemOperacao()

                    // Administrative operations have their amount blanked.
                    if (operacoes == Operacoes.ADMINISTRATIVA)
                        entradaTransacao!!.informaValorTotal("")

                    if (dadosAutomacao != null)
                        personalizacao = dadosAutomacao!!.obtemPersonalizacaoCliente()

                    inputParameters = InputParameters(entradaTransacao!!, dadosAutomacao!!)
                }

            } else {
                // Callers that are not direct are bound before parsing, so the result can return
                // through the service.
                if (!integracaoDireta)
                    boundService(intent)

                // Without data, returns after the bind, leaving the request fields unchanged.
                val data = intent.data ?: return

                Log.d(TAG, data.toString())

                // Only the "payment" authority is parsed; a null authority makes requireNonNull
                // throw, and the catch below handles it.
                if (Objects.requireNonNull(data.authority) == "payment") {

                    Logs.POS_Log("[Integracao] Entrada Transacao = $data")

                    var transactionInfo = data.toString()

                    // Renames old field names in the raw URI string before it is parsed.
                    transactionInfo = refactortransactionInputOldLib(transactionInfo)

                    val entradaTransacao = getEntradaTransacao(OutputParser(transactionInfo, context))
                    operacoes = entradaTransacao.obtemOperacao()

                    if (intent.extras!!.getString("Personalizacao") != null) {
                        Logs.POS_Log("[Integracao] Personalizacao = " +
                                intent.extras!!.getString("Personalizacao"))

                        var custom = intent.extras!!.getString("Personalizacao")
                        modoAntigo = false

                        if (custom != null) {
                            // Old-style customization is rewritten to new keys and switches the
                            // result to the service route, binding even for direct callers.
                            if (custom.contains("posPersonalizacao")) {
                                custom = refactorCustomizationOldLib(custom)
                                modoAntigo = true
                                boundService(intent)
                            }
                        }

                        personalizacao = getPersonalizacaoAutomacao(OutputParser(custom, context))

                    }

                    Logs.POS_Log("[Integracao] Dados Automacao = " +
                            intent.extras!!.getString("DadosAutomacao"))

                    // getString returns null when the extra is absent, and that null goes straight
                    // to OutputParser.
                    val dadosAutomacao =  getDadosAutomacao(OutputParser(intent.extras!!
                        .getString("DadosAutomacao"), context))

                    // The parsed objects are stored only after every parse succeeds, but operacoes
                    // and personalizacao may already have changed if a later step throws.
                    inputParameters = InputParameters(entradaTransacao, dadosAutomacao)

                    this.entradaTransacao = entradaTransacao
                    this.dadosAutomacao = dadosAutomacao

                }
            }
        } catch (error: Throwable) {
            error.printStackTrace()
            // Builds the error result, which is sent by whichever route the flags set so far
            // select.
            val saidaTransacao = SaidaTransacao()
            saidaTransacao.informaMensagemResultado("Não foi possivel completar o parse da URI.")
            saidaTransacao.informaResultadoTransacao(PWRET.INVPARAM.int)
            sendSaidaTransacao(saidaTransacao)
        }
    }

    /**
     * On API 33 and later uses the typed getSerializable; earlier versions cast, which throws
     * ClassCastException for a value of the wrong type.
     */
    private fun <T : Serializable> Bundle.serializableOf(key: String, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            clazz.cast(getSerializable(key))
        }
    }

    /**
     * Replaces substrings across the whole URI, so values are renamed too; for example
     * "acquirer=X" becomes "provider=X", and any value containing "acquirer" also changes.
     */
    private fun refactortransactionInputOldLib(transactionInputOld: String): String {
        /**
         * Renames transaction input fields for backward compatibility
         * with older versions of the interface library
         */
        return transactionInputOld.replace("acquirer", "provider")
            .replace("postdatedDate", "predatedDate")
            .replace("originalAuthCode", "originalAuthorizationCode")
            .replace("originalNsu", "originalTransactionNsu")
            .replace("originalDateTime", "originalTransactionDateTime")
    }

    /**
     * Plain substring replacement; for example "posPersonalizacao" anywhere in the string becomes
     * "posCustomization".
     */
    private fun refactorCustomizationOldLib(customizationOld: String): String {
        /**
         * Renames customization fields for backward compatibility
         * with older versions of the interface library
         */
        return customizationOld.replace("posPersonalizacao", "posCustomization")
            .replace("corSeparadorMenu", "menuSeparatorColor")
            .replace("editColorText", "editboxTextColor")
    }
}
