/*
 * Stand-in for the app's server: a small replacement run on this machine, answering the app's API
 * (YLService and the other Retrofit services) from the JSON kept under stubs/server/data and from
 * what the app has posted. Start it with
 *   java stubs/server/Server.java [port] [data directory]
 * and point the app at it with the system property yl.api.base=http://127.0.0.1:PORT/.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Server {
    private final HttpServer http;
    private final Path data;
    /** What the app has posted, by path: a later GET of the same path answers with it. */
    private final Map<String, byte[]> posted = new ConcurrentHashMap<>();
    /** Every body posted to a path, one a line in order (analytics records): GET PATH?all answers them. */
    private final Map<String, String> postedAll = new ConcurrentHashMap<>();
    /** A data file's placeholder for whether PATH was posted: {{posted:PATH}} or {{posted:PATH|TEXT}}. */
    private static final Pattern POSTED = Pattern.compile("\\{\\{posted:([^}|]*)(?:\\|([^}]*))?}}");

    public Server(int port, Path data) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (exchange.getRequestMethod().equals("GET") && "all".equals(exchange.getRequestURI().getQuery())) {
                send(exchange, 200, postedAll.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
            } else if (exchange.getRequestMethod().equals("GET")) {
                byte[] body = posted.get(path);
                Path file = body == null ? find(path) : null;
                Path moved = body == null && file == null ? find(path + ".302") : null;
                if (moved != null) {
                    // A PATH.302 data file answers 302 with its text as the location.
                    exchange.getResponseHeaders().set("Location", Files.readString(moved).trim());
                    exchange.sendResponseHeaders(302, -1);
                } else if (body == null && file == null) {
                    send(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
                } else {
                    send(exchange, 200, body != null ? body : fill(file), type(file));
                }
            } else {
                byte[] body = exchange.getRequestBody().readAllBytes();
                // The answer: the path's data file as it was before this post (a check-in's shops), else {}.
                Path file = find(path);
                byte[] answer = file == null ? "{}".getBytes(StandardCharsets.UTF_8) : fill(file);
                posted.put(path, body);
                postedAll.merge(path, new String(body, StandardCharsets.UTF_8) + "\n", String::concat);
                send(exchange, 200, answer, "application/json");
            }
        }
    }

    /**
     * A data file's bytes; in JSON, "{{posted:PATH}}" reads 1 once the app has posted to PATH, else
     * 0 (e.g. a coupon's used flag after its use, api/coupon/ID/use); "{{posted:PATH|TEXT}}" reads TEXT
     * once posted, else nothing (e.g. a stamp that a card shows once one was put).
     */
    private byte[] fill(Path file) throws IOException {
        byte[] bytes = Files.readAllBytes(file);
        if (!type(file).startsWith("application/json")) return bytes;
        Matcher m = POSTED.matcher(new String(bytes, StandardCharsets.UTF_8));
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            boolean done = posted.containsKey(m.group(1));
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(2) == null ? (done ? "1" : "0") : done ? m.group(2) : ""));
        }
        return m.appendTail(out).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The data file for a path: the path itself, or the path with .json added. */
    private Path find(String path) {
        for (String name : new String[] {path, path + ".json"}) {
            Path file = data.resolve(name).normalize();
            if (file.startsWith(data) && Files.isRegularFile(file)) {
                return file;
            }
        }
        return null;
    }

    private static String type(Path file) {
        String name = file == null ? ".json" : file.getFileName().toString();
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/json; charset=utf-8";
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The app's PDF viewer page (on the web view's asset host) fetches the PDFs it shows.
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8710;
        Path dir = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        Server server = new Server(port, dir);
        server.start();
        System.out.println("replacement server on http://127.0.0.1:" + server.port() + "/ serving " + dir);
    }
}
