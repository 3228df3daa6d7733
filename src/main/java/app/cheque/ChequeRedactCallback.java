/*
 * Callback with three notifications: one with no data, one with a ChequeRedactStakeItem, and one
 * with that item plus an int position.
 */
package app.cheque;

import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;

public interface ChequeRedactCallback {
    void onRedactStarted();
    void onStakeRedacted(ChequeRedactStakeItem chequeRedactStakeItem);
    void onStakeChanged(ChequeRedactStakeItem chequeRedactStakeItem, int pos);
}
