/*
 * STAND-IN for the app's server, which can't be had here. A small JDK-only HTTP server on this
 * machine: it keeps guest users, stores uploads, "processes" them with a simple visible change
 * computed from the photo (the real processing service is not rebuilt), draws the text of a
 * text-to-image request, answers statuses, credits invite codes, grants the follow reward once
 * and creates checkouts whose payment never completes (billing answers unpaid). It keeps each
 * user's type and offer, which only the server's operators grant: grant() plays their part.
 *
 * Alone: java stubs/majicserver/MajicServer.java [port]   (8080 when no port is given)
 */
package majicserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class MajicServer {
    /** The app's MyApplication.adding_number, which its invite codes are made with. */
    static final int ADDING_NUMBER = 1357;
    static final int MIN_VERSION_CODE = 1;
    static final int START_POINTS = 2000, PROCESS_COST = 1000, FOLLOW_REWARD = 500, INVITE_REWARD = 1000;
    static final String[] PRODUCTS = {"5000_coin", "20000_coins", "especial_offer", "amazing_offer", "silver_user", "golden_user", "support_us"};

    static class User {
        int id, points, processed, queue, type, offer;
        String token, typeDate = "";
        boolean followed, invited;
    }

    static class Image {
        int id, process;
        String name;
        volatile int status = 1;
        byte[] original, result;
    }

    private final HttpServer server;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Map<String, User> byDevice = new HashMap<>(), byToken = new HashMap<>();
    private final Map<Integer, User> byId = new HashMap<>();
    private final Map<String, Image> images = new ConcurrentHashMap<>();
    private final Map<String, String> checkouts = new HashMap<>();

    public MajicServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        worker.shutdownNow();
    }

    /** What the server's operators do: a user's type (0 normal, 1 silver, 2 golden), its end date and offer (0, 1, 2). */
    public synchronized void grant(int userId, int type, String typeDate, int offer) {
        User user = byId.get(userId);
        user.type = type;
        user.typeDate = typeDate;
        user.offer = offer;
    }

    public static void main(String[] args) throws IOException {
        MajicServer stub = new MajicServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + stub.url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String reply;
        int code = 200;
        if (path.startsWith("/image/original/") || path.startsWith("/image/processed/")) {
            Image image = images.get(path.substring(path.lastIndexOf('/') + 1));
            byte[] bytes = image == null ? null : path.startsWith("/image/original/") ? image.original : image.result;
            if (bytes == null) {
                code = 404;
                reply = "{\"error\":true,\"message\":\"تصویر پیدا نشد\"}";
            } else {
                reply = "{\"image\":\"" + Base64.getEncoder().encodeToString(bytes) + "\"}";
            }
        } else if (path.startsWith("/pay/") && !path.equals("/pay/checkout")) {
            String product = checkouts.get(path.substring(5));
            code = product == null ? 404 : 200;
            send(ex, code, "text/html", "<html><body>" + (product == null ? "unknown checkout" : "payment for " + product + " is pending") + "</body></html>");
            return;
        } else if (path.equals("/user/login")) {
            reply = login(p);
        } else {
            User user = byToken.get(String.valueOf(p.get("user_token")));
            if (user == null) {
                reply = error("کاربر پیدا نشد");
            } else if (path.equals("/user/info")) {
                reply = "{\"error\":false,\"points\":" + user.points + ",\"especial_type\":" + user.type
                        + ",\"last_especial_user_date\":\"" + user.typeDate + "\",\"user_has_offer\":" + user.offer + "}";
            } else if (path.equals("/image/upload")) {
                reply = upload(user, p);
            } else if (path.equals("/image/text")) {
                reply = text(user, p.getOrDefault("text", ""));
            } else if (path.equals("/image/status")) {
                Image image = images.get(String.valueOf(p.get("image_name")));
                reply = image == null ? error("تصویر پیدا نشد") : "{\"error\":false,\"image_status\":" + image.status + "}";
            } else if (path.equals("/user/inviter")) {
                reply = inviter(user, p.getOrDefault("code", ""));
            } else if (path.equals("/user/follow")) {
                reply = follow(user);
            } else if (path.equals("/pay/checkout")) {
                reply = checkout(p.getOrDefault("product", ""));
            } else {
                code = 404;
                reply = error("not found");
            }
        }
        send(ex, code, "application/json; charset=utf-8", reply);
    }

    private String login(Map<String, String> p) {
        String device = p.get("mac_ip");
        int version = p.containsKey("version_code") ? Integer.parseInt(p.get("version_code")) : 0;
        if (device == null || device.isEmpty() || device.equals("0")) {
            return "{\"error\":false,\"user_id\":0,\"message\":\"شناسه دستگاه شما خوانده نشد\"}";
        }
        if (version < MIN_VERSION_CODE) {
            return "{\"error\":false,\"user_id\":0,\"message\":\"لطفا برنامه را به روز کنید\"}";
        }
        User user = byDevice.get(device);
        if (user == null) {
            user = new User();
            user.id = byId.size() + 1;
            user.points = START_POINTS;
            user.token = UUID.randomUUID().toString();
            byDevice.put(device, user);
            byToken.put(user.token, user);
            byId.put(user.id, user);
        }
        return "{\"error\":false,\"user_id\":" + user.id + ",\"message\":\"\",\"user\":{\"user_id\":\"" + user.id
                + "\",\"name\":null,\"points\":" + user.points + ",\"num_image_proceed\":" + user.processed
                + ",\"num_image_in_queue\":" + user.queue + ",\"user_token\":\"" + user.token + "\"}}";
    }

    private String upload(User user, Map<String, String> p) throws IOException {
        int process = Integer.parseInt(p.getOrDefault("process_id", "0"));
        BufferedImage photo = decode(p.get("image"));
        BufferedImage mask = process == 2 ? decode(p.get("mask")) : null;
        if (process < 1 || process > 4 || photo == null || (process == 2 && (mask == null
                || mask.getWidth() != photo.getWidth() || mask.getHeight() != photo.getHeight()))) {
            return error("تصویر یا نوع پردازش درست نیست");
        }
        return queue(user, process, photo, () -> change(process, photo, mask));
    }

    private String text(User user, String text) throws IOException {
        if (text.trim().isEmpty() || text.length() > 249) {
            return error("متن باید بین ۱ تا ۲۴۹ حرف باشد");
        }
        return queue(user, 5, new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB), () -> draw(text));
    }

    interface Work {
        BufferedImage run() throws IOException;
    }

    /** Charges the user, stores the original and makes the result on the worker thread. */
    private String queue(User user, int process, BufferedImage original, Work work) throws IOException {
        if (user.points < PROCESS_COST) {
            return error("سکه کافی ندارید");
        }
        user.points -= PROCESS_COST;
        user.queue++;
        Image image = new Image();
        image.id = images.size() + 1;
        image.process = process;
        image.name = String.format("%05d", user.id % 100000) + "majic_" + image.id + ".jpg";
        image.original = jpeg(original);
        images.put(image.name, image);
        // The answer carries the status the image is queued with (1), whatever the worker does next.
        String reply = "{\"error\":false,\"message\":\"تصویر در صف پردازش است\",\"image_id\":" + image.id + ",\"image_name\":\""
                + image.name + "\",\"image_status\":" + image.status + ",\"points\":" + user.points + "}";
        worker.submit(() -> {
            image.status = 2;
            try {
                image.result = jpeg(work.run());
                image.status = 3;
            } catch (Exception e) {
                image.status = 4;
            }
            synchronized (this) {
                user.queue--;
                user.processed++;
            }
        });
        return reply;
    }

    /**
     * 1 more contrast, 2 marked pixels (where the mask differs from the photo) take the mean colour
     * of the unmarked ones, 3 fewer colours like paint, 4 sepia.
     */
    static BufferedImage change(int process, BufferedImage photo, BufferedImage mask) {
        int w = photo.getWidth(), h = photo.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        boolean[] marked = new boolean[w * h];
        long[] sum = new long[4];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = photo.getRGB(x, y);
                if (mask != null) {
                    int m = mask.getRGB(x, y);
                    marked[y * w + x] = Math.abs(r(c) - r(m)) + Math.abs(g(c) - g(m)) + Math.abs(b(c) - b(m)) > 90;
                    if (!marked[y * w + x]) {
                        sum[0] += r(c);
                        sum[1] += g(c);
                        sum[2] += b(c);
                        sum[3]++;
                    }
                }
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = photo.getRGB(x, y), r = r(c), g = g(c), b = b(c);
                switch (process) {
                    case 1:
                        r = (r - 128) * 13 / 10 + 128;
                        g = (g - 128) * 13 / 10 + 128;
                        b = (b - 128) * 13 / 10 + 128;
                        break;
                    case 2:
                        if (marked[y * w + x] && sum[3] > 0) {
                            r = (int) (sum[0] / sum[3]);
                            g = (int) (sum[1] / sum[3]);
                            b = (int) (sum[2] / sum[3]);
                        }
                        break;
                    case 3:
                        r = r / 64 * 64 + 32;
                        g = g / 64 * 64 + 32;
                        b = b / 64 * 64 + 32;
                        break;
                    default:
                        int gray = (r * 30 + g * 59 + b * 11) / 100;
                        r = gray * 112 / 100;
                        g = gray * 90 / 100;
                        b = gray * 66 / 100;
                }
                out.setRGB(x, y, new Color(clamp(r), clamp(g), clamp(b)).getRGB());
            }
        }
        return out;
    }

    /** The text on a white image, broken into lines that fit. */
    static BufferedImage draw(String text) {
        BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 512, 512);
        g.setColor(new Color(173, 20, 87));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        int y = 60;
        StringBuilder line = new StringBuilder();
        for (String word : text.split("\\s+")) {
            if (line.length() > 0 && g.getFontMetrics().stringWidth(line + " " + word) > 470) {
                g.drawString(line.toString(), 20, y);
                y += 36;
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        g.drawString(line.toString(), 20, y);
        g.dispose();
        return image;
    }

    /** The code is (id + ADDING_NUMBER) then the first two digits of (id + 3 * ADDING_NUMBER). */
    private String inviter(User user, String code) {
        if (!code.matches("\\d{3,11}")) {
            return error("کد معرف درست نیست");
        }
        int id = Integer.parseInt(code.substring(0, code.length() - 2)) - ADDING_NUMBER;
        User owner = byId.get(id);
        if (owner == null || !String.valueOf(id + 3 * ADDING_NUMBER).substring(0, 2).equals(code.substring(code.length() - 2))) {
            return error("کد معرف وجود ندارد");
        }
        if (owner == user) {
            return error("نمی‌توانید کد خودتان را وارد کنید");
        }
        if (user.invited) {
            return error("شما قبلا کد معرف وارد کرده‌اید");
        }
        user.invited = true;
        owner.points += INVITE_REWARD;
        return "{\"error\":false,\"message\":\"" + INVITE_REWARD + " سکه به معرف شما داده شد\"}";
    }

    private String follow(User user) {
        if (user.followed) {
            return error("جایزه دنبال کردن را قبلا گرفته‌اید");
        }
        user.followed = true;
        user.points += FOLLOW_REWARD;
        return "{\"error\":false,\"message\":\"\",\"coins\":" + FOLLOW_REWARD + ",\"points\":" + user.points + "}";
    }

    private String checkout(String product) {
        for (String known : PRODUCTS) {
            if (known.equals(product)) {
                String token = UUID.randomUUID().toString();
                checkouts.put(token, product);
                return "{\"error\":false,\"checkout_token\":\"" + token + "\",\"payment_url\":\"" + url() + "pay/" + token + "\"}";
            }
        }
        return error("محصول پیدا نشد");
    }

    private static String error(String message) {
        return "{\"error\":true,\"message\":\"" + message + "\"}";
    }

    private static BufferedImage decode(String base64) {
        try {
            return base64 == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] jpeg(BufferedImage image) throws IOException {
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(image, 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", out);
        return out.toByteArray();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int r(int c) {
        return (c >> 16) & 0xff;
    }

    private static int g(int c) {
        return (c >> 8) & 0xff;
    }

    private static int b(int c) {
        return c & 0xff;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
