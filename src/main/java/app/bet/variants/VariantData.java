package app.bet.variants;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/**
 * Variant data: all combinations of {@code from} numbers out of 1..{@code to}.
 * <p>
 * For instance: 2/4.
 * Possible variants:
 * <br>F1+F2; F1+F3; F1+F4
 * <br>F2+F3; F2+F4
 * <br>F3+F4
 */
public final class VariantData {

    private final int from;
    private final int to;

    public VariantData(int from, int to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Generate all combinations as lists of numbers in ascending order.
     * Internal use only.
     *
     * @param k        The combination size.
     * @param result   List to collect combinations.
     * @param maxList  Numbers to choose from.
     * @param subset   Starting list for current combination.
     * @param top_num  Start value for current combination, exclusive.
     */
    private static void collectCombinations (int k, @NonNull final List<List<Integer>> result, @NonNull final List<Integer> maxList, @NonNull final List<Integer> subset, int top_num) {
        // With k = 0 the empty start list is added at once, giving one empty variant.
        if(subset.size() == k) {
            result.add(subset);
            return;
        }
        List<Integer> modSubset;
        for (Integer i : maxList) {
            // Taking only numbers above top_num keeps each list ascending and yields each set
            // once.
            if (i <= top_num || subset.contains(i))
                continue;
            // plus returns a new list, so sibling branches never share the same subset.
            modSubset = CollectionsKt.plus((Collection<Integer>) subset, i);
            collectCombinations(k, result, maxList, modSubset, i);
        }
    }

    /**
     * @return All possible<br>
     *     K combinations from 1...N<br>
     *     Example: k=2,  N=n=4:<br>
     *              [1, 2],<br>
     *              [1, 3],<br>
     *              [1, 4],<br>
     *              [2, 3],<br>
     *              [2, 4],<br>
     *              [3, 4] <br>
     */
    public List<List<Integer>> combinations(int k, int N) {
        ArrayList<List<Integer>> result = new ArrayList<>();
        // If N < 1 or k > N, no list reaches size k and the result is empty. For example, 2 of 4
        // gives 6 lists.
        collectCombinations(k, result, CollectionsKt.toList(new IntRange(1, N)), CollectionsKt.emptyList(), 0);
        return result;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /**
     * Rebuilds every combination on each call; the count grows as C(to, from).
     */
    public int getVariantCount() {
        return getVariants().size();
    }

    @NonNull
    public List<List<Integer>> getVariants() {
        return combinations(from, to);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VariantData)) {
            return false;
        }
        VariantData other = (VariantData) o;
        if (from != other.from) {
            return false;
        }
        return to == other.to;
    }

    @Override
    public int hashCode() {
        // For example, from = 2 and to = 4 gives 2 * 31 + 4 = 66.
        return Integer.hashCode(from) * 31 + Integer.hashCode(to);
    }

    @NonNull
    @Override
    public String toString() {
        return "VariantData(from=" + from + ", to=" + to + ")";
    }
}
