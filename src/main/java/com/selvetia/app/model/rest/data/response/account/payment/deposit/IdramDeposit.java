package com.selvetia.app.model.rest.data.response.account.payment.deposit;

/**
 * Immutable: all three values are fixed in the constructor, and no setters exist to change them.
 */
public final class IdramDeposit {

    /**
     * The transaction id of a recipient payment system.
     */
    private final int mTransactionId;

    /**
     * The name of deposit payment system.
     */
    private final String mReceiverName;

    /**
     * The id/phone number of deposit payment system.
     */
    private final String mReceiverId;

    public IdramDeposit(int transactionId, String receiverName, String receiverId) {
        mTransactionId = transactionId;
        mReceiverName = receiverName;
        mReceiverId = receiverId;
    }

    public String getReceiverId() {
        return mReceiverId;
    }

    public String getReceiverName() {
        return mReceiverName;
    }

    public int getTransactionId() {
        return mTransactionId;
    }
}
