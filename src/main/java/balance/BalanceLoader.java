package balance;

public interface BalanceLoader {
    /**
     * The result is a plain Object, so callers must cast it themselves.
     */
    Object load(df0.b_2 continuation);
}
