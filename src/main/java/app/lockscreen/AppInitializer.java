/*
 * Holds an empty static prepare hook; calling it does nothing.
 */
package app.lockscreen;

public abstract class AppInitializer {
   public static void prepare() {
   }
}
