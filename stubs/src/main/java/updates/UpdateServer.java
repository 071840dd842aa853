package updates;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the update server http://updates.example/updates/version4/ (not reachable from
 * this machine): serves the files of a folder over HTTP on 127.0.0.1. The programs reach it as
 * their HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the request line holds
 * the absolute URI; the path after /updates/version4/ names a file of the folder. A file the
 * folder lacks answers 404.
 */
public class UpdateServer {

    static final String BASE = "/updates/version4/";

    /** Serves folder on port (0: any free one) until stopped; the port is getAddress().getPort(). */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE, ex -> {
            File f = new File(folder, ex.getRequestURI().getPath().substring(BASE.length()));
            if (f.isFile()) {
                ex.sendResponseHeaders(200, f.length() == 0 ? -1 : f.length());
                try (OutputStream out = ex.getResponseBody()) {
                    Files.copy(f.toPath(), out);
                }
            } else {
                ex.sendResponseHeaders(404, -1);
            }
            ex.close();
        });
        server.start();
        return server;
    }

    /** java -cp stubs/target/classes updates.UpdateServer FOLDER [PORT] */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Serving " + args[0] + " as http://updates.example" + BASE + " on proxy 127.0.0.1:"
                + server.getAddress().getPort());
    }
}
