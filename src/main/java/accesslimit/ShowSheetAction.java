/*
 * invoke takes no arguments and yields a Flow of AccessLimitOverviewEntity values.
 */
package accesslimit;

import kotlinx.coroutines.flow.Flow;

import obrovik.AccessLimitOverviewEntity;

public interface ShowSheetAction {
    Flow<AccessLimitOverviewEntity> invoke();
}
