/*
 * One error item pairing a key with a message. It has no setters and is filled by Jackson through
 * its annotated fields.
 */
package com.selvetia.app.model.rest.data.response;

import com.selvetia.app.model.deserializer.ErrorKeyDeserializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorEntry {

    /**
     * The key goes through ErrorKeyDeserializer. Being boxed, it stays null when the Key field is
     * absent.
     */
    @JsonProperty("Key")
    @JsonDeserialize(as = Integer.class, using = ErrorKeyDeserializer.class)
    private Integer mKey;

    @JsonProperty("Message")
    private String mValue;

    public Integer getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }
 }
