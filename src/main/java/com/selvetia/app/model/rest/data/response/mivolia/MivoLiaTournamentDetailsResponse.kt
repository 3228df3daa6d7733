/*
 * Tournament details as Jackson reads them: a string ID, prize data, info, an integer type code
 * and a list of sport data. Unknown keys are ignored, and null fields are left out when
 * serialized.
 */
package com.selvetia.app.model.rest.data.response.mivolia

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MivoLiaTournamentDetailsResponse(
    @JsonProperty("TID") val id: String? = null,
    @JsonProperty("PD") val winningData: MivoLiaTournamentWinningDataResponse? = null,
    @JsonProperty("C") val info: MivoLiaTournamentDetailsInfoResponse? = null,
    @JsonProperty("BRT") val mivoLiaType: Int = 0,
    @JsonProperty("T") val mivoLiaSportData: List<MivoLiaTournamentDetailsSportDataResponse>? = null
)
