/*
 * Runs LogManager.uploadLogs against a loopback HttpServer. The server parses each multipart
 * request into form and replies with a JSON key echoing the sent key field, or with an error body
 * when status is not 200. Each test starts with the server up and wy.upload.url set to it. Today's
 * log is written into the cache folder WJMediaLog, and the LogManager singleton is given that
 * folder, an app id and timestamp 42. Assertions read code and key as soon as upload() returns, so
 * they rely on the callback having run by then.
 */
package com.evveza.wy.log;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The day's SDK log zipped and uploaded to a loopback server that reads the form. */
@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {
    /**
     * Filled on the server's thread and read on the test thread.
     */
    private final Map<String, String> form = new ConcurrentHashMap<>();
    /**
     * Written by the test and read on the handler thread; any value but 200 gets the error body.
     */
    private volatile int status = 200;
    private HttpServer server;
    private File log;
    private int code;
    private String key;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each part: headers naming the field, a blank line, the value, CRLF before the next boundary.
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            // ISO-8859-1 maps each byte to one char, so the zip bytes come back unchanged in the
            // first test.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            // Splits on -- plus the text after the 9 characters of boundary=, so boundary=abc
            // splits on --abc; the text is quoted so it is matched literally.
            for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                // Pieces without a blank line, such as the empty preamble and the closing --, are
                // skipped; the value drops the CRLF that ends it.
                if (head > 0 && name.find()) form.put(name.group(1), part.substring(head + 4, part.length() - 2));
            }
            byte[] reply = status == 200 ? ("{\"key\": \"" + form.get("key") + "\"}").getBytes() : "{\"error\":\"busy\"}".getBytes();
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.setProperty("wy.upload.url", "http://127.0.0.1:" + server.getAddress().getPort());

        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "WJMediaLog");
        dir.mkdirs();
        log = new File(dir, "WJMedia_" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + ".log");
        Files.write(log.toPath(), "I AudioEngineImpl joinChannel:7 uid:42\n".getBytes());
        LogManager.getInstance().setLogDir(dir.getPath());
        LogManager.getInstance().setAppId("wyApp");
        LogManager.getInstance().setTimestamp(42);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("wy.upload.url");
    }

    private void upload() {
        LogManager.getInstance().uploadLogs(1, 0, "token-1", (resultCode, resultKey) -> {
            code = resultCode;
            key = resultKey;
        });
    }

    @Test
    public void uploadsTheDaysLogZipped() throws Exception {
        upload();
        assertEquals(1, code);
        assertEquals(form.get("key"), key);
        // The key is the app id, then timestamp 42, then the fixed name and .zip.
        assertTrue(key, key.matches("wyApp_42_WJSDK_media_.*\\.zip"));
        assertEquals("token-1", form.get("token"));
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(form.get("file").getBytes(StandardCharsets.ISO_8859_1)));
        ZipEntry entry = zip.getNextEntry();
        assertEquals(log.getName(), entry.getName());
        assertEquals("I AudioEngineImpl joinChannel:7 uid:42\n", new String(zip.readAllBytes()));
        // Only the log remains in its folder, so no zip is left beside it.
        assertEquals(1, log.getParentFile().list().length);
    }

    @Test
    public void reportsNoFileAndFailedUpload() {
        status = 500;
        upload();
        assertEquals(3, code);
        assertEquals("", key);
        // Deleting the log leaves nothing to upload, which gives code 2.
        assertTrue(log.delete());
        upload();
        assertEquals(2, code);
    }
}
