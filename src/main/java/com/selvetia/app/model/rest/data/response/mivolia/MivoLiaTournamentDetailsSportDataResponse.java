/*
 * Maps one sport in tournament details: a numeric Id, a name from N, and a CL list of
 * MivoLiaTournamentDetailsSportLeagues entries nested under it. Unknown keys are skipped and null
 * fields are omitted on write.
 */
package com.selvetia.app.model.rest.data.response.mivolia;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MivoLiaTournamentDetailsSportDataResponse {

    /**
     * Null when CL is absent, and then left out on write because of NON_NULL; an empty JSON array
     * instead gives an empty list, which is still written.
     */
    @JsonProperty("CL")
    private List<MivoLiaTournamentDetailsSportLeagues> championshipList;
    @JsonProperty("Id")
    private int id;
    @JsonProperty("N")
    private String name;

    public List<MivoLiaTournamentDetailsSportLeagues> getChampionshipList() {
        return championshipList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChampionshipList(List<MivoLiaTournamentDetailsSportLeagues> championshipList) {
        this.championshipList = championshipList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
