/*
 * Snapshot of one jackpot info message. MessageParser fills it from a five-element MessagePack
 * array in fixed order (mode, stage, count, active flag, then amount as a float) and hands it to
 * JackpotListener.onInfo.
 */
package app.websocket;

public class JackpotInfo extends Record {
    private int mode;
    private int stage;
    private int count;
    private double amount;
    private boolean active;

    public int getMode() {
        return mode;
    }

    public int getStage() {
        return stage;
    }

    public int getCount() {
        return count;
    }

    public double getAmount() {
        return amount;
    }

    public boolean isActive() {
        return active;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
