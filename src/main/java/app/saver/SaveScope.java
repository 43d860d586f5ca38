package app.saver;

/**
 * The scope a Saver saves in (Compose's SaverScope); the savers here only pass it along.
 */
public interface SaveScope {
}
