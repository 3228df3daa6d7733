package app.sports.api;

import ag0.g_2;

import com.selvetia.app.model.rest.data.request.matches.GetTopSportRequest;

public interface TopSportsService {
    /**
     * Takes one GetTopSportRequest and hands back a g_2 result.
     */
    g_2 loadTopSports(GetTopSportRequest request) ;
}
