package com.selvetia.app.model.rest.data.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class SearchResponse {

    /**
     * Null rather than empty when its key is missing from the response, as is the other list.
     */
    @JsonProperty("I")
    private List<SearchResponseItem> mLiveResults;

    @JsonProperty("P")
    private List<SearchResponseItem> mPreMatchResults;

    public List<SearchResponseItem> getLiveResults() {
        return mLiveResults;
    }

    public List<SearchResponseItem> getPreMatchResults() {
        return mPreMatchResults;
    }

    public void setLiveResults(List<SearchResponseItem> liveResults) {
        this.mLiveResults = liveResults;
    }

    public void setPreMatchResults(List<SearchResponseItem> preMatchResults) {
        this.mPreMatchResults = preMatchResults;
    }
}
