/*
 * Holds the details of one error (type, key, code, description, level, source callback, count and
 * message) and is filled in through a builder that writes straight into the object it later
 * returns. newBuilder creates the empty ErrorInfo first. The inner builder sets its fields through
 * the static setters, and build hands back that same object. The getters read the fields, except
 * getMessage, which may replace an empty message on its first read.
 */
package com.selvetia.app.utils;

import android.text.TextUtils;

import com.selvetia.app.managers.MessageHelper;

public final class ErrorInfo {
    /**
     * If the builder never sets them, type stays 2 and level stays 0; getMessage treats type 3
     * specially.
     */
    private int type = 2;
    private String key;
    private int code;
    private String description;
    private int level = 0;
    private MessageHelper.ActionCallback source;
    private int count;
    private String message;

    private ErrorInfo() {
    }

    static void setType(ErrorInfo info, int type) {
        info.type = type;
    }

    static void setKey(ErrorInfo info, String key) {
        info.key = key;
    }

    static void setCode(ErrorInfo info, int code) {
        info.code = code;
    }

    static void setDescription(ErrorInfo info, String description) {
        info.description = description;
    }

    static void setLevel(ErrorInfo info, int level) {
        info.level = level;
    }

    static void setSource(ErrorInfo info, MessageHelper.ActionCallback source) {
        info.source = source;
    }

    static void setCount(ErrorInfo info, int count) {
        info.count = count;
    }

    static void setMessage(ErrorInfo info, String message) {
        info.message = message;
    }

    /**
     * The builder is an inner instance bound to this new ErrorInfo, so every with/set call changes
     * it directly and nothing is copied at build time.
     */
    public static ErrorInfo.ErrorInfoBuilder newBuilder() {
        ErrorInfo info = new ErrorInfo();
        return info.new ErrorInfoBuilder();
    }

    public int getType() {
        return this.type;
    }

    public int getLevel() {
        return this.level;
    }

    public String getKey() {
        return this.key;
    }

    public int getCode() {
        return this.code;
    }

    public MessageHelper.ActionCallback getSource() {
        return this.source;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Fills in a null or empty message: type 3 gets "Error" and any other type gets null. The
     * result is stored, so an empty string becomes null after the first call. With type 3 and
     * message "", the first call stores and returns "Error".
     */
    public String getMessage() {
        if (TextUtils.isEmpty(this.message)) {
            this.message = this.type == 3 ? "Error" : null;
        }
        return this.message;
    }

    public String getDescription() {
        return this.description;
    }

    public final class ErrorInfoBuilder {
        private ErrorInfoBuilder() {
        }

        public ErrorInfo.ErrorInfoBuilder withDescription(String description) {
            ErrorInfo.setDescription(ErrorInfo.this, description);
            return this;
        }

        public ErrorInfo.ErrorInfoBuilder withType(int type) {
            ErrorInfo.setType(ErrorInfo.this, type);
            return this;
        }

        public ErrorInfo.ErrorInfoBuilder withLevel(int level) {
            ErrorInfo.setLevel(ErrorInfo.this, level);
            return this;
        }

        public ErrorInfo.ErrorInfoBuilder withCode(int code) {
            ErrorInfo.setCode(ErrorInfo.this, code);
            return this;
        }

        public ErrorInfo.ErrorInfoBuilder withKey(String key) {
            ErrorInfo.setKey(ErrorInfo.this, key);
            return this;
        }

        public ErrorInfo.ErrorInfoBuilder withSource(MessageHelper.ActionCallback source) {
            ErrorInfo.setSource(ErrorInfo.this, source);
            return this;
        }

        public ErrorInfo.ErrorInfoBuilder withCount(int count) {
            ErrorInfo.setCount(ErrorInfo.this, count);
            return this;
        }

        public ErrorInfo.ErrorInfoBuilder withMessage(String message) {
            ErrorInfo.setMessage(ErrorInfo.this, message);
            return this;
        }

        /**
         * This sets the type field through withType, not code; only withCode sets code.
         */
        public ErrorInfo.ErrorInfoBuilder setCode(int type) {
            return withType(type);
        }

        /**
         * Title and key share one field, so whichever of setTitle, setKey or withKey is called
         * last wins.
         */
        public ErrorInfo.ErrorInfoBuilder setTitle(String title) {
            return withKey(title);
        }

        public ErrorInfo.ErrorInfoBuilder setKey(String key) {
            return withKey(key);
        }

        public ErrorInfo.ErrorInfoBuilder setMessage(String message) {
            return withMessage(message);
        }

        public ErrorInfo.ErrorInfoBuilder setText(String message) {
            return withMessage(message);
        }

        public ErrorInfo.ErrorInfoBuilder setDescription(String description) {
            return withDescription(description);
        }

        /**
         * Returns the same object the builder has been editing, so builder calls made after build
         * still change it, and repeated build calls return one shared instance.
         */
        public ErrorInfo build() {
            return ErrorInfo.this;
        }
    }
}
