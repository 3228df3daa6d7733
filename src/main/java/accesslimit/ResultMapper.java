package accesslimit;

import kotlinx.coroutines.flow.Flow;

import obrovik.AccessLimitDataEntity;

/**
 * Maps one AccessLimitDataEntity to a Flow; a lambda fits.
 */
public interface ResultMapper {
    Flow<Boolean> map(AccessLimitDataEntity accessLimitDataEntity);
}
