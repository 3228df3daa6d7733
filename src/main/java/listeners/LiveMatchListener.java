package listeners;

/**
 * Marks a screen that shows live matches, so that it is covered by the maintenance screen while
 * the live feed is under maintenance.
 */
public interface LiveMatchListener {
}
