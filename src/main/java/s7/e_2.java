// Thin interface for dagger.hilt.android.components.ViewModelComponent.
package s7;

public interface e_2 extends dagger.hilt.android.components.ViewModelComponent {
}
