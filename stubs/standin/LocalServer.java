// Stand-in for the services the app reaches but that are not rebuilt here: the captcha service's
// server (its page and the statistics upload) and Flurry's remote config server. A plain HTTP
// server on this machine, at the address the app's settings name (http://127.0.0.1:8601).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalServer {
  /** The remote config values that /config hands out. */
  public static final Map<String, String> config = new ConcurrentHashMap<>();
  /** The statistics posted to /stat, in order. */
  public static final List<String> statistics = Collections.synchronizedList(new ArrayList<>());
  /** The captcha page: its one button answers with the challenge it was given. */
  private static final String CAPTCHA_PAGE = "<!doctype html><meta name=viewport content=width=device-width>"
      + "<button onclick=\"JSInterface.gtCallBack(JSON.stringify({geetest_challenge:"
      + "new URLSearchParams(location.search).get('challenge')}))\">验证</button>";
  private static HttpServer server;

  public static synchronized void start() throws IOException {
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8601), 0);
      server.createContext("/config", exchange -> reply(exchange, "application/json", new JSONObject(config).toString()));
      server.createContext("/stat", exchange -> {
        try (InputStream in = exchange.getRequestBody()) {
          statistics.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        reply(exchange, "text/plain", "ok");
      });
      server.createContext("/captcha", exchange -> reply(exchange, "text/html; charset=utf-8", CAPTCHA_PAGE));
      server.start();
    }
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  private static void reply(HttpExchange exchange, String type, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
