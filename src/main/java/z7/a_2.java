// Thin interface for dagger.hilt.internal.GeneratedComponent.
package z7;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
