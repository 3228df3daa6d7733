/*
 * Single-method callback that receives a TalsaVoOfTheDayResponse once that data has loaded.
 */
package app.match.grouping;

import com.selvetia.app.model.rest.data.response.home.TalsaVoOfTheDayResponse;

/** Callback for receiving multi-bet-of-the-day data. */
public interface TalsaVoOfTheDayListener {

    void onTalsaVoOfTheDayLoaded(TalsaVoOfTheDayResponse talsaVo);
}
