// Stand-in for the web translation service that Constant.ServerUrl.BASE_URL names, which can't be
// reached from here. It takes the same request (key, text, lang as "from-to") on a free loopback
// port, translates word by word from words.tsv beside this folder (a word the table lacks comes back
// as it was), and answers in the service's own forms: {"code":200,"lang":..,"text":[..]} or
// {"code":N,"message":..} with that HTTP status.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranslateService {
    private static final String PATH = "/api/v1.5/tr.json/translate";
    private final List<String> languages;
    private final List<String[]> words = new ArrayList<>();
    private final HttpServer server;

    public TranslateService() throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("stubs/host/words.tsv"), StandardCharsets.UTF_8);
        languages = Arrays.asList(lines.get(0).split("\t"));
        for (String line : lines.subList(1, lines.size())) {
            words.add(line.split("\t"));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** What Constant.ServerUrl.BASE_URL is set to: the key follows it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH + "?key=";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String param : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] pair = param.split("=", 2);
            params.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
        }
        String lang = params.getOrDefault("lang", "");
        String[] direction = lang.split("-");
        int from = direction.length == 2 ? languages.indexOf(direction[0]) : -1;
        int to = direction.length == 2 ? languages.indexOf(direction[1]) : -1;

        JsonObject reply = new JsonObject();
        // Any non-empty key is accepted here, while the real service answers 401 to a key it does
        // not recognise.
        if (params.getOrDefault("key", "").isEmpty()) {
            reply.addProperty("code", 401);
            reply.addProperty("message", "API key is invalid");
        } else if (from < 0 || to < 0) {
            reply.addProperty("code", 501);
            reply.addProperty("message", "The specified translation direction is not supported");
        } else {
            reply.addProperty("code", 200);
            reply.addProperty("lang", lang);
            JsonArray text = new JsonArray();
            text.add(translate(params.getOrDefault("text", ""), from, to));
            reply.add("text", text);
        }
        int status = reply.get("code").getAsInt();

        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String translate(String text, int from, int to) {
        List<String> out = new ArrayList<>();
        // Runs of whitespace collapse to single spaces, and punctuation attached to a word stops
        // it from matching a row, unlike the real service.
        for (String word : text.trim().split("\\s+")) {
            String translated = word;
            for (String[] row : words) {
                if (row[from].equalsIgnoreCase(word)) {
                    translated = row[to];
                    break;
                }
            }
            out.add(translated);
        }
        return String.join(" ", out);
    }
}
