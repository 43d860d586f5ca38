// Thin interface for dagger.hilt.android.components.ServiceComponent.
package s7;

public interface d_2 extends dagger.hilt.android.components.ServiceComponent {
}
