/*
 * Declares one no-argument call that produces a Flow of AccessLimitDataEntity values.
 */
package accesslimit;

import kotlinx.coroutines.flow.Flow;

import obrovik.AccessLimitDataEntity;

public interface ConfirmAction {
    Flow<AccessLimitDataEntity> invoke();
}
