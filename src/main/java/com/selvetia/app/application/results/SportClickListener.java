/*
 * Callback fired when a sport card is tapped, with the card's adapter position.
 */
package com.selvetia.app.application.results;

import com.selvetia.app.model.rest.data.response.matches.SportForResults;

interface SportClickListener {
    void onSportSelected(SportForResults sportForResults, int position);
}
