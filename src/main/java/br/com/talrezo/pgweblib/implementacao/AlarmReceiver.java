/*
 * Schedules two one-shot broadcasts through AlarmManager and turns them back into library calls.
 * One is an idle-processing run at a time the caller gives as a yyMMddHHmmss string; the other is
 * a log export one hour from now. The constructor registers this receiver for both actions, and
 * onReceive calls idleProc or exportLog on the PGWebLibImpl it was given.
 */
package br.com.talrezo.pgweblib.implementacao;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import br.com.talrezo.posplug.logs.Logs;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Agenda o processamento ocioso e a exportacao de logs da biblioteca.
 */
public class AlarmReceiver extends BroadcastReceiver {
	private static final String ACAO_PROC = "br.com.talrezo.pgweblib.PROC";
	private static final String ACAO_EXPORTA_LOG = "br.com.talrezo.pgweblib.EXPORTA_LOG";

	private final PGWebLibImpl pgWebLib;
	private final Context context;

	public AlarmReceiver(PGWebLibImpl pgWebLib, Context context) {
		this.pgWebLib = pgWebLib;
		this.context = context;
		// Registered at run time because it needs the library instance, so no manifest entry.
		IntentFilter filter = new IntentFilter(ACAO_PROC);
		filter.addAction(ACAO_EXPORTA_LOG);
		// From Android 13, a receiver registered at run time must state whether other apps may
		// reach it; not exported limits it to broadcasts from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(this, filter);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACAO_PROC.equals(intent.getAction())) {
			pgWebLib.idleProc();
		} else {
			pgWebLib.exportLog();
		}
	}

	public void setProcAlarm(String procTime) {
		try {
			// The string must be twelve digits, two each for year, month, day, hour, minute and
			// second, read in the device's default time zone; text that fails to parse is logged
			// and no alarm is set.
			agenda(ACAO_PROC, new SimpleDateFormat("yyMMddHHmmss").parse(procTime).getTime());
		} catch (ParseException e) {
			Logs.POS_Log("setProcAlarm: data invalida " + procTime);
		}
	}

	public void setExportLogAlarm() {
		agenda(ACAO_EXPORTA_LOG, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR);
	}

	// Inexact alarms need no exact-alarm permission; a new alarm replaces the pending one.
	private void agenda(String acao, long quando) {
		// From Android 12, a PendingIntent must declare whether it is mutable, and this one is
		// immutable.
		PendingIntent intent = PendingIntent.getBroadcast(context, 0,
				new Intent(acao).setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, quando, intent);
	}
}
