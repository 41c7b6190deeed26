package config.example;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;

/**
 * Stand-in for the remote host config.example: a file server on 127.0.0.1 serving the
 * folder that serve() names, and the routing of https://config.example/PATH to it. It can be set
 * once per JVM and each Robolectric sandbox has its own statics: the folder and port are system
 * properties.
 */
public final class ConfigHost {
    public static synchronized void serve(File folder) throws IOException {
        System.setProperty("config.example.folder", folder.getAbsolutePath());
        if (System.getProperty("config.example.port") != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(System.getProperty("config.example.folder"), exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("config.example.port", String.valueOf(server.getAddress().getPort()));
        URL jdkHttps = new URL("https://config.example/");
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!url.getHost().equals("config.example")) {
                    // a URL made in the context of jdkHttps keeps the JDK's own handler
                    return new URL(jdkHttps, url.toString()).openConnection();
                }
                int port = Integer.parseInt(System.getProperty("config.example.port"));
                return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
            }
        });
    }
}
