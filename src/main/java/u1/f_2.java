// Shrunk name for androidx.databinding.DataBindingComponent.
package u1;

public interface f_2 extends androidx.databinding.DataBindingComponent {
}
