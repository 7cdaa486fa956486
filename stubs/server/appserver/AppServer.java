package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Scanner;
import java.util.UUID;

/**
 * Stand-in for the shop's app server, on 127.0.0.1:80. It serves offers.json, products.json,
 * users.json and the images in product/ from a data folder, and keeps offer changes in memory.
 */
public class AppServer {
    final File data;
    final HashMap<String, JSONArray> tables = new HashMap<>();
    HttpServer server;

    public AppServer(File data) {
        this.data = data;
    }

    public void start() throws Exception {
        for (String name : new String[]{"offers", "products", "users"}) {
            tables.put(name, new JSONArray(new String(Files.readAllBytes(new File(data, name + ".json").toPath()), "UTF-8")));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/FishHouse/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized JSONArray table(String name) {
        return tables.get(name);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring("/FishHouse/".length());
        byte[] body;
        try {
            if (route.startsWith("data/")) {
                body = Files.readAllBytes(new File(data, route.substring(5)).toPath());
            } else if (route.equals("saveOffer") || route.equals("deleteOffer")) {
                JSONObject form = new JSONObject();
                for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
                    String[] kv = pair.split("=", 2);
                    form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
                JSONArray offers = table("offers");
                int at = offers.length();
                for (int i = 0; i < offers.length(); i++) {
                    if (offers.getJSONObject(i).optString("offer_id").equals(form.optString("offer_id"))) at = i;
                }
                if (route.equals("deleteOffer")) {
                    offers.remove(at);
                } else {
                    if (!form.has("offer_id")) form.put("offer_id", UUID.randomUUID().toString());
                    offers.put(at, form);
                }
                body = form.toString().getBytes("UTF-8");
            } else {
                body = table(route).toString().getBytes("UTF-8");
            }
            exchange.sendResponseHeaders(200, body.length);
        } catch (Exception e) {
            body = e.toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(404, body.length);
        }
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
