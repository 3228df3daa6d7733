/*
 * Holds the state for editing a placed cheque, built on JalveDorState. Both setInputStake
 * overloads update the parent and the local copy that getInputStake returns. reset clears the
 * static instance, so the next getRedactInstance call builds a fresh object, while references
 * taken earlier keep the old one.
 */
package com.selvetia.app.application.redact;

import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.selvetia.app.managers.StakeUtils2;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;

import java.util.List;

/**
 * A singleton separate from JalveDorState.getInstance. It keeps its own copy of the input stake.
 */
public final class RedactJalveDorState extends JalveDorState {

    private static RedactJalveDorState redactInstance = new RedactJalveDorState();
    private double inputStake;

    @Override
    public void setInputStake(double value) {
        super.setInputStake(value);
        inputStake = value;
    }

    @Override
    public void setInputStake(double value, String savedInputStake) {
        super.setInputStake(value, savedInputStake);
        inputStake = value;
    }

    public static RedactJalveDorState getRedactInstance() {
        if (redactInstance == null) {
            redactInstance = new RedactJalveDorState();
        }
        return redactInstance;
    }

    void applyStakes(final List<ChequeRedactStakeItem> stakes) {
        // Converts the redaction items to stakes with StakeUtils2 and replaces the stake list with
        // the result.
        setStakesList(StakeUtils2.buildStakes(stakes));
    }

    @Override
    public double getInputStake() {
        return inputStake;
    }

    @Override
    public void reset() {
        super.reset();
        redactInstance = null;
    }
}
