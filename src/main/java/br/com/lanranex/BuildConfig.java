package br.com.lanranex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.talrezo.clientepaygoweb.cert";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "certPgGeralTodos";
  public static final int VERSION_CODE = 205;
  public static final String VERSION_NAME = "4.1.63.22_CERT";
  public static final String FLAVOR_ambiente = "cert";
  public static final String FLAVOR_empresa = "pg";
  public static final String FLAVOR_modelo = "todos";
  public static final String FLAVOR_terminal = "geral";
}
