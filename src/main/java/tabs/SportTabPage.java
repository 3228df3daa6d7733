package tabs;

/**
 * A sport tab that opens the stake picked on a head-to-head statistics page.
 */
public interface SportTabPage {
    void onHeadToHeadClick(int headToHeadId, String stakeId);
}
