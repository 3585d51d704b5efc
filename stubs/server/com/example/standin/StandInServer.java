// A stand-in for the app's backend, whose real server can't be had. Written from the app's calls:
// one server on 127.0.0.1, https on port 443 (the app speaks nothing
// else) for all the host names the app has hard-coded (they resolve to 127.0.0.1 through /etc/hosts,
// stubs/hosts.sh; the certificate comes from stubs/tls.sh). It routes on the path alone and does the real work on data
// it keeps in memory, loaded from stubs/seed.json (Backend); pictures and videos are made in code (Media).
package com.example.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stand-in server: start(), stop(), reset(), and methods tests call directly. */
public final class StandInServer {
    public static final String SEED = "stubs/seed.json";
    public static final String KEYSTORE = "target/tls/server.p12";
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final int httpsPort;
    private final Path keystore;
    private final Backend backend;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private HttpsServer https;
    private ExecutorService executor;
    private volatile boolean verbose;

    /** Port 443, seed and keystore at their places below the working directory (the project root). */
    public StandInServer() {
        this(443, Path.of(SEED), Path.of(KEYSTORE));
    }

    public StandInServer(int httpsPort, Path seed, Path keystore) {
        this.httpsPort = httpsPort;
        this.keystore = keystore;
        this.backend = new Backend(seed);
    }

    /** Standalone: java ... com.example.standin.StandInServer [httpsPort]; logs each call. */
    public static void main(String[] args) throws Exception {
        StandInServer s = args.length >= 1
                ? new StandInServer(Integer.parseInt(args[0]), Path.of(SEED), Path.of(KEYSTORE))
                : new StandInServer();
        s.verbose = true;
        s.start();
        System.out.println("stand-in backend: https on 127.0.0.1:" + s.httpsPort);
    }

    public synchronized void start() throws IOException {
        if (https != null) return;
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        SSLContext tls;
        try (InputStream in = Files.newInputStream(keystore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        } catch (IOException e) {
            throw new IOException("stand-in: no keystore at " + keystore.toAbsolutePath() + " (run stubs/tls.sh)", e);
        } catch (Exception e) {
            throw new IOException("stand-in: keystore " + keystore.toAbsolutePath() + ": " + e, e);
        }
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::serve);
        https.setExecutor(executor);
        https.start();
    }

    public synchronized void stop() {
        if (https == null) return;
        https.stop(0);
        executor.shutdownNow();
        https = null;
    }

    // ---- test-facing methods (see Backend) --------------------------------------------------------

    /** Back to the seed data: users, videos, comments, codes, uploads and records as at start. */
    public void reset() {
        backend.reset();
    }

    public void setMember(String phone) {
        backend.setMember(phone);
    }

    public void setMember(String phone, boolean autoRenew) {
        backend.setMember(phone, autoRenew);
    }

    public void setPaid(String phone, int videoId) {
        backend.setPaid(phone, videoId);
    }

    public String lastCaptcha(String phone) {
        return backend.lastCaptcha(phone);
    }

    public String lastChangeCaptcha(String phone) {
        return backend.lastChangeCaptcha(phone);
    }

    public String login(String name, String phone) {
        return backend.login(name, phone);
    }

    public String token(String phone) {
        return backend.token(phone);
    }

    public JsonObject user(String phone) {
        return backend.user(phone);
    }

    public List<Backend.Record> records(String kind) {
        return backend.records(kind);
    }

    // ---- HTTP -------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Backend.Req q = parse(ex, path.substring(5));
                JsonObject reply = backend.handle(q);
                int status = 200;
                if (reply == null) {
                    status = 404;
                    reply = Backend.envelope(404, "接口不存在", null);
                }
                if (verbose) System.out.println(ex.getRequestMethod() + " " + path + " " + q.form.keySet() + " -> " + reply);
                send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                if (verbose) System.out.println(ex.getRequestMethod() + " " + path);
                file(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] b = gson.toJson(Backend.envelope(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    /** Form fields from the query and a url-encoded or multipart body. */
    private static Backend.Req parse(HttpExchange ex, String path) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, Backend.Upload> files = new HashMap<>();
        urlEncoded(ex.getRequestURI().getRawQuery(), form);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 2 && body[0] == '-' && body[1] == '-' && (type == null || !type.toLowerCase().startsWith("multipart/"))) {
            // a multipart body sent under another type (the upload call sets "application/json" by hand)
            int eol = indexOf(body, new byte[]{'\r', '\n'}, 0);
            if (eol > 2) type = "multipart/form-data; boundary=" + new String(body, 2, eol - 2, StandardCharsets.ISO_8859_1);
        }
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            multipart(body, type, form, files);
        } else if (body.length > 0) {
            urlEncoded(new String(body, StandardCharsets.UTF_8), form);
        }
        return new Backend.Req(path, form, files);
    }

    private static void urlEncoded(String s, Map<String, String> form) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"?)([^\";]+)\\1");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(byte[] body, String type, Map<String, String> form, Map<String, Backend.Upload> files) {
        Matcher m = BOUNDARY.matcher(type);
        if (!m.find()) return;
        byte[] delim = ("--" + m.group(2)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + m.group(2)).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            String disposition = "", contentType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) disposition = line;
                else if (l.startsWith("content-type:")) contentType = line.substring(13).trim();
            }
            Matcher n = NAME.matcher(disposition), f = FILENAME.matcher(disposition);
            if (n.find()) {
                if (f.find()) files.put(n.group(1), new Backend.Upload(f.group(1), contentType, data));
                else form.put(n.group(1), new String(data, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- files ------------------------------------------------------------------------------------

    private static final Pattern MEDIA = Pattern.compile("/files/([A-Za-z0-9_-]+)\\.(png|mp4)");

    private void file(HttpExchange ex, String path) throws IOException {
        Matcher m = MEDIA.matcher(path);
        if (m.matches()) {
            boolean png = m.group(2).equals("png");
            byte[] b = media.computeIfAbsent(path, p -> {
                int[] rgb = Media.colourOf(m.group(1));
                if (png) {
                    int[] size = Media.sizeOf(m.group(1), 200, 200);
                    return Media.png(size[0], size[1], rgb);
                }
                int[] size = Media.sizeOf(m.group(1), 64, 48);
                return Media.mp4(size[0], size[1], 5, rgb);
            });
            ranged(ex, png ? "image/png" : "video/mp4", b);
        } else if (path.startsWith("/uploads/")) {
            Backend.Upload u = backend.upload(path.substring(9));
            if (u == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else ranged(ex, u.contentType, u.bytes);
        } else if (path.equals("/") || path.equals("/index.html")) {
            send(ex, 200, "text/html; charset=utf-8", H5.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    /** Whole file, or the one byte range asked for (players read videos in ranges). */
    private static void ranged(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            send(ex, 200, type, b);
            return;
        }
        long from, to;
        if (m.group(1).isEmpty()) { // last N bytes
            from = Math.max(0, b.length - Long.parseLong(m.group(2)));
            to = b.length - 1;
        } else {
            from = Long.parseLong(m.group(1));
            to = m.group(2).isEmpty() ? b.length - 1 : Math.min(b.length - 1, Long.parseLong(m.group(2)));
        }
        if (from >= b.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        send(ex, 206, type, java.util.Arrays.copyOfRange(b, (int) from, (int) to + 1));
    }

    /** The H5 page the app opens after a sign-up: index.html#/?video_id=ID&token=TOKEN. */
    private static final String H5 = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>报名成功</title></head>"
            + "<body style=\"font-family:sans-serif;text-align:center;padding-top:40px\"><h2>报名成功</h2>"
            + "<p id=\"v\"></p><p>请添加老师微信，领取课程资料</p><script>"
            + "var q=new URLSearchParams((location.hash.split('?')[1])||'');"
            + "document.getElementById('v').textContent=q.get('video_id')?'课程编号 '+q.get('video_id'):'';"
            + "</script></body></html>";
}
