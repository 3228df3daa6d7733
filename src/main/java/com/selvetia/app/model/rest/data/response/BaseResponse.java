package com.selvetia.app.model.rest.data.response;

import androidx.databinding.BaseObservable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <b>BaseResponse : BaseObservable extension</b>
 *
 * <pre>
 * Base model class which is default to extend by all Rest API response classes.
 * </pre>
 *
 * <pre>Member variables:</pre>
 * <ul>
 * <li>{@link #OK} - value to compare the {@link #mResult}.</li>
 * <li>{@link #mResult} - represents the result code from HTTP response.</li>
 * <li>{@link #mMessage} - represents the string message from HTTP response.</li>
 * <li>{@link #mStatusMessage} - represents HTTP response status message.</li>
 * <li>{@link #mParameters} - extra parameters values from HTTP.</li>
 * </ul>
 *
 * <pre>Getters:</pre>
 * <ul>
 * <li>{@link #getResult()} - Returns the {@link #mResult} code from HTTP response.</li>
 * <li>{@link #getMessage()} - Returns {@link #mMessage} from HTTP response.</li>
 * <li>{@link #getStatusMessage()} - Returns {@link #mStatusMessage} from HTTP response.</li>
 * <li>{@link #getParameters()} - Returns {@link #mParameters} from HTTP response.</li>
 * </ul>
 *
 * <pre>Setters:</pre>
 * <ul>
 * <li>{@link #setResult(int)} - Sets {@link #mResult} from HTTP response.</li>
 * <li>{@link #setMessage(String)} - Sets {@link #mMessage} from HTTP response.</li>
 * <li>{@link #setStatusMessage(String)} - Sets {@link #mStatusMessage} from HTTP response.</li>
 * <li>{@link #setParameters(Object[])} - Sets {@link #mParameters} {@link Object} from HTTP
 * response.</li>
 * </ul>
 *
 * <pre>Inner methods:</pre>
 * <ul>
 * <li>{@link #isSuccess()} - Method to identify if the result code from server is success
 * {@link #OK}.</li>
 * </ul>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BaseResponse extends BaseObservable {
    /*
     * Global variables.
     */

    /**
     * Value to compare the {@link #mResult}.
     */
    private static final int OK = 1;

    /**
     * Represent the result code from HTTP response.
     */
    @JsonProperty("Result")
    private int mResult;

    /**
     * Represent the string message from HTTP response.
     */
    @JsonProperty("Message")
    private String mMessage;

    /**
     * Represent HTTP response status message.
     */
    @JsonProperty("Status")
    private String mStatusMessage;

    /**
     * Extra parameters values from HTTP response.
     */
    @JsonProperty("Params")
    private Object[] mParameters;

    /*
     * JSON getter(s).
     */

    /**
     * Getter for {@link #mResult}.
     *
     * @return - {@link #mResult} code from the HTTP response.
     */
    @JsonProperty("Result")
    public int getResult() {
        // Result is a primitive, so a response without "Result" reads as 0.
        return mResult;
    }

    /**
     * Getter for {@link #mMessage} from HTTP response.
     *
     * @return - {@link #mMessage} from HTTP response.
     */
    @JsonProperty("Message")
    public String getMessage() {
        return mMessage;
    }

    /**
     * Getter for {@link #mStatusMessage} from HTTP response.
     *
     * @return - {@link #mStatusMessage} from HTTP response.
     */
    public String getStatusMessage() {
        // The status comes from the "Status" key via the field annotation. This getter carries no
        // @JsonProperty, and its setter is protected.
        return mStatusMessage;
    }

    /**
     * Getter for {@link #mParameters}.
     *
     * @return - {@link #mParameters} from HTTP response.
     */
    @JsonProperty("Parameters")
    public Object[] getParameters() {
        // This returns the stored array itself. It is null when the response had no parameters.
        return mParameters;
    }

    /*
     * JSON setter(s).
     */

    /**
     * Setter for {@link #mResult}.
     *
     * @param result - Result from HTTP response.
     */
    @JsonProperty("Result")
    public void setResult(int result) {
        this.mResult = result;
    }

    /**
     * Setter for {@link #mMessage}.
     *
     * @param message - Message from HTTP response.
     */
    @JsonProperty("Message")
    public void setMessage(String message) {
        this.mMessage = message;
    }

    /**
     * Setter for {@link #mStatusMessage}.
     *
     * @param mStatusMessage - Status Message from HTTP response.
     */
    protected void setStatusMessage(String mStatusMessage) {
        // Protected, so only subclasses can set the status outside JSON binding.
        this.mStatusMessage = mStatusMessage;
    }

    /**
     * Setter for {@link #mParameters}.
     *
     * @param parameters - Array of objects from HTTP body if available.
     */
    @JsonProperty("Parameters")
    public void setParameters(Object[] parameters) {
        // This keeps the caller's array reference as-is.
        this.mParameters = parameters;
    }

    /*
     * Inner getter(s).
     */

    /**
     * Method to identify if {@link #mResult} is success.
     *
     * @return - true if {@link #mResult} is {@link #OK} value.
     */
    public boolean isSuccess() {
        // Success only when Result equals 1. Both a missing Result, read as 0, and any other code
        // count as failure. For example, Result 0 gives false here, unlike
        // ResponseData.isSuccessPlatform.
        return mResult == OK;
    }
}
