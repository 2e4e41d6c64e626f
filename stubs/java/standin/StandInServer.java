package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the app's backend server, which can't be had: one small HTTP server on port 8000
 * of the address that every host name the code names reaches through the hosts file
 * (stubs/hosts, -Djdk.net.hosts.file; 127.0.0.1 there). It keeps records per collection (Store), seeded from
 * stubdata/seed, and answers each path by the kind its route in stubdata/routes/*.tsv names
 * (Generic, Account, Uploads, or a custom standin.kinds class). Also the OSS stand-in (PUT/GET on
 * oss.driverapp.example), the upload store (GET /upload/...), and, for tests, GET /__store/<name>
 * and POST /__reset.
 */
public class StandInServer {
    public static final int PORT = 8000;
    /** The app's main host name; the server listens on the address the hosts file gives it. */
    public static final String HOST = "api.driverapp.example";
    /** Set once a server runs in this JVM, so class copies in other class loaders skip start(). */
    static final String RUNNING = "standin.server";

    private final Store store = new Store();
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final List<Route> patterns = new ArrayList<>();
    private final Map<String, Kind> kinds = new HashMap<>();
    private File dataDir;

    /** Starts the server once per JVM, even when called from several Robolectric class loaders. */
    public static synchronized void start() {
        if (System.getProperty(RUNNING) != null) return;
        try {
            StandInServer server = new StandInServer();
            server.dataDir = dataDir();
            server.store.load(new File(server.dataDir, "seed"));
            server.routes();
            HttpServer http = bind();
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    server.serve(ex);
                }
            });
            http.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "standin");
                    t.setDaemon(true);
                    return t;
                }
            }));
            http.start();
            System.setProperty(RUNNING, "http://" + HOST + ":" + PORT);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** For manual runs: starts the server and keeps it running. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in server on " + System.getProperty(RUNNING));
        Thread.currentThread().join();
    }

    /** Port 8000 may be held by another test run on this machine: wait for it (up to 10 min). */
    private static HttpServer bind() throws IOException, InterruptedException {
        for (int tries = 0; ; tries++) {
            try {
                return HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), PORT), 50);
            } catch (BindException e) {
                if (tries == 1200) throw e;
                if (tries == 0) System.err.println("stand-in server: port " + PORT + " is busy, waiting for it");
                Thread.sleep(500);
            }
        }
    }

    /** ./stubs/data when run from the project folder, else the stubdata/ folder of the class path. */
    static File dataDir() throws Exception {
        File local = new File("stubs/data");
        if (local.isDirectory()) return local;
        URL url = StandInServer.class.getClassLoader().getResource("stubdata/");
        if (url != null && "file".equals(url.getProtocol())) return new File(url.toURI());
        throw new IllegalStateException("no stub data: neither ./stubs/data nor stubdata/ on the class path");
    }

    /** Part folders or files with the base part first, then by name. */
    static List<File> partsInOrder(File[] files, final String first) {
        List<File> list = new ArrayList<>(files == null ? new ArrayList<File>() : Arrays.asList(files));
        list.sort(new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                boolean fa = a.getName().replaceFirst("\\.tsv$", "").equals(first);
                boolean fb = b.getName().replaceFirst("\\.tsv$", "").equals(first);
                if (fa != fb) return fa ? -1 : 1;
                return a.getName().compareTo(b.getName());
            }
        });
        return list;
    }

    /** Reads the route tables (once, at start): exact paths by path, patterns ({name} segments) in order. */
    private void routes() throws IOException {
        for (File f : partsInOrder(new File(dataDir, "routes").listFiles(), "base")) {
            if (!f.getName().endsWith(".tsv")) continue;
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
                Route r = new Route(line, f.getName());
                Route old = exact.get(r.path);
                if (old != null) System.err.println("stand-in server: " + f.getName() + " overrides " + old.source + " for " + r.path);
                exact.put(r.path, r);
            }
        }
        for (Route r : new ArrayList<>(exact.values())) {
            if (r.path.indexOf('{') >= 0) {
                exact.remove(r.path);
                patterns.add(r);
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            Request req = new Request(ex);
            synchronized (store) {
                reply = answer(req);
            }
            if (reply.status == 404 && !Uploads.isOssHost(req.host())) {
                System.err.println("stand-in server: no route for " + req.method() + " " + req.path());
            }
        } catch (Exception e) {
            System.err.println("stand-in server: " + path + " failed");
            e.printStackTrace();
            JSONObject err = new JSONObject(true);
            err.put("result", false);
            err.put("code", 500);
            err.put("msg", e.toString());
            reply = Reply.json(500, err.toJSONString());
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private Reply answer(Request req) throws Exception {
        if (req.path().startsWith("__store/")) {
            return Reply.json(200, JSON.toJSONString(store.all(req.path().substring(8))));
        }
        if (req.path().equals("__reset") && req.method().equals("POST")) {
            store.load(new File(dataDir, "seed"));
            return Reply.json(200, "{\"result\":true,\"code\":0,\"msg\":\"reset\"}");
        }
        if (Uploads.isOssHost(req.host())) {
            return Uploads.oss(req, store);
        }
        Route route = exact.get(req.path());
        if (route == null) {
            for (Route r : patterns) {
                if (r.matches(req)) {
                    route = r;
                    break;
                }
            }
        }
        if (route != null) {
            String text = kind(route.kind).handle(req, store, route);
            return text.startsWith("<") ? new Reply(200, "text/html;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8))
                    : Reply.json(200, text);
        }
        byte[] upload = req.path().startsWith("upload/") ? store.file(req.path()) : null;
        if (upload != null && req.method().equals("GET")) {
            return new Reply(200, "application/octet-stream", upload);
        }
        JSONObject none = new JSONObject(true);
        none.put("result", false);
        none.put("code", 404);
        none.put("msg", "no route " + req.path());
        return Reply.json(404, none.toJSONString());
    }

    private Kind kind(String name) throws Exception {
        Kind k = kinds.get(name);
        if (k != null) return k;
        if (name.startsWith("java:")) {
            k = (Kind) Class.forName("standin.kinds." + name.substring(5), true, StandInServer.class.getClassLoader()).newInstance();
        } else if (Generic.KINDS.contains(name)) {
            k = new Generic();
        } else if (Account.KINDS.contains(name)) {
            k = new Account();
        } else if (Uploads.KINDS.contains(name)) {
            k = new Uploads();
        } else {
            throw new IllegalArgumentException("unknown kind " + name);
        }
        kinds.put(name, k);
        return k;
    }

    /** An HTTP answer: status, headers, body. */
    static final class Reply {
        final int status;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.body = body;
            if (type != null) headers.put("Content-Type", type);
        }

        static Reply json(int status, String text) {
            return new Reply(status, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
