// Stand-in for the product's server: a small HTTP server (plain JDK, no libraries) that answers every call
// of the app's api.ProductApiService. It keeps users, verification codes, session tokens and uploaded files
// while it runs, prints each verification code to its log, and serves the content (splash config, ads,
// wallpapers, app version, categories, products, videos, firmware per product) from data.json beside it.
// Images, videos, pages and firmware files named in the data are served by the server itself at /files/: a file
// kept in files/ beside it, an upload, or else a placeholder it makes (solid-colour PNG, empty MP4, firmware bytes).
//
// Run: java stubs/server/Server.java [port [data file [work dir]]]   (defaults: 18686, stubs/server/data.json,
// target/server); stubs/server/start.sh starts it in the background.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Server {
    static final int SUCCESS = 0, USER_NOT_EXIST = 1001, PASSWORD_ERROR = 1002, USER_ALREADY_REGISTER = 1003,
            VCODE_ERROR = 1004, NOT_LOGIN = 1005, PARAM_ERROR = 1006, PASSWORDS_DO_NOT_MATCH = 1007;

    static final class User {
        String id, areaCode, phone, passwordHash, nickName, iconUrl;
    }

    static final class Code {
        String code, type;
    }

    static final class Request {
        String method, path;
        Map<String, String> params = new HashMap<>();
        String token, fileName;
        byte[] file;
    }

    final Map<String, Object> content;
    final Path kept, uploads;
    final String base;
    final Map<String, User> users = new HashMap<>();      // by areaCode-phone
    final Map<String, Code> codes = new HashMap<>();      // by areaCode-phone
    final Map<String, String> sessions = new HashMap<>(); // token -> user key
    final SecureRandom random = new SecureRandom();
    int nextUserId = 10001;

    Server(Map<String, Object> content, Path kept, Path uploads, String base) {
        this.content = content;
        this.kept = kept;
        this.uploads = uploads;
        this.base = base;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18686;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        Path work = Path.of(args.length > 2 ? args[2] : "target/server");
        Files.createDirectories(work.resolve("uploads"));
        @SuppressWarnings("unchecked")
        Map<String, Object> content = (Map<String, Object>) new Json(Files.readString(data)).value();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = http.getAddress().getPort();
        Server server = new Server(content, data.toAbsolutePath().getParent().resolve("files"), work.resolve("uploads"), "http://127.0.0.1:" + port + "/");
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        log("listening on " + server.base + " (data " + data + ")");
    }

    static void log(String line) {
        System.out.println(LocalTime.now().withNano(0) + " " + line);
        System.out.flush();
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = read(exchange);
            if (request.path.startsWith("/files/")) {
                serveFile(exchange, request.path.substring("/files/".length()));
                return;
            }
            Map<String, Object> reply;
            synchronized (this) {
                reply = answer(request);
            }
            if (reply == null) {
                log(request.method + " " + request.path + " -> 404");
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            log(request.method + " " + request.path + " " + request.params + " -> " + reply.get("errorCode"));
            send(exchange, 200, "application/json; charset=utf-8",
                    Json.write(absolute(reply)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("error: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The JSON reply of one API call, or null when there is no such call. */
    Map<String, Object> answer(Request r) {
        Map<String, String> p = r.params;
        switch (r.method + " " + r.path) {
            case "GET /api/splash":
                return ok(content.get("splash"));
            case "GET /api/app/version": {
                Object version = map(content.get("appVersion")).get(p.getOrDefault("type", ""));
                return version == null ? fail(PARAM_ERROR) : ok(version);
            }
            case "GET /api/ads":
                return ok(content.get("ads"));
            case "GET /api/wallpapers":
                return wallpapers(p);
            case "GET /api/product/categories":
                return ok(content.get("categories"));
            case "GET /api/products": {
                List<Object> products = new ArrayList<>();
                for (Object product : list(content.get("products"))) {
                    if (p.get("cateId") == null || p.get("cateId").equals(map(product).get("cateId"))) {
                        products.add(product);
                    }
                }
                return ok(products);
            }
            case "POST /api/product/click": {
                if (product(p.get("pid")) == null) {
                    return fail(PARAM_ERROR);
                }
                return ok(null);
            }
            case "GET /api/videos":
                return videos(p);
            case "GET /api/ota":
                return ota(p.get("productId"));
            case "POST /api/sms/send":
                return sendCode(r);
            case "POST /api/user/register":
                return register(p);
            case "POST /api/user/login":
                return login(p);
            case "POST /api/user/password/reset":
                return resetPassword(p);
            default:
                break;
        }
        if (!r.path.startsWith("/api/user/") && !r.path.equals("/api/upload")) {
            return null;
        }
        String key = r.token == null ? null : sessions.get(r.token);
        User user = key == null ? null : users.get(key);
        if (user == null) {
            return fail(NOT_LOGIN);
        }
        switch (r.method + " " + r.path) {
            case "GET /api/user/info":
                return ok(Map.of("userInfo", userInfo(user)));
            case "POST /api/user/nickname": {
                String nickname = p.getOrDefault("nickname", "");
                if (nickname.isEmpty()) {
                    return fail(PARAM_ERROR);
                }
                user.nickName = nickname;
                return ok(null);
            }
            case "POST /api/upload":
                return upload(r, user);
            case "POST /api/user/avatar": {
                String path = p.getOrDefault("path", "");
                if (!path.startsWith(base + "files/uploads/")
                        || !Files.isRegularFile(uploads.resolve(path.substring((base + "files/uploads/").length())))) {
                    return fail(PARAM_ERROR);
                }
                user.iconUrl = path;
                return ok(null);
            }
            case "POST /api/user/phone":
                return changePhone(p, user, key);
            case "POST /api/user/logout":
                sessions.remove(r.token);
                return ok(null);
            case "POST /api/user/deactivate":
                users.remove(key);
                sessions.values().removeIf(key::equals);
                log("deactivated user " + user.id);
                return ok(null);
            default:
                return null;
        }
    }

    Map<String, Object> sendCode(Request r) {
        Map<String, String> p = r.params;
        String key = userKey(p);
        String type = p.getOrDefault("type", "");
        if (key == null || !List.of("1", "2", "3").contains(type)) {
            return fail(PARAM_ERROR);
        }
        if (type.equals("1") && users.containsKey(key)) {
            return fail(USER_ALREADY_REGISTER);
        }
        if (type.equals("2") && !users.containsKey(key)) {
            return fail(USER_NOT_EXIST);
        }
        if (type.equals("3")) {
            if (r.token == null || !sessions.containsKey(r.token)) {
                return fail(NOT_LOGIN);
            }
            if (users.containsKey(key)) {
                return fail(USER_ALREADY_REGISTER);
            }
        }
        Code code = new Code();
        code.code = String.format("%06d", random.nextInt(1_000_000));
        code.type = type;
        codes.put(key, code); // a new code replaces the old one
        log("verification code for +" + key.replace('-', ' ') + " (type " + type + "): " + code.code);
        return ok(null);
    }

    /** Uses up the code sent to this phone for this type; a wrong, old or used code is refused. */
    boolean takeCode(String key, String type, String given) {
        Code code = codes.get(key);
        if (code == null || !code.type.equals(type) || !code.code.equals(given)) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    Map<String, Object> register(Map<String, String> p) {
        String key = userKey(p);
        if (key == null || p.getOrDefault("password", "").isEmpty()) {
            return fail(PARAM_ERROR);
        }
        if (users.containsKey(key)) {
            return fail(USER_ALREADY_REGISTER);
        }
        if (!takeCode(key, "1", p.get("code"))) {
            return fail(VCODE_ERROR);
        }
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.areaCode = p.get("areaCode");
        user.phone = p.get("phone");
        user.passwordHash = p.get("password");
        user.nickName = "user" + user.id;
        user.iconUrl = "";
        users.put(key, user);
        log("registered user " + user.id + " +" + key.replace('-', ' '));
        return ok(null);
    }

    Map<String, Object> login(Map<String, String> p) {
        String key = userKey(p);
        if (key == null) {
            return fail(PARAM_ERROR);
        }
        User user = users.get(key);
        if (user == null) {
            return fail(USER_NOT_EXIST);
        }
        if (!user.passwordHash.equals(p.get("password"))) {
            return fail(PASSWORD_ERROR);
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes);
        sessions.put(token, key);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("userInfo", userInfo(user));
        return ok(data);
    }

    Map<String, Object> resetPassword(Map<String, String> p) {
        String key = userKey(p);
        String password = p.getOrDefault("password", "");
        if (key == null || password.isEmpty()) {
            return fail(PARAM_ERROR);
        }
        if (!password.equals(p.get("password2"))) {
            return fail(PASSWORDS_DO_NOT_MATCH);
        }
        User user = users.get(key);
        if (user == null) {
            return fail(USER_NOT_EXIST);
        }
        if (!takeCode(key, "2", p.get("code"))) {
            return fail(VCODE_ERROR);
        }
        user.passwordHash = password;
        return ok(null);
    }

    Map<String, Object> changePhone(Map<String, String> p, User user, String oldKey) {
        String key = userKey(p);
        if (key == null) {
            return fail(PARAM_ERROR);
        }
        if (users.containsKey(key)) {
            return fail(USER_ALREADY_REGISTER);
        }
        if (!takeCode(key, "3", p.get("code"))) {
            return fail(VCODE_ERROR);
        }
        users.remove(oldKey);
        user.areaCode = p.get("areaCode");
        user.phone = p.get("phone");
        users.put(key, user);
        sessions.replaceAll((token, k) -> k.equals(oldKey) ? key : k);
        return ok(null);
    }

    Map<String, Object> upload(Request r, User user) {
        if (r.file == null || r.file.length == 0) {
            return fail(PARAM_ERROR);
        }
        String name = user.id + "-" + System.currentTimeMillis() + extension(r.fileName);
        try {
            Files.write(uploads.resolve(name), r.file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return ok(Map.of("path", base + "files/uploads/" + name));
    }

    Map<String, Object> videos(Map<String, String> p) {
        List<Object> all = list(content.get("videos"));
        int size = number(p.get("size"), 10), pageCount = Math.max(1, (all.size() + size - 1) / size);
        int page = number(p.get("page"), 1);
        List<Object> slice = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("pageIndex", page);
        pageInfo.put("pageSize", size);
        pageInfo.put("pageCount", pageCount);
        pageInfo.put("total", all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("allData", new ArrayList<>(slice));
        data.put("pageInfo", pageInfo);
        return ok(data);
    }

    Map<String, Object> wallpapers(Map<String, String> p) {
        List<Object> all = list(content.get("wallpapers"));
        int size = number(p.get("size"), 10), pages = Math.max(1, (all.size() + size - 1) / size);
        int page = number(p.get("page"), 1);
        Map<String, Object> reply = ok(new ArrayList<>(
                all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("currentPage", page);
        pagination.put("hasNext", page < pages);
        pagination.put("hasPrev", page > 1);
        pagination.put("pageSize", size);
        pagination.put("total", String.valueOf(all.size()));
        pagination.put("totalPages", pages);
        reply.put("pagination", pagination);
        return reply;
    }

    Map<String, Object> ota(String productId) {
        for (Object entry : list(content.get("firmware"))) {
            Map<String, Object> firmware = map(entry);
            if (firmware.get("productId").equals(productId)) {
                String file = "firmware-" + productId + "-" + firmware.get("version") + ".bin";
                byte[] bytes = firmwareFile(file);
                Map<String, Object> data = new LinkedHashMap<>(firmware);
                data.put("firmwareUrl", "/files/" + file);
                data.put("fileSize", bytes.length);
                data.put("md5", md5(bytes));
                return ok(data);
            }
        }
        return fail(PARAM_ERROR);
    }

    void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        String type;
        if (name.startsWith("uploads/") && Files.isRegularFile(uploads.resolve(name.substring(8)))) {
            bytes = Files.readAllBytes(uploads.resolve(name.substring(8)));
            type = "application/octet-stream";
        } else if (Files.isRegularFile(kept.resolve(name))) {
            bytes = Files.readAllBytes(kept.resolve(name));
            type = "application/octet-stream";
        } else if (name.endsWith(".png")) {
            bytes = png(name);
            type = "image/png";
        } else if (name.endsWith(".mp4")) {
            bytes = mp4();
            type = "video/mp4";
        } else if (name.endsWith(".bin")) {
            bytes = firmwareFile(name);
            type = "application/octet-stream";
        } else if (name.endsWith(".html")) {
            bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name.replace(".html", "") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            log("GET /files/" + name + " -> 404");
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, type, bytes);
    }

    /** A placeholder image: one solid colour chosen from the name, 320 x 180. */
    static byte[] png(String name) {
        int w = 320, h = 180, rgb = PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A placeholder video: an MP4 with a movie header and no tracks, so a player ends at once. */
    static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(24 + 116);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII));
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(0).putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) {
            b.putInt(m);
        }
        b.put(new byte[24]).putInt(1);
        return b.array();
    }

    /** A firmware file made from its name: a header line, then 4 KiB of bytes that follow from the name. */
    static byte[] firmwareFile(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(("FW " + name + "\n").getBytes(StandardCharsets.US_ASCII));
        int seed = name.hashCode();
        for (int i = 0; i < 4096; i++) {
            seed = seed * 1103515245 + 12345;
            out.write(seed >>> 24);
        }
        return out.toByteArray();
    }

    /** Mid-tone colours that tell placeholders apart and keep white or black text readable on them. */
    static final int[] PALETTE = {0x4A7FB5, 0xB5654A, 0x5A9E6F, 0x8E6BB0, 0xC29A3B, 0x3E9AA8, 0xB0567F, 0x6F7F8F};

    // ---- request and reply plumbing

    static Request read(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getPath();
        form(exchange.getRequestURI().getRawQuery(), r.params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        }
        r.token = exchange.getRequestHeaders().getFirst("token");
        return r;
    }

    static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** Takes the form fields and the first file part of a multipart body. */
    static void multipart(byte[] body, String boundary, Request r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String field = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (fileName != null && r.file == null) {
                    r.file = data;
                    r.fileName = fileName;
                } else if (field != null) {
                    r.params.put(field, new String(data, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    static String attribute(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", SUCCESS);
        reply.put("message", "success");
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> fail(int code) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", code);
        reply.put("message", "error " + code);
        reply.put("data", null);
        return reply;
    }

    /** Turns the data's server paths ("/files/...") into URLs of this server. */
    Object absolute(Object value) {
        if (value instanceof String && ((String) value).startsWith("/files/")) {
            return base + ((String) value).substring(1);
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            map(value).forEach((k, v) -> copy.put(k, absolute(v)));
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            list(value).forEach(v -> copy.add(absolute(v)));
            return copy;
        }
        return value;
    }

    static Map<String, Object> userInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.id);
        info.put("areaCode", user.areaCode);
        info.put("userName", user.phone);
        info.put("nickName", user.nickName);
        info.put("iconUrl", user.iconUrl);
        return info;
    }

    /** areaCode-phone, or null when the phone is not all digits. */
    static String userKey(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        String area = p.getOrDefault("areaCode", "").replace("+", "");
        return phone.matches("\\d{5,15}") && area.matches("\\d{0,4}") ? area + "-" + phone : null;
    }

    Object product(String pid) {
        for (Object product : list(content.get("products"))) {
            if (map(product).get("pid").equals(pid)) {
                return product;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Map.of();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : List.of();
    }

    static int number(String text, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String extension(String fileName) {
        String ext = fileName == null || fileName.lastIndexOf('.') < 0 ? "" : fileName.substring(fileName.lastIndexOf('.'));
        return ext.matches("\\.[A-Za-z0-9]{1,5}") ? ext : ".img";
    }

    static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** A small JSON reader (objects, arrays, strings, numbers, true, false, null) and writer. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                do {
                    skip();
                    String k = string();
                    skip();
                    expect(':');
                    m.put(k, value());
                    skip();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                do {
                    l.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int from = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String number = s.substring(from, i);
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    switch (c) {
                        case 'n': sb.append('\n'); break;
                        case 't': sb.append('\t'); break;
                        case 'r': sb.append('\r'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: sb.append(c);
                    }
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        void expect(char c) {
            if (s.charAt(i++) != c) {
                throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
            }
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(v, sb);
            return sb.toString();
        }

        static void write(Object v, StringBuilder sb) {
            if (v == null || v instanceof Number || v instanceof Boolean) {
                sb.append(v);
            } else if (v instanceof Map) {
                sb.append('{');
                String sep = "";
                for (Map.Entry<String, Object> e : map(v).entrySet()) {
                    sb.append(sep);
                    write(e.getKey(), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                    sep = ",";
                }
                sb.append('}');
            } else if (v instanceof List) {
                sb.append('[');
                String sep = "";
                for (Object o : list(v)) {
                    sb.append(sep);
                    write(o, sb);
                    sep = ",";
                }
                sb.append(']');
            } else {
                sb.append('"');
                for (char c : v.toString().toCharArray()) {
                    if (c == '"' || c == '\\') {
                        sb.append('\\').append(c);
                    } else if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                }
                sb.append('"');
            }
        }
    }
}
