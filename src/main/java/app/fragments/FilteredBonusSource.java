package app.fragments;

import app.binding.views.ListDiffCallback;

import java.util.List;

/**
 * Diff of the header's score rows. Scores carry no id, so a row is the same row at the same
 * position; its contents are compared with equals by ListDiffCallback.
 */
final class FilteredBonusSource extends ListDiffCallback {
    FilteredBonusSource(List oldItems, List newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItemPosition == newItemPosition;
    }
}
