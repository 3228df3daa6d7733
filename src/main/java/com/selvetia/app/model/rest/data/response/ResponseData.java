/*
 * Generic response envelope. The result code and payload each accept two key names, and the
 * helpers turn the error and description lists into text or pick the first error. The success
 * checks compare the result with 1 or with 0.
 */
package com.selvetia.app.model.rest.data.response;

import androidx.databinding.BaseObservable;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResponseData<DATA> extends BaseObservable {

    @JsonProperty("ErrorObject")
    private List<ErrorEntry> mErrorEntryList;

    @JsonProperty("Description")
    private List<String> descList;

    /**
     * Read from Result or ResponseCode. getResult, isSuccess and isSuccessPlatform unbox it, so
     * they need one of these keys to be present.
     */
    @JsonAlias("ResponseCode")
    @JsonProperty("Result")
    private Integer mResult;

    /**
     * Read from Data or ResponseObject. Jackson can only bind DATA to a concrete type when the
     * caller passes the full parameterized type.
     */
    @JsonAlias("ResponseObject")
    @JsonProperty("Data")
    private DATA mData;

    @JsonProperty("Message")
    private String mMessage;

    @JsonProperty("Parameters")
    private List<Object> mParams;

    public DATA getData() {
        return mData;
    }

    /**
     * Joins the descriptions with a newline between items and none at the end, so ["a","b"] gives
     * "a\nb" and an empty list gives "". The list must not be null.
     */
    public String getDescList() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < descList.size(); i++) {
            builder.append(descList.get(i));
            if (i < descList.size() - 1)
                builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * Returns the first error's key, or -1 when the list is null or empty. That key is unboxed to
     * int, so it must not be null.
     */
    public int getErrorEntryKey() {
        if (mErrorEntryList != null && !mErrorEntryList.isEmpty())
            return mErrorEntryList.get(0).getKey();
        return -1;
    }

    /**
     * Same choice as getErrorEntryKey, but it returns null rather than -1 when there are no
     * errors.
     */
    public String getErrorMessage() {
        return mErrorEntryList != null && !mErrorEntryList.isEmpty() ? mErrorEntryList.get(0).getValue() : null;
    }

    /**
     * Joins every error message the same way getDescList does. The error list must not be null.
     */
    public String getErrorMessageList() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mErrorEntryList.size(); i++) {
            builder.append(mErrorEntryList.get(i).getValue());
            if (i < mErrorEntryList.size() - 1)
                builder.append("\n");
        }
        return builder.toString();
    }

    public String getMessage() {
        return mMessage;
    }

    public List<Object> getParams() {
        return mParams;
    }

    public int getResult() {
        return mResult;
    }

    /**
     * isSuccess checks for 1 and isSuccessPlatform for 0, so a single response can satisfy at most
     * one of them.
     */
    public boolean isSuccess() {
        return mResult == 1;
    }

    public boolean isSuccessPlatform() {
        return mResult == 0;
    }

    public void setData(DATA data) {
        mData = data;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setParams(List<Object> mParams) {
        this.mParams = mParams;
    }

    public void setResult(int result) {
        mResult = result;
    }

}
