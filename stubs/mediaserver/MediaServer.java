// Stand-in for the media server the Home tab asks (https://media-api.example/v2/index.php), which
// can't be had here. It answers GET /v2/index.php?id=<status id> from a folder on disk: each file
// under <folder>/<status id>/<variant>/ is one entry of the answer ("video" for .mp4, else "photo"),
// its url pointing back at this server, which serves the file, and its size the file's length.
// An id with no folder answers state "fail". Start: java stubs/mediaserver/MediaServer.java <folder> [port]
package mediaserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class MediaServer {

    private final HttpServer server;
    private final File root;

    public MediaServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v2/index.php", this::answer);
        server.createContext("/files/", this::serve);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String id = queryParameter(exchange.getRequestURI().getRawQuery(), "id");
        File status = id == null || !id.matches("[A-Za-z0-9_-]+") ? null : new File(root, id);
        StringBuilder videos = new StringBuilder();
        if (status != null && status.isDirectory()) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            for (File variant : sorted(status)) {
                for (File file : variant.isDirectory() ? sorted(variant) : new File[0]) {
                    String url = "http://" + host + "/files/" + encode(id) + "/" + encode(variant.getName())
                            + "/" + encode(file.getName());
                    videos.append(videos.length() == 0 ? "" : ",")
                            .append("{\"type\":\"").append(file.getName().toLowerCase().endsWith(".mp4") ? "video" : "photo")
                            .append("\",\"url\":\"").append(url)
                            .append("\",\"size\":").append(file.length()).append('}');
                }
            }
        }
        String state = videos.length() > 0 ? "success" : "fail";
        send(exchange, 200, "application/json",
                ("{\"state\":\"" + state + "\",\"videos\":[" + videos + "]}").getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/files/".length()),
                StandardCharsets.UTF_8);
        File file = new File(root, path).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    private static File[] sorted(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    private static String encode(String segment) {
        return URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String queryParameter(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: MediaServer <folder> [port]");
            System.exit(2);
        }
        MediaServer server = new MediaServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("media server: http://127.0.0.1:" + server.getPort() + "/v2/index.php?id=<status id>");
    }
}
