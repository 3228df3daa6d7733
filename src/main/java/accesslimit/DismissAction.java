/*
 * A single-method contract whose invoke takes no arguments and returns a Flow of
 * AccessLimitDataEntity.
 */
package accesslimit;

import kotlinx.coroutines.flow.Flow;

import obrovik.AccessLimitDataEntity;

public interface DismissAction {
    Flow<AccessLimitDataEntity> invoke();
}
