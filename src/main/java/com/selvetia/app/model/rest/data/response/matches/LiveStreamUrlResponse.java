/*
 * Extends BaseResponse with a stream URL and a provider id, read from the URL and ProvId keys.
 * Both stay null when absent, and nulls are left out on serialization.
 */
package com.selvetia.app.model.rest.data.response.matches;

import com.selvetia.app.model.rest.data.response.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class LiveStreamUrlResponse extends BaseResponse {

    @JsonProperty("URL")
    private String mUrl;
    /**
     * Typed as a string, so the provider id is never parsed as a number here.
     */
    @JsonProperty("ProvId")
    private String mProvId;

    public LiveStreamUrlResponse() {
    }

    public String getProvId() {
        return mProvId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setProvId(String provId) {
        mProvId = provId;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
