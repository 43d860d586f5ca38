// Thin interface for dagger.hilt.android.components.ActivityComponent.
package s7;

public interface a_2 extends dagger.hilt.android.components.ActivityComponent {
}
