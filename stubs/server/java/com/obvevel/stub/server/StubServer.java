package com.obvevel.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the commerce back end (api/SmeApiService and the other hosts the app names).
 * It listens on 127.0.0.1, keeps its state in memory, seeded from data/seed/*.json (one file a
 * part), and answers in the envelope that api.model.ApiResponse reads. Each part registers its
 * endpoints from its own class in {@link Routes}.
 */
public final class StubServer {

    /** The system property that points the app's hosts at a server (read by ServerSetting). */
    public static final String SETTING = "commerce.server";

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;
        public int status = 200;
        public String contentType = "application/json; charset=utf-8";
        /** Where a redirecting answer (status 302) sends the client. */
        public String location;

        Call(String method, String path, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            JsonElement e = body.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(text());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public JsonElement jsonElement() {
            return body.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(text());
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name, String fallback) {
            String v = query.get(name);
            return v == null ? fallback : v;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** A raw answer: bytes and a content type, sent as they are. */
    public static final class Raw {
        public final byte[] bytes;
        public final String contentType;

        public Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            this.names = new ArrayList<>();
            template = template.replaceFirst("^/", "");
            Matcher m = Pattern.compile("\\{([^}/]+)\\}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile("/" + regex + "/?");
        }
    }

    public final Gson gson = new Gson();
    public final JsonObject state;
    public final Map<String, String> otps = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private List<Route> routes = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private HttpServer server;

    public StubServer() {
        state = new JsonObject();
        Routes.registerAll(this);
    }

    /**
     * Starts afresh on the same address, as a restarted server would: the state is seeded again
     * and every part registers its endpoints on it; OTPs, sessions, files and the call log go.
     */
    public void reset() {
        synchronized (state) {
            for (String name : new ArrayList<>(state.keySet())) {
                state.remove(name);
            }
            otps.clear();
            files.clear();
            synchronized (this) {
                log.clear();
            }
            routes = new ArrayList<>();
            Routes.registerAll(this);
        }
    }

    /**
     * Loads a part's seed data, seed/NAME.json on the class path, as the state section NAME, and
     * returns it. Each part keeps its data in its own file.
     */
    public JsonObject seed(String name) {
        InputStream in = StubServer.class.getResourceAsStream("/seed/" + name + ".json");
        JsonObject data = in == null ? new JsonObject()
                : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        state.add(name, data);
        return data;
    }

    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one) and sets the app's setting to it. */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
        System.setProperty(SETTING, url());
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty(SETTING);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Method and path of every call served so far, in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(log);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        Call call = new Call(ex.getRequestMethod(), path, body);
        ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                // A repeated parameter (a list query) keeps every value, comma-separated.
                call.query.merge(k, v, (x, y) -> x + "," + y);
            }
        }
        synchronized (this) {
            log.add(call.method + " " + path);
        }
        byte[] out;
        try {
            // An answer may be a part of the state: it is written out before another call (or a
            // reset) can change it.
            synchronized (state) {
                Route route = find(call);
                if (route == null) {
                    call.status = 404;
                    out = gson.toJson(error("NOT_FOUND", "No endpoint " + call.method + " " + path)).getBytes(StandardCharsets.UTF_8);
                } else {
                    Object answer = route.handler.handle(call);
                    if (answer instanceof Raw) {
                        out = ((Raw) answer).bytes;
                        call.contentType = ((Raw) answer).contentType;
                    } else {
                        out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Exception e) {
            call.status = 500;
            out = gson.toJson(error("SERVER_ERROR", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", call.contentType);
        if (call.location != null) {
            ex.getResponseHeaders().set("Location", call.location);
        }
        // Like a real server, a body is gzipped for a client that asks for it (the app's client does).
        if ("gzip".equalsIgnoreCase(call.header("Accept-Encoding")) && out.length > 0) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (java.util.zip.GZIPOutputStream gz = new java.util.zip.GZIPOutputStream(zipped)) {
                gz.write(out);
            }
            out = zipped.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        // One request a connection: the server drops idle connections, and a client that reused one
        // it had dropped would see its call fail.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(call.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Route find(Call call) {
        for (Route r : routes) {
            if (!r.method.equals(call.method)) {
                continue;
            }
            Matcher m = r.pattern.matcher(call.path);
            if (m.matches()) {
                for (int i = 0; i < r.names.size(); i++) {
                    call.params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                }
                return r;
            }
        }
        return null;
    }

    /** The success envelope around data. */
    public JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "Success");
        o.addProperty("statusCode", 200);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    /** The failure envelope, with the message the app shows. */
    public JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "Failure");
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        o.addProperty("statusCode", 400);
        return o;
    }

    /** A state section by name, made on first use. */
    public JsonObject section(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonObject());
        }
        return state.getAsJsonObject(name);
    }

    /** Makes an OTP for a phone number and prints it, as the SMS would arrive. */
    public String sendOtp(String phone) {
        String code = String.format("%06d", Math.floorMod((phone + System.nanoTime()).hashCode(), 1000000));
        otps.put(phone, code);
        System.out.println("SMS to " + phone + ": your OTP is " + code);
        return code;
    }

    /** One part of a multipart/form-data body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** The parts of a multipart/form-data call, in order. */
    public List<Part> parts(Call call) {
        List<Part> parts = new ArrayList<>();
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String raw = new String(call.body, StandardCharsets.ISO_8859_1);
        String sep = new String(delimiter, StandardCharsets.ISO_8859_1);
        for (String chunk : raw.split(Pattern.quote(sep))) {
            int headerEnd = chunk.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = chunk.substring(0, headerEnd);
            String content = chunk.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            parts.add(new Part(name.find() ? name.group(1) : "", file.find() ? file.group(1) : "",
                    content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    /** The first file part of a multipart call; an error if there is none. */
    public Part filePart(Call call) {
        for (Part part : parts(call)) {
            if (!part.fileName.isEmpty()) {
                return part;
            }
        }
        throw new IllegalArgumentException("No file in the request");
    }

    /** Keeps an uploaded file and gives the URL the app loads it from. */
    public String keepFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return url() + "files/" + name;
    }

    /** A solid square JPEG, as a phone's camera saves a photo. */
    public static byte[] jpeg(int rgb, int size) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A solid square PNG, for the images the server hands out. */
    public static byte[] png(int rgb, int size) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write((rgb >> 16) & 0xff);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[raw.size() + 64];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[] {0, 0, (byte) (size >> 8), (byte) size, 0, 0, (byte) (size >> 8), (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(new byte[] {(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[] {(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** Runs the server alone, for a look with curl: StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on " + s.url());
    }
}
