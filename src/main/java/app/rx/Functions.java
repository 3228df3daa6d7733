/*
 * Holds shared, stateless function objects as static fields of an enum with no constants, so the
 * type cannot be instantiated. The static block creates each one exactly once. The always-true
 * predicate is an AnyOperator that wraps Predicates.alwaysTrue.
 */
package app.rx;

import java.util.List;

import rx.exceptions.OnErrorNotImplementedException;

import app.listener.BinaryTransform;
import app.listener.Transform;
import app.listener.ValueConsumer;
import app.rx.operators.AnyOperator;

public enum Functions {
    /**
     * The lone semicolon declares zero enum constants, leaving only static members.
     */
    ;

    public static final ch0.c_2.b_2 ALWAYS_TRUE_PREDICATE;
    public static final EqualsFunction EQUALS;
    public static final ValueConsumer ERROR_NOT_IMPLEMENTED;
    public static final IntegerIncrement INTEGER_INCREMENT;
    public static final LongIncrement LONG_INCREMENT;
    static final NullFunction RETURN_NULL;
    static final ThrowingFunction THROW_NULL;
    public static final ToArrayFunction TO_ARRAY;

    static final class ToArrayFunction implements Transform<List<? extends ch0.c_2>, ch0.c_2[]> {
        ToArrayFunction() {
        }

        @Override
        public ch0.c_2[] call(List<? extends ch0.c_2> list) {
            // Sizes the target array to the list so that toArray fills it without allocating
            // another one. An empty list yields an empty array.
            return (ch0.c_2[]) list.toArray(new ch0.c_2[list.size()]);
        }
    }

    static final class IntegerIncrement implements BinaryTransform<Integer, Object, Integer> {
        IntegerIncrement() {
        }

        @Override
        public Integer apply(Integer v, Object u) {
            // Ignores the second argument and adds one. At Integer.MAX_VALUE the sum wraps to
            // Integer.MIN_VALUE.
            return Integer.valueOf(v.intValue() + 1);
        }
    }

    static final class LongIncrement implements BinaryTransform<Long, Object, Long> {
        LongIncrement() {
        }

        @Override
        public Long apply(Long v, Object o) {
            // Ignores the second argument and adds one. Long.MAX_VALUE wraps to Long.MIN_VALUE.
            return Long.valueOf(v.longValue() + 1);
        }
    }

    static final class EqualsFunction implements BinaryTransform<Object, Object, Boolean> {
        EqualsFunction() {
        }

        @Override
        public Boolean apply(Object t1, Object t2) {
            // Null-safe equality. Two nulls give true through ==, a null first argument with a
            // non-null second gives false, and otherwise equals decides.
            return Boolean.valueOf(t1 == t2 || (t1 != null && t1.equals(t2)));
        }
    }

    static final class NullFunction implements Transform<Object, Void> {
        @Override
        public Void call(Object t) {
            // Discards its input and returns null for any argument.
            return null;
        }
    }

    static final class ThrowingFunction implements Transform<ch0.b_2, Throwable> {
        @Override
        public Throwable call(ch0.b_2 t) {
            // Throws NullPointerException for every input and never returns a value.
            throw new NullPointerException();
        }
    }

    static final class ErrorConsumer implements ValueConsumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            throwUnhandled(throwable);
        }

        public void throwUnhandled(Throwable e) {
            // Wraps the unhandled error in OnErrorNotImplementedException and throws it, so the
            // error reaches the caller instead of being dropped.
            throw new OnErrorNotImplementedException(e);
        }
    }

    static {
        LONG_INCREMENT = new LongIncrement();
        EQUALS = new EqualsFunction();
        TO_ARRAY = new ToArrayFunction();
        RETURN_NULL = new NullFunction();
        INTEGER_INCREMENT = new IntegerIncrement();
        THROW_NULL = new ThrowingFunction();
        ERROR_NOT_IMPLEMENTED = new ErrorConsumer();
        // AnyOperator receives the always-true predicate together with the flag true.
        ALWAYS_TRUE_PREDICATE = new AnyOperator(Predicates.alwaysTrue(), true);
    }
}
