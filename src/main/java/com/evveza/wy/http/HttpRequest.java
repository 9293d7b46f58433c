package com.evveza.wy.http;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request body plus extra headers. A Content-Type header added here replaces the body's own.
 */
public class HttpRequest {

    /**
     * What HttpClient sends: StringBody or MultipartBody.
     */
    public interface Body {
        String contentType();

        long contentLength();

        void writeTo(OutputStream out) throws IOException;
    }

    final Body body;
    final Map<String, String> headers = new LinkedHashMap<>();

    public HttpRequest(Body body) {
        this.body = body;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
