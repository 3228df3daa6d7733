/*
 * Declares a five-string reset and a map-based submit, both taking a df0.b_2 value.
 */
package password;

import java.util.Map;

public interface ForgotPasswordRepository {

    Object reset(String str, String str2, String str3, String str4, String str5, df0.b_2 continuation);

    Object submit(Map map, df0.b_2 continuation);
}
