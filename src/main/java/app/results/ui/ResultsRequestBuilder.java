/*
 * Builds a GetResultsRequest fluently. create starts a request with the stored app language and
 * partner id 3000061, and the with methods set the sport and the date range, each returning the
 * same builder for chaining. getRequest returns the one request object the builder holds, so a
 * later with call still changes a request already taken.
 */
package app.results.ui;

import com.selvetia.app.managers.AppPreferences;
import com.selvetia.app.model.rest.data.request.matches.GetResultsRequest;

public final class ResultsRequestBuilder {

    private final GetResultsRequest request = new GetResultsRequest();

    private ResultsRequestBuilder() {
        withLangId(AppPreferences.getLanguageId());
        // These defaults can be overwritten by later calls to withLangId or withPartnerId.
        withPartnerId(3000061);
    }

    public static ResultsRequestBuilder create() {
        return new ResultsRequestBuilder();
    }

    public ResultsRequestBuilder withLangId(int langId) {
        request.setLangID(langId);
        return this;
    }

    public ResultsRequestBuilder withPartnerId(int partnerId) {
        request.setPartnerID(partnerId);
        return this;
    }

    public ResultsRequestBuilder withSportId(int sportId) {
        request.setSportID(sportId);
        return this;
    }

    /**
     * Dates are boxed Long, so null is passed on to the request unchanged.
     */
    public ResultsRequestBuilder withStartDate(Long startDate) {
        request.setStartDate(startDate);
        return this;
    }

    public ResultsRequestBuilder withEndDate(Long endDate) {
        request.setEndDate(endDate);
        return this;
    }

    public GetResultsRequest getRequest() {
        return request;
    }
}
