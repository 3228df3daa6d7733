package app.mivolia.data;

import ag0.g_2;

import java.util.List;

import df0.b_2;

/**
 * Fetch methods return Object, so callers cast the result to the type they expect.
 */
public interface CouponDataSource {

    Object fetchAll(b_2 continuation);

    Object fetchById(int id, b_2 continuation);

    g_2 load(List criteria, int limit);
}
