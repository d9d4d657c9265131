/*
 * Immutable pair of an id string and an int scope.
 */
package app.identity;

public final class AppSetIdInfo {
  public final String id;
  public final int scope;
  
  public AppSetIdInfo(String id, int scope) {
    this.id = id;
    this.scope = scope;
  }
}
