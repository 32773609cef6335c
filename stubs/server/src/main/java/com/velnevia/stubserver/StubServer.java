// Stand-in for the app's own server (and the WeChat OAuth, AMap regeo and tag-config hosts it names): a small HTTP program on 127.0.0.1 that keeps real state in memory.
package com.velnevia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server the app talks to, run in-process by tests ({@link #start(int, File, File)}) or as a
 * program ({@link #main(String[])}): {@code java -cp target/classes:gson-2.8.5.jar
 * com.velnevia.stubserver.StubServer PORT [--dir FOLDER] [--tag-json PATH]}.
 * <p>
 * It answers the calls of io.swagger.client.api.* (user/, room/, roomwanted/, comments/, banner/,
 * file/upload, me/), the OkHttp calls on the base URL (location/suggestion, user/profile), the older
 * user-centre calls (api/v1/user/userStatus, hasNearBdHouse, bdHouseImport), WeChat's
 * sns/oauth2/access_token and refresh_token, sns/userinfo and sns/auth, AMap's service/regeo and
 * app/conf/tag.json.
 * Errors go out as HTTP 400 or 403 with a ResultModel body {code, msg}; a missing or expired token
 * is code 601, which makes the app refresh its token.
 */
public final class StubServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    /** path -> body of the last request on it */
    private final Map<String, String> lastBodies = new ConcurrentHashMap<>();

    private StubServer(HttpServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.store = store;
    }

    /**
     * Starts a server on 127.0.0.1:port (0 picks a free port), with uploaded files in a new temporary
     * folder and no tag config file.
     */
    public static StubServer start(int port) throws IOException {
        return start(port, null, null);
    }

    /**
     * Starts a server on 127.0.0.1:port (0 picks a free port). dir holds the uploaded files (null: a
     * new temporary folder); tagJson is the file served at app/conf/tag.json (null: that call answers
     * 404).
     */
    public static StubServer start(int port, File dir, File tagJson) throws IOException {
        if (dir == null) {
            dir = Files.createTempDirectory("stub-server-files").toFile();
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        Store store = new Store(dir, tagJson);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        ExecutorService executor = Executors.newCachedThreadPool();
        final StubServer stub = new StubServer(server, executor, store);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                stub.handle(exchange);
            }
        });
        server.setExecutor(executor);
        server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * "http://127.0.0.1:PORT/", the value for GeBiConfig.BaseUrl (and the "miaolgb.server" setting).
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The last SMS code issued for the phone (any type), or null.
     */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /**
     * The body of the last request on the path (e.g. "room/list"), or null.
     */
    public String lastBody(String path) {
        return lastBodies.get(path);
    }

    /**
     * Makes the token expired: calls with it answer code 601 until user/token/refresh replaces it.
     */
    public void expireToken(String token) {
        store.expireToken(token);
    }

    /**
     * The folder that holds the uploaded files.
     */
    public File dir() {
        return store.dir();
    }

    public static void main(String[] args) throws IOException {
        int port = -1;
        File dir = null;
        File tagJson = null;
        for (int i = 0; i < args.length; i++) {
            if ("--dir".equals(args[i]) && i + 1 < args.length) {
                dir = new File(args[++i]);
            } else if ("--tag-json".equals(args[i]) && i + 1 < args.length) {
                tagJson = new File(args[++i]);
            } else if (port < 0 && args[i].matches("\\d+")) {
                port = Integer.parseInt(args[i]);
            } else {
                System.err.println("usage: StubServer PORT [--dir FOLDER] [--tag-json PATH]");
                System.exit(2);
            }
        }
        if (port < 0) {
            System.err.println("usage: StubServer PORT [--dir FOLDER] [--tag-json PATH]");
            System.exit(2);
        }
        StubServer stub = start(port, dir, tagJson);
        System.out.println("stub server listening on " + stub.baseUrl() + " (files in " + stub.dir() + ")");
    }

    // ---------------------------------------------------------------------------------------
    // HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            lastBodies.put(request.path, new String(request.body, StandardCharsets.UTF_8));
            // the detail pages (assets/mh5) call from file:// pages
            exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
            Response response;
            try {
                if ("OPTIONS".equals(request.method)) {
                    response = new Response(204, null, null)
                            .header("Access-Control-Allow-Methods", "GET, POST, OPTIONS")
                            .header("Access-Control-Allow-Headers", "token, userId, Content-Type");
                } else {
                    response = store.dispatch(request);
                }
            } catch (ApiError e) {
                JsonObject body = new JsonObject();
                body.addProperty("code", e.code);
                body.addProperty("msg", e.getMessage());
                response = Response.json(e.status, body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                JsonObject body = new JsonObject();
                body.addProperty("code", 500);
                body.addProperty("msg", "服务器错误");
                response = Response.json(500, body);
            }
            for (Map.Entry<String, String> h : response.headers.entrySet()) {
                exchange.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            if (response.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", response.contentType);
            }
            byte[] body = response.body;
            boolean noBody = body == null || response.status == 304 || response.status == 204 || "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(response.status, noBody ? -1 : body.length);
            if (!noBody) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * An error answer: HTTP status plus the ResultModel code and msg of its body.
     */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    /**
     * One request: the path without leading '/', query and form parameters, headers and body.
     */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final HttpExchange exchange;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            // "//file/upload" (the app adds "/file/upload" to a base URL ending in "/") parses as authority "file"
            String authority = exchange.getRequestURI().getRawAuthority();
            String raw = (authority != null ? "/" + authority : "") + exchange.getRequestURI().getRawPath();
            this.path = decode(raw.replace("+", "%2B")).replaceAll("/{2,}", "/").replaceAll("^/+", "").replaceAll("/+$", "");
            parseParams(exchange.getRequestURI().getRawQuery());
            this.body = readAll(exchange.getRequestBody());
            String type = header("Content-Type");
            if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parseParams(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseParams(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (!params.containsKey(name)) params.put(name, value);
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        /**
         * The header, or the query parameter of the same name when there is no header.
         */
        String headerOrParam(String name) {
            String value = header(name);
            return value != null ? value : param(name);
        }

        /**
         * "Host" of the request, so that URLs the server hands out reach it the way the client did.
         */
        String host() {
            String host = header("Host");
            return host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }

        JsonObject jsonBody() {
            if (body.length == 0) throw new ApiError(400, 400, "请求内容为空");
            try {
                JsonElement element = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (!element.isJsonObject()) throw new ApiError(400, 400, "请求内容格式错误");
                return element.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof ApiError) throw e;
                throw new ApiError(400, 400, "请求内容格式错误");
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /**
     * One answer: status, content type, extra headers and body.
     */
    static final class Response {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int status, JsonElement json) {
            return new Response(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Response json(JsonElement json) {
            return json(200, json);
        }

        Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
