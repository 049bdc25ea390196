// STAND-IN, NOT THE REAL LICENCE SERVER. The real licence server cannot be had here, so this stub takes its
// place for local runs and tests: it listens on 127.0.0.1, reads the app's activation request (JSON POST) and
// always refuses it with HTTP 403 and {"status":"refused","reason":"..."} (Arabic, naming the username it read).
// It never grants a licence.
// Start: java stubs/licence-server/LicenceServer.java [port]   (port 0 = any free port; the URL is printed)
// Then put the printed URL into the app's "licence server URL (advanced)" field on the activation screen.
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LicenceServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The username as it stands in the request JSON (still JSON-escaped, so it is copied into the answer as is).
            Matcher m = Pattern.compile("\"username\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(body);
            String username = m.find() ? m.group(1) : "";
            // Arabic: "The licence server refused to activate the account <<username>>: this is a local stand-in that grants no licence."
            String reason = "\u0631\u0641\u0636 \u0633\u064a\u0631\u0641\u0631 \u0627\u0644\u062a\u0631\u0627\u062e\u064a\u0635 "
                + "\u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u062d\u0633\u0627\u0628 \u00ab" + username + "\u00bb: "
                + "\u0647\u0630\u0627 \u0628\u062f\u064a\u0644 \u0645\u062d\u0644\u064a \u0644\u0627 \u064a\u0645\u0646\u062d "
                + "\u0623\u064a \u062a\u0631\u062e\u064a\u0635.";
            byte[] out = ("{\"status\":\"refused\",\"reason\":\"" + reason + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(403, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        System.out.println("LicenceServer (stand-in) listening on http://127.0.0.1:" + server.getAddress().getPort() + "/activate");
    }
}
