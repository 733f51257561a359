/*
 * Stand-in for the game's score server, which can't be had here. Started with
 * `java stubs/scoreserver/ScoreServer.java PORT`, it listens on loopback only and keeps scores
 * per game in memory.
 *
 * GET  /scores?game=CODE  answers the game's top ten, best first, a line each:
 *                         name TAB country TAB score.
 * POST /scores?game=CODE  with the lines name, country and score adds the entry, then answers
 *                         the same way.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
    private static final Map<String, List<String[]>> SCORES = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/scores", ScoreServer::handle);
        server.start();
        System.out.println("Score server on 127.0.0.1:" + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String game = query != null && query.startsWith("game=") ? query.substring(5) : "";
        StringBuilder answer = new StringBuilder();
        int status = 200;
        synchronized (SCORES) {
            List<String[]> scores = SCORES.computeIfAbsent(game, g -> new ArrayList<>());
            if ("POST".equals(exchange.getRequestMethod())) {
                String[] lines = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("\n");
                try {
                    Integer.parseInt(lines[2].trim());
                    scores.add(new String[] {lines[0].trim(), lines[1].trim(), lines[2].trim()});
                    scores.sort((a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
                } catch (RuntimeException e) {
                    status = 400;
                }
            }
            for (int i = 0; i < Math.min(10, scores.size()) && status == 200; i++) {
                String[] entry = scores.get(i);
                answer.append(entry[0]).append('\t').append(entry[1]).append('\t').append(entry[2]).append('\n');
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
