package com.peldaria.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The feedback server: POST pkg + content. Feedback for a known app with some text is kept and
 * answered {"code":0,"id":n}; an unknown app or empty text gets the error body with its own code.
 */
public class FeedbackApi implements HttpHandler {

    private static final List<String> APPS = List.of("com.peldaria");

    /** The feedback texts received, in order. */
    public static final List<String> RECEIVED = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.params(exchange);
        String content = params.getOrDefault("content", "").trim();
        if (!"POST".equals(exchange.getRequestMethod()) || !APPS.contains(params.get("pkg"))) {
            StubServer.send(exchange, 400, "{\"code\":1,\"msg\":\"unknown app\"}");
        } else if (content.isEmpty()) {
            StubServer.send(exchange, 200, "{\"code\":2,\"msg\":\"content is empty\"}");
        } else {
            RECEIVED.add(content);
            StubServer.send(exchange, 200, "{\"code\":0,\"msg\":\"ok\",\"id\":" + RECEIVED.size() + "}");
        }
    }
}
