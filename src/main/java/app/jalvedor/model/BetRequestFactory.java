/*
 * Turns a JalveDorState into a BetRequestOld: createBetRequest picks the system index and amount
 * by current bet type, copies the state's options into the builder, and converts stakes via
 * toBetList and the recursive toBet into Bet objects, logging state and request before returning.
 */
package app.jalvedor.model;

import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.selvetia.app.model.rest.data.request.bet.BetRequestOld;
import com.selvetia.app.model.rest.data.response.bet.Bet;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.ListSortUtils;
import com.selvetia.app.utils.AppLogger;
import com.selvetia.data.configs.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BetRequestFactory {

    /**
     * Maps a Stake to a Bet, recursing into nested stakes with the same betType, so every level
     * gets its single-bet amount when betType is 0; a null stake yields a freshly constructed Bet.
     */
    private static Bet toBet(Stake stake, int betType) {
        Bet bet = new Bet();
        if (stake != null) {
            bet.setMatchId(stake.getMatchId());
            bet.setFactor(stake.getFactor());
            bet.setStakeId(stake.getId());
            bet.setBetItemType(stake.getBetItemType());
            bet.setLive(ListSortUtils.toInt(stake.isLive()));
            bet.setSuperTip(stake.isSuperTip());
            bet.setReferenceStakeId(stake.getReferenceStakeId());
            // bet type 0 is a single bet, which carries its own amount
            if (betType == 0) {
                bet.setAmount(stake.getSingleBetAmount());
            }
            if (!stake.getStakeList().isEmpty()) {
                List<Bet> pellaDexBetList = new ArrayList<>(stake.getStakeList().size());
                for (Stake stakeItem : stake.getStakeList()) {
                    pellaDexBetList.add(toBet(stakeItem, betType));
                }
                bet.setPellaDexStakeListIds(pellaDexBetList);
            }
        }
        return bet;
    }


    /**
     * Converts one to one in order; null elements become freshly constructed Bets via toBet, and a
     * null list returns the immutable Collections.emptyList.
     */
    private static List toBetList(List<Stake> stakes, int betType) {
        if (stakes == null) {
            return Collections.emptyList();
        }
        List result = new ArrayList<>(stakes.size());
        for (Stake stake : stakes) {
            if (betType == 0) {
                result.add(toBet(stake, betType));
            } else {
                result.add(toBet(stake, betType));
            }
        }
        return result;
    }

    /**
     * System index is sent only for bet type 2, e.g. selected index 3 with type 2 sends 3, while
     * any other type sends 0.
     */
    public static BetRequestOld createBetRequest(JalveDorState state) {
        // bet type 2 is a system bet
        int systemIndex = state.getCurrentBetType() == 2
                ? state.getSelectedSystemIndex()
                : 0;

        double amount = state.getInputStake();
        // For single bets with the multi-to-single config flag on, the input stake is replaced by
        // the JalveDorManager singleton's total single bet amount.
        if (state.getCurrentBetType() == 0 && Config.getHasMultiToSingleJalveDor()) {
            amount = JalveDorManager.getInstance().getTotalSingleBetAmount();
        }

        // The bet type sent comes from getBetTypeByIndex, while amount, system index and Bet
        // conversion key on getCurrentBetType.
        BetRequestOld requestOld = new BetRequestOld.Builder()
                .withApplicationType(68L)
                .withBetAmount(amount)
                .withLangID(state.getLanguageID())
                .withOutOfRisk(state.isRiskless())
                .withBetType(state.getBetTypeByIndex())
                .withBonusType(state.getSelectedBonusType())
                .withSystemIndex(systemIndex)
                .withSportLotoNumbers(state.getSuperTotoNumbers())
                .withFactorChangesHigher(state.isFactorChangesHigher())
                .withAgreeFactorChanges(state.isAcceptOddChanges())
                .withAgreeArgumentChanges(state.ismAgreeArgumentChanges())
                .withBetList(toBetList(state.getStakesList(), state.getCurrentBetType()))
                .withOrderNumber(state.getOrderNumber())
                .dayMbetId(state.getDayMbetId())
                .withUnlimitBet(state.isMegaBet())
                .build();
        // Logs on every call via toString.
        AppLogger.info("Params: " + state);
        AppLogger.info("betRequest: " + requestOld);
        return requestOld;
    }
}
