/*
 * Turns a time-range id into a list of period ids, and supplies the current moment and the end of
 * the day as tick counts of 10000 per millisecond.
 */
package com.selvetia.app.utils;

import com.selvetia.app.application.betslipnew.managers.JalvedorTimeUtils;
import com.selvetia.data.configs.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;
import periods.BetPeriodRepository;

public abstract class TimeRangeUtils {

    public static List<Long> getPeriodIds(int timeRangeId) {
        // Range 8 with tournaments enabled skips the repository: the list is 0 followed by the
        // tournament's start and end seconds, or just 0 when no range is available.
        if (timeRangeId == 8 && Config.isTournamentEnable()) {
            List<Long> ids = new ArrayList<>(3);

            ids.add(0L);

            Pair<Long, Long> range = JalvedorTimeUtils.getTournamentRangeSeconds();
            if (range != null) {
                ids.add(range.getFirst());
                ids.add(range.getSecond());
            }

            return ids;
        }

        return BetPeriodRepository.getPeriods((long) mapPeriodCode(timeRangeId));
    }

    /**
     * Reverses ids 1 to 7 (1 gives 7, 2 gives 6, 7 gives 1); any other id, 8 included, maps to 0.
     */
    private static int mapPeriodCode(int rangeId) {
        switch (rangeId) {
            case 1: return 7;
            case 2: return 6;
            case 3: return 5;
            case 4: return 4;
            case 5: return 3;
            case 6: return 2;
            case 7: return 1;
            default: return 0;
        }
    }

    public static long getEndOfDayTicks() {
        return getEndOfDayMillis() * 10000L;
    }

    private static long getEndOfDayMillis() {
        // Only the hour and minute are set, so seconds and milliseconds keep their current values.
        // toLocal then adds the device offset before getEndOfDayTicks multiplies the result by
        // 10000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        return DateTimeUtils.toLocal(calendar.getTime()).getTime();
    }

    public static long getCurrentTicks() {
        return DateTimeUtils.toLocal(Calendar.getInstance().getTime()).getTime() * 10000L;
    }
}
