// Thin interface for dagger.hilt.android.components.FragmentComponent.
package s7;

public interface c_2 extends dagger.hilt.android.components.FragmentComponent {
}
