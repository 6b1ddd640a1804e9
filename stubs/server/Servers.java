// The three server stand-ins on one port of 127.0.0.1: the one base URL that the system property planner.server.url
// gives the app. Start: java -cp build/app/target/classes server.Servers [port]   (tests: Servers.start(0))
package server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import server.aiart.AiArtServer;
import server.aiart.RemoveBgServer;
import server.inspiration.InspirationServer;

public final class Servers {
    public final InspirationServer inspiration = new InspirationServer();
    private final HttpServer server;

    private Servers(HttpServer server) throws IOException {
        this.server = server;
        inspiration.register(server);
        AiArtServer.register(server);
        RemoveBgServer.register(server);
    }

    /** Port 0 takes any free port; baseUrl() tells which. */
    public static Servers start(int port) throws IOException {
        Servers servers = new Servers(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        servers.server.start();
        return servers;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return inspiration.baseUrl();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Server stand-ins at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }
}
