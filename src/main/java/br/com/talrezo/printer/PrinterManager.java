/*
 * Picks the printer implementation for the device the app runs on. The model string from
 * Build.MODEL is turned into an EnumPos value, that value into a module key, and the key into a
 * class name through a fixed map. The class is then loaded by reflection and built through its
 * Context constructor. A model without a matching integration falls back to the "printer_simulado"
 * key, and reflection failures reach the caller as IllegalArgumentException.
 */
package br.com.talrezo.printer;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import br.com.talrezo.printer.Util.EnumPos;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * PrinterManager
 *
 *
 * {@link PrinterManager} Este classe e utilizada para construir e
 * Selecionar a implementacao da Interface de Impressora de acordo
 * com o POS.
 * <p/>
 * {@link IPrinter} Existe uma interface generica, e por meio de Enum
 * Detectamos o POS e Executamos a implementacao, a saida da execucao e
 * a Instancia Atual da Classe de Impressao por meio dele podemos
 * chamar os metodos genericos.
 * <p/>
 * {@link Build} Esse e o recurso que detecta a impressora.
 */
public class PrinterManager {

    /**
     * Maps module keys to fully qualified printer class names; getPrinterModuleName only returns
     * keys found here.
     */
    private static final Map<String, String> modules;

    static {
        Map<String, String> aModules = new HashMap<>();
        aModules.put("printer_verifone", "br.com.talrezo.printer_verifone.PrinterVerifone");
        aModules.put("printer_simulado", "br.com.talrezo.printersimulado.PrinterSimulado");
        aModules.put("printer_gpos700", "br.com.talrezo.printer_gertec.PrinterGPOS700");
        aModules.put("printer_gpos720", "br.com.talrezo.printer_gertec.PrinterGPOS720");
        aModules.put("printer_n910", "br.com.talrezo.printer_newland.PrinterN910");
        aModules.put("printer_ep5855", "br.com.talrezo.printer_elgin.PrinterEP5855");
        aModules.put("printer_x990", "br.com.talrezo.printer_verifoneX990.PrinterX990");
        aModules.put("printer_ingenico", "br.com.talrezo.printer_ingenico.PrinterA8");
        aModules.put("printer_pax", "br.com.talrezo.printer_pax.PrinterA920");
        aModules.put("printer_newpos", "br.com.talrezo.printer_newpos.PrinterNewpos");
        aModules.put("printer_sunmi", "br.com.talrezo.printer_sunmi.PrinterSunmi");

        // Wrapping the map makes any later put throw UnsupportedOperationException, so the table
        // stays fixed after class loading.
        modules = Collections.unmodifiableMap(aModules);
    }

    /**
     * Not instantiable; getPrinter is the only entry point.
     */
    private PrinterManager() {
    }

    /**
     * Este Metodo obtem o Pos do Device Atual e Seleciona
     * a Impressora.
     *
     * @return {@link IPrinter}
     */
    public static IPrinter getPrinter(Context contexto, String serialLowLevelProtocolo) throws Exception {
        // A new factory is created on every call, so each call loads the class and builds a new
        // printer instance.
        PrinterFactory printerFactory = new PrinterFactory(contexto);
        return printerFactory.factoryPrint();
    }

    private static class PrinterFactory {

        private Context context;

        PrinterFactory(Context context) {
            this.context = context;
        }

        private IPrinter factoryPrint() {

            try {

                // pegar o nome da impressora de acordo com o Build
                String moduleName = getPrinterModuleName();
                Log.d("PrinterManager", moduleName);
                // Every key that getPrinterModuleName can return is in the map, so className is
                // not null here; a new case without a matching map entry would pass null to
                // Class.forName, which throws NullPointerException, and no catch handles that.
                String className = modules.get(moduleName);

                Log.d("PrinterManager", "className: " + className);

                //instanciando a classe para a impressora desejada
                Class printer = Class.forName(className);
                // The printer class must have a public constructor taking exactly one Context;
                // otherwise NoSuchMethodException is thrown.
                Constructor<?> constructor = printer.getConstructor(Context.class);
                Log.d("PrinterManager", "constructor ok!");

                // A null context is only logged and is still passed to the constructor.
                if (this.context == null) {
                    Log.d("PrinterManager", "context is null!");
                }

                // A class that does not implement IPrinter fails this cast with
                // ClassCastException, which no catch handles.
                IPrinter iprint = (IPrinter) constructor.newInstance(this.context);

                Log.d("PrinterManager", "instance ok!");

                return iprint;

            } catch (ClassNotFoundException e) {

                Log.d("PrinterManager", "class not found");

                e.printStackTrace();
                // Each reflective failure is rethrown with the same message and without the
                // original exception as its cause, so only the log and stack trace tell the cases
                // apart.
                throw new IllegalArgumentException("A impressora desejada não existe!");

            } catch (NoSuchMethodException e) {

                Log.d("PrinterManager", "constructor not found");

                e.printStackTrace();
                throw new IllegalArgumentException("A impressora desejada não existe!");

            } catch (IllegalAccessException e) {

                Log.d("PrinterManager", "illegal access: " + e.getMessage());

                e.printStackTrace();
                throw new IllegalArgumentException("A impressora desejada não existe!");
            } catch (InstantiationException e) {

                Log.d("PrinterManager", "instantiation: " + e.getMessage());

                e.printStackTrace();
                throw new IllegalArgumentException("A impressora desejada não existe!");
            } catch (InvocationTargetException e) {

                // Wraps any exception thrown inside the printer's own constructor.
                Log.d("PrinterManager", "invocation target: " + e.getMessage());

                e.printStackTrace();
                throw new IllegalArgumentException("A impressora desejada não existe!");
            }

        }

        private String getPrinterModuleName() {

            String modulo = "printer_simulado";

            // Spaces and hyphens are removed before matching, so a model such as "GPOS 700-X"
            // becomes "GPOS700X" and matches that constant.
            String ref = Build.MODEL.replace(" ", "").replace("-", "");
            Log.d("[TERMINAL]", ref);

            // The match is case-sensitive against each constant's name string; an unknown model
            // becomes DEFAULT, which no case below handles, so the simulated printer is kept.
            if (!EnumPos.existeIntegracao(ref)) {
                ref = "DEFAULT";
            }

            Log.d("[MODELO]", ref);

            try {

                // Each constant's name string equals its constant name, so a ref that passed the
                // check above resolves here; if it did not, the catch keeps the default module.
                EnumPos posAtual = EnumPos.valueOf(EnumPos.class, ref);

                // Constants without a case, such as DEFAULT, leave modulo at "printer_simulado".
                switch (posAtual) {
                    case GPOS700:
                    case GPOS700X:
                    case GPOS780:
                        modulo = "printer_gpos700";
                        break;

                    case GPOS720:
                        modulo = "printer_gpos720";
                        break;

                    case A920:
                        modulo = "printer_pax";
                        break;

                    case APOSA8OVS:
                        modulo = "printer_ingenico";
                        break;

                    case VerifoneCarbon10:
                        modulo = "printer_verifone";
                        break;

                    case N910:
                        modulo = "printer_n910";
                        break;

                    case WIZARPOSQ2:
                    case EP5855:
                        modulo = "printer_ep5855";
                        break;

                    case X990:
                        modulo = "printer_x990";
                        break;

                    case NEW9220:
                        modulo = "printer_newpos";
                        break;

                    case P2A11:
                    case P3HB:
                    case P3H:
                        modulo = "printer_sunmi";
                        break;
                }

            } catch (IllegalArgumentException e) {
            }

            return modulo;
        }
    }
}
