package app.identity;

import Y2.m_2;

/**
 * Callers reach the app set ID only through the returned task.
 */
public interface SetIdSource {
  public m_2 getTask();
}
