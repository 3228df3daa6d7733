/*
 * Shows one cell of a date filter row: setData either displays a non-empty label or hides it and
 * shows an icon chosen from the category given at construction. Each constructor inflates the item
 * layout into this view first, so binding exists before setData is called.
 */
package com.selvetia.app.application.results;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.ItemDateFilterViewBinding;

import com.selvetia.melbetgh.R;

public class DateFilterItemView extends LinearLayout {

    private ItemDateFilterViewBinding binding;
    /**
     * Null when the view is inflated from XML, since only the two-argument Java constructor sets
     * it; a null category reaches the last branch and shows the calendar icon.
     */
    private ResultsCategory type;

    public DateFilterItemView(Context context, ResultsCategory filterItem) {
        super(context);
        this.type = filterItem;
        inflateLayout(context);
    }

    public DateFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public DateFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public void inflateLayout(Context context) {
        binding = ItemDateFilterViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(String date) {
        // A null date throws here; only the empty string selects the icon state.
        if (!date.equals("")) {
            binding.label.setVisibility(View.VISIBLE);
            binding.icon.setVisibility(View.GONE);
            binding.label.setText(date);
        } else {
            binding.label.setVisibility(View.GONE);
            binding.icon.setVisibility(View.VISIBLE);
            if (type == ResultsCategory.RESULT) {
                binding.icon.setImageResource(R.drawable.ic_new_calendar);
            } else if (type == ResultsCategory.SPORT) {
                binding.icon.setImageResource(R.drawable.ic_new_tournament);
            } else {
                binding.icon.setImageResource(R.drawable.ic_new_calendar);
            }
        }
    }
}
