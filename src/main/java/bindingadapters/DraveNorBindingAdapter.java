package bindingadapters;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the bet lists' empty states.
 */
public final class DraveNorBindingAdapter {

    private DraveNorBindingAdapter() {
    }

    /** Shows the translated no-results text; a null text clears the view. */
    @BindingAdapter("noResultsFound")
    public static void setNoResultsFound(TextView view, @Nullable String text) {
        view.setText(text);
    }
}
