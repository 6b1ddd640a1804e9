// Stand-in for the AI image generator (POST /sd/txt2img): answers a zip of PNG images made from the prompt.
package server.aiart;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import server.Png;

/**
 * Reads the JSON of AiArtRequest (prompt, num_images_per_prompt, resolution, seed) and answers
 * num_images_per_prompt PNGs in a zip: a background colour and a disc colour taken from the hash of
 * prompt, seed and image index. resolution 13 (1:1) is 512x512, 28 (16:9) 512x288, 33 (9:16) 288x512.
 */
public final class AiArtServer {
    private AiArtServer() {}

    /** Adds /sd/txt2img to a server, so one port can serve several stand-ins. */
    public static void register(HttpServer httpServer) {
        httpServer.createContext("/sd/txt2img", AiArtServer::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String json = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String prompt = field(json, "prompt", "\"((?:[^\"\\\\]|\\\\.)*)\"", "");
            int count = Integer.parseInt(field(json, "num_images_per_prompt", "(\\d+)", "4"));
            int resolution = Integer.parseInt(field(json, "resolution", "(\\d+)", "13"));
            int seed = Integer.parseInt(field(json, "seed", "(-?\\d+)", "0"));
            int width = resolution == 33 ? 288 : 512;
            int height = resolution == 28 ? 288 : 512;

            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                for (int i = 0; i < count; i++) {
                    out.putNextEntry(new ZipEntry("image_" + i + ".png"));
                    out.write(image(width, height, (prompt.hashCode() * 31 + seed) * 31 + i));
                    out.closeEntry();
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream body = exchange.getResponseBody()) {
                zip.writeTo(body);
            }
        }
    }

    private static String field(String json, String name, String value, String fallback) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*" + value).matcher(json);
        return m.find() ? m.group(1) : fallback;
    }

    private static byte[] image(int width, int height, int hash) throws IOException {
        int background = 0xff000000 | (hash * 0x9e3779b9 >>> 8);
        int disc = 0xff000000 | ~background;
        int r = Math.min(width, height) / 4 + Math.floorMod(hash, Math.min(width, height) / 4);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int dx = x - width / 2, dy = y - height / 2;
                pixels[y * width + x] = dx * dx + dy * dy < r * r ? disc : background;
            }
        }
        return Png.encode(width, height, pixels);
    }
}
