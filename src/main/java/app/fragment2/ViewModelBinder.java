/*
 * A static helper that writes the given j0_2 factory into the fragment's viewModelFactory field.
 */
package app.fragment2;

import androidx.lifecycle.j0_2;

public abstract class ViewModelBinder {
    public static void bindViewModel(NotificationsBottomSheet fragment, j0_2 factory) {
        fragment.viewModelFactory = factory;
    }
}
