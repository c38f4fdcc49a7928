package cargoservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the cargo service behind SysParam.update (c_android.asp) and
 * SysParam.neardriver (wap_huodi.asp), which can't be had. The app reaches it through the
 * JVM's http.proxyHost/http.proxyPort; its answers are computed from the posted form and
 * stubs/cargo-service.properties.
 */
public class CargoServer {
    private static final String DATA = "stubs/cargo-service.properties";
    private static HttpServer server;

    /** Starts the server, once per JVM, on 127.0.0.1 at the port http.proxyPort names. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                Integer.parseInt(System.getProperty("http.proxyPort"))), 0);
        server.createContext("/c_android.asp", new Handler() {
            JSONObject answer(Map<String, String> form, Properties data) throws JSONException {
                return update(form.get("vid"), data);
            }
        });
        server.createContext("/wap_huodi.asp", new Handler() {
            JSONObject answer(Map<String, String> form, Properties data) throws JSONException {
                return nearDrivers(Double.parseDouble(form.get("lonx")),
                        Double.parseDouble(form.get("laty")), data);
            }
        });
        server.start();
    }

    static JSONObject update(String vid, Properties data) throws JSONException {
        String newest = data.getProperty("version");
        if (compareVersions(vid, newest) >= 0) {
            return new JSONObject().put("state", 0);
        }
        JSONObject version = new JSONObject().put("vnm", newest).put("urlx", data.getProperty("urlx"));
        return new JSONObject().put("state", 1).put("drivers", new JSONArray().put(version));
    }

    static JSONObject nearDrivers(final double lon, final double lat, Properties data) throws JSONException {
        double radius = Double.parseDouble(data.getProperty("radius_km"));
        List<String[]> near = new ArrayList<String[]>();
        for (String name : data.stringPropertyNames()) {
            if (name.startsWith("driver.")) {
                String[] d = data.getProperty(name).split("\\|");
                if (distanceKm(lon, lat, d) <= radius) {
                    near.add(d);
                }
            }
        }
        if (near.isEmpty()) {
            return new JSONObject().put("state", 0);
        }
        near.sort(Comparator.comparingDouble(d -> distanceKm(lon, lat, d)));
        JSONArray drivers = new JSONArray();
        for (String[] d : near) {
            drivers.put(new JSONObject().put("idx", d[0]).put("chehao", d[1]).put("cheliang", d[2])
                    .put("dan", d[3]).put("tel", d[4]).put("lat", d[5]).put("lon", d[6]));
        }
        return new JSONObject().put("state", 1).put("drivers", drivers);
    }

    /** Great-circle distance from lon/lat to a driver's lat (d[5]) and lon (d[6]). */
    private static double distanceKm(double lon, double lat, String[] d) {
        double lat2 = Double.parseDouble(d[5]);
        double lon2 = Double.parseDouble(d[6]);
        double dLat = Math.toRadians(lat2 - lat);
        double dLon = Math.toRadians(lon2 - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Compares dotted version names part by part; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = part(x, i) - part(y, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
    }

    private abstract static class Handler implements HttpHandler {
        abstract JSONObject answer(Map<String, String> form, Properties data) throws JSONException;

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> form = new HashMap<String, String>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"),
                        kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            Properties data = new Properties();
            try (InputStreamReader in = new InputStreamReader(new FileInputStream(DATA), StandardCharsets.UTF_8)) {
                data.load(in);
            }
            byte[] reply;
            try {
                reply = answer(form, data).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
    }
}
