// Stand-in for the app's backend at ApiConfig.baseUrl (a fixed address that can't be reached
// here): answers POST api/queryConfigByKey (form key) and POST api/getPolicyInfo (form umengid,
// channelId) from config.json beside this file, under the path /m/, and serves by GET the policy
// pages that those answers name, from the app's bundled assets. The app is pointed at it with
// -Dposter.api.baseUrl=http://127.0.0.1:PORT/m/.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigServer {
    public static final String DATA = "stubs/backend/config.json";
    private final HttpServer server;
    /** The answers, as read from the data file; a run may add configs under "configs". */
    public final JsonObject data;
    /** The forms received, in order, each with its path under "path" and the answer under "answer". */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    /** While true every request is answered 503, as a backend that is down. */
    public volatile boolean down;

    private ConfigServer(int port, String dataFile) throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/api/", this::handle);
        server.createContext("/m/", this::page);
        server.start();
    }

    public static ConfigServer start(int port) throws IOException {
        return new ConfigServer(port, DATA);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/m/".length());
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        form.put("path", path);
        requests.add(form);
        JsonObject answer = new JsonObject();
        if (down || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, down ? 503 : 405, "{}");
            return;
        }
        if (path.equals("api/queryConfigByKey")) {
            JsonObject config = data.getAsJsonObject("configs").getAsJsonObject(String.valueOf(form.get("key")));
            if (config != null) {
                answer = config;
            } else {
                answer.addProperty("code", 404);
                answer.addProperty("msg", "no config for this key");
            }
        } else if (path.equals("api/getPolicyInfo") && data.getAsJsonObject("policies").has(String.valueOf(form.get("umengid")))) {
            JsonObject obj = new JsonObject();
            obj.addProperty("pageUrl", data.getAsJsonObject("policies").get(form.get("umengid")).getAsString());
            obj.addProperty("channelId", String.valueOf(form.get("channelId")));
            answer.addProperty("code", 200);
            answer.add("obj", obj);
        } else {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "not found");
        }
        form.put("answer", answer.toString());
        send(exchange, 200, answer.toString());
    }

    /** GET of a page that getPolicyInfo names: the app's own bundled copy of it. */
    private void page(HttpExchange exchange) throws IOException {
        String page = exchange.getRequestURI().getPath().substring("/m/".length());
        boolean named = data.getAsJsonObject("policies").entrySet().stream().anyMatch(e -> e.getValue().getAsString().equals(page));
        if (!named || !"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "{}");
            return;
        }
        send(exchange, 200, Files.readAllBytes(Paths.get("src/main/assets", page)), "text/html; charset=utf-8");
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
