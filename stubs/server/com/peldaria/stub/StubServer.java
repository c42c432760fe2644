// Stand-in servers: one HTTP server on 127.0.0.1 answering the remote APIs the app calls, each from the
// request and its own small data, for the tests and the start command. It points the app at itself
// through the app's own setting, the system property "peldaria.server".
package com.peldaria.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StubServer {

    private final HttpServer server;

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/lucky", new AlmanacApi());
        server.createContext("/joke/list", new JokeListApi());
        server.createContext("/astro/", new AstroApi());
        server.createContext("/weather/", new CityWeatherApi());
        server.createContext("/api/weather/city/", new SojsonWeatherApi());
        server.createContext("/open/api/weather/", new SojsonWeatherApi());
        server.createContext("/api/feedback", new FeedbackApi());
        server.createContext("/content/agreement/", new AgreementApi());
    }

    /** Starts the server and points the app's setting at it; returns its address. */
    public String start() {
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("peldaria.server", address);
        return address;
    }

    public void stop() {
        server.stop(0);
    }

    /** The query and form parameters of a request, decoded. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /** A date in the given shape and pattern, parsed strictly; null for anything else. */
    static Calendar date(String text, String shape, String pattern) {
        if (text == null || !text.matches(shape)) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setLenient(false);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(text));
        } catch (ParseException e) {
            return null;
        }
        return c;
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
