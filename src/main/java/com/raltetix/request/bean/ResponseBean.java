package com.raltetix.request.bean;

import annotations.Nullable2;

/**
 * Response wrapper holding a status code and message; code starts at 0 and both fields may be set
 * to null.
 */
public final class ResponseBean {


    @Nullable2
    private Integer code = 0;
    @Nullable2
    private String message;

    @Nullable2
    public final Integer getCode() {
        return this.code;
    }

    public final void setCode(@Nullable2 Integer code) {
        this.code = code;
    }

    @Nullable2
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable2 String message) {
        this.message = message;
    }
}
