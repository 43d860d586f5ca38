/*
 * Inflates one screen layout through DataBindingUtil on Robolectric, as the fragment base class
 * does. It checks that the result is the generated ListItemBindingBase with its image, list and
 * secondaryList views bound, and that the same binding can be found again from its root view.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenBindingTest {

    @Test
    public void themeScreenLayoutInflatesIntoItsBindingWithItsViews() {
        // As BaseFragment does, with the layout id ThemeScreenFragment.getLayoutId() returns.
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // The FrameLayout is only a parent for resolving layout params; passing false keeps the
        // inflated root detached from it.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, 2131558521, new FrameLayout(inflater.getContext()), false);

        assertTrue(binding instanceof ListItemBindingBase);
        ListItemBindingBase screen = (ListItemBindingBase) binding;
        assertNotNull(screen.image);
        assertNotNull(screen.list);
        assertNotNull(screen.secondaryList);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
