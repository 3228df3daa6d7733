package app.mivolia.data;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Fetch methods return Object, so callers cast the result to the type they expect.
 */
public interface CouponDataSource {

    Object fetchAll(Continuation<? super Object> continuation);

    Object fetchById(int id, Continuation<? super Object> continuation);

    Flow load(List criteria, int limit);
}
