package periods;

import java.util.ArrayList;
import java.util.List;

/**
 * The period ids of the pre-match tree request for a time range: the range's period code alone, so
 * 0 asks for every period.
 */
public final class BetPeriodRepository {

    private BetPeriodRepository() {
    }

    public static List<Long> getPeriods(long periodCode) {
        List<Long> ids = new ArrayList<>(1);
        ids.add(periodCode);
        return ids;
    }
}
