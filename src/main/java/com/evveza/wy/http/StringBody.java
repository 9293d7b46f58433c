package com.evveza.wy.http;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A text body, sent as UTF-8.
 */
public class StringBody implements HttpRequest.Body {
    private final byte[] bytes;

    private StringBody(String content) {
        bytes = content.getBytes(Charset.forName("UTF-8"));
    }

    public static StringBody create(String content) {
        return new StringBody(content);
    }

    @Override
    public String contentType() {
        return "text/plain; charset=utf-8";
    }

    @Override
    public long contentLength() {
        return bytes.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes);
    }
}
