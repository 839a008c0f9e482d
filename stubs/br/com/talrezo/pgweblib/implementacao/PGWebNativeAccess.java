// Stand-in for the native payment library (libPGWebLib) and the payment host behind it. It keeps the
// operation and parameters it is given, asks the app through the listener for what the operation
// lacks and answers from that data; merchant, open transactions and the last receipt live in
// SharedPreferences. No network.
package br.com.talrezo.pgweblib.implementacao;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.entidades.ConfigListener;
import br.com.talrezo.pgweblib.entidades.ConfirmationParams;
import br.com.talrezo.pgweblib.entidades.GetData;
import br.com.talrezo.pgweblib.entidades.MerchantInfo;
import br.com.talrezo.pgweblib.entidades.Operation;
import br.com.talrezo.pgweblib.entidades.PinpadListener;
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener;
import br.com.talrezo.pgweblib.entidades.TransactionListener;
import br.com.talrezo.pgweblib.implementacao.connection.TestConnection;
import br.com.talrezo.pgweblib.implementacao.persistencia.certificado.Certificado;
import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs;
import br.com.talrezo.pgweblib.implementacao.persistencia.telemetria.Telemetria;
import br.com.talrezo.posplug.logs.Logs;
import br.com.velmeno.payment.pwdata.PWINFO;
import br.com.velmeno.payment.pwdata.PWOPER;
import br.com.velmeno.payment.pwdata.PWRET;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PGWebNativeAccess {
	public static final int PP_CMD_PIN = 1;

	static final String VERSAO = "4.1.50.5";
	private static final String AUTORIZADOR = "SIMULADOR";
	// Approved transactions not yet voided or settled, one "nsu;OPER;cents" line each.
	private static final String TRANSACOES = "transacoes";
	private static final Operation[] OPERACOES = {
			new Operation(PWOPER.SALE.getByte(), "VENDA"),
			new Operation(PWOPER.SALEVOID.getByte(), "CANCELAMENTO"),
			new Operation(PWOPER.PREAUTH.getByte(), "PRE-AUTORIZACAO"),
			new Operation(PWOPER.PREAUTVOID.getByte(), "CANCELAMENTO DE PRE-AUTORIZACAO"),
			new Operation(PWOPER.CASHWDRWL.getByte(), "SAQUE"),
			new Operation(PWOPER.CHECKINQ.getByte(), "CONSULTA DE CHEQUE"),
			new Operation(PWOPER.PREPAID.getByte(), "RECARGA"),
			new Operation(PWOPER.REPRINT.getByte(), "REIMPRESSAO"),
			new Operation(PWOPER.SETTLEMNT.getByte(), "FECHAMENTO"),
			new Operation(PWOPER.RPTTRUNC.getByte(), "RELATORIO SINTETICO"),
			new Operation(PWOPER.RPTDETAIL.getByte(), "RELATORIO DETALHADO"),
			new Operation(PWOPER.RPTSUMMARY.getByte(), "RELATORIO RESUMIDO"),
			new Operation(PWOPER.NULL.getByte(), "TESTE DE COMUNICACAO"),
			new Operation(PWOPER.INSTALL.getByte(), "INSTALACAO"),
			new Operation(PWOPER.SHOWPDC.getByte(), "EXIBE PDC"),
			new Operation(PWOPER.VERSION.getByte(), "VERSAO"),
			new Operation(PWOPER.CONFIG.getByte(), "CONFIGURACAO"),
			new Operation(PWOPER.MAINTENANCE.getByte(), "MANUTENCAO")
	};

	private static final Map<Short, String> params = new ConcurrentHashMap<>();
	private static final Map<Short, String> results = new ConcurrentHashMap<>();
	private static volatile boolean aborted;
	private static byte operacao;
	private static Context context;
	private static PGWebNativeConfigListener configListener;
	private static PGWebNativeTestHardwareListener testHardwareListener;

	public static class PGWebNativeListener {
		private final TransactionListener listener;
		private PinpadListener pinpadListener;

		public PGWebNativeListener(PGWebLibImpl pgWebLib, Context context) {
			listener = pgWebLib;
			PGWebNativeAccess.context = context;
		}

		public void setPinpadListener(PinpadListener pinpadListener) {
			this.pinpadListener = pinpadListener;
		}
	}

	public static class PGWebNativeConfigListener {
		private final ConfigListener listener;

		public PGWebNativeConfigListener(ConfigListener listener) {
			this.listener = listener;
		}
	}

	public static class PGWebNativeTestHardwareListener {
		private final TesteHardwareListener listener;

		public PGWebNativeTestHardwareListener(TesteHardwareListener listener) {
			this.listener = listener;
		}
	}

	public static void init() {
		params.clear();
		results.clear();
	}

	// The host keeps no work pending between operations.
	public static void idleProc() {
	}

	public static void abort() {
		aborted = true;
	}

	public static int newTransaction(byte tipo) {
		operacao = tipo;
		params.clear();
		results.clear();
		aborted = false;
		return PWRET.OK.getInt();
	}

	public static int addParam(short id, String valor) {
		params.put(id, valor);
		return PWRET.OK.getInt();
	}

	public static String getResult(Short id) {
		// null for what this host has not set, such as log export (32594), which is not configured
		return results.get(id);
	}

	public static Operation[] getOperations(byte operationId) {
		return operationId == PWOPER.ADMIN.getByte() ? OPERACOES : new Operation[0];
	}

	/** Empty texts until an INSTALL. */
	public static MerchantInfo getMerchantInfo() {
		return new MerchantInfo(prefs().getString("nome", ""), prefs().getString("cnpj", ""));
	}

	public static void initConfig(PGWebNativeConfigListener listener, ExtracaoLogs extracaoLogs,
			Certificado certificado, Telemetria telemetria, TestConnection testConnection,
			boolean validaRede) {
		configListener = listener;
	}

	public static void initConfigTesteHardware(PGWebNativeTestHardwareListener listener) {
		testHardwareListener = listener;
	}

	// There is no card reader here, so never a card to remove.
	public static int removeCard(PGWebNativeListener listener) {
		return PWRET.OK.getInt();
	}

	// Receipts are given as text (RCPTMERCH, RCPTFULL); no receipt image files are written.
	public static String getReceiptFileName(byte id) {
		return null;
	}

	public static void confirmation(ConfirmationParams confirmacao) {
		Logs.POS_Log("Confirmacao " + confirmacao.status + " NSU " + confirmacao.autExtRef);
	}

	public static void fileWrite(String reqNum, String autLocRef, String autExtRef,
			String virtMerch, String authSyst, int status) {
		Logs.POS_Log("Confirmacao pendente " + status + " NSU " + autExtRef);
	}

	/** Reads one key from the pinpad screen and reports it to the test's user interface. */
	public static void executeTestKey(PGWebLib.TestKeyListener listener) {
		InterfaceUsuario interfaceUsuario = InterfaceUsuario.getInstance();
		String tecla = interfaceUsuario.obtemEntrada();
		interfaceUsuario.finalizaTesteTecla(tecla == null ? PWRET.CANCEL.getInt() : PWRET.OK.getInt(), tecla);
	}

	public static void execTransaction(PGWebNativeListener listener) {
		int retorno = executa(listener);
		// What the app gave stays readable as a result.
		for (Map.Entry<Short, String> param : params.entrySet()) {
			results.putIfAbsent(param.getKey(), param.getValue());
		}
		results.put(PWINFO.OPERATION.getShort(), String.valueOf(operacao));
		listener.listener.onTransactionFinished(retorno);
	}

	private static int executa(PGWebNativeListener l) {
		PWOPER oper = operacao(String.valueOf(operacao));
		if (oper == PWOPER.ADMIN) {
			if (!pede(l, menuOperacoes())) {
				return cancela();
			}
			oper = operacao(param(PWINFO.OPERATION));
		}
		if (oper == null || oper == PWOPER.ADMIN) {
			return fim(PWRET.INVPARAM.getInt(), "OPERACAO INVALIDA");
		}
		operacao = oper.getByte();
		switch (oper) {
			case SALE:
			case PREAUTH:
			case CASHWDRWL:
			case CHECKINQ:
			case PREPAID:
				if (!pedeValor(l) || !senha(l)) {
					return cancela();
				}
				return aprova(l, oper, true);
			case SALEVOID:
			case PREAUTVOID:
				return cancelamento(l, oper);
			case INSTALL:
				return instala(l);
			case REPRINT:
				return reimprime(l);
			case SETTLEMNT:
			case RPTTRUNC:
			case RPTDETAIL:
			case RPTSUMMARY:
				return relatorio(l, oper);
			case SHOWPDC:
				MerchantInfo estabelecimento = getMerchantInfo();
				return sucesso(l, "ESTABELECIMENTO\n" + estabelecimento.getNome() + "\nCNPJ/CPF "
						+ estabelecimento.getCnpjCpf());
			case VERSION:
				return sucesso(l, versao());
			case CONFIG:
				return sucesso(l, leituras() + versao());
			case MAINTENANCE:
				return manutencao(l);
			default:
				// The host is in this process, so the link to it is always up.
				return sucesso(l, "COMUNICACAO OK");
		}
	}

	/** Asks the app for the item unless the operation already has it; false when cancelled. */
	private static boolean pede(PGWebNativeListener l, GetData item) {
		if (!params.containsKey(item.getIdentificador())
				&& !l.listener.onMoreData(new GetData[]{item})) {
			return false;
		}
		return !aborted;
	}

	private static boolean pedeValor(PGWebNativeListener l) {
		return pede(l, digitado(PWINFO.TOTAMNT, "DIGITE O VALOR", "", 1, 10, true));
	}

	/** Asks the PIN on the app's pinpad screen; false when cancelled. */
	private static boolean senha(PGWebNativeListener l) {
		PinpadListener pinpad = l.listener.onPinpadCommand(PP_CMD_PIN, true, "DIGITE A SENHA");
		if (pinpad == null) {
			pinpad = l.pinpadListener;
		}
		return pinpad != null && pinpad.obtemEntrada() != null && !aborted;
	}

	private static GetData digitado(PWINFO info, String prompt, String mascara, int minimo,
			int maximo, boolean numerico) {
		return new GetData(info.getShort(), GetData.TIPO_DIGITADO, prompt, mascara, minimo, maximo,
				numerico, null, null, null, false);
	}

	// The chosen entry's value is the operation byte, answered as PWINFO.OPERATION.
	private static GetData menuOperacoes() {
		String[] nomes = new String[OPERACOES.length];
		String[] valores = new String[OPERACOES.length];
		for (int i = 0; i < OPERACOES.length; i++) {
			nomes[i] = OPERACOES[i].getNome();
			valores[i] = String.valueOf(OPERACOES[i].getId());
		}
		return new GetData(PWINFO.OPERATION.getShort(), GetData.TIPO_MENU, "ESCOLHA A OPERACAO", "",
				0, 0, false, null, nomes, valores, false);
	}

	/** Numbers the transaction, keeps it for reports and voids when registra, builds the receipt. */
	private static int aprova(PGWebNativeListener l, PWOPER oper, boolean registra) {
		SharedPreferences prefs = prefs();
		int nsu = prefs.getInt("nsu", 0) + 1;
		long valor = centavos(param(PWINFO.TOTAMNT));
		String recibo = nome(oper) + "\n" + prefs.getString("nome", "") + "\nCNPJ/CPF "
				+ prefs.getString("cnpj", "") + "\nVALOR " + valor(valor) + "\nNSU " + nsu + "\n"
				+ new SimpleDateFormat("dd/MM/yy HH:mm", Locale.ROOT).format(new Date());
		SharedPreferences.Editor editor = prefs.edit().putInt("nsu", nsu).putString("recibo", recibo);
		if (registra) {
			editor.putString(TRANSACOES,
					prefs.getString(TRANSACOES, "") + nsu + ";" + oper.name() + ";" + valor + "\n");
		}
		editor.apply();
		results.put(PWINFO.REQNUM.getShort(), String.valueOf(nsu));
		results.put(PWINFO.AUTLOCREF.getShort(), String.format(Locale.ROOT, "%06d", nsu));
		results.put(PWINFO.AUTEXTREF.getShort(), String.format(Locale.ROOT, "%09d", nsu));
		results.put(PWINFO.VIRTMERCH.getShort(), prefs.getString("cnpj", ""));
		results.put(PWINFO.AUTHSYST.getShort(), AUTORIZADOR);
		recibo(recibo, true);
		return sucesso(l, "TRANSACAO APROVADA\nNSU " + nsu);
	}

	/** Voids the open transaction with the original NSU (leading zeros ignored). */
	private static int cancelamento(PGWebNativeListener l, PWOPER oper) {
		if (!pede(l, digitado(PWINFO.TRNORIGNSU, "NSU DA TRANSACAO ORIGINAL", "", 1, 9, true))
				|| !pede(l, digitado(PWINFO.TRNORIGDATE, "DATA DA TRANSACAO ORIGINAL", "@@/@@/@@",
						6, 6, true))
				|| !pedeValor(l)) {
			return cancela();
		}
		String nsu = param(PWINFO.TRNORIGNSU).replaceFirst("^0+", "");
		StringBuilder restantes = new StringBuilder();
		boolean achou = false;
		for (String linha : prefs().getString(TRANSACOES, "").split("\n")) {
			if (!achou && linha.startsWith(nsu + ";")) {
				achou = true;
			} else if (!linha.isEmpty()) {
				restantes.append(linha).append('\n');
			}
		}
		if (!achou) {
			return fim(PWRET.FROMHOSTTRNNFOUND.getInt(), "TRANSACAO NAO ENCONTRADA");
		}
		if (!senha(l)) {
			return cancela();
		}
		prefs().edit().putString(TRANSACOES, restantes.toString()).apply();
		return aprova(l, oper, false);
	}

	private static int instala(PGWebNativeListener l) {
		if (!pede(l, digitado(PWINFO.MERCHNAMEPDC, "NOME DO ESTABELECIMENTO", "", 1, 40, false))
				|| !pede(l, digitado(PWINFO.MERCHCNPJCPF, "CNPJ OU CPF", "", 11, 14, true))) {
			return cancela();
		}
		String nome = param(PWINFO.MERCHNAMEPDC);
		String cnpj = param(PWINFO.MERCHCNPJCPF);
		prefs().edit().putString("nome", nome).putString("cnpj", cnpj).apply();
		return sucesso(l, "INSTALACAO EFETUADA\n" + nome + "\nCNPJ/CPF " + cnpj);
	}

	private static int reimprime(PGWebNativeListener l) {
		String recibo = prefs().getString("recibo", null);
		if (recibo == null) {
			return fim(PWRET.NODATA.getInt(), "NAO HA COMPROVANTE");
		}
		recibo(recibo, true);
		return sucesso(l, "REIMPRESSAO");
	}

	/** Totals the open transactions (the detailed report lists them); settlement closes them. */
	private static int relatorio(PGWebNativeListener l, PWOPER oper) {
		StringBuilder texto = new StringBuilder(nome(oper));
		int quantidade = 0;
		long total = 0;
		for (String linha : prefs().getString(TRANSACOES, "").split("\n")) {
			if (linha.isEmpty()) {
				continue;
			}
			String[] campos = linha.split(";");
			long valor = Long.parseLong(campos[2]);
			quantidade++;
			total += valor;
			if (oper == PWOPER.RPTDETAIL) {
				texto.append("\nNSU ").append(campos[0]).append(' ')
						.append(nome(PWOPER.valueOf(campos[1]))).append(' ').append(valor(valor));
			}
		}
		texto.append("\nQUANTIDADE ").append(quantidade).append("\nTOTAL ").append(valor(total));
		if (oper == PWOPER.SETTLEMNT) {
			prefs().edit().remove(TRANSACOES).apply();
		}
		recibo(texto.toString(), false);
		return sucesso(l, texto.toString());
	}

	/** Runs the app's hardware tests in order: keypad, host link, device information, printer. */
	private static int manutencao(PGWebNativeListener l) {
		String[] testes = {"TECLADO", "CONEXAO", "INFORMACOES", "IMPRESSORA"};
		// The host address the link test connects to; a setting, this machine by default.
		String[] valores = {null, prefs().getString("host", "localhost:8443"), null, null};
		StringBuilder resumo = new StringBuilder("MANUTENCAO");
		for (int i = 0; i < testes.length; i++) {
			if (aborted) {
				return cancela();
			}
			int resultado = testHardwareListener.listener.onTesteHardware(i, valores[i]);
			resumo.append('\n').append(testes[i]).append(resultado == 0 ? " OK" : " FALHOU");
		}
		return sucesso(l, resumo.toString());
	}

	/** The app's platform readings; reading the telemetry also clears it. */
	private static String leituras() {
		if (configListener == null) {
			return "";
		}
		ConfigListener c = configListener.listener;
		String texto = "BATERIA " + c.getBatteryStatus() + " TEMPERATURA " + c.getBatteryTemperature()
				+ " FONTE " + c.getBatteryPowerSource()
				+ "\nBRILHO " + c.getTerminalBrightActive() + "%\nSOM " + c.getTerminalSoundLevel()
				+ "\nDISCO " + c.getEspacoDisco()
				+ "\nTELEMETRIA VENDAS " + c.getTelemetriaEndedSell()
				+ " MENU " + c.getTelemetriaLateralMenu() + " ABERTURAS " + c.getTelemetriaFirstOpen()
				+ " TELAS " + c.getTelemetriaScreenView() + " EXCECOES " + c.getTelemetriaAppException()
				+ "\n";
		c.setTelemetriaAppExeptionsSuccess();
		return texto;
	}

	private static String versao() {
		return "PGWEBLIB " + VERSAO + "\nAPLICATIVO " + Versao.getVersaoApp() + "\nTERMINAL "
				+ Versao.getCliTypeString();
	}

	private static void recibo(String texto, boolean cliente) {
		results.put(PWINFO.RCPTMERCH.getShort(), "VIA ESTABELECIMENTO\n" + texto);
		if (cliente) {
			results.put(PWINFO.RCPTFULL.getShort(), "VIA CLIENTE\n" + texto);
		}
	}

	// Like a host, shows it is working before it answers.
	private static int sucesso(PGWebNativeListener l, String mensagem) {
		l.listener.onDisplayMessage("PROCESSANDO...");
		return fim(PWRET.OK.getInt(), mensagem);
	}

	private static int cancela() {
		return fim(PWRET.CANCEL.getInt(), "OPERACAO CANCELADA");
	}

	private static int fim(int codigo, String mensagem) {
		results.put(PWINFO.RESULTMSG.getShort(), mensagem);
		return codigo;
	}

	private static String param(PWINFO info) {
		String valor = params.get(info.getShort());
		return valor == null ? "" : valor;
	}

	private static long centavos(String valor) {
		String digitos = valor.replaceAll("\\D", "");
		return digitos.isEmpty() ? 0 : Long.parseLong(digitos);
	}

	private static String valor(long centavos) {
		return String.format(Locale.ROOT, "R$ %d,%02d", centavos / 100, centavos % 100);
	}

	private static String nome(PWOPER oper) {
		for (Operation operation : OPERACOES) {
			if (operation.getId() == oper.getByte()) {
				return operation.getNome();
			}
		}
		return oper.name();
	}

	private static PWOPER operacao(String valor) {
		for (PWOPER oper : PWOPER.values()) {
			if (String.valueOf(oper.getByte()).equals(valor)) {
				return oper;
			}
		}
		return null;
	}

	private static SharedPreferences prefs() {
		return context.getSharedPreferences("PGWebNativeAccess", Context.MODE_PRIVATE);
	}
}
