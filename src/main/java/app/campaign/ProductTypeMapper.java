/*
 * Maps codes 1, 2 and 3 to SPORT, CASINO and BOTH, and returns null for a null code or any other
 * number.
 */
package app.campaign;

public abstract class ProductTypeMapper {
    public static final ProductType fromCode(Integer code) {
        if (code != null && code.intValue() == 1) {
            return ProductType.SPORT;
        }
        if (code != null && code.intValue() == 2) {
            return ProductType.CASINO;
        }
        if (code == null || code.intValue() != 3) {
            return null;
        }
        return ProductType.BOTH;
    }
}
