/*
 * Pairs two prize summaries of the same shape: the D key fills dailyWinning and the F key fills
 * finalWinning, each a MivoLiaTournamentWinningInfoResponse, with unknown keys skipped.
 */
package com.selvetia.app.model.rest.data.response.mivolia;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MivoLiaTournamentWinningDataResponse {

    /**
     * Either side stays null when its key is absent and is then omitted on write, so callers must
     * null-check it before calling fund.
     */
    @JsonProperty("D")
    private MivoLiaTournamentWinningInfoResponse dailyWinning;
    @JsonProperty("F")
    private MivoLiaTournamentWinningInfoResponse finalWinning;

    public MivoLiaTournamentWinningInfoResponse getDailyWinning() {
        return dailyWinning;
    }

    public MivoLiaTournamentWinningInfoResponse getFinalWinning() {
        return finalWinning;
    }

    public void setDailyWinning(MivoLiaTournamentWinningInfoResponse dailyWinning) {
        this.dailyWinning = dailyWinning;
    }

    public void setFinalWinning(MivoLiaTournamentWinningInfoResponse finalWinning) {
        this.finalWinning = finalWinning;
    }
}
