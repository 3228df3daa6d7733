/*
 * Computes bet-slip amounts and possible winnings from stakes and returns them as display strings
 * through NumberFormatUtils. The system calculation builds every k-sized subset of the stakes with
 * listCombinations and splits the entered amount evenly across those subsets.
 */
package com.selvetia.app.application.jalvedor.managers;

import app.jalvedor.model.JalveDorSelection;
import app.format.NumberFormatUtils;
import com.selvetia.app.model.websocket.data.response.Stake;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class JalveDorCalculator {

    /**
     * Multiplying before dividing keeps each step an exact integer, since the running product of
     * i+1 consecutive numbers divides by (i+1)!; n=5, k=2 gives 5/1=5, then 5*4/2=10.
     */
    public static int binomialCoefficient(int n, int k) {
        int ret = 1;
        for (int i=0; i<k; ++i) {
            ret *= n-i;
            ret /= i+1;
        }
        return ret;
    }

    public static String formatPossibleWinning(double inputAmount, Stake stake) {
        double possibleWin = (inputAmount * stake.getFactor());
        return NumberFormatUtils.formatRoundedDefault(possibleWin, false);
    }

    public  static String formatTotalWinnings(List<Stake> stakesList) {
        if (stakesList.isEmpty()) return "0";

        double totalWinnings = 0;
        for (Stake stake : stakesList) {
            // Each stake carries its own amount, so the total is the sum of amount times factor;
            // amounts 10 and 5 at factors 2 and 3 give 35.
            totalWinnings += stake.getSingleBetAmount() * stake.getFactor();
        }

        return NumberFormatUtils.formatRoundedDefault(totalWinnings, false);
    }

    public static String formatSystemWinnings(double inputAmount, JalveDorSelection selection, List<Stake> stakesList) {
        if (inputAmount == 0 || stakesList.isEmpty()) return "0";

        // The selection's event index is used as the subset size k.
        List<List<Stake>> combos = listCombinations(stakesList, selection.getEventIndex());

        // With factors 2, 3, 4, k=2 and an amount of 30, there are 3 pairs at 10 each, giving
        // 10*(6+8+12)=260; when k exceeds the list size there are no pairs and the total stays 0.
        double totalWinningsPerCombo = inputAmount / combos.size();
        double totalWinnings = 0;
        for (List<Stake> combination : combos) {
            double factorMultiple = 1;
            for (Stake stake : combination) {
                if (stake != null) {
                    factorMultiple *= stake.getFactor();
                }
            }
            totalWinnings += factorMultiple * totalWinningsPerCombo;
        }

        return NumberFormatUtils.formatRoundedDefault(totalWinnings, false);
    }

    public static String formatTotalSingleBetAmount(List<Stake> stakesList) {
        if (stakesList.isEmpty()) return "0";

        double totalAmount = 0;
        for (Stake validSelection : stakesList) {
            totalAmount += validSelection.getSingleBetAmount();
        }

        return NumberFormatUtils.formatRoundedDefault(totalAmount, false);
    }

    /**
     * Returns the subsets in input order, head-first ones before the rest, so [a,b,c] with k=2
     * yields [a,b], [a,c], [b,c]; their count equals binomialCoefficient(n, k).
     */
    public static <T> List<List<T>> listCombinations(List<T> stakesList, int k) {
        if (k == 0) {
            // One empty subset ends each successful branch of the recursion.
            return Collections.singletonList(Collections.<T>emptyList());
        }
        if (stakesList.isEmpty()) {
            return Collections.emptyList();
        }

        List<List<T>> combinations = new LinkedList<>();

        T _head = stakesList.iterator().next();

        List<T> _tail = new LinkedList<>(stakesList);
        // remove(Object) drops the first equal element, which is the head itself.
        _tail.remove(_head);

        for (List<T> combination : listCombinations(_tail, k-1)) {
            List<T> newCombination = new LinkedList<>(combination);
            newCombination.add(0, _head);
            combinations.add(newCombination);
        }
        combinations.addAll(listCombinations(_tail, k));

        return combinations;
    }
}
