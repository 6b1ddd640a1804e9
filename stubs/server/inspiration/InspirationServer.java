// Stand-in for the inspiration API server (NetworkModule's INSPIRATION_URL), served on 127.0.0.1: a few works with
// generated PNG files, GET api/v1/work?skip&limit, POST/DELETE api/v1/work/{id}/like counted per device_id header;
// the works' file URLs point at this same server, and fetching a file counts a view. Started by server.Servers.
package server.inspiration;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import server.Png;

public class InspirationServer {
    private static final Pattern LIKE = Pattern.compile("/api/v1/work/([^/]+)/like");
    private static final Pattern FILE = Pattern.compile("/files/([^/]+)/(\\d+)\\.png");

    private static class Work {
        final String id, name, author, updateTime;
        final List<byte[]> files = new ArrayList<>();
        final Set<String> likedBy = new HashSet<>(), viewers = new HashSet<>();
        int views;

        Work(int n) {
            id = "work-" + n;
            name = "Work " + n;
            author = "Author " + n;
            updateTime = String.format("2024-05-%02dT10:00:00", n);
        }
    }

    private final Map<String, Work> works = new LinkedHashMap<>();
    private HttpServer server;

    public InspirationServer() throws IOException {
        for (int n = 1; n <= 7; n++) {
            Work work = new Work(n);
            for (int f = 0; f < 1 + n % 2; f++) work.files.add(png(Color.getHSBColor(n / 7f, 0.4f + f * 0.3f, 0.9f)));
            for (int d = 0; d < n % 4; d++) work.likedBy.add("seed-device-" + d);
            works.put(work.id, work);
        }
    }

    /** Serves the API and the files under "/" of a server (its longer contexts, e.g. the AI stand-ins', stay theirs). */
    public InspirationServer register(HttpServer httpServer) {
        server = httpServer;
        server.createContext("/", this::handle);
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized int likes(String workId) {
        return works.get(workId).likedBy.size();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        String device = ex.getRequestHeaders().getFirst("device_id");
        Matcher like = LIKE.matcher(path), file = FILE.matcher(path);
        if (method.equals("GET") && path.equals("/api/v1/work")) {
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            int skip = Integer.parseInt(query.getOrDefault("skip", "0"));
            int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
            StringBuilder json = new StringBuilder("[");
            works.values().stream().skip(skip).limit(limit).forEach(w -> json.append(json.length() > 1 ? "," : "").append(json(w, device)));
            send(ex, 200, "application/json; charset=utf-8", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
        } else if (like.matches() && works.containsKey(like.group(1)) && (method.equals("POST") || method.equals("DELETE"))) {
            Set<String> likedBy = works.get(like.group(1)).likedBy;
            if (method.equals("POST")) likedBy.add(device); else likedBy.remove(device);
            send(ex, 200, null, null);
        } else if (method.equals("GET") && file.matches() && works.containsKey(file.group(1))
                && Integer.parseInt(file.group(2)) < works.get(file.group(1)).files.size()) {
            Work work = works.get(file.group(1));
            work.views++;
            work.viewers.add(String.valueOf(device));
            send(ex, 200, "image/png", work.files.get(Integer.parseInt(file.group(2))));
        } else {
            send(ex, 404, null, null);
        }
    }

    private String json(Work w, String device) {
        StringBuilder files = new StringBuilder();
        for (int f = 0; f < w.files.size(); f++) files.append(f > 0 ? "," : "").append('"').append(baseUrl()).append("files/").append(w.id).append('/').append(f).append(".png\"");
        return String.format("{\"id\":\"%s\",\"name\":\"%s\",\"author\":\"%s\",\"updater\":\"%s\",\"files\":[%s],\"update_time\":\"%s\","
                        + "\"likes\":%d,\"is_liked\":%b,\"views\":%d,\"unique_views\":%d}",
                w.id, w.name, w.author, w.author, files, w.updateTime, w.likedBy.size(), w.likedBy.contains(device), w.views, w.viewers.size());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return query;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        ex.close();
    }

    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(300, 420, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 300, 420);
        g.setColor(color.darker());
        g.fillOval(60, 120, 180, 180);
        g.dispose();
        return Png.encode(300, 420, image.getRGB(0, 0, 300, 420, null, 0, 300));
    }
}
