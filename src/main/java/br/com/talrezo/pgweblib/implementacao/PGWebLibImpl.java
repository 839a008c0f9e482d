/*
 * Bridges an app to a native payment library, loaded as PGWebLib, by sending parameters,
 * transactions and queries to PGWebNativeAccess and passing its callbacks on to the app's
 * TransactionListener. A single-thread executor runs the native calls in order: starting a
 * transaction blocks the caller until the native start returns, while execution, idle processing
 * and key tests run asynchronously on that same thread. operationActive marks an open transaction
 * from its start until execution or idle processing finishes. After each run, setIdleOper reads
 * timing and log-export results to schedule alarms. A successful transaction stores its
 * confirmation data in SharedPreferences, and init hands that data to the native layer and clears
 * it; an embedded-pin card-event polling thread is stopped around transactions and restarted after
 * removeCard.
 */
package br.com.talrezo.pgweblib.implementacao;

import checkevents.CheckEventsHandler;
import checkevents.CheckEventsTask;
import embeddedpin.EmbeddedPinDevice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad;
import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.entidades.ConfigListener;
import br.com.talrezo.pgweblib.entidades.ConfirmationParams;
import br.com.talrezo.pgweblib.entidades.GetData;
import br.com.talrezo.pgweblib.entidades.GraphicReceipts;
import br.com.talrezo.pgweblib.entidades.GraphicReceipts.Receipts;
import br.com.talrezo.pgweblib.entidades.MerchantInfo;
import br.com.talrezo.pgweblib.entidades.Operation;
import br.com.talrezo.pgweblib.entidades.PinpadListener;
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener;
import br.com.talrezo.pgweblib.entidades.TransactionListener;
import br.com.talrezo.pgweblib.implementacao.connection.TestConnection;
import br.com.talrezo.pgweblib.implementacao.persistencia.certificado.Certificado;
import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs;
import br.com.talrezo.pgweblib.implementacao.persistencia.telemetria.Telemetria;
import br.com.talrezo.posplug.bas.POSPlugGetInfo;
import br.com.talrezo.posplug.files.File;
import br.com.talrezo.posplug.logs.Logs;
import br.com.talrezo.posplug.modem.Modem;
import br.com.talrezo.posplug.pinembarcado.SerialExtendedFactory;
import br.com.talrezo.posplug.serial.ConfigSerial;
import br.com.talrezo.posplug.serial.Serial;
import br.com.talrezo.posplug.serial.SerialTypes;

import java.text.DateFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class PGWebLibImpl implements PGWebLib, TransactionListener,
		POSPlugGetInfo.GetInfoListener {
	/**
	 * Created in the constructor with this object; passed to execTransaction and removeCard so
	 * that native callbacks reach this class.
	 */
	public final PGWebNativeAccess.PGWebNativeListener nativeListener;
	public GraphicReceipts graphicReceipts;
	public InterfaceUsuario interfaceUsuario;

	static {
		// Runs once when the class is initialised, so the native library is loaded before any
		// instance calls PGWebNativeAccess.
		System.loadLibrary("PGWebLib");
	}

	public CardEventListener cardEventListener;


	public TransactionListener transactionListener;
	public ConfigSerial configSerial;
	/**
	 * Set true in startNewTransacion before the native start and cleared by finalizaTransacao or
	 * by a non-zero start result; idleProc skips the native idle work while it is set.
	 */
	public final AtomicBoolean operationActive = new AtomicBoolean(false);
	/**
	 * A single thread runs tasks in submission order, so an executeTransaction queued after
	 * newTransaction runs only once the native start has returned.
	 */
	public final ExecutorService executor;
	public final Context context;
	public final AlarmReceiver alarmReceiver;
	public String tag = "";

	public ExtracaoLogs extracaoLogs = null;
	public Telemetria telemetria = null;
	public Certificado certificado = null;
	public TestConnection testConnection = null;
	public CheckEventsHandler checkEvents;

	// Dados da ultima transacao pendentes de confirmacao
	public String reqNum;
	public String autLocRef;
	public String autExtRef;
	public String virtMerch;
	public String authSyst;
	/**
	 * Set to a fixed value on a successful transaction and to the stored int in
	 * verificaDadosConfirmacao, where any non-zero value counts as pending data.
	 */
	public int status;

	/**
	 * Only the executor, alarm receiver and native listener are built here; configSerial and the
	 * modules stay null until init runs.
	 */
	public PGWebLibImpl(Context context) {
		this.context = context;
		this.executor = Executors.newSingleThreadExecutor();
		this.alarmReceiver = new AlarmReceiver(this, context);
		nativeListener = new PGWebNativeAccess.PGWebNativeListener(this, this.context);

	}

	@Override
	public void init(TransactionListener transactionListener,
			PinpadListener pinpadListener, CardEventListener cardEventListener,
			ConfigListener configListener, TesteHardwareListener listener,
			boolean validaRede, String paramTag) {
		// The tag is stored first because the file, modem and internal module setup that follow
		// all use it.
		this.tag = paramTag;
		POSPlugGetInfo.initGetInfoModule(context, this);
		File.iniciaArquivos(context, true, tag);
		Modem.inicializaModuloModem(context, tag);
		Logs.iniciaLog(context);
		Versao.setupAppVersion(context, true);
		PGWebNativeAccess.init();
		// Must run before setConfigListener, which passes these four modules to the native
		// initConfig.
		initModulesInternal();
		setConfigListener(configListener, validaRede);
		setTesteHardwareListener(listener);
		// Sets configSerial, which validateCheckEvent reads when startCheckEvents runs at the end
		// of init.
		iniciaModuloPIN();
		Log.d("PGWebLibImpl", "init success");
		// Schedules alarms from the current native results, then resends any confirmation data
		// saved by an earlier session.
		setIdleOper();
		verificaDadosConfirmacao();

		// The listeners are stored only after native setup; a null cardEventListener keeps the
		// current one, and with none set no polling starts.
		this.transactionListener = transactionListener;
		if (cardEventListener != null) {
			this.cardEventListener = cardEventListener;
		}
		if (pinpadListener != null) {
			interfaceUsuario = InterfaceUsuario.getInstance();
			interfaceUsuario.setPinpadUserInterface(pinpadListener);
			nativeListener.setPinpadListener(pinpadListener);
		}
		startCheckEvents();
	}

	private void initModulesInternal() {
		extracaoLogs = new ExtracaoLogs(context, tag);
		telemetria = new Telemetria(context, tag);
		certificado = new Certificado(context, tag);
		testConnection = new TestConnection(context);
	}

	@Override
	public void log(final String string) {
		Logs.POS_Log(string);
	}

	private boolean validateCheckEvent() {
		// Polling is used only for an embedded pin with a card listener; configSerial is
		// dereferenced, so iniciaModuloPIN must have run first.
		if (cardEventListener != null
				&& configSerial.getPinType() == SerialTypes.PIN_EMBARCADO) {
			if (interfaceUsuario == null) {
				interfaceUsuario = InterfaceUsuario.getInstance();
			}
			return true;
		}
		return false;
	}

	private void startCheckEvents() {
		if (this.cardEventListener == null)
			return;

		if (validateCheckEvent()) {
			// Aborts any native operation in progress before a new handler and polling thread
			// replace checkEvents.
			abortCheckEvents();
			checkEvents = new CheckEventsHandler(this.cardEventListener);
			checkEvents.thread = new Thread(new CheckEventsTask(checkEvents));
			checkEvents.thread.start();
		}
	}

	/**
	 * Called before each new transaction; checkEvents is kept so restartCheckEvents can reuse the
	 * same handler with a new thread.
	 */
	private void removeCheckEvents() {
		abortCheckEvents();
		if (this.checkEvents != null) {
			checkEvents.thread.interrupt();
		}
	}

	/**
	 * Called after removeCard: it starts polling from scratch when no handler exists, or else
	 * gives the existing handler a fresh thread.
	 */
	private void restartCheckEvents() {
		if (this.cardEventListener == null)
			return;

		if (checkEvents == null) {
			startCheckEvents();
		} else if (validateCheckEvent()) {
			abortCheckEvents();
			checkEvents.thread.interrupt();
			checkEvents.thread = new Thread(new CheckEventsTask(checkEvents));
			checkEvents.thread.start();
		}
	}

	private void abortCheckEvents() {
		PGWebNativeAccess.abort();
	}

	@Override
	public int addParameters(final Map<Short, String> parameters) {
		// Values are made ASCII and added in the map's iteration order; the first non-zero native
		// return ends the loop and is returned, with earlier entries already added. An empty map
		// returns 0.
		for (Map.Entry<Short, String> entry : parameters.entrySet()) {
			final short key = entry.getKey();
			final String value = normalizaStringParaASCII(entry.getValue());
			int returnValue = PGWebNativeAccess.addParam(key, value);
			if (returnValue != 0) {
				return returnValue;
			}
			Log.d("PGWebLibImpl", "addParameters: " + returnValue + " for "
					+ key);
		}

		return 0;
	}

	private String normalizaStringParaASCII(String s) {
		// NFD splits accented letters into a base letter and a combining mark, and the regex then
		// drops all non-ASCII, so "Ação" becomes "Acao", while a character with no ASCII base is
		// removed entirely.
		s = Normalizer.normalize(s, Normalizer.Form.NFD);
		s = s.replaceAll("[^\\p{ASCII}]", "");
		return s;
	}


	@Override
	public void confirmation(ConfirmationParams confirmationData) {
		SharedPreferences prefs;
		prefs = this.context.getSharedPreferences(
				"ConfirmationData", Context.MODE_PRIVATE);
		// The saved confirmation data is cleared synchronously before the native confirmation, so
		// the next init does not resend it.
		prefs.edit().clear().commit();
		PGWebNativeAccess.confirmation(confirmationData);

		setIdleOper();
	}

	/**
	 * Resets the receipts, re-reads the pin setup, stops card polling, then blocks until the
	 * executor runs the native start; any failure while waiting comes back wrapped in a
	 * RuntimeException.
	 */
	private int callNewTransac(final byte type) {
		graphicReceipts = null;
		iniciaModuloPIN();
		removeCheckEvents();
		Future<Integer> newTransaction = executor
				.submit(new NewTransactionCallable(type));
		try {
			return newTransaction.get();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	@Override
	public synchronized void executeTransaction() {
		Runnable executeTransaction = new Runnable() {

			@Override
			public void run() {
				PGWebNativeAccess.execTransaction(nativeListener);
				setIdleOper();
				finalizaTransacao();
			}
		};

		executor.execute(executeTransaction);

	}

	public void idleProc() {
		Runnable idleProc = new Runnable() {

			@Override
			public void run() {
				Log.d("PGWebLibImpl", "idleProc");
				// While a transaction is open, the native idle work is skipped and only the alarms
				// are rescheduled.
				if (!operationActive.get()) {
					iniciaModuloPIN();
					PGWebNativeAccess.idleProc();
					setIdleOper();
					finalizaTransacao();
				} else {
					setIdleOper();
				}

			}
		};
		executor.execute(idleProc);
	}

	private void idleProcConfig() {
		try {
			// Result 32516 is parsed as yyMMddHHmmss; a time already past is replaced by now plus
			// three minutes, so a stale value read at 14:10:00 schedules the alarm for 14:13:00.
			String procTime = getResult((short) 32516);
			if (procTime == null) {
				Log.d("PGWebLibImpl", "idleProcConfig: procTime \u00c3\u00a9 nulo");
				return;
			}

			DateFormat df = new SimpleDateFormat("yyMMddHHmmss");
			Date converteData = df.parse(procTime);
			Date dataAtual = new Date();

			if (converteData.before(dataAtual)) {
				Calendar agora = Calendar.getInstance();
				agora.setTime(dataAtual);
				agora.add(Calendar.MINUTE, 3);
				procTime = df.format(agora.getTime());
			}

			alarmReceiver.setProcAlarm(procTime);
		} catch (ParseException e) {
			Log.d("PGWebLibImpl", "idleProcConfig:  erro ao converter procTime");
		}
	}

	@Override
	public void testKey(final TestKeyListener listener) {
		// (byte) 240 is -16, the type startNewTransacion rejects; calling callNewTransac directly
		// starts it without setting operationActive, and a non-zero start is reported to the
		// listener with null.
		int callNewTransac = callNewTransac((byte) 240);
		if (callNewTransac != 0) {
			listener.onTestFinished(callNewTransac, null);
			return;
		}
		final Runnable testKey = new Runnable() {

			public void run() {

				Map<Short, String> param = new HashMap<Short, String>();
				// Queued after the start has returned; parameter 32560 is added for every pin
				// type, but the native key test runs only when the pin type is not TCP.
				param.put((short) 32560, "27");
				addParameters(param);
				if (configSerial.getPinType() != SerialTypes.TCP) {
					InterfaceUsuario.getInstance().setPinpadUserInterface(listener);
					PGWebNativeAccess.executeTestKey(listener);
				}
			}
		};

		executor.execute(testKey);
	}

	@Override
	public PinpadListener onPinpadCommand(int commandCode,
			boolean keyUsingComm, String pinpadId) {
		return transactionListener.onPinpadCommand(commandCode, keyUsingComm,
				pinpadId);
	}

	@Override
	public void onTransactionFinished(int transactionResult) {
		Log.d("PGWebLibImpl", "onTransactionFinished");
		// Only a zero result stores confirmation data and builds graphic receipts.
		if (transactionResult == 0) {
			SharedPreferences prefs;
			prefs = this.context.getSharedPreferences(
					"ConfirmationData",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.clear();

			reqNum = getResult((short) 50);
			autLocRef = getResult((short) 68);
			autExtRef = getResult((short) 69);
			virtMerch = getResult((short) 54);
			authSyst = getResult((short) 53);
			status = 0x00000121;

			// Data is written only when the four references are all non-empty; reqNum is stored
			// but not checked.
			if (!"".equals(autLocRef) && !"".equals(autExtRef) && !"".equals(virtMerch)
					&& !"".equals(authSyst)) {
				editor.putString("PWINFO_REQNUM", reqNum);
				editor.putString("PWINFO_AUTLOCREF", autLocRef);
				editor.putString("PWINFO_AUTEXTREF", autExtRef);
				editor.putString("PWINFO_VIRTMERCH", virtMerch);
				editor.putString("PWINFO_AUTHSYST", authSyst);
				editor.putInt("status", status);
				editor.apply();
			}

			// Runs only on success; otherwise graphicReceipts keeps the null set by
			// callNewTransac.
			TreatGraphicReceipts();
		}

		final String OPN = getResult((short) 2);
		// Result 2 is parsed as an int and narrowed to a byte, so "254" compares as -2; the whole
		// step is skipped for the client type string "EP5855".
		if (OPN != null && !Versao.getCliTypeString().equals("EP5855")) {
			Byte operation = (byte) Integer.valueOf(OPN).intValue();
			// A successful operation 1 saves result 17 through extracaoLogs; operation -2 with an
			// empty or missing result 17 deletes the saved preferences.
			if (operation == 1 && transactionResult == 0) {
				String finalLog = getResult((short) 17);
				extracaoLogs.escrevePreferencias(finalLog);
			} else if (operation == -2) {
				String finalLog = getResult((short) 17);
				if (finalLog == null || finalLog.isEmpty()) {
					extracaoLogs.apagaPreferencias();
				}
			}
		}

		// The app is told last, after the confirmation data, receipts and logs are handled.
		transactionListener.onTransactionFinished(transactionResult);
	}

	@Override
	public void onDisplayMessage(String message) {
		transactionListener.onDisplayMessage(message);
	}

	@Override
	public void onDisplayQRCode(String optionMessage, String qrCodeContent) {
		transactionListener.onDisplayQRCode(optionMessage, qrCodeContent);
	}

	@Override
	public String onTypedData(GetData request) {
		return transactionListener.onTypedData(request);
	}

	@Override
	public boolean onMoreData(GetData[] moreRequests) {
		return transactionListener.onMoreData(moreRequests);
	}

	@Override
	public String getResult(Short id) {
		return PGWebNativeAccess.getResult(id);
	}

	@Override
	public Operation[] getOperations(byte operationId) {
		return PGWebNativeAccess.getOperations(operationId);
	}

	@Override
	public MerchantInfo getMerchantInfo() {
		return PGWebNativeAccess.getMerchantInfo();
	}

	@Override
	public boolean getCurrentOperation() {
		return operationActive.get();
	}

	private void exportLogConfig() {
		// Only schedules the alarm; the export itself happens in exportLog.
		String exportLog = getResult((short) 32594);
		if ("1".equals(exportLog)) {
			Log.d("PGWebLibImpl", "Agendando exportacao de logs");
			alarmReceiver.setExportLogAlarm();
		}
	}

	public void exportLog() {
		// Starts a type -15 transaction, adds four fixed parameters and then queues execution; a
		// non-zero result at either step ends the method silently.
		String exportLog = getResult((short) 32594);
		if ("1".equals(exportLog)) {
			Log.d("PGWebLibImpl", "Agendando exportacao de logs");
			int execute = newTransaction((byte) -15);
			if (execute != 0)
				return;
			final Map<Short, String> finalLog = new HashMap<Short, String>();
			finalLog.put((short) 21, "PGWebLib Android");
			finalLog.put((short) 22, "4.1.50.5");
			finalLog.put((short) 23, "Example Vendor Inc.");
			finalLog.put((short) 36, "431");
			execute = addParameters(finalLog);
			if (execute != 0)
				return;
			executeTransaction();
		}
	}

	@Override
	public void setConfigListener(final ConfigListener configListener,
			boolean validaRede) {
		// The app listener is wrapped for the native layer; null is passed through when none is
		// given.
		if (configListener != null) {
			PGWebNativeAccess.initConfig(
					new PGWebNativeAccess.PGWebNativeConfigListener(configListener),
					extracaoLogs, certificado, telemetria, testConnection,
					validaRede);
		} else {
			PGWebNativeAccess.initConfig(null, extracaoLogs, certificado,
					telemetria, testConnection, validaRede);
		}
	}

	private void setTesteHardwareListener(TesteHardwareListener listener) {
		if (listener != null) {
			PGWebNativeAccess
					.initConfigTesteHardware(new PGWebNativeAccess.PGWebNativeTestHardwareListener(
							listener));
		} else {
			PGWebNativeAccess.initConfigTesteHardware(null);
		}
	}

	@Override
	public int newTransaction(byte type) {
		// Sets up the app version with false before each start, unlike the true used in init.
		Versao.setupAppVersion(context, false);
		return startNewTransacion(type);
	}

	/**
	 * Inicializa o modulo serial do pinpad conforme a configuracao. E chamado
	 * no init, no idleProc e antes de cada nova transacao, inclusive no
	 * testKey.
	 **/
	private void iniciaModuloPIN() {
		// A fresh ConfigSerial is built on each call, so a pin setup changed between transactions
		// takes effect at the next start.
		this.configSerial = new ConfigSerial(context);
		if (this.configSerial.getPinType() != null) {

			Serial.iniciaModuloSerial(configSerial.getPinType(), context,
					new SerialExtendedFactory());
		}
		if (configSerial.getPinType() != SerialTypes.TCP) {
			interfaceUsuario = InterfaceUsuario.getInstance();
		}
		// The serial device is cast to EmbeddedPinDevice only for this pin type, giving it the
		// shared user interface.
		if (configSerial.getPinType() == SerialTypes.PIN_EMBARCADO) {
			Log.d("PGWebLibImpl", "PGWPinpadImpl <<<<<<<<<< getInstance >>>>>>>>>>");
			setInterfaceUsuarioPinpad(interfaceUsuario);
		}
	}

	private void setInterfaceUsuarioPinpad(InterfaceUsuarioPinpad pinpad) {
		((EmbeddedPinDevice) Serial.getSerialDevice()).interfaceUsuarioPinpad = pinpad;
	}

	@Override
	public int removeCard() {
		// Runs on the caller's thread rather than the executor, then restarts card polling.
		int removeCard = PGWebNativeAccess.removeCard(nativeListener);
		restartCheckEvents();
		return removeCard;
	}

	private int startNewTransacion(byte type) {
		// An open transaction is closed only locally by clearing the flag before another one
		// starts.
		if (operationActive.get()) {
			finalizaTransacao();
		}

		if (type == -16)
			throw new IllegalArgumentException(
					"Utilizar a funcao testKey para esta finalidade!");
		operationActive.set(true);
		int ret = callNewTransac(type);
		// Clearing the flag after a failed start lets idleProc run the native idle work again.
		if (ret != 0) {
			operationActive.set(false);
		}
		return ret;
	}

	private void finalizaTransacao() {
		Log.d("PGWebLibImpl", "finalizaTransacao");
		operationActive.set(false);
	}

	@Override
	public GraphicReceipts getGraphicReceipts() {
		return graphicReceipts;
	}

	private void TreatGraphicReceipts() {
		// Found receipts add their ordinals to the sum, and parseReceipts maps the total back to
		// the Receipts constant with that ordinal, or to NONE if none matches; each ordinal is
		// also cast to a byte and used as the receipt file id.
		int result = Receipts.NONE.ordinal();
		graphicReceipts = new GraphicReceipts();
		Bitmap bitmap;
		if ((bitmap = getBitmapRcptFile((byte) Receipts.MERCHANT.ordinal())) != null) {
			result += Receipts.MERCHANT.ordinal();
			graphicReceipts.setMerchantReceipt(bitmap);
		}

		if ((bitmap = getBitmapRcptFile((byte) Receipts.CARDHOLDER.ordinal())) != null) {
			result += Receipts.CARDHOLDER.ordinal();
			graphicReceipts.setCardholderReceipt(bitmap);
		}

		graphicReceipts.setReceipts(parseReceipts(result));

	}

	private Bitmap getBitmapRcptFile(byte id) {
		String fileStreamPath = PGWebNativeAccess.getReceiptFileName(id);
		if (fileStreamPath == null) {
			return null;
		}
		String pathRcpt;
		// Alguns tipos de terminal guardam os comprovantes em files/pgweblib
		if (Versao.getCliType() == 41
				|| Versao.getCliType() == 38
				|| Versao.getCliType() == 42
				|| Versao.getCliType() == 44) {
			pathRcpt = context.getFilesDir().getAbsolutePath() + "/pgweblib/"
					+ fileStreamPath;
		} else {
			pathRcpt = context.getFileStreamPath(fileStreamPath).getPath();
		}
		// decodeFile returns null for a missing or unreadable file, so that receipt counts as
		// absent.
		return BitmapFactory.decodeFile(pathRcpt);
	}

	private Receipts parseReceipts(int value) {
		for (Receipts rcpt : Receipts.values()) {
			if (value == rcpt.ordinal()) {
				return rcpt;
			}
		}
		return Receipts.NONE;
	}

	private void setIdleOper() {
		idleProcConfig();
		exportLogConfig();
	}

	/**
	 * Wraps the blocking native start so callNewTransac can run it on the executor and wait on its
	 * Future.
	 */
	public static class NewTransactionCallable implements Callable<Integer> {

		public final byte transacType;

		public NewTransactionCallable(final byte transacType) {
			this.transacType = transacType;
		}

		@Override
		public Integer call() {
			return PGWebNativeAccess.newTransaction(transacType);
		}

	}

	// Reenvia ao PGWeb os dados de confirmacao pendentes salvos na ultima
	// transacao
	private int verificaDadosConfirmacao() {
		SharedPreferences preferences = this.context.getApplicationContext()
				.getSharedPreferences("ConfirmationData", Context.MODE_PRIVATE);

		// Missing keys read as empty strings and status as 0, so with no saved data nothing is
		// written.
		reqNum = preferences.getString("PWINFO_REQNUM", "");
		autLocRef = preferences.getString("PWINFO_AUTLOCREF", "");
		autExtRef = preferences.getString("PWINFO_AUTEXTREF", "");
		virtMerch = preferences.getString("PWINFO_VIRTMERCH", "");
		authSyst = preferences.getString("PWINFO_AUTHSYST", "");
		status = preferences.getInt("status", 0);

		// The preferences are cleared before the native write, so saved data is handed over on
		// this init only.
		preferences.edit().clear().commit();

		if (!autLocRef.equals("") || !autExtRef.equals("")
				|| !virtMerch.equals("") || !authSyst.equals("") || !(status==0)) {
			// Any non-empty reference or a non-zero status hands the whole saved set to the native
			// layer; the method returns 0 in every case.
			PGWebNativeAccess.fileWrite(reqNum, autLocRef, autExtRef,virtMerch,authSyst,status);
		}
		
		return 0;
	}

}
