package com.peldaria.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The agreement pages: /content/agreement/<page>.html as a small HTML page whose title names the
 * agreement; an unknown page gets a 404 page.
 */
public class AgreementApi implements HttpHandler {

    private static final Map<String, String[]> PAGES = Map.of(
            "privacy_sfagreement.html", new String[]{"隐私协议",
                    "本应用仅在提供服务所必需的范围内处理您的信息，不会向第三方出售您的个人信息。"},
            "user_sfagreement.html", new String[]{"用户协议",
                    "使用本应用即表示您同意遵守本协议及相关法律法规。"});

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] page = PAGES.get(path.substring(path.lastIndexOf('/') + 1));
        int status = page == null ? 404 : 200;
        if (page == null) page = new String[]{"404", "页面不存在：" + path};
        byte[] html = ("<html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head><body><h1>"
                + page[0] + "</h1><p>" + page[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, html.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(html);
        }
    }
}
