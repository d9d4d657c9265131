/*
 * Host operations that return storage directory paths; PathProviderHandler calls them by index in
 * this declared order.
 */
package pathprovider;

import java.util.List;

public interface PathProviderApi {
    String getTemporaryPath();

    String getApplicationSupportPath();

    String getApplicationDocumentsPath();

    String getApplicationCachePath();

    String getExternalStoragePath();

    List getExternalCachePaths();

    List getExternalStoragePaths(String directory);
}
