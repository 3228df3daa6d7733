/*
 * Checks that BetStatusHelper.mapToResultStatuses, given null as its first argument, turns each
 * SelectionResult into a BetStatusResult mark, one per selection in the same order.
 */
package bet.status;

import static org.junit.Assert.assertEquals;

import app.dravenor.model.SelectionResult;
import dravenor.BetStatusResult;

import java.util.Arrays;

import org.junit.Test;

/** A bet's selections collapsed into the result marks shown on the bet history card. */
public class BetStatusHelperTest {

    @Test
    public void eachSelectionGetsItsResultMarkInOrder() {
        // Handicap wins, full or half, both show as WON; ReturnHalf shows as INITIAL_RETURN and
        // None as PENDING; nine selections give nine marks.
        assertEquals(
                Arrays.asList(BetStatusResult.WON, BetStatusResult.WON, BetStatusResult.WON, BetStatusResult.LOST,
                        BetStatusResult.REJECTED, BetStatusResult.RETURN, BetStatusResult.INITIAL_RETURN,
                        BetStatusResult.PENDING, BetStatusResult.PENDING),
                BetStatusHelper.INSTANCE.mapToResultStatuses(null, Arrays.asList(
                        SelectionResult.Won, SelectionResult.HandicapWon, SelectionResult.HandicapHalfWon,
                        SelectionResult.Lost, SelectionResult.Reject, SelectionResult.Return,
                        SelectionResult.ReturnHalf, SelectionResult.Pending, SelectionResult.None)));
    }
}
