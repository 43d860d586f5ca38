package app.viewmodel;

/**
 * Key of MainViewModel among the Hilt view models: its class name, as ViewModelComponentImpl maps
 * it.
 */
public final class ViewModelKey {
    public static String provide() {
        return "com.base.architecture.io.datalayer.main_data.MainViewModel";
    }
}
