package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's server: a small HTTP server on 127.0.0.1 answering the endpoints the
 * app's models call (envelope {code, message, data}, code 200 is success) and serving the web pages
 * and pictures the app opens. Its state lives in {@link BackendData}.
 *
 * <p>{@link #start()} starts it once on a free port, points the setting {@code erban.api.url} at it
 * and returns its base address.
 */
public final class BackendServer {

    public static final String BASE_URL_PROPERTY = "erban.api.url";

    private static BackendServer running;

    private final BackendData data;
    /** The endpoints of each part of the app, each keeping its own state. */
    private final List<BackendArea> areas;
    private final String baseUrl;

    private BackendServer(BackendData data) throws Exception {
        this.data = data;
        MeArea me = new MeArea(data);
        RoomRankArea rank = new RoomRankArea(data, me);
        PkArea pk = new PkArea(data, rank);
        areas = Arrays.asList(new RoomArea(data, pk), me, new HomeArea(data), new UserArea(data), new GameArea(data), new ChargeArea(data, me), new WalletArea(data, me), rank, pk, new PairingArea(data), new RoomMenuArea(data), new SignInArea(data), new PatriarchArea(data), new BoxArea(data, me));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        // Started from a daemon thread, so the server's dispatcher thread is a daemon too and
        // never keeps the process alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts the server (once) and points the app's base-address setting at it. */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new BackendServer(BackendData.fromSeed());
            } catch (Exception e) {
                throw new IllegalStateException("the backend stand-in could not start", e);
            }
        }
        System.setProperty(BASE_URL_PROPERTY, running.baseUrl);
        return running.baseUrl;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/modules/")) {
                page(exchange, data.page(path));
            } else if (path.startsWith("/static/")) {
                image(exchange, data.image(path));
            } else if (path.startsWith("/svga/")) {
                byte[] svga = RoomMenuArea.svga(data, path);
                send(exchange, svga == null ? 404 : 200, "application/octet-stream", svga == null ? new byte[0] : svga);
            } else if (path.startsWith("/voice/")) {
                byte[] voice = HomeArea.voice(data, path);
                send(exchange, voice == null ? 404 : 200, voice == null ? "text/plain" : "audio/wav", voice == null ? new byte[0] : voice);
            } else {
                api(exchange, path);
            }
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String path) throws IOException {
        Map<String, String> params = params(exchange);
        long caller = data.authenticate(exchange.getRequestHeaders().getFirst("pub_uid"),
                exchange.getRequestHeaders().getFirst("pub_ticket"));
        JsonObject reply = new JsonObject();
        try {
            JsonElement result;
            switch (exchange.getRequestMethod() + " " + path) {
                case "POST /acc/oneKeyLogin":
                    result = data.oneKeyLogin(params.get("token"));
                    break;
                case "GET /user/get":
                    result = absolute(data.user(caller, Long.parseLong(params.get("queryUid"))));
                    break;
                case "GET /client/init":
                    result = absolute(data.initInfo());
                    break;
                case "GET /version/get":
                    result = data.versionConfig();
                    break;
                default:
                    result = null;
                    for (BackendArea area : areas) {
                        result = area.api(exchange.getRequestMethod() + " " + path, caller, params);
                        if (result != null) {
                            break;
                        }
                    }
                    if (result == null) {
                        send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    result = absolute(result);
            }
            reply.addProperty("code", 200);
            reply.addProperty("message", "success");
            reply.add("data", result);
        } catch (BackendData.ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 400);
            reply.addProperty("message", "参数错误");
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Turns the seed's server paths ("/static/...", "/modules/...") into full addresses. */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                // Paths listed in an array, such as a post's pictures.
                if (array.get(i).isJsonPrimitive() && array.get(i).getAsString().startsWith("/")) {
                    array.set(i, new com.google.gson.JsonPrimitive(baseUrl + array.get(i).getAsString()));
                }
            }
            for (JsonElement item : element.getAsJsonArray()) {
                absolute(item);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("/")) {
                    e.setValue(new com.google.gson.JsonPrimitive(baseUrl + value.getAsString()));
                } else {
                    absolute(value);
                }
            }
        }
        return element;
    }

    private static void page(HttpExchange exchange, JsonArray page) throws IOException {
        if (page == null) {
            send(exchange, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.get(0).getAsString()
                + "</title></head><body><h1>" + page.get(0).getAsString() + "</h1><p>" + page.get(1).getAsString()
                + "</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange, JsonArray image) throws IOException {
        if (image == null) {
            send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage picture = new BufferedImage(image.get(0).getAsInt(), image.get(1).getAsInt(), BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(image.get(2).getAsString()).getRGB();
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                picture.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** The query's and the form body's parameters. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
