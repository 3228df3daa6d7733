package bindingadapters;

import android.widget.AdapterView;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the spinners in data-bound layouts.
 */
public final class SpinnerBindingAdapter {

    private SpinnerBindingAdapter() {
    }

    /** Selects the item at index when the adapter holds it; other indexes leave the selection. */
    @BindingAdapter("selectedIndex")
    public static void setSelectedIndex(AdapterView<?> view, int index) {
        if (view.getAdapter() != null && index >= 0 && index < view.getAdapter().getCount()
                && view.getSelectedItemPosition() != index) {
            view.setSelection(index);
        }
    }
}
