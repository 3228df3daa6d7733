package app.sports.api;

import kotlinx.coroutines.flow.Flow;

import com.selvetia.app.model.rest.data.request.matches.GetTopSportRequest;

public interface TopSportsService {
    /**
     * Takes one GetTopSportRequest and hands back a Flow result.
     */
    Flow loadTopSports(GetTopSportRequest request) ;
}
