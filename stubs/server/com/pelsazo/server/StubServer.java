/*
 * Stand-in for the app's backend, which cannot be had: a small working server on 127.0.0.1
 * (JDK HttpServer, Gson, data in memory). It answers the form POSTs that the app's *Task classes
 * send with JSON replies in the app's envelope ({"error_code": "0000", "msg": ..., "data": ...}).
 * Each area of the app registers its paths from a class of its own in this folder. The picture
 * addresses it hands out are served too: a published photo as uploaded, img/... as a plain image.
 */
package com.pelsazo.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class StubServer {

    /** One path: form parameters in, reply object (turned into JSON) out. */
    public interface Route {
        Object handle(Map<String, String> params) throws Exception;
    }

    public static final String OK = "0000";
    private final HttpServer server;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Published photos by path, as photoUrls names them. */
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    public final Accounts accounts = new Accounts();

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        accounts.register(this);
        MachineRoutes.register(this);
        MallRoutes.register(this);
        OrderRoutes.register(this);
        PowerRoutes.register(this);
        RecruitRoutes.register(this);
        SecondaryRoutes.register(this);
        WalletRoutes.register(this);
    }

    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base address the app's SERVER_URL is set to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error_code", code);
        m.put("msg", msg);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = reply(OK, "成功");
        m.put("data", data);
        return m;
    }

    /** Page (1-based) of a list, as the list screens ask for it. */
    public static <T> List<T> page(List<T> all, String page, String size) {
        int p = Math.max(1, parse(page, 1)), n = Math.max(1, parse(size, 10));
        int from = Math.min(all.size(), (p - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    /** A list screen's reply: the asked page of rows (page, pagesize) and the total count. */
    public static <T> Map<String, Object> list(List<T> all, Map<String, String> params, Function<T, Object> row) {
        List<Object> rows = new ArrayList<>();
        for (T t : page(all, params.get("page"), params.get("pagesize"))) {
            rows.add(row.apply(t));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        data.put("total", String.valueOf(all.size()));
        return ok(data);
    }

    /**
     * The pictures photo1..photoN of a post, sent Base64 as BaseTask.putFile does; each is served
     * at path + "_1.jpg" … (photoUrls' addresses).
     */
    public List<byte[]> photos(Map<String, String> params, String path) {
        List<byte[]> photos = new ArrayList<>();
        for (int i = 1; params.containsKey("photo" + i); i++) {
            photos.add(Base64.getDecoder().decode(params.get("photo" + i)));
            pictures.put(path + "_" + i + ".jpg", photos.get(i - 1));
        }
        return photos;
    }

    /** A seeded item's picture: 60×60, one solid colour taken from its name. */
    private static byte[] plainPicture(String name) throws IOException {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[60 * 60];
        Arrays.fill(pixels, name.hashCode());
        image.setRGB(0, 0, 60, 60, pixels, 0, 60);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Addresses of a post's n pictures: prefix + "_1.jpg" … */
    public static List<String> photoUrls(String prefix, int n) {
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            urls.add(prefix + "_" + i + ".jpg");
        }
        return urls;
    }

    /** A time in seconds, formatted. */
    public static String date(long seconds, String format) {
        return new SimpleDateFormat(format).format(new Date(seconds * 1000));
    }

    public static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        Route route = routes.get(path);
        byte[] out = path.startsWith("img/") ? plainPicture(path) : pictures.get(path);
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (out != null) {
            type = path.endsWith(".png") ? "image/png" : "image/jpeg";
        } else if (route == null) {
            status = 404;
            out = ("no route " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            try {
                out = gson.toJson(route.handle(form(ex))).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = 500;
                out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(body);
        }
        String text = body.toString(StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            text = query + (text.isEmpty() ? "" : "&" + text);
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }
}
