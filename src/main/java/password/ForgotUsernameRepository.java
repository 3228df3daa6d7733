package password;

import java.util.Map;

public interface ForgotUsernameRepository {
    /**
     * Takes a raw Map, so key and value types are not checked when compiling.
     */
    Object submit(Map map, df0.b_2 continuation);
}
