/*
 * Empty ViewModel subclass with no state or behavior of its own.
 */
package app.di;

public class AppViewModel extends androidx.lifecycle.ViewModel {
}
