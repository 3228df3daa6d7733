/*
 * Gives other code a way to set a fragment's promotion data by writing its package-private field.
 */
package app.hilt.fragment;

import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;

public abstract class MarketDetailsBindings {

    public static void setTelvaViaData(final MarketDetailsFragment fragment, final TelvaViaData telvaViaData)
    {
        fragment.telvaViaData = telvaViaData;
    }
}
