// androidx.databinding.DataBindingComponent under the shrunk package, as the app's mapper passes it.
package u1;

public interface DataBindingComponent extends f_2, viewdata.BindingComponent {
}
