/*
 * Mutable holder for a response status: a nullable integer code that starts at 0 and a nullable
 * message that starts as null.
 */
package com.raltetix.request.bean;

import org.jetbrains.annotations.Nullable;

public final class ResponseBean {


    /**
     * Starts at 0 rather than null, but setCode(null) can still clear it.
     */
    @Nullable
    private Integer code = 0;
    @Nullable
    private String message;

    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }
}
