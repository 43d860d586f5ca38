package androidx.navigation.fragment;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Shrunk name of findNavController (FragmentKt), over the real NavController: C() is
 * getCurrentDestination (its l() is getId), N(id) is navigate(id), V() is popBackStack().
 */
public final class a_2 {
    private final NavController controller;

    private a_2(NavController controller) {
        this.controller = controller;
    }

    public static a_2 a(Fragment fragment) {
        return new a_2(NavHostFragment.findNavController(fragment));
    }

    public Destination C() {
        NavDestination destination = controller.getCurrentDestination();
        return destination == null ? null : new Destination(destination);
    }

    public void N(int resId) {
        controller.navigate(resId);
    }

    public boolean V() {
        return controller.popBackStack();
    }

    /** The current destination, as the callers read it. */
    public static final class Destination {
        private final NavDestination destination;

        Destination(NavDestination destination) {
            this.destination = destination;
        }

        public int l() {
            return destination.getId();
        }
    }
}
