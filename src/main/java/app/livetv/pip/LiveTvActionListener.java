package app.livetv.pip;

/**
 * The screen that hosts a live TV player; CustomPlayerView keeps it as its refresh listener while
 * attached. Both hosts (LiveTvFragment, PipLiveTvActivity) set themselves on the player.
 */
public interface LiveTvActionListener {
}
