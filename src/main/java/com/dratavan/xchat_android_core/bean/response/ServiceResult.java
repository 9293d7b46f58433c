/*
 * Generic Lombok @Data envelope. isSuccess looks at the code alone, so a 200 answer may still
 * carry null data.
 */
package com.dratavan.xchat_android_core.bean.response;

import lombok.Data;

/**
 * The envelope of every server answer: a code (200 is success), a message and the data.
 */
@Data
public class ServiceResult<T> {
    public static final int SC_SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == SC_SUCCESS;
    }
}
