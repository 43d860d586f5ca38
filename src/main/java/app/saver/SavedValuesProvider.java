/*
 * Contract for returning a map of values to save, which SaveableRegistry implements.
 */
package app.saver;

import java.util.Map;

public abstract interface SavedValuesProvider {
  public abstract Map saveAll();
}
