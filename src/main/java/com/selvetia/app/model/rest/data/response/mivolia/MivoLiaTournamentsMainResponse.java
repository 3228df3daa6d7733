/*
 * Groups tournaments into three lists of MivoLiaTournamentResponse entries, read from Current,
 * Upcoming and Last, with unknown keys skipped.
 */
package com.selvetia.app.model.rest.data.response.mivolia;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MivoLiaTournamentsMainResponse {

    /**
     * The explicit null initializers match the default, so a missing key leaves its list null
     * rather than empty. Callers must null-check each list, and with NON_NULL a null list is
     * omitted when written back.
     */
    @JsonProperty("Current")
    private List<MivoLiaTournamentResponse> current = null;
    @JsonProperty("Upcoming")
    private List<MivoLiaTournamentResponse> upcoming = null;
    @JsonProperty("Last")
    private List<MivoLiaTournamentResponse> last = null;

    public List<MivoLiaTournamentResponse> getCurrent() {
        return current;
    }

    public void setCurrent(List<MivoLiaTournamentResponse> current) {
        this.current = current;
    }

    public List<MivoLiaTournamentResponse> getLast() {
        return last;
    }

    public void setLast(List<MivoLiaTournamentResponse> last) {
        this.last = last;
    }

    public List<MivoLiaTournamentResponse> getUpcoming() {
        return upcoming;
    }

    public void setUpcoming(List<MivoLiaTournamentResponse> upcoming) {
        this.upcoming = upcoming;
    }
}
