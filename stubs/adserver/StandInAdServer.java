/*
 * Stand-in ad server. The Lorlador offer-wall server and the Cynono push server can't be had here, so this
 * small HTTP server answers for both on this machine (127.0.0.1 only), with the fields the SDKs read. It is
 * not the real ad network: it credits no points by itself; the points balance starts unpaid (0) and only a
 * test's own call to setBalance changes it. start() points both SDKs at it (system properties
 * lorlador.server and cynono.server). Run alone: java adserver.StandInAdServer [port], default 8790.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class StandInAdServer implements HttpHandler {

    /** the offer the wall lists: an empty app packed by aapt (stubs/offer) */
    public static final String OFFER_PACKAGE = "com.lorlador.demo";

    private final HttpServer server;
    private final String url;
    private volatile long balance = 0;

    private StandInAdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts the server on port (0: any free one) and points both SDKs at it. */
    public static StandInAdServer start(int port) throws IOException {
        StandInAdServer stub = new StandInAdServer(port);
        stub.server.start();
        System.setProperty("lorlador.server", stub.url);
        System.setProperty("cynono.server", stub.url);
        return stub;
    }

    public String url() {
        return url;
    }

    /** The points balance the offer wall reports; for a test's own call only. */
    public void setBalance(long points) {
        balance = points;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        byte[] body;
        switch (path) {
        case "/lorlador/submit":
        case "/lorlador/meta":
        case "/lorlador/points": // an install report: answered, but no points are credited
        case "/cynono/connect":
        case "/cynono/meta":
        case "/cynono/downOk":
        case "/cynono/notify":
            body = utf8("{\"status\":\"1\"}");
            break;
        case "/lorlador/params":
            body = utf8("{\"status\":\"1\",\"yyh\":\"1\"}");
            break;
        case "/lorlador/account":
            body = utf8("{\"status\":\"1\",\"user_account\":\"" + balance + "\",\"currency_name\":\"积分\",\"display\":\"1\"}");
            break;
        case "/lorlador/offers":
            type = "text/html; charset=utf-8";
            body = utf8("<html><body><a href=\"" + url + "/lorlador/offer.apk?pack_name=" + OFFER_PACKAGE
                    + "&amp;name=Demo&amp;icon=" + url + "/lorlador/demo.png\">Demo 下载</a></body></html>");
            break;
        case "/lorlador/offer.apk":
            type = "application/vnd.android.package-archive";
            body = Files.readAllBytes(Paths.get(System.getProperty("stub.offer.apk", "target/offer.apk")));
            break;
        case "/cynono/params":
            body = utf8("{\"status\":\"1\",\"switch_status\":\"1\",\"interval\":\"3600\",\"delay\":\"0\"}");
            break;
        case "/cynono/ad":
            body = utf8("{\"status\":\"1\",\"switch_status\":\"1\",\"icon_url\":\"" + url + "/cynono/icon.png\","
                    + "\"ad_name\":\"初一英语练习\",\"ad_text\":\"每天十分钟，单词轻松记\",\"ad_url\":\"" + url + "/cynono/page\"}");
            break;
        default:
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        StandInAdServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8790);
        System.out.println("stand-in ad server on " + stub.url);
    }
}
