package accesslimit;

import ag0.g_2;

import obrovik.AccessLimitDataEntity;

/**
 * Maps one AccessLimitDataEntity to a g_2; a lambda fits.
 */
public interface ResultMapper {
    g_2 map(AccessLimitDataEntity accessLimitDataEntity);
}
