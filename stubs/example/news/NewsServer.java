// Stand-in for the news server behind http://news.example, which can't be had here: a JDK HttpServer
// on 127.0.0.1 serving a tab-separated file of news (channel, id, title, image URL). start() points
// this JVM's http.proxyHost/http.proxyPort at it, so the app's URLs reach it unchanged.
package example.news;

import com.sun.net.httpserver.HttpServer;

import org.json.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class NewsServer {
    public static void start(String dataFile) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(dataFile));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) query.put(kv[0], kv[1]);
            }
            String path = exchange.getRequestURI().getPath(), channel = query.get("channel"), keyword = query.get("keyword"), body = null;
            JSONArray found = new JSONArray();
            int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * 10, seen = 0;
            try {
                for (String line : lines) {
                    String[] item = line.split("\t");
                    if (path.equals("/api/mixed/art") && item[1].equals(query.get("id"))) {
                        body = "<h1>" + item[2] + "</h1><img src=\"" + item[3] + "\">";
                    }
                    boolean match = channel != null ? item[0].equals(channel) : keyword != null && item[2].contains(keyword);
                    if (match && seen++ >= from && found.length() < 10) {
                        found.put(new JSONObject().put("id", item[1]).put("title", item[2]).put("img", item[3]));
                    }
                }
                if (path.equals("/api/mixed/getpcList")) {
                    body = new JSONObject().put("data", seen == 0 && channel != null ? JSONObject.NULL : found).toString();
                }
            } catch (Exception e) {
                throw new IOException(e);
            }
            byte[] bytes = String.valueOf(body).getBytes("UTF-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
