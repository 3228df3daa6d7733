/*
 * A selection whose kind is set by the constructor used: 0 with nothing set, 1 holding an amount,
 * 2 holding an event and outcome index pair, which getStakeBet passes to
 * JalveDorCalculator.binomialCoefficient.
 */
package app.jalvedor.model;

import androidx.recyclerview.widget.DiffUtil;

import com.selvetia.app.application.jalvedor.managers.JalveDorCalculator;

public final class JalveDorSelection {
    /**
     * Compares selectable odds by value.
     */
    public static final DiffUtil.ItemCallback<Double> DiffCallback = new DiffUtil.ItemCallback<Double>() {
        // Both checks use Double.equals, so equal odds count as one unchanged item; NaN equals NaN
        // but 0.0 differs from -0.0.
        @Override
        public boolean areItemsTheSame(Double oldItem, Double newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Double oldItem, Double newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final int kind;
    private int eventIndex;
    private float amount;
    private int outcomeIndex;

    public JalveDorSelection() {
        this.amount = 0.0F;
        this.kind = 0;
    }

    public JalveDorSelection(float amount) {
        this.kind = 1;
        this.amount = amount;
    }

    public JalveDorSelection(int eventIndex, int outcomeIndex) {
        this.amount = 0.0F;
        this.kind = 2;
        this.eventIndex = eventIndex;
        this.outcomeIndex = outcomeIndex;
    }

    public int getKind() {
        return this.kind;
    }

    public int getEventIndex() {
        return this.eventIndex;
    }

    public float getAmount() {
        return this.amount;
    }

    public int getOutcomeIndex() {
        return this.outcomeIndex;
    }

    /**
     * Passes outcomeIndex first and eventIndex second, e.g. new JalveDorSelection(5, 3) calls
     * binomialCoefficient(3, 5); kinds 0 and 1 leave both indexes 0.
     */
    public int getStakeBet() {
        return JalveDorCalculator.binomialCoefficient(
                this.outcomeIndex,
                this.eventIndex);
    }
}
