package listener;

/**
 * Told when a market header is expanded or collapsed, with the header's adapter position.
 */
public interface MarketExpandListener {
    void onExpandChanged(boolean isExpand, int childPosition);
}
