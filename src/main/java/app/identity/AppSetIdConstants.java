/*
 * Holds one scope named app_set_id and a one-element array containing it.
 */
package app.identity;

public abstract class AppSetIdConstants {
  public static final C2.d_2 APP_SET_ID_SCOPE = new C2.d_2("app_set_id");
  
  public static final C2.d_2[] SCOPES = new C2.d_2[1];
  
  static {
    SCOPES[0] = APP_SET_ID_SCOPE;
  }
}
