/*
 * Holds the outcome of one decoded server reply: JackpotMessageParser fills either a deserialized
 * body or, when the reply's RR value is 0, a JalveDorCalculator error with a null body.
 */
package app.websocket;

public final class ApiResponse {
    private Object body;
    private JalveDorCalculator error;

    public Object getBody() {
        return body;
    }

    public boolean hasBody() {
        return body != null;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    void setError(JalveDorCalculator error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "Response{" +
                "mBody=" + body +
                ", mError=" + error +
                '}';
    }
}
