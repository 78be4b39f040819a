/*
 * Local replacement for the latest-release server (the real one can't be had here): a small HTTP
 * server that answers the app's update check from a JSON file of releases, read on every request:
 * one AppUpdateInfo object or an array of them, each with
 *     appId, language, versionName, recentChangesHtml, updateUrl, version
 * It answers
 *     GET /?appId=ID&language=LANG&...   the release of that app in that language, else in any
 *                                        language, as JSON; 404 when the file has none for the app
 * Start it with
 *     java -cp target/classes:GSON_JAR latestrelease.LatestReleaseServer FILE [PORT]
 * and point the app at the URL it prints with the system property latestrelease.url.
 */
package latestrelease;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import replacement.instagram.InstagramServer;

public class LatestReleaseServer {

    private final File releases;
    private final HttpServer server;

    public LatestReleaseServer(File releases, int port) throws IOException {
        this.releases = releases;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        LatestReleaseServer server = new LatestReleaseServer(new File(args[0]),
                args.length > 1 ? Integer.parseInt(args[1]) : 8091);
        System.out.println("Serving " + args[0] + " at " + server.getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = InstagramServer.parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject release = find(query.get("appId"), query.get("language"));
        byte[] body = (release == null ? "{}" : release.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(release == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject find(String appId, String language) throws IOException {
        JsonElement root = new JsonParser().parse(new String(Files.readAllBytes(releases.toPath()), StandardCharsets.UTF_8));
        JsonArray all = new JsonArray();
        if (root.isJsonArray()) {
            all = root.getAsJsonArray();
        } else {
            all.add(root);
        }
        JsonObject anyLanguage = null;
        for (JsonElement element : all) {
            JsonObject release = element.getAsJsonObject();
            if (!release.has("appId") || !release.get("appId").getAsString().equals(appId)) {
                continue;
            }
            if (release.has("language") && release.get("language").getAsString().equals(language)) {
                return release;
            }
            if (anyLanguage == null) {
                anyLanguage = release;
            }
        }
        return anyLanguage;
    }
}
