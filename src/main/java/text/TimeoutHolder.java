package text;

import b4.t_2;
import b4.w_2;

public abstract class TimeoutHolder {
    /**
     * Created once at class load and shared by all callers.
     */
    private static final t_2 timeout = w_2.a(1008);

    public static final t_2 getTimeout() {
        return timeout;
    }
}
