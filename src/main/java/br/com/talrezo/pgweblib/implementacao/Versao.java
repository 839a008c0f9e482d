/*
 * Static helpers for version and terminal data: the app's versionName cached in versaoApp, the
 * native library's version, and the device model. versaoApp is empty until setupAppVersion runs,
 * and empty again if the package lookup fails.
 */
package br.com.talrezo.pgweblib.implementacao;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import br.com.talrezo.posplug.logs.Logs;

/**
 * Versao do aplicativo e tipo do terminal.
 */
public class Versao {
	private static String versaoApp = "";

	/** Rereads the app version; the first call also logs it. */
	public static void setupAppVersion(Context context, boolean inicial) {
		try {
			versaoApp = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versaoApp = "";
		}
		if (inicial) {
			Logs.POS_Log("Versao " + versaoApp + " terminal " + getCliTypeString());
		}
	}

	public static String getVersaoApp() {
		return versaoApp;
	}

	/** The version the native library reports. */
	public static String getVersao() {
		return PGWebNativeAccess.VERSAO;
	}

	/** The model as PrinterManager matches it: "GPOS 700-X" gives "GPOS700X". */
	public static String getCliTypeString() {
		return Build.MODEL.replace(" ", "").replace("-", "");
	}

	/** This flavor runs on a phone, which is none of the POS terminal types. */
	public static int getCliType() {
		// Returns 0 on every device, whatever Build.MODEL says.
		return 0;
	}
}
