/*
 * Mutable holder for one bonus rule. It carries the thresholds copied by BonusCalculator.addRule,
 * a table from odds count to factor, and bonus, extra and secondary factors that BonusCalculator
 * writes while evaluating bets. Because bonusFactor is part of equals, two items with the same
 * thresholds and id stop being equal once evaluation gives them different bonuses. That matters
 * for List.remove(Object) in BonusCalculator.
 */
package app.bonus4;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.SparseArrayCompat;

public final class BonusRuleItem {

    /**
     * Keys are odds counts kept in sorted order; BonusCalculator reads the first key as the
     * required bet count.
     */
    private SparseArrayCompat<Float> factorTable = new SparseArrayCompat<>();

    /**
     * Starts as an empty list, but setRules can replace it with null, which resetSkippedRules
     * checks for.
     */
    private List rules = new ArrayList();

    private float bonusFactor;

    private float extraFactor;

    private float factor;

    private double maxFactor;

    /**
     * BonusCalculator compares this against each bet's factor, not against a number of bets.
     */
    private double minBetStakeCount;

    private double minBetSum;

    private int id;

    /**
     * May be null or hold only -1; both mean the rule is not limited to particular tournaments.
     */
    private List tournamentIds;

    private float secondaryFactor;

    private boolean defaultRule;

    public float getBonusFactor() {
        return bonusFactor;
    }

    public float getExtraFactor() {
        return extraFactor;
    }

    public int getId() {
        return id;
    }

    public float getFactor() {
        return factor;
    }

    public double getMinBetSum() {
        return minBetSum;
    }

    /**
     * The table, sub-rules, tournament ids, extra and secondary factors and the default flag take
     * no part in equality.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        final BonusRuleItem bonusRuleItem = (BonusRuleItem) obj;

        return Double.compare(bonusRuleItem.minBetStakeCount, minBetStakeCount) == 0
                && Double.compare(bonusRuleItem.minBetSum, minBetSum) == 0
                && Double.compare(bonusRuleItem.factor, factor) == 0
                && Double.compare(bonusRuleItem.maxFactor, maxFactor) == 0
                && id == bonusRuleItem.id
                && Float.compare(bonusRuleItem.bonusFactor, bonusFactor) == 0;
    }

    public double getMinBetStakeCount() {
        return minBetStakeCount;
    }

    /**
     * Package-private, so only classes in this package read the table.
     */
    SparseArrayCompat<Float> getFactorTable() {
        return factorTable;
    }

    public List getRules() {
        return rules;
    }

    public List getTournamentIds() {
        return tournamentIds;
    }

    public boolean isDefault() {
        return defaultRule;
    }

    public void setBonusFactor(float bonusFactor) {
        this.bonusFactor = bonusFactor;
    }

    public void setSecondaryFactor(float secondaryFactor) {
        this.secondaryFactor = secondaryFactor;
    }

    public void setExtraFactor(float extraFactor) {
        this.extraFactor = extraFactor;
    }

    public void setDefault(boolean aDefault) {
        defaultRule = aDefault;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxFactor(double maxFactor) {
        this.maxFactor = maxFactor;
    }

    public void setMinBetSum(double minBetSum) {
        this.minBetSum = minBetSum;
    }

    public void setMinBetStakeCount(double minBetStakeCount) {
        this.minBetStakeCount = minBetStakeCount;
    }

    public void setRules(List rules) {
        this.rules = rules;
    }

    public void setFactorTable(SparseArrayCompat<Float> factorTable) {
        this.factorTable = factorTable;
    }

    public void setTournamentIds(List tournamentIds) {
        this.tournamentIds = tournamentIds;
    }
}
