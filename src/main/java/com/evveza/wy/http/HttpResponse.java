package com.evveza.wy.http;

/**
 * Status code and body text of a response; the body of an error status is its error stream.
 */
public class HttpResponse {
    private final int code;
    private final String body;

    HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
