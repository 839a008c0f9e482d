/*
 * Callbacks through which the payment library asks the app for platform readings, such as APN,
 * battery, terminal, disk and telemetry values, and for network actions. The app implements it and
 * passes it to PGWebLib.init or setConfigListener.
 */
package br.com.talrezo.pgweblib.entidades;

/**
 * Leituras e ajustes da plataforma que a biblioteca pede ao aplicativo.
 */
public interface ConfigListener {
	int insertApn(String apn, String user, String password, String imsi);

	void insertApnConnected(boolean connected);

	int getApnCorrect();

	String obtemValorAPn();

	void resetMobileNetworkStatTest();

	int getTelemetriaEndedSell();

	int getTelemetriaLateralMenu();

	int getTelemetriaFirstOpen();

	int getTelemetriaScreenView();

	int getTelemetriaAppException();

	int setTelemetriaAppExeptionsSuccess();

	String getFirmware();

	void mobileNetworkTest();

	int getBatteryStatus();

	int getBatteryTemperature();

	int getBatteryPowerSource();

	int getTerminalGraylevel();

	int getTerminalBrightActive();

	String getTerminalIMEI();

	int getTerminalSoundLevel();

	long getEspacoDisco();

	String getSerialNumberSimCard();
}
