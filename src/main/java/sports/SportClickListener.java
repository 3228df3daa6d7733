package sports;

/**
 * Receives the tapped sport of the home page's sports row: its gId and its name.
 */
public interface SportClickListener {
    void onSportSelected(String gId, String name);
}
