// Thin interface for dagger.hilt.android.components.ActivityRetainedComponent.
package s7;

public interface b_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}
