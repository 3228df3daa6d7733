/*
 * Keeps one process-wide stored code string and a table from three-letter currency codes to
 * display symbols. All state is static, so every caller shares the same stored code and mapping
 * flag, and the singleton instance only carries the setters. The static initializer turns mapping
 * on and seeds the stored code with GraphicsVendor.INSTANCE.getVendor() directly, without passing
 * it through the table. setCurrencyCode later replaces the stored code, substituting the table's
 * symbol when mapping is on and the lookup succeeds, and both static readers return whatever was
 * stored last.
 */
package app.common;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.lazy.PairUtils;

public final class CurrencySymbols {

    public static final CurrencySymbols instance;
    public static final int defaultScale;
    private static boolean mapEnabled;
    private static String currencyCode;
    /**
     * Built on the first getSymbolMap call rather than at class load, so the table is only created
     * once a code is set while mapping is on.
     */
    private static final Lazy symbolMap;

    private CurrencySymbols() {
    }

    private final Map<String, String> getSymbolMap() {
        return (Map) symbolMap.getValue();
    }

    public static final String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * With mapping on, setCurrencyCode("EUR") stores "€", while an input with no table entry such
     * as "XYZ" is stored unchanged; with mapping off every non-null input is stored as given, and
     * a null input falls back to the vendor value.
     */
    public final void setCurrencyCode(String value) {
        String resolved;
        String mapped;
        if (value != null) {
            resolved = value;
        } else {
            resolved = GraphicsVendor.INSTANCE.getVendor();
        }
        // Replaces the code with its symbol when mapping is enabled
        if (CurrencySymbols.mapEnabled && getSymbolMap().containsKey(value) && (mapped = getSymbolMap().get(resolved)) != null) {
            resolved = mapped;
        }
        CurrencySymbols.currencyCode = resolved;
    }

    /**
     * Only bit 0 of mask is read: when it is set, the passed value is replaced by the vendor value
     * before delegating, so the call acts like setCurrencyCode with that value; the last argument
     * is never read.
     */
    public static void setCurrencyCodeOrDefault$default(CurrencySymbols $this, String value, int mask, Object unused) {
        if ((mask & 1) != 0) {
            value = GraphicsVendor.INSTANCE.getVendor();
        }
        $this.setCurrencyCode(value);
    }

    /**
     * Affects only later setCurrencyCode calls; the code already stored stays as it is.
     */
    public final void setMapEnabled(boolean value) {
        CurrencySymbols.mapEnabled = value;
    }

    /**
     * Returns the shared stored code; the result is the same for any name.
     */
    public static final String currencyCodeFor(String name) {
        return CurrencySymbols.currencyCode;
    }

    static {
        instance = new CurrencySymbols();
        mapEnabled = true;
        currencyCode = GraphicsVendor.INSTANCE.getVendor();
        symbolMap = LazyKt.lazy(() -> buildSymbolMap());
        defaultScale = 8;
    }

    /**
     * Several codes share one symbol, for example USD, AUD and CAD all give "$", and some such as
     * CHF map to themselves, so a stored value cannot always be turned back into a single code.
     */
    private static final Map buildSymbolMap() {
        return MapsKt.mapOf(new Pair[]{PairUtils.to("USD", "$"), PairUtils.to("AMD", "֏"), PairUtils.to("ALL", "Lek"), PairUtils.to("AFN", "؋"), PairUtils.to("ARS", "$"), PairUtils.to("AWG", "ƒ"), PairUtils.to("AUD", "$"), PairUtils.to("BSD", "$"), PairUtils.to("BBD", "$"), PairUtils.to("BYN", "BYN"), PairUtils.to("BZD", "BZ$"), PairUtils.to("BMD", "$"), PairUtils.to("BOB", "$b"), PairUtils.to("BAM", "KM"), PairUtils.to("BWP", "P"), PairUtils.to("BGN", "лв"), PairUtils.to("BRL", "R$"), PairUtils.to("BND", "$"), PairUtils.to("KHR", "៛"), PairUtils.to("CAD", "$"), PairUtils.to("KYD", "$"), PairUtils.to("CLP", "$"), PairUtils.to("CNY", "¥"), PairUtils.to("COP", "$"), PairUtils.to("CRC", "₡"), PairUtils.to("HRK", "kn"), PairUtils.to("CUP", "₱"), PairUtils.to("CZK", "Kč"), PairUtils.to("DKK", "kr"), PairUtils.to("DOP", "RD$"), PairUtils.to("XCD", "$"), PairUtils.to("EGP", "£"), PairUtils.to("SVC", "$"), PairUtils.to("EUR", "€"), PairUtils.to("FKP", "£"), PairUtils.to("FJD", "$"), PairUtils.to("GHS", "¢"), PairUtils.to("GIP", "£"), PairUtils.to("GTQ", "Q"), PairUtils.to("GGP", "£"), PairUtils.to("GYD", "$"), PairUtils.to("HNL", "L"), PairUtils.to("HKD", "$"), PairUtils.to("HUF", "Ft"), PairUtils.to("ISK", "kr"), PairUtils.to("INR", "₹"), PairUtils.to("IDR", "Rp"), PairUtils.to("IRR", "﷼"), PairUtils.to("IRT", "تومان"), PairUtils.to("IMP", "£"), PairUtils.to("ILS", "₪"), PairUtils.to("JMD", "J$"), PairUtils.to("JPY", "¥"), PairUtils.to("JEP", "£"), PairUtils.to("KZT", "лв"), PairUtils.to("KPW", "₩"), PairUtils.to("KRW", "₩"), PairUtils.to("KGS", "лв"), PairUtils.to("LAK", "₭"), PairUtils.to("LBP", "£"), PairUtils.to("LRD", "$"), PairUtils.to("MKD", "ден"), PairUtils.to("MYR", "RM"), PairUtils.to("MUR", "₨"), PairUtils.to("MXN", "MXN"), PairUtils.to("MNT", "₮"), PairUtils.to("MZN", "MT"), PairUtils.to("NAD", "$"), PairUtils.to("NPR", "₨"), PairUtils.to("ANG", "ƒ"), PairUtils.to("NZD", "$"), PairUtils.to("NIO", "C$"), PairUtils.to("NGN", "₦"), PairUtils.to("NOK", "kr"), PairUtils.to("OMR", "﷼"), PairUtils.to("PKR", "₨"), PairUtils.to("PAB", "B/."), PairUtils.to("PYG", "Gs"), PairUtils.to("PEN", "S/."), PairUtils.to("PHP", "₱"), PairUtils.to("PLN", "zł"), PairUtils.to("QAR", "﷼"), PairUtils.to("SHP", "£"), PairUtils.to("RON", "RON"), PairUtils.to("RUB", "₽"), PairUtils.to("RUR", "₽"), PairUtils.to("SAR", "﷼"), PairUtils.to("RSD", "RSD"), PairUtils.to("SCR", "₨"), PairUtils.to("SGD", "$"), PairUtils.to("SBD", "$"), PairUtils.to("SOS", "S"), PairUtils.to("ZAR", "R"), PairUtils.to("LKR", "₨"), PairUtils.to("SEK", "kr"), PairUtils.to("CHF", "CHF"), PairUtils.to("SRD", "$"), PairUtils.to("SYP", "£"), PairUtils.to("TWD", "NT$"), PairUtils.to("THB", "฿"), PairUtils.to("TTD", "TT$"), PairUtils.to("TRY", "₺"), PairUtils.to("TVD", "$"), PairUtils.to("UAH", "₴"), PairUtils.to("AED", "د.إ"), PairUtils.to("GBP", "£"), PairUtils.to("UYU", "$U"), PairUtils.to("UZS", "лв"), PairUtils.to("VEF", "Bs"), PairUtils.to("VND", "₫"), PairUtils.to("YER", "﷼"), PairUtils.to("ZWD", "Z$")});
    }
}
