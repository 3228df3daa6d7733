package app.leaderboard;

import leaderboard.GroupStageLeaderboardFragment;

/**
 * HiltBaseGroupStageLeaderboardFragment casts its component to this type, so that component must
 * implement it.
 */
public interface LeaderboardInjector {
    void inject(GroupStageLeaderboardFragment fragment);
}
