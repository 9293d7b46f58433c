/*
 * Sends one POST per call and returns its status code and body as UTF-8 text. post builds the
 * connection from the request's body and headers, streams the body, then reads whichever stream
 * matches the status through read. Headers in the request are set after the body's Content-Type,
 * so they override it.
 */
package com.evveza.wy.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Blocking HTTP client on HttpURLConnection. Call it off the main thread.
 */
public class HttpClient {
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 60 * 1000;

    /**
     * Sends the body with its length known up front. Any status comes back as a response; only
     * connection and IO failures throw.
     */
    public HttpResponse post(String url, HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            // Fixed-length mode sends a Content-Length header and streams without buffering the
            // whole body; the body must write exactly contentLength bytes.
            connection.setFixedLengthStreamingMode(request.body.contentLength());
            connection.setRequestProperty("Content-Type", request.body.contentType());
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            OutputStream out = connection.getOutputStream();
            try {
                request.body.writeTo(out);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            // Statuses of 400 and above carry their body on the error stream; getInputStream would
            // throw for them instead.
            InputStream in = code >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
            return new HttpResponse(code, read(in));
        } finally {
            // Runs even when writing or reading throws, so the connection is released on every
            // path.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null, such as when an error response has no body; that case
        // yields an empty string.
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Loops until read signals end of stream; bytes are decoded as UTF-8 only once all are
            // collected, so characters split across buffers stay whole.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
