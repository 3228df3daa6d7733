/*
 * Sorts and flattens lists of websocket match data and daily response items. Every comparator puts
 * null elements first and then compares fields in a fixed order. Collections.sort is stable, so
 * items that compare equal keep their earlier relative order. Sorting happens in place on the
 * caller's list, and the four order-based methods catch ConcurrentModificationException, print it
 * and go on without rethrowing.
 */
package com.selvetia.app.utils;

import com.selvetia.app.model.rest.data.response.home.TalsaVoOfTheDayResponse;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.app.model.websocket.data.response.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Helper class for sorting operations
 */
public abstract class ListSortUtils {

    public static int toInt(boolean value) {
        if (value) {
            return 1; // true
        } else {
            return 0; // false
        }
    }

    public static ArrayList<Match> flattenChampionships(List<Championship> championships) {
        // Concatenates each championship's child list in iteration order, and an empty input gives
        // an empty list. The child list is cast unchecked to List<Match>, so a child of another
        // type only fails when it is later read as a Match.
        ArrayList<Match> flattenedMatches = new ArrayList<>();

        for (Championship championship : championships) {
            List<Match> matches = (List) championship.getChildList();

            // Add all matches from the current championship to the result list
            flattenedMatches.addAll(matches);
        }

        return flattenedMatches;
    }

    public static List<TalsaVoOfTheDayResponse> sortByTalsaVoCount(List<TalsaVoOfTheDayResponse> list) {
        // Ascending by the size of getTalsaVoMatch(), nulls first; the same list object is sorted
        // and returned, and nothing is caught here.
        Collections.sort(list, (o1, o2) -> {
            if (o1 == null) return (o2 == null) ? 0 : -1;
            if (o2 == null) return 1;

            return Integer.compare(o1.getTalsaVoMatch().size(), o2.getTalsaVoMatch().size());
        });
        return list;
    }

    public static <T extends BaseData> List<T> sortByOrder(List<T> list) {
        // Ascending by getOrder, nulls first; the argument itself is returned, sorted in place,
        // also when a ConcurrentModificationException was caught and printed.
        try {
            Collections.sort(list, (o1, o2) -> {
                if (o1 == null) return (o2 == null) ? 0 : -1;
                if (o2 == null) return 1;

                return Integer.compare(o1.getOrder(), o2.getOrder());
            });

            return list;
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T extends BaseData> List<T> sortByOrderAndName(List<T> list) {
        try {
            Collections.sort(list, (o1, o2) -> {
                if (o1 == null) return (o2 == null) ? 0 : -1;
                if (o2 == null) return 1;

                int byOrder = Integer.compare(o1.getOrder(), o2.getOrder());
                // Names break a tie in order only when both are non-null; otherwise the pair stays
                // equal (byOrder is 0) and keeps its input order. For example, order 2 Beta
                // followed by order 2 Alpha ends as Alpha, Beta.
                if (byOrder == 0
                        && o1.getName() != null && o2.getName() != null) {

                    return o1.getName().compareTo(o2.getName());
                }
                return byOrder;
            });


            return list;
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }

        return list;
    }

    public static void sortMatchesByStart(List<Match> list) {
        // Sort keys in turn are order, start date and home competitor name; the list is sorted in
        // place and nothing is returned.
        try {
            Collections.sort(list, (m1, m2) -> {
                if (m1 == null) return (m2 == null) ? 0 : -1;
                if (m2 == null) return 1;

                // int compare
                int byOrder = Integer.compare(m1.getOrder(), m2.getOrder());
                if (byOrder != 0) return byOrder;

                // long compare
                int byDate = Long.compare(m1.getStartDate(), m2.getStartDate());
                if (byDate != 0) return byDate;

                if (m2.getHomeCompetitorName() != null && m1.getHomeCompetitorName() != null) {
                    return m1.getHomeCompetitorName().compareTo(m2.getHomeCompetitorName());
                }
                // Reached only when a home name is null; byDate is 0 here, so the pair counts as
                // equal.
                return byDate;
            });

        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
    }

    public static void sortMatchesByPartAndPeriod(List<Match> list) {
        try {
            Collections.sort(list, (o1, o2) -> {

                // Null-safe top-level checks
                if (o1 == null) return (o2 == null) ? 0 : -1;
                if (o2 == null) return 1;

                // First: Order
                int byOrder = Integer.compare(o1.getOrder(), o2.getOrder());
                if (byOrder != 0) return byOrder;

                // Second: PartTypeId
                int byPart = Long.compare(o1.getPartTypeId().intValue(), o2.getPartTypeId().intValue());
                // The part type ids were unboxed with intValue just above, so each must be
                // non-null; only ConcurrentModificationException is caught.
                if (byPart != 0) return byPart;

                // Third: PeriodId
                int byPeriod = Long.compare(o1.getPeriodId(), o2.getPeriodId());
                if (byPeriod != 0) return byPeriod;

                // Fourth: HomeCompetitorName (safe)
                if (o1.getHomeCompetitorName() != null && o2.getHomeCompetitorName() != null) {
                    return o1.getHomeCompetitorName()
                            .compareTo(o2.getHomeCompetitorName());
                }

                // Equal order, part and period with a missing home name leaves the pair equal, so
                // it keeps its input order.
                return 0;
            });

        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
    }

}
