// Shrunk name for androidx.databinding.DataBindingComponent.
package viewdata;

public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
