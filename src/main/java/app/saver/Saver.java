/*
 * Pairs a save step that runs with a SaveScope and a restore step that maps a saved form back.
 */
package app.saver;

public abstract interface Saver {
    public abstract Object save(SaveScope scope, Object value);

    public abstract Object restore(Object value);
}
