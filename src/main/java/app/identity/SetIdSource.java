/*
 * Exposes a single method that returns an asynchronous Task.
 */
package app.identity;

import com.google.android.gms.tasks.Task;

public interface SetIdSource {
  public Task getTask();
}
