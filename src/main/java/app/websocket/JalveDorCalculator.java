package app.websocket;

/**
 * The error of a failed socket request: its RR result code, RT result type and INF text.
 */
final class JalveDorCalculator {
    private final int resultCode;
    private final int resultType;
    private final String info;

    JalveDorCalculator(int resultCode, int resultType, String info) {
        this.resultCode = resultCode;
        this.resultType = resultType;
        this.info = info;
    }

    @Override
    public String toString() {
        return "Error{" +
                "rr=" + resultCode +
                ", rt=" + resultType +
                ", inf=" + info +
                '}';
    }
}
