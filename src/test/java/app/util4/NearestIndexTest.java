package app.util4;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Preset amounts: the one nearest to a value is picked, and amounts are shown without needless decimals. */
public class NearestIndexTest {

    @Test
    public void theNearestPresetWinsAndTiesGoToTheFirst() {
        assertEquals(2, NearestIndexKtKt.indexOfClosest(Arrays.asList(1.0, 2.0, 5.0), 4.0));
        assertEquals(0, NearestIndexKtKt.indexOfClosest(Arrays.asList(1.0, 2.0, 5.0), 1.5));
        assertEquals(-1, NearestIndexKtKt.indexOfClosest(Collections.<Double>emptyList(), 1.0));
    }

    @Test
    public void wholeAmountsLoseTheirFraction() {
        assertEquals("2", NearestIndexKtKt.formatNumberString(2.0));
        assertEquals("2.5", NearestIndexKtKt.formatNumberString(2.5));
    }
}
