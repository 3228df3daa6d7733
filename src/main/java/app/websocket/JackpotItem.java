/*
 * One entry of a jackpot item list. MessageParser sets tier, slot, group and ratio from positions
 * 0 to 3 of an item array; positions missing from a short array leave the field at 0.
 */
package app.websocket;

public class JackpotItem extends Record {
    private double ratio;
    private int tier;
    private int slot;
    private int group;

    private Boolean extra = null;

    public double getRatio() {
        return ratio;
    }

    public int getTier() {
        return tier;
    }

    public int getSlot() {
        return slot;
    }

    public int getGroup() {
        return group;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setGroup(int group) {
        this.group = group;
    }
}
