package br.com.talrezo.posplug.serial;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import br.com.talrezo.posplug.logs.Logs;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DispositivoUsb
 * Enumerador dos possíveis dispositivos USB para identificação do tipo do pin-pad
 */
enum DispositivoUsb {
    /**
     * SAGEM - INGENICO
     */
    SAGEM(0x79b , "INGENICO (SAGEM)"),
    SAGEM_MONETEL(0x780 , "INGENICO (SAGEM MONETEL)"),
    SAGEM_ORGA(0x1A6F , "INGENICO (SAGEM ORGA)"),

    /**
     * GERTEC
     */
    GERTEC(0x1753, "GERTEC"),
    /**
     * NEWLAND
     */
    NEWLAND(0x730 , "NEWLAND"),
    /**
     * VERIFONE
     */
    VERIFONE(0x11ca , "VERIFONE"),
    /**
     * INGENICO
     */
    INGENICO(0xb00 , "INGENICO"),
    /**
     * PAX
     */
    PAX(0x1234 , "PAX"),
    /**
     * NONE - Valor inválido
     */
    NONE(-1, "PINPAD INEXISTENTE");
    private static String TAG = DispositivoUsb.class.getSimpleName();
    /**
     * ID do dispositivo
     */
    public int idEnum;
    /**
     * Nome do PIN-Pad
     */
    public String pinpadEnum;


    /**
     * Construtor do enumerador de tipos de PIN-Pad USB
     * @param idEnum    ID do pin-pad
     * @param pinpadEnum    Nome do pin-pad
     */
    DispositivoUsb(int idEnum, String pinpadEnum) {
        // idEnum is compared with UsbDevice.getVendorId(), so each constant is keyed by USB vendor
        // ID. Two pin-pads from one vendor cannot be told apart.
        this.idEnum = idEnum;
        this.pinpadEnum = pinpadEnum;
    }

    /**
     * Verifica se o pin-pad USB é PAX
     * @param iVendorId ID do dispositivo (pin-pad)
     * @return true se for PAX.
     */
    private static boolean isPaxUSB(int iVendorId) {
        return iVendorId == PAX.idEnum;
    }


    /**
     * Verifica se é PIN-Pad conhecido.
     *
     * @param vendorDevice - Id do fabricante
     *
     * @return - retorna um valor boleano
     */
    public static boolean isPinpad(int vendorDevice){
        for (DispositivoUsb pinpad: values()) {
            if(pinpad.idEnum == vendorDevice){
                Log.d(TAG, vendorDevice+ "PIN-Pad, tipo: " + pinpad.pinpadEnum);
                return true;
            }
        }

        Log.d(TAG, vendorDevice +"nao e um PIN-Pad.");
        return false;
    }

    /**
     * Verifica se o pin-pad é USB Verifone ou Ingenico e retorna TRUE para esse caso.
     * @param vendorDevice  ID do dispositivo.
     * @return  true - É um pin-pad USB da Verifone ou Ingenico
     *          false - Outro dispositivo
     */
    public static boolean isPinpadOldUSB(int vendorDevice)
    {
        // Only Verifone and Ingenico (0xb00) count as old USB. The SAGEM entries are labelled
        // Ingenico but still take the new path.
        if (VERIFONE.idEnum == vendorDevice || INGENICO.idEnum == vendorDevice) {
            Logs.PP_Log(vendorDevice + "e um PIN-Pad Old USB, tipo: " + vendorDevice);

            return true;
        }

        Logs.PP_Log(vendorDevice + "e um PIN-Pad New USB");
        return false;
    }


    /**
     * Verifica o tipo de pin-pad USB conectado
     *
     * @param context   Contexto
     * @return USBType
     */
    public static USBType validaTipoConexaoUSB (Context context) {

        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        // Android 12 and above reject a PendingIntent without an explicit mutability flag, so only
        // those releases set FLAG_IMMUTABLE. Older releases get 0.
        int flag = 0;
        // FLAG_IMMUTABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("br.com.talrezo.Aplicacao.USB_PERMISSION"), flag);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        filter.addAction("br.com.talrezo.Aplicacao.USB_PERMISSION");
        Iterator iterator = usbManager.getDeviceList().values().iterator();
        // An empty device list returns NONE without requesting any permission.
        if (!iterator.hasNext()) {
            Logs.PP_Log("Nenhum PIN-pad USB conectado");
            return USBType.NONE;
        }

        while (iterator.hasNext()){
            // The first device of a listed pin-pad vendor is the pin-pad; other devices are skipped.
            UsbDevice usbDevice = (UsbDevice) iterator.next();
            if (!isPinpad(usbDevice.getVendorId())) {
                continue;
            }
            if (!usbManager.hasPermission(usbDevice)) {
                // The user's answer, granted or denied, comes back as the permission broadcast.
                final AtomicBoolean respondida = new AtomicBoolean(false);
                BroadcastReceiver resposta = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context ctx, Intent intent) {
                        if ("br.com.talrezo.Aplicacao.USB_PERMISSION".equals(intent.getAction())) {
                            respondida.set(true);
                        }
                    }
                };
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(resposta, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(resposta, filter);
                }
                usbManager.requestPermission(usbDevice, permissionIntent);
                // This blocks the calling thread until the user answers, polling every 200 ms. An
                // interrupt is rethrown as RuntimeException.
                while (!usbManager.hasPermission(usbDevice) && !respondida.get()) {
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                context.unregisterReceiver(resposta);
                if (!usbManager.hasPermission(usbDevice)) {
                    Logs.PP_Log("Permissao USB negada");
                    return USBType.NONE;
                }
            }

            // Vendor ID decides the type: Verifone or Ingenico gives OLD_USB, PAX gives PAX_USB,
            // and any other listed vendor gives USB.
            if (DispositivoUsb.isPinpadOldUSB(usbDevice.getVendorId())) {
                Logs.PP_Log("PIN-Pad Old USB");
                return USBType.OLD_USB;
            }

            else if (isPaxUSB(usbDevice.getVendorId())){
                Logs.PP_Log("PIN-Pad PAX USB");
                return USBType.PAX_USB;
            }

            Logs.PP_Log("PIN-Pad New USB");
            return USBType.USB;
        }

        return USBType.NONE;
    }
}
