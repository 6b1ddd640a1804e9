// Stand-in for the background-removal server (POST /remove_bg): answers the uploaded image as a PNG with its corner colour made transparent.
package server.aiart;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;
import server.Png;

/**
 * Takes the multipart field "file" (any format javax.imageio reads: PNG, JPEG, GIF, BMP, and WebP through the
 * TwelveMonkeys plug-in) and makes every pixel of the top-left pixel's colour transparent.
 */
public final class RemoveBgServer {
    private RemoveBgServer() {}

    /** Adds /remove_bg to a server, so one port can serve several stand-ins. */
    public static void register(HttpServer httpServer) {
        httpServer.createContext("/remove_bg", RemoveBgServer::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            int b = type.indexOf("boundary=");
            byte[] file = b < 0 ? null
                    : part(exchange.getRequestBody().readAllBytes(), type.substring(b + 9).replace("\"", ""));
            BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
            if (image == null) {
                exchange.sendResponseHeaders(file == null ? 400 : 415, -1);
                return;
            }
            int width = image.getWidth(), height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            int background = pixels[0];
            for (int i = 0; i < pixels.length; i++) {
                if (pixels[i] == background) pixels[i] = 0;
            }
            byte[] png = Png.encode(width, height, pixels);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        }
    }

    /** The bytes of the part named "file", or null. */
    private static byte[] part(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int start = indexOf(body, delimiter, 0); start >= 0; ) {
            int headers = start + delimiter.length;
            int content = indexOf(body, headerEnd, headers);
            int next = indexOf(body, delimiter, headers);
            if (content < 0 || next < 0) return null;
            String head = new String(body, headers, content - headers, StandardCharsets.ISO_8859_1);
            if (head.contains("name=\"file\"")) {
                int from = content + headerEnd.length;
                return java.util.Arrays.copyOfRange(body, from, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
