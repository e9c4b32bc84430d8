// Stand-in for the app's backend (test/dev use only): a small working replacement server.
// Main starts a JDK HttpServer on 127.0.0.1 and logs one line per request to stdout.
package com.elsanex.yunshu.server;

import com.elsanex.yunshu.server.Wire.Req;
import com.elsanex.yunshu.server.Wire.Res;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Main {
    private static final String USAGE = "usage: Main [--port N (18080; 0 = any free port)] [--state FILE (target/server-state.json)]"
            + " [--catalog FILE (catalog.json or stubs/server/catalog.json)] [--token-ttl SECONDS (one year)]"
            + " [--exit-with-parent true (ends when its standard input closes)]";

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8));
        System.setProperty("java.awt.headless", "true");
        int port = 18080;
        long ttlSeconds = 365L * 24 * 3600;
        Path state = Path.of("target", "server-state.json"), catalog = null;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (a.equals("-h") || a.equals("--help")) {
                System.out.println(USAGE);
                return;
            }
            if (i + 1 >= args.length) fail("missing value for " + a);
            String v = args[++i];
            switch (a) {
                case "--port": port = Integer.parseInt(v); break;
                case "--state": state = Path.of(v); break;
                case "--catalog": catalog = Path.of(v); break;
                case "--token-ttl": ttlSeconds = Long.parseLong(v); break;
                case "--exit-with-parent": if (Boolean.parseBoolean(v)) exitWithParent(); break;
                default: fail("unknown argument " + a);
            }
        }
        if (catalog == null) {
            for (String c : new String[]{"catalog.json", "stubs/server/catalog.json"})
                if (catalog == null && Files.isRegularFile(Path.of(c))) catalog = Path.of(c);
            if (catalog == null) fail("no catalog.json here or in stubs/server/; pass --catalog FILE");
        }
        Store store = new Store(state, ttlSeconds * 1000);
        Catalog cat = Catalog.load(catalog);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Api api = new Api(store, cat, base);
        server.createContext("/", ex -> serve(api, ex));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("listening on " + base + " state=" + store.file + " (" + store.s.users.size() + " users)"
                + " catalog=" + catalog.toAbsolutePath() + " (" + cat.books.size() + " books)");
    }

    /** A parent that dies, even killed, closes the pipe to our standard input. */
    private static void exitWithParent() {
        Thread t = new Thread(() -> {
            try {
                while (System.in.read() >= 0) { }
            } catch (IOException ignored) {
            }
            System.exit(0);
        });
        t.setDaemon(true);
        t.start();
    }

    private static void fail(String msg) {
        System.err.println(msg + "\n" + USAGE);
        System.exit(2);
    }

    static void serve(Api api, HttpExchange ex) {
        Req req = null;
        Res res;
        String err = "";
        try {
            req = Wire.read(ex);
            synchronized (api) {
                res = api.handle(req);
            }
        } catch (Wire.ApiError e) {
            res = Res.err(e.code, e.getMessage());
            err = " -> " + e.code + " " + e.getMessage();
        } catch (Exception e) {
            res = Res.err(500, "server error: " + e);
            err = " -> 500 " + e;
            e.printStackTrace();
        }
        String note = req == null ? "" : req.note();
        if (req != null && req.bodyKind.contains("PLAIN")) note += " [body was plain JSON, not encrypted]";
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + (note.isEmpty() ? "" : " " + note) + err);
        try {
            ex.getResponseHeaders().set("Content-Type", res.contentType);
            ex.sendResponseHeaders(res.http, res.body.length == 0 ? -1 : res.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(res.body);
            }
        } catch (IOException e) {
            System.out.println("  (could not send the answer: " + e.getMessage() + ")");
        } finally {
            ex.close();
        }
    }
}
