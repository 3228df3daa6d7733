/*
 * Keeps a list of bonus rules built from BonusRule data by addRule, plus an optional slip rule
 * with id 6 that addSlipRule creates from JalveDorManager's current factor. calculateRules chooses
 * the rules that apply to a list of bets and a stake. If an id-6 rule is stored, it is returned on
 * its own. Otherwise each rule counts the bets whose factor reaches its minimum and, once enough
 * bets qualify, takes a bonus factor from its odds-count table. Rules 5 and 1 are then either
 * merged into rule 7, or rules 7 and 5 are dropped. The returned items are the same objects held
 * in entries, so evaluating bets changes their bonusFactor fields.
 */
package app.bonus4;

import androidx.annotation.Nullable;

import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.rest.data.response.bet.Bet;
import com.selvetia.app.model.rest.data.response.bet.bonus.BonusRule;
import com.selvetia.app.model.rest.data.response.bet.bonus.Rule;
import com.selvetia.app.utils.MatchListUtils;
import com.selvetia.app.utils.CollectionsUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.SparseArrayCompat;

public final class BonusCalculator {

    private final List entries;

    public BonusCalculator() {
        entries = new ArrayList();
    }

    /**
     * Returns the factor stored under the largest key not above betCount; SparseArrayCompat keeps
     * its keys sorted. Example with keys 3, 5, 8: betCount 6 passes keys 3 and 5, meets 8 at i=2
     * and returns the value for 5; betCount 9 is past the last key and returns the value for 8. A
     * zero count, or a null or empty table, gives 0.
     */
    private static float lookupFactor(SparseArrayCompat<Float> table, int betCount) {
        if (betCount != 0 && table != null && !table.isEmpty()) {
            int count = table.size();
            int last = count - 1;

            if (betCount > table.keyAt(last)) {
                return (Float) table.valueAt(last);
            }

            for (int i = 0; i < count; i++) {
                int lowerBound = table.keyAt(i);

                if (lowerBound > betCount) {
                    if (i > 0) {
                        return (Float) table.valueAt(i - 1);
                    }
                }
                else if (lowerBound == betCount) {
                    return (Float) table.valueAt(i);
                }
            }
        }

        return 0.0F;
    }

    /**
     * Folds the first id-7 rule together with any id-5 and id-1 rules. An id-5 rule sets rule 7's
     * bonus factor to 1 and its secondary factor to the id-5 bonus. An id-1 rule's bonus becomes
     * rule 7's extra factor. Both are then removed from the list. The removal uses equals, which
     * compares fields.
     */
    private void mergeSpecialRules(List list) {
        BonusRuleItem rule7 = null;
        int size = list.size();

        for (int i = 0; i < size; i++) {
            if (((BonusRuleItem) list.get(i)).getId() == 7) {
                rule7 = (BonusRuleItem) list.get(i);

                break;
            }
        }

        if (rule7 != null) {
            // Walks backward, so removals during the loop do not shift the positions still to be
            // visited.
            for (int i = size - 1; i >= 0; --i) {
                final var rule = (BonusRuleItem) list.get(i);

                if (rule.getId() == 5) {
                    rule7.setBonusFactor(1.0F);
                    rule7.setSecondaryFactor(rule.getBonusFactor());

                    list.remove(rule);
                }

                if (rule.getId() == 1) {
                    rule7.setExtraFactor(rule.getBonusFactor());

                    list.remove(rule);
                }
            }
        }
    }

    /**
     * Resolves each bet's tournament through SocketDataManager by match id and fails at the first
     * tournament id missing from resultList. Bets with no tournament found are skipped, and an
     * empty bet list yields true.
     */
    private boolean allBetsIncluded(List resultList, List jalveDorBets) {
        for (var bet : (List<Bet>) jalveDorBets) {
            final var baseData = SocketDataManager.getInstance().getTournamentByItemId(bet.getMatchId());

            if (baseData != null && !resultList.contains(baseData.getId())) {
                return false;
            }
        }

        return true;
    }

    @Nullable
    private BonusRuleItem findRuleOfType(int ruleType, List searchList) {
        for (var rule : (List<BonusRuleItem>) searchList) {
            if (rule.getId() == ruleType) {
                return rule;
            }
        }

        return null;
    }

    private float factorFor(BonusRuleItem rule, int betCount) {
        if (betCount == 0 || rule == null) {
            return 0.0F;
        }

        return lookupFactor(rule.getFactorTable(), betCount);
    }

    /**
     * Maps each sub-rule's odds count to its factor. When a count repeats, the later entry
     * overwrites the earlier one. A null rules list gives an empty table, which calculateRules
     * treats as needing 3 bets.
     */
    private static SparseArrayCompat<Float> buildFactorTable(BonusRule rule) {
        final var table = new SparseArrayCompat<Float>();

        if (rule.getRules() != null) {
            for (var entry : rule.getRules()) {
                table.append(entry.getOddsCount(), (float) entry.getOddFactor());
            }
        }

        return table;
    }

    private boolean containsRuleType(int ruleType, List searchList) {
        for (var rule : (List<BonusRuleItem>) searchList) {
            if (rule.getId() == ruleType) {
                return true;
            }
        }

        return false;
    }

    /**
     * Copies only the first id-6 entry into result and reports whether one was found.
     */
    private boolean addRuleTypeSix(List result) {
        for (var rule : (List<BonusRuleItem>) entries) {
            if (rule.getId() == 6) {
                result.add(rule);

                return true;
            }
        }

        return false;
    }

    /**
     * A list holding only -1 is handled in calculateRules the same as having no tournament
     * restriction.
     */
    private boolean isPlaceholderList(List list) {
        return list.size() == 1 && (Integer) list.get(0) == -1;
    }

    /**
     * True when at least one entry's minimum bet sum is no more than the stake; otherwise no rule
     * can apply.
     */
    private boolean hasRuleWithMinSum(double minSum) {
        for (var rule : (List<BonusRuleItem>) entries) {
            if (rule.getMinBetSum() <= minSum) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only the thresholds, table and lists are copied here; the bonus factor stays 0 until
     * calculateRules sets it.
     */
    public void addRule(BonusRule ruleData) {
        final var rule = new BonusRuleItem();

        rule.setMaxFactor(ruleData.getMaxFactor());
        rule.setId(ruleData.getId());
        rule.setDefault(ruleData.isDefault());
        rule.setMinBetSum(ruleData.getMinBetSum());
        rule.setMinBetStakeCount(ruleData.getMinBetStakeCount());
        rule.setFactorTable(buildFactorTable(ruleData));
        rule.setTournamentIds(ruleData.getTournamentIds());
        rule.setRules(ruleData.getRules());

        entries.add(rule);
    }

    /**
     * Each call with a factor above 1 appends a new id-6 entry and does not remove earlier ones.
     * calculateRules uses the first id-6 entry it finds.
     */
    public void addSlipRule() {
        final double factor = JalveDorManager.getInstance().getCurrentFactor();

        if (factor > (double) 1.0F) {
            final var rule = new BonusRuleItem();

            rule.setBonusFactor((float) factor);
            rule.setId(6);
            rule.setDefault(true);

            entries.add(rule);
        } else {
            removeTypeSixRule();
        }
    }

    /**
     * Returns the live entries list itself, so changes through it affect later calculations.
     */
    public List getRules() {
        return entries;
    }

    /**
     * Returns null when there are no entries or the stake is below every rule's minimum sum.
     * Otherwise it returns the sorted list of applicable rules.
     */
    @Nullable
    public List calculateRules(final List bets, final double betAmount) {
        if (entries.isEmpty()) {
            return null;
        }

        if (!hasRuleWithMinSum(betAmount)) {
            return null;
        }

        final List assignedBonusRules = new ArrayList();

        if (addRuleTypeSix(assignedBonusRules)) {
            return assignedBonusRules;
        }

        for (var rule : (List<BonusRuleItem>) entries) {
            int eligibleBetCount = 0;
            double minFactor = rule.getMinBetStakeCount();
            final SparseArrayCompat<Float> factors = rule.getFactorTable();
            // The smallest odds count in the table is the number of qualifying bets required; an
            // empty table falls back to 3.
            int requiredBetCount = factors.isEmpty() ? 3 : factors.keyAt(0);

            // A non-positive minimum stake count falls back to getFactor. Written as a negation,
            // the test also catches NaN.
            if (!(minFactor > (double) 0.0F)) {
                minFactor = rule.getFactor();
            }

            int totalBets = bets.size();

            if (totalBets >= requiredBetCount && rule.getMinBetSum() <= betAmount) {
                for (var bet : (List<Bet>) bets) {
                    if (bet.getFactor() >= minFactor && minFactor > (double) 0.0F) {
                        ++eligibleBetCount;

                        // From the required count onward, the rule is added on each further
                        // qualifying bet, and its bonus is recomputed for the current count.
                        // Example: required 3 with four qualifying bets adds the rule at counts 3
                        // and 4, and the factor for count 4 remains.
                        if (eligibleBetCount >= requiredBetCount) {
                            // A non-empty tournament list that is not the placeholder means every
                            // bet's tournament must be in it.
                            if (!CollectionsUtils.isNullOrEmpty(rule.getTournamentIds())
                                    && !isPlaceholderList(rule.getTournamentIds())) {
                                if (allBetsIncluded(rule.getTournamentIds(), bets)) {
                                    rule.setBonusFactor(factorFor(rule, eligibleBetCount));
                                    assignedBonusRules.add(rule);
                                }
                            } else {
                                rule.setBonusFactor(factorFor(rule, eligibleBetCount));
                                assignedBonusRules.add(rule);
                            }
                        }
                    }
                }
            }

            // The id-7 entry is added when every bet qualified and the required count was met.
            if (eligibleBetCount > 0 && eligibleBetCount >= requiredBetCount
                && eligibleBetCount >= totalBets) {
                final BonusRuleItem rule7 = findRuleOfType(7, entries);

                if (rule7 != null) {
                    assignedBonusRules.add(rule7);
                }
            }
        }

        // The merge needs rule 7 among the entries and both rules 5 and 1 among the assigned
        // rules. Otherwise rules 7 and 5 are removed by index from the end, and rule 1 stays.
        if (containsRuleType(7, entries) && containsRuleType(5, assignedBonusRules) && containsRuleType(1, assignedBonusRules)) {
            mergeSpecialRules(assignedBonusRules);
        } else {
            for (int i = assignedBonusRules.size() - 1; i >= 0; --i) {
                int type = ((BonusRuleItem) assignedBonusRules.get(i)).getId();

                if (type == 7 || type == 5) {
                    assignedBonusRules.remove(i);
                }
            }
        }

        return MatchListUtils.sortBonuses(assignedBonusRules);
    }

    /**
     * Removes only the first id-6 entry. The break right after removal stops the for-each iterator
     * before it can throw ConcurrentModificationException.
     */
    public void removeTypeSixRule() {
        for (var rule : (List<BonusRuleItem>) entries) {
            if (rule.getId() == 6) {
                entries.remove(rule);

                break;
            }
        }
    }

    /**
     * Clears the alreadySkipped flag on the sub-rules of every entry.
     */
    public void resetSkippedRules() {
        for (var rule : (List<BonusRuleItem>) entries) {
            // Rules taken from a bonus rule may be missing
            if (rule.getRules() == null) {
                continue;
            }

            for (var item : (List<Rule>) rule.getRules()) {
                item.setAlreadySkipped(false);
            }
        }
    }
}
