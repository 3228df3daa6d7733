package bindingadapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the match cards' header rows.
 */
public final class ClickBindingAdapters {

    private ClickBindingAdapters() {
    }

    /** Sets the row's start and end padding to spacing dp; the top and bottom padding stay. */
    @BindingAdapter("spacing")
    public static void setSpacing(View view, int spacing) {
        int px = (int) (spacing * view.getResources().getDisplayMetrics().density);
        view.setPaddingRelative(px, view.getPaddingTop(), px, view.getPaddingBottom());
    }
}
