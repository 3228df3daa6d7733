/*
 * Listener interface with one method taking a MivoLiaTournamentResponse.
 */
package mivolia;

import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse;

public interface MivoLiaTournamentCallback {

    void onTournamentResponse(MivoLiaTournamentResponse response);
}
