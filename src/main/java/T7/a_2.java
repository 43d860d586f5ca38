// Thin interface for javax.inject.Provider.
package T7;

public interface a_2<T> extends javax.inject.Provider<T> {
}
