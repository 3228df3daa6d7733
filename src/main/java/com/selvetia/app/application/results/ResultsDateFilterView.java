/*
 * Builds a horizontal row of equal-width date filter cells when inflated from XML. The constructor
 * reads one integer attribute and maps it to a ResultsCategory. populateFilters then inflates the
 * container and adds one DateFilterItemView for each entry returned for that category and the
 * tournament setting in Config.
 */
package com.selvetia.app.application.results;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.databinding.ResultFilterViewBinding;

import app.wiring.StyleableAttributes;

import com.selvetia.data.configs.Config;

public class ResultsDateFilterView extends LinearLayout {
    private ResultFilterViewBinding binding;
    private final ResultsCategory filterType;

    public ResultsDateFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultsDateFilterView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs, defStyleAttrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.ResultsDateFilterView, defStyleAttrs, 0);

        // Reads the first attribute of the styleable array, defaulting to 0 when it is absent.
        int resultsDateTypeValue = attributes.getInt(0, 0);

        filterType = ResultsCategory.Companion.fromCode(resultsDateTypeValue);

        // Recycled before populateFilters because the category is already held in filterType.
        attributes.recycle();
        populateFilters();
    }

    public void populateFilters() {

        binding = ResultFilterViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        DateFilterItemView dateFilterItemView;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        // The weight sum equals the item count, so each child with weight 1 and width 0 takes an
        // equal share; with three filters each gets one third of the row.
        binding.filterLayout.setWeightSum(DateFilterTypes.Companion.getFilterTypes(filterType, Config.INSTANCE.isTournamentEnable()).size());
        for (DateFilterTypes dateFilter : DateFilterTypes.Companion.getFilterTypes(filterType, Config.INSTANCE.isTournamentEnable())) {
            // Every cell is given RESULT, so a cell with an empty label shows the calendar icon.
            dateFilterItemView = new DateFilterItemView(getContext(), ResultsCategory.RESULT);
            dateFilterItemView.setLayoutParams(params);
            dateFilterItemView.setData(dateFilter.getLabel());
            binding.filterLayout.addView(dateFilterItemView);
        }
    }

}
