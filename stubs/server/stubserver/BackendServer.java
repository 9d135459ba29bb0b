/*
 * Stand-in for the app's backend: a small HTTP server on this machine (JDK com.sun.net.httpserver
 * and Gson) that serves every endpoint the app calls, with real state kept in memory. It is not
 * the product's server; it is written from what the app sends and reads.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The backend stand-in. Every reply is HTTP 200 with JSON {"code", "msg", "data"}: the wrapped
 * replies (HttpResponse&lt;T&gt;) and the raw beans (BaseBean, LoginBean, CheckImBean,
 * AVChatRecordBean, UrlBean) share that shape. Images and uploads are served by GET at base URL +
 * path; "x_300_300.jpg" or "x_750_1150.jpg" serves the stored "x.jpg". util/getWebUrl answers
 * scheme-relative URLs ("//127.0.0.1:PORT/web/agreement.html") of pages served here.
 *
 * <p>Checks: every POST carries timestamp, nonce and sign, and sign must be the upper-case MD5 of
 * SIGN_CODE + key1value1key2value2... (keys sorted, sign left out) + SIGN_CODE, as the app's
 * RequestUtil makes it. Calls that send the "Subscriber" header ("SIGN-userId", SIGN over userId,
 * userToken and the body's timestamp, as BaseHeader makes it) are checked against the user's
 * current token; logged out the app sends userId "0" with token "0", which the guest endpoints
 * (home/index, user/getUserDetail, user/isUserExist, staff/getStaffBindId) accept and the others
 * refuse. Amounts are kept in hundredths of a bean.
 *
 * <p>Error codes: 300 a rule refused the call (msg says which), 330 balance or commission too low,
 * 351 the number is already registered, 352 the number is not registered, 353 wrong or expired SMS
 * code, 400 a parameter is missing or malformed, 401 wrong sign, 402 not logged in or token ended.
 *
 * <p>Fields read from the app's requests: GetUrlRequest "type",
 * FeedbackRequest "content", MoneyRecordRequest "type" (0 all, 1 income, 2 expense) "page" "num",
 * RecordInfoRequest "code", InitWithdrawRequest "type", WithdrawRequest "type" "money" "accountName"
 * "accountId" "smsCode", TransferRequest "money", RelationDataRequest "type" (relation/concernList: 1 my follows, 2 my fans) "page" "num", RelationRequest
 * "friendId" (a user id; relation/addConcern and cancelConcern also take IMRequest's
 * "friendBindId"), IMBindRequest "bindId" "bindIds" (comma separated), UpdateAlbumRequest "photo",
 * UpdateInfoRequest "nickname" "birthday" "locality" ("province-city") "introduce" "sex" (1/2)
 * "professionId", LabelRequest "labels" (label names joined by '|', empty for none). VersionRequest
 * and RechargeTypeRequest fields are signed but not needed.
 *
 * <p>Reply fields: head_img, photo entries, banner "img" and upload paths are relative
 * ("uploads/x.jpg", one dot) for the bean or screen to prefix with IMG_URL, as IndexBean and
 * PersonalBean do. sex is the code "1"/"2" everywhere (the beans turn it into 男/女); relation
 * lists carry status and is_disturb as IndexBean reads them. CheckImBean data {isFollowed};
 * AVChatRecordBean data {time (paid seconds), money (payer's balance), channelId} for
 * billing/faceTimeRecord, {money (balance left), gift_money (the gift's cost)} for
 * billing/givingGift; RecordBean/RecordInfoBean also carry code_type (1 message, 2 call, 3 gift,
 * 4 recharge, 5 withdrawal, 6 commission moved), query_type (1 income, 2 expense), change_type.
 * money/getRechargeLogList (path inferred) pages the user's recharge records (code_type 4) as
 * their JSON text in data, as BaseBean keeps data as a string.
 *
 * <p>Seed: users 10001-10004 are comperes (10001 online, 10002 busy, 10003 do-not-disturb, 10004
 * offline), 10005-10006 plain users, some with labels; their numbers are 13800000001-13800000006, password
 * "123456"; nobody has a balance. IM accounts: a user's bind_id is "lq" + user_id; "sys_001" is
 * the official notices account, "staff_001" customer service.
 *
 * <p>Test hooks (plain public methods on {@link #get()}): reset(), smsCode(mobile), statusOf(userId), follow(userId, targetId),
 * receiveGift(userId, giftId, count),
 * userIdOf(mobile), bindIdOf(userId), addUser(mobile, password, nickname, compere),
 * logIn(mobile), giveBalance(userId, amount), giveCommission(userId, amount), balanceOf(userId),
 * commissionOf(userId), setStatus(userId, status), lastOrderNo(userId), markPaid(orderNo),
 * records(userId), withdrawals(userId), reports(), feedback(), callRecords(userId), momentsShares(userId), identOf(userId),
 * relation(userId, targetId), isLoggedIn(userId), setStaffOnline(online),
 * setNewestVersion(version), fileOf(path), baseUrl(), labelsOf(userId), addTrend(userId, title,
 * photoWall, videoId), trendsOf(userId), failNext(path).
 */
public class BackendServer {

    /** The secret the app's RequestUtil signs with. */
    static final String SIGN_CODE = "SIGN_SECRET_PLACEHOLDER";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset ISO = Charset.forName("ISO-8859-1");
    private static final Pattern SIZED = Pattern.compile("(.+)_\\d+_\\d+(\\.\\w+)");
    private static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static final long MSG_PRICE = 10;        // 0.1 bean a message
    private static final long MINUTE_PRICE = 200;    // 2 beans a started minute of video call
    private static final long[] GIFT_PRICE = {0, 100, 600, 1900, 5200, 9900, 19900};
    private static final String[] GIFT_NAME = {"", "玫瑰", "巧克力", "爱心", "么么哒", "巧克力礼盒", "我爱你"};
    private static final long MIN_FETCH_BALANCE = 5000;
    private static final long MIN_FETCH_COMMISSION = 1000;
    private static final int LEVEL_SCORE = 500;
    private static final long SMS_LIFE = 10 * 60 * 1000L;

    private static final int OPEN = 0, GUEST = 1, MEMBER = 2;

    /**
     * The label catalogue (seed): type, name, then "code name" labels; '*' marks a hot one, the ZY
     * group's are profession labels. The LXT group (附近) only filters home/index type 5.
     */
    private static final String[][] LABELS = {{"LXT", "类型", "LXT001 附近"},
            {"XG", "性格", "XG001 开朗", "XG002 温柔*", "XG003 御姐*", "XG004 幽默"},
            {"AH", "爱好", "AH001 唱歌*", "AH002 游戏*", "AH003 电影", "AH004 旅行"},
            {"ZY", "职业", "ZY001 学生", "ZY002 白领", "ZY003 教师", "ZY004 模特"}};

    private static BackendServer instance;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Integer> modes = new HashMap<>();
    /** Paths whose next request fails with HTTP 500 (test hook failNext). */
    private final Set<String> failing = new HashSet<>();
    private HttpServer server;
    private String baseUrl;
    private File root;

    // State, all guarded by this.
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final List<Rec> records = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> withdrawals = new ArrayList<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final List<Map<String, String>> callRecords = new ArrayList<>();
    private final List<Map<String, String>> momentsShares = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<String[]> professions = new ArrayList<>();
    private final List<String[]> rechargeItems = new ArrayList<>();
    private final List<String[]> banners = new ArrayList<>();
    private final Map<String, String[]> pages = new LinkedHashMap<>();
    private String newestVersion;
    private boolean staffOnline;
    private int userSeq;
    private int seq;
    private final List<Trend> trends = new ArrayList<>();            // oldest first
    private final Map<String, String> vouchers = new HashMap<>();    // video id -> user id, until published
    private int trendSeq;

    private interface Api {
        Object call(Req r);
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private static class Upload {
        final String filename;
        final byte[] data;

        Upload(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    private static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        String subscriber;
        User me;

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        String need(String key) {
            String v = p.get(key);
            if (v == null || v.trim().isEmpty())
                throw new Fail(400, "参数错误: " + key);
            return v.trim();
        }

        int num(String key, int def) {
            String v = p.get(key);
            if (v == null || v.isEmpty())
                return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误: " + key);
            }
        }
    }

    private static class User {
        String id, mobile, password, token, bindId, bindToken;
        boolean compere;
        String nickname, headImg, sex = "", birthday = "", province = "", city = "", professionId = "";
        String introduce = "", photo = "", status = "0", disturb = "0";
        String labels = "";  // label names joined by '|'
        String accountName = "", accountId = "";
        String identImage, identVideo, identCode;
        int score, ident = -1, inviteNum;
        long balance, commission, created, lastActive;
        final Map<String, Long> follows = new LinkedHashMap<>();   // user id -> ms
        final Map<String, Long> blocks = new LinkedHashMap<>();    // user id -> s
        final Map<String, Integer> gifts = new LinkedHashMap<>();  // gift id -> count received
    }

    private static class Sms {
        String mobile, code, purpose;
        long expires;
    }

    /** One money record. */
    private static class Rec {
        String code, userId, peerId, codeType, changeType, content, queryType, num;
        long cents, time;
    }

    private static class Order {
        String no, userId, friendBindId;
        long cents, bonus;
        boolean paid;
    }

    private static class Call {
        User payer, earner;
        String channelId;
        long start, paidMinutes;
    }

    /** A moment: status "0" waits for review and only its author sees it, "1" is public. */
    private static class Trend {
        String id, userId, title, photos, videoId, location, status = "0";
        long time;   // s
        int gifts;
        final Set<String> likers = new HashSet<>();
    }

    // ------------------------------------------------------------------ start

    /** Starts the stand-in once per JVM on a free 127.0.0.1 port and points the app at it. */
    public static synchronized String ensureStarted() {
        if (instance == null) {
            final BackendServer s = new BackendServer();
            // The server's threads inherit daemon status from the thread that starts them, so a
            // test JVM can exit while the server runs.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    s.start(0);
                }
            });
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            if (s.baseUrl == null)
                throw new IllegalStateException("backend stand-in did not start");
            instance = s;
        }
        System.setProperty("liaoqu.api.url", instance.baseUrl);
        System.setProperty("liaoqu.img.url", instance.baseUrl);
        return instance.baseUrl;
    }

    public static BackendServer get() {
        return instance;
    }

    /** For a person: starts on the port of property liaoqu.backend.port (default 8088). */
    public static void main(String[] args) {
        BackendServer s = new BackendServer();
        s.start(Integer.getInteger("liaoqu.backend.port", 8088));
        instance = s;
        System.setProperty("liaoqu.api.url", s.baseUrl);
        System.setProperty("liaoqu.img.url", s.baseUrl);
        System.out.println("Backend stand-in at " + s.baseUrl
                + " (seed logins 13800000001-13800000006, password 123456)");
    }

    private void start(int port) {
        try {
            root = Files.createTempDirectory("liaoqu-backend").toFile();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        routes();
        synchronized (this) {
            seed();
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public String baseUrl() {
        return baseUrl;
    }

    // ------------------------------------------------------------------ seed data

    private void seed() {
        users.clear();
        sms.clear();
        records.clear();
        orders.clear();
        withdrawals.clear();
        reports.clear();
        feedback.clear();
        callRecords.clear();
        momentsShares.clear();
        calls.clear();
        trends.clear();
        vouchers.clear();
        professions.clear();
        rechargeItems.clear();
        banners.clear();
        pages.clear();
        userSeq = 10000;
        trendSeq = 0;
        newestVersion = "2";
        staffOnline = true;

        String[][] prof = {{"1", "学生"}, {"2", "白领"}, {"3", "自由职业"}, {"4", "教师"}, {"5", "程序员"}, {"6", "模特"}};
        professions.addAll(Arrays.asList(prof));
        // money (beans), text, giving (shown), bonus beans
        String[][] items = {{"6", "6元", "无赠送", "0"}, {"30", "30元", "赠送3豆", "3"},
                {"98", "98元", "赠送12豆", "12"}, {"298", "298元", "赠送45豆", "45"}};
        rechargeItems.addAll(Arrays.asList(items));

        webPage("agreement", "用户协议", "使用本应用即表示你同意遵守本协议。请文明聊天，不得发布违法或骚扰内容。");
        webPage("compere", "播主认证协议", "申请播主需上传本人头像并录制带验证码的视频，审核通过后方可接听视频聊天。");
        webPage("rules", "分享规则", "每邀请一位好友注册可得邀请奖励，并按比例获得好友的消费提成与收入提成。");
        webPage("event", "新人福利", "新用户完善资料即可参加新人活动。");
        image("statics/banner1.jpg", 750, 300, new Color(0xE57373));
        image("statics/banner2.jpg", 750, 300, new Color(0x64B5F6));
        image("statics/banner3.jpg", 750, 300, new Color(0x81C784));
        String host = baseUrl.substring("http:".length());
        banners.add(new String[]{"statics/banner1.jpg", "新人福利", host + "web/event.html"});
        banners.add(new String[]{"statics/banner2.jpg", "播主招募", host + "web/compere.html"});
        banners.add(new String[]{"statics/banner3.jpg", "邀请有礼", ""});

        image("statics/avatar.jpg", 300, 300, new Color(0xBDBDBD));
        image("statics/sys.jpg", 300, 300, new Color(0xFF8A65));
        image("statics/staff.jpg", 300, 300, new Color(0x4DB6AC));
        registerIm("sys_001", "官方通知", "statics/sys.jpg");
        registerIm("staff_001", "客服小美", "statics/staff.jpg");

        long day = 24 * 3600 * 1000L;
        long now = System.currentTimeMillis();
        seedUser("13800000001", "小雨", true, "2", "1", "0", 1800, "1996-05-12", "广东", "深圳", "6",
                "爱唱歌的小雨，等你来聊", 2, now - 30 * day);
        seedUser("13800000002", "晴天", true, "2", "2", "0", 1200, "1998-08-08", "浙江", "杭州", "1",
                "晴天的心情", 1, now - 20 * day);
        seedUser("13800000003", "安然", true, "2", "1", "1", 900, "1995-03-03", "四川", "成都", "2",
                "", 0, now - 10 * day);
        seedUser("13800000004", "月亮", true, "2", "0", "0", 600, "1997-11-11", "北京", "北京", "3",
                "晚上见", 1, now - 5 * day);
        seedUser("13800000005", "阿杰", false, "1", "1", "0", 300, "1993-01-20", "上海", "上海", "5",
                "随便聊聊", 0, now - 2 * day);
        seedUser("13800000006", "小明", false, "1", "0", "0", 0, "", "", "", "", "", 0, now - day);
        User rain = users.get("10001");
        rain.gifts.put("1", 12);
        rain.gifts.put("2", 3);
        rain.gifts.put("6", 1);
        rain.inviteNum = 2;
        rain.labels = "温柔|唱歌";
        users.get("10002").labels = "御姐";
        users.get("10005").labels = "游戏|电影";
    }

    private void seedUser(String mobile, String nick, boolean compere, String sex, String status,
                          String disturb, int score, String birthday, String province, String city,
                          String professionId, String intro, int photos, long created) {
        User u = newUser(mobile, md5("123456"));
        u.nickname = nick;
        u.compere = compere;
        u.ident = compere ? 1 : -1;
        u.sex = sex;
        u.status = status;
        u.disturb = disturb;
        u.score = score;
        u.birthday = birthday;
        u.province = province;
        u.city = city;
        u.professionId = professionId;
        u.introduce = intro;
        u.created = created;
        u.lastActive = created;
        Color c = "1".equals(sex) ? new Color(0x7986CB) : new Color(0xF06292);
        u.headImg = "statics/a" + u.id + ".jpg";
        image(u.headImg, 300, 300, c);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            String path = "statics/p" + u.id + (char) ('a' + i) + ".jpg";
            image(path, 375, 575, c.darker());
            list.add(path);
        }
        u.photo = join(list);
        registerIm(u.bindId, u.nickname, u.headImg);
    }

    private User newUser(String mobile, String password) {
        User u = new User();
        u.id = String.valueOf(++userSeq);
        u.mobile = mobile;
        u.password = password;
        u.bindId = "lq" + u.id;
        u.bindToken = UUID.randomUUID().toString().replace("-", "");
        u.nickname = "聊友" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.headImg = "statics/avatar.jpg";
        u.created = System.currentTimeMillis();
        u.lastActive = u.created;
        users.put(u.id, u);
        return u;
    }

    private void webPage(String key, String title, String text) {
        pages.put(key, new String[]{title, text});
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        write(new File(root, "web/" + key + ".html"), html.getBytes(UTF8));
    }

    /** A plain placeholder picture: one solid colour with one lighter disc. */
    private void image(String path, int w, int h, Color color) {
        File f = new File(root, path);
        if (f.isFile())
            return;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(color.brighter());
        int d = Math.min(w, h) / 2;
        g.fillOval((w - d) / 2, (h - d) / 2, d, d);
        g.dispose();
        f.getParentFile().mkdirs();
        try {
            ImageIO.write(img, "jpg", f);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void registerIm(String account, String nick, String headImg) {
        com.netease.nimlib.sdk.StandIn.registerUser(account, nick, baseUrl + headImg);
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void on(String path, int mode, Api api) {
        apis.put(path, api);
        modes.put(path, mode);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            Api api = apis.get(path);
            if (api == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(UTF8));
                return;
            }
            Req r = parse(ex);
            Object reply;
            synchronized (this) {
                if (failing.remove(path)) {
                    send(ex, 500, "text/plain;charset=utf-8", "failNext".getBytes(UTF8));
                    return;
                }
                try {
                    checkSign(r);
                    authorize(r, modes.get(path));
                    reply = api.call(r);
                } catch (Fail f) {
                    reply = fail(f.code, f.getMessage());
                }
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(UTF8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(UTF8));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("invite/")) {
            String uid = path.substring("invite/".length()).replace(".html", "");
            String nick;
            synchronized (this) {
                User u = users.get(uid);
                nick = u == null ? null : u.nickname;
            }
            if (nick != null) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请</title></head><body>"
                        + "<h1>" + nick + " 邀请你一起来聊</h1><p>邀请人ID: " + uid + "</p></body></html>";
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(UTF8));
                return;
            }
        }
        File f = path.contains("..") || path.isEmpty() ? null : new File(root, path);
        if (f != null && !f.isFile()) {
            Matcher m = SIZED.matcher(path);
            f = m.matches() ? new File(root, m.group(1) + m.group(2)) : null;
        }
        if (f == null || !f.isFile()) {
            send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(UTF8));
            return;
        }
        String n = f.getName().toLowerCase(Locale.US);
        String type = n.endsWith(".html") ? "text/html;charset=utf-8"
                : n.endsWith(".png") ? "image/png"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        InputStream in = new FileInputStream(f);
        try {
            send(ex, 200, type, readAll(in));
        } finally {
            in.close();
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.subscriber = ex.getRequestHeaders().getFirst("Subscriber");
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.US).startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find())
                parseMultipart(body, m.group(1), r);
        } else {
            for (String pair : new String(body, UTF8).split("&")) {
                if (pair.isEmpty())
                    continue;
                int eq = pair.indexOf('=');
                r.p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return r;
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(ISO);
        byte[] blank = "\r\n\r\n".getBytes(ISO);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
                break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next)
                break;
            String head = new String(body, start, headEnd - start, UTF8);
            int dataStart = headEnd + blank.length;
            byte[] data = Arrays.copyOfRange(body, dataStart, Math.max(dataStart, next - 2));
            Matcher name = NAME.matcher(head);
            Matcher file = FILENAME.matcher(head);
            if (name.find()) {
                if (file.find())
                    r.files.put(name.group(1), new Upload(file.group(1), data));
                else
                    r.p.put(name.group(1), new String(data, UTF8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++)
                if (hay[i + j] != needle[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(File f, byte[] data) {
        f.getParentFile().mkdirs();
        try {
            OutputStream out = new FileOutputStream(f);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ sign and session

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d)
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's RequestUtil.getSignString. */
    static String sign(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder(SIGN_CODE);
        for (String k : keys)
            sb.append(k).append(params.get(k));
        sb.append(SIGN_CODE);
        return md5(sb.toString()).toUpperCase(Locale.US);
    }

    private void checkSign(Req r) {
        Map<String, String> rest = new HashMap<>(r.p);
        String sign = rest.remove("sign");
        if (sign == null || !r.p.containsKey("timestamp") || !sign.equalsIgnoreCase(sign(rest)))
            throw new Fail(401, "签名错误");
    }

    private void authorize(Req r, int mode) {
        if (mode == OPEN)
            return;
        int dash = r.subscriber == null ? -1 : r.subscriber.lastIndexOf('-');
        if (dash < 0)
            throw new Fail(402, "请先登录");
        String uid = r.subscriber.substring(dash + 1);
        User u = users.get(uid);
        String token = u != null ? u.token : "0".equals(uid) ? "0" : null;
        Map<String, String> h = new HashMap<>();
        h.put("userId", uid);
        h.put("userToken", token);
        h.put("timestamp", r.get("timestamp"));
        if (token == null || !r.subscriber.substring(0, dash).equalsIgnoreCase(sign(h)))
            throw new Fail(402, "登录已失效，请重新登录");
        if (u == null && mode == MEMBER)
            throw new Fail(402, "请先登录");
        r.me = u;
        if (u != null)
            u.lastActive = System.currentTimeMillis();
    }

    // ------------------------------------------------------------------ reply shapes

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        return m("code", 200, "msg", "成功", "data", data);
    }

    private static Map<String, Object> done(String msg) {
        return m("code", 200, "msg", msg);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return m("code", code, "msg", msg);
    }

    /** Hundredths of a bean as the app shows amounts: 1250 gives "12.5". */
    private static String fmt(long cents) {
        return BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

    private static long cents(String amount) {
        try {
            return new BigDecimal(amount.trim()).movePointRight(2).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Fail(400, "金额错误");
        }
    }

    private static String join(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list)
            sb.append(sb.length() == 0 ? "" : "|").append(s);
        return sb.toString();
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(1, r.num("page", 1));
        int num = Math.max(1, r.num("num", 20));
        int from = Math.min(all.size(), (page - 1) * num);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + num)));
    }

    private static int age(String birthday) {
        if (birthday == null || birthday.isEmpty())
            return 0;
        Calendar b = Calendar.getInstance();
        try {
            b.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday));
        } catch (ParseException e) {
            return 0;
        }
        Calendar n = Calendar.getInstance();
        int a = n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (n.get(Calendar.MONTH) < b.get(Calendar.MONTH)
                || n.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && n.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH))
            a--;
        return Math.max(a, 0);
    }

    private static String locality(User u) {
        return u.province.isEmpty() && u.city.isEmpty() ? "" : u.province + "-" + u.city;
    }

    /** The ids of the users who follow u, in the order they followed. */
    private List<String> fansOf(User u) {
        List<String> ids = new ArrayList<>();
        for (User o : users.values())
            if (o.follows.containsKey(u.id))
                ids.add(o.id);
        ids.sort(Comparator.comparing(id -> users.get(id).follows.get(u.id)));
        return ids;
    }

    private String professionTitle(String id) {
        for (String[] p : professions)
            if (p[0].equals(id))
                return p[1];
        return "";
    }

    private Map<String, Object> loginData(User u) {
        return m("user_id", u.id, "user_token", u.token, "bind_id", u.bindId, "bind_token", u.bindToken,
                "is_compere", u.compere ? "1" : "0");
    }

    private Map<String, Object> indexItem(User u) {
        return m("user_id", u.id, "nickname", u.nickname, "head_img", u.headImg, "status", u.status,
                "is_disturb", u.disturb, "is_compere", u.compere ? "1" : "0", "bind_id", u.bindId,
                "locality", locality(u), "locality_province", u.province, "locality_city", u.city,
                "score", String.valueOf(u.score), "level", String.valueOf(u.score / LEVEL_SCORE),
                "introduce", u.introduce, "rate", fmt(MINUTE_PRICE), "label", u.labels);
    }

    private int relationOf(User viewer, User u) {
        if (viewer == null)
            return 0;
        return viewer.blocks.containsKey(u.id) ? 2 : viewer.follows.containsKey(u.id) ? 1 : 0;
    }

    // ------------------------------------------------------------------ lookups and money

    private User byBind(String bindId) {
        for (User u : users.values())
            if (u.bindId.equals(bindId))
                return u;
        return null;
    }

    private User byMobile(String mobile) {
        for (User u : users.values())
            if (u.mobile.equals(mobile))
                return u;
        return null;
    }

    /** The other user the request names: "friendBindId" (IMRequest) or else "friendId" (a user id). */
    private User friend(Req r) {
        User f = r.p.containsKey("friendBindId") ? byBind(r.get("friendBindId")) : users.get(r.need("friendId"));
        if (f == null)
            throw new Fail(300, "用户不存在");
        if (f == r.me)
            throw new Fail(300, "不能对自己进行此操作");
        return f;
    }

    private void record(User u, User peer, String codeType, String changeType, String content,
                        boolean income, long cents, String num) {
        Rec rec = new Rec();
        rec.code = "LQ" + System.currentTimeMillis() + String.format("%04d", ++seq % 10000);
        rec.userId = u.id;
        rec.peerId = peer == null ? "" : peer.id;
        rec.codeType = codeType;
        rec.changeType = changeType;
        rec.content = content;
        rec.queryType = income ? "1" : "2";
        rec.cents = cents;
        rec.num = num;
        rec.time = System.currentTimeMillis();
        records.add(rec);
    }

    /** A billing/faceTimeRecord state as sent: userId (sender), friendId, start, callingTime, channelId. */
    private void callRecord(Req r, User f, String start) {
        Map<String, String> c = new LinkedHashMap<>();
        c.put("userId", r.me.id);
        c.put("friendId", f.id);
        c.put("start", start);
        c.put("callingTime", r.get("callingTime"));
        c.put("channelId", r.get("channelId"));
        callRecords.add(c);
    }

    private Map<String, Object> recordJson(Rec rec) {
        User peer = users.get(rec.peerId);
        return m("code", rec.code, "code_type", rec.codeType, "change_type", rec.changeType,
                "content", rec.content, "query_type", rec.queryType,
                "money", ("1".equals(rec.queryType) ? "+" : "-") + fmt(rec.cents),
                "createtime", String.valueOf(rec.time), "num", rec.num, "peer_id", rec.peerId,
                "nickname", peer == null ? "" : peer.nickname, "head_img", peer == null ? "" : peer.headImg);
    }

    /** Moves money from payer to earner (earner may be null: the platform keeps it). */
    private void pay(User payer, User earner, long cents) {
        payer.balance -= cents;
        payer.score += (int) (cents / 100);
        if (earner != null)
            earner.balance += cents;
    }

    private String sendCode(String mobile, String purpose) {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1000000));
        } while (findSms(code, null) != null);
        Sms s = new Sms();
        s.mobile = mobile;
        s.code = code;
        s.purpose = purpose;
        s.expires = System.currentTimeMillis() + SMS_LIFE;
        sms.put(mobile, s);
        // No text message is sent here. The code only goes to standard output and to the smsCode
        // test hook, whereas a real registration backend would text it to the number.
        System.out.println("[sms] " + mobile + " -> " + code);
        return code;
    }

    private Sms findSms(String code, String purpose) {
        for (Sms s : sms.values())
            if (s.code.equals(code) && (purpose == null || s.purpose.equals(purpose))
                    && s.expires > System.currentTimeMillis())
                return s;
        return null;
    }

    private void logInUser(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        if (!"2".equals(u.status))
            u.status = "1";
    }

    private File stored(String path) {
        return path.isEmpty() || path.contains("..") ? null : new File(root, path);
    }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        // user
        on("user/getRegUserMobileCode", OPEN, r -> {
            String mobile = r.need("mobile");
            if (byMobile(mobile) != null)
                throw new Fail(351, "该手机号已注册，请输入密码登录");
            sendCode(mobile, "reg");
            return done("验证码已发送");
        });
        on("user/getFindPasswordCode", OPEN, r -> {
            String mobile = r.need("mobile");
            if (byMobile(mobile) == null)
                throw new Fail(352, "该手机号尚未注册");
            sendCode(mobile, "find");
            return done("验证码已发送");
        });
        on("user/updateRegUserMobile", OPEN, r -> {
            Sms s = findSms(r.need("smsCode"), "reg");
            String password = r.need("password");
            if (s == null)
                throw new Fail(353, "验证码错误或已过期");
            if (byMobile(s.mobile) != null)
                throw new Fail(351, "该手机号已注册，请输入密码登录");
            sms.remove(s.mobile);
            User u = newUser(s.mobile, password);
            logInUser(u);
            registerIm(u.bindId, u.nickname, u.headImg);
            return m("code", 200, "msg", "注册成功", "data", loginData(u));
        });
        on("user/updateFindPasswordVerify", OPEN, r -> {
            Sms s = findSms(r.need("smsCode"), "find");
            String password = r.need("password");
            User u = s == null ? null : byMobile(s.mobile);
            if (u == null)
                throw new Fail(353, "验证码错误或已过期");
            sms.remove(s.mobile);
            u.password = password;
            logInUser(u);
            return m("code", 200, "msg", "密码已重置", "data", loginData(u));
        });
        on("user/loginUser", OPEN, r -> {
            User u = byMobile(r.need("mobile"));
            if (u == null)
                throw new Fail(352, "该手机号尚未注册");
            if (!u.password.equalsIgnoreCase(r.need("password")))
                throw new Fail(300, "密码错误");
            logInUser(u);
            return m("code", 200, "msg", "登录成功", "data", loginData(u));
        });
        on("user/getUserDetail", GUEST, r -> {
            User u = r.p.containsKey("userId") ? users.get(r.get("userId")) : byBind(r.need("bindId"));
            if (u == null)
                throw new Fail(300, "用户不存在");
            List<Object> gifts = new ArrayList<>();
            for (Map.Entry<String, Integer> g : u.gifts.entrySet())
                gifts.add(m("gift_id", g.getKey(), "num", String.valueOf(g.getValue())));
            return ok(m("relation", relationOf(r.me, u), "user_id", u.id, "bind_id", u.bindId,
                    "is_compere", u.compere ? "1" : "0", "nickname", u.nickname, "head_img", u.headImg,
                    "sex", u.sex, "age", age(u.birthday), "concern", String.valueOf(fansOf(u).size()),
                    "introduce", u.introduce, "level", String.valueOf(u.score / LEVEL_SCORE),
                    "is_disturb", u.disturb, "status", u.status, "gift", gifts, "photo", u.photo,
                    "locality", locality(u)));
        });
        on("user/isUserExist", GUEST, r -> m("code", 200, "msg", "成功",
                "data", users.containsKey(r.need("userId")) ? "1" : "0"));
        on("user/getUserInfoByBind", MEMBER, r -> {
            List<String> ids = new ArrayList<>();
            ids.add(r.need("bindId"));
            for (String id : r.get("bindIds").split(","))
                if (!id.trim().isEmpty() && !ids.contains(id.trim()))
                    ids.add(id.trim());
            List<Object> list = new ArrayList<>();
            for (String id : ids) {
                User u = byBind(id);
                if (u != null)
                    list.add(m("user_id", u.id, "bind_id", u.bindId, "nickname", u.nickname,
                            "head_img", u.headImg, "sex", u.sex, "age", age(u.birthday),
                            "level", String.valueOf(u.score / LEVEL_SCORE), "is_compere", u.compere ? "1" : "0",
                            "concern", String.valueOf(fansOf(u).size()), "relation", relationOf(r.me, u)));
            }
            if (list.isEmpty())
                throw new Fail(300, "用户不存在");
            return ok(list);
        });

        // billing
        on("billing/sendMsg", MEMBER, r -> {
            String to = r.need("friendBindId");
            User f = byBind(to);
            if (f == null && (to.startsWith("staff_") || to.startsWith("sys_")))
                return done("发送成功");
            if (f == null)
                throw new Fail(300, "用户不存在");
            if (r.me.compere)
                return done("发送成功");
            if (r.me.balance < MSG_PRICE)
                throw new Fail(330, "余额不足");
            User earner = f.compere ? f : null;
            pay(r.me, earner, MSG_PRICE);
            record(r.me, f, "1", "消息扣费", "给" + f.nickname + "发送消息", false, MSG_PRICE, "1");
            if (earner != null)
                record(f, r.me, "1", "消息收入", "收到" + r.me.nickname + "的消息", true, MSG_PRICE, "1");
            return done("发送成功");
        });
        on("billing/faceTimeIs", MEMBER, r -> {
            User f = friend(r);
            if ("0".equals(f.status) || "1".equals(f.disturb))
                throw new Fail(300, "播主不在线");
            if ("2".equals(f.status))
                throw new Fail(300, "播主占线中");
            User payer = r.me.compere && !f.compere ? f : r.me;
            if (payer.balance < MINUTE_PRICE)
                throw new Fail(330, "余额不足，请先充值");
            return m("code", 200, "msg", "可以通话", "data", m("isFollowed", r.me.follows.containsKey(f.id)));
        });
        on("billing/faceTimeRecord", MEMBER, r -> {
            User f = friend(r);
            String start = r.need("start");
            User payer = r.me.compere && !f.compere ? f : r.me;
            User earner = payer == r.me ? f : r.me;
            if ("1".equals(start) || "2".equals(start)) {
                callRecord(r, f, start);
                return m("code", 200, "msg", "已记录", "data", m("time", 0, "money", fmt(payer.balance)));
            }
            if (!"3".equals(start))
                throw new Fail(400, "参数错误: start");
            callRecord(r, f, start);
            Call c = findCall(r.me, f);
            if (c == null) {
                long minutes = payer.balance / MINUTE_PRICE;
                if (minutes < 1)
                    throw new Fail(330, "余额不足");
                c = new Call();
                c.payer = payer;
                c.earner = earner;
                c.channelId = r.get("channelId");
                c.start = System.currentTimeMillis();
                c.paidMinutes = minutes;
                calls.add(c);
                payer.status = "2";
                earner.status = "2";
            }
            return m("code", 200, "msg", "通话开始", "data",
                    m("time", c.paidMinutes * 60, "money", fmt(c.payer.balance), "channelId", c.channelId));
        });
        on("billing/faceTimeEnd", MEMBER, r -> {
            User f = friend(r);
            Call c = findCall(r.me, f);
            if (c == null)
                return done("通话已结束");
            calls.remove(c);
            long seconds = (System.currentTimeMillis() - c.start) / 1000;
            long minutes = Math.min(c.paidMinutes, Math.max(1, (seconds + 59) / 60));
            long cost = Math.min(minutes * MINUTE_PRICE, c.payer.balance);
            pay(c.payer, c.earner, cost);
            record(c.payer, c.earner, "2", "视频通话", "与" + c.earner.nickname + "视频通话", false, cost,
                    String.valueOf(seconds));
            record(c.earner, c.payer, "2", "视频通话收入", "与" + c.payer.nickname + "视频通话", true, cost,
                    String.valueOf(seconds));
            for (User u : new User[]{c.payer, c.earner})
                if ("2".equals(u.status))
                    u.status = "1";
            return done("通话已结束");
        });
        on("billing/givingGift", MEMBER, r -> {
            User f = friend(r);
            long cost = giveGift(r.me, f, r.num("giftId", 0), r.num("giftNum", 0));
            return m("code", 200, "msg", "赠送成功", "data", m("money", fmt(r.me.balance), "gift_money", fmt(cost)));
        });

        // system
        on("util/getWebUrl", OPEN, r -> {
            String key = "1".equals(r.need("type")) ? "agreement" : "2".equals(r.get("type")) ? "compere"
                    : "3".equals(r.get("type")) ? "rules" : null;
            if (key == null)
                throw new Fail(400, "参数错误: type");
            return ok(m("title", pages.get(key)[0], "url", baseUrl.substring("http:".length()) + "web/" + key + ".html"));
        });
        on("util/getNewestVersion", OPEN, r -> ok(m("version", newestVersion,
                "url", baseUrl + "statics/liaoqu_v" + newestVersion + ".apk")));
        on("home/slideList", OPEN, r -> {
            List<Object> list = new ArrayList<>();
            for (String[] b : banners)
                list.add(m("img", b[0], "title", b[1], "link", b[2]));
            return ok(list);
        });
        on("home/index", GUEST, r -> {
            final String type = r.need("type");
            Predicate<User> online = onlineListed(type, r);
            List<User> list = new ArrayList<>();
            for (User u : users.values())
                if (u != r.me && (r.me == null || !r.me.blocks.containsKey(u.id))
                        && ("1".equals(type) ? u.compere : "2".equals(type) ? !"0".equals(u.status) : "3".equals(type) || online.test(u)))
                    list.add(u);
            Collections.sort(list, (a, b) -> "1".equals(type) || "4".equals(type) ? Integer.compare(b.score, a.score)
                    : "2".equals(type) || "5".equals(type) ? Long.compare(b.lastActive, a.lastActive) : Long.compare(b.created, a.created));
            List<Object> out = new ArrayList<>();
            for (User u : page(list, r))
                out.add(indexItem(u));
            return ok(out);
        });
        on("staff/getStaffBindId", GUEST, r -> {
            if (!staffOnline)
                throw new Fail(300, "当前没有客服在线");
            return m("code", 200, "msg", "成功", "data", "staff_001");
        });
        on("member/addFeedback", MEMBER, r -> {
            if (r.get("content").trim().isEmpty())
                throw new Fail(300, "内容不能为空");
            Map<String, String> f = new LinkedHashMap<>();
            f.put("userId", r.me.id);
            f.put("content", r.get("content"));
            f.put("time", String.valueOf(System.currentTimeMillis()));
            feedback.add(f);
            return done("感谢您的反馈");
        });
        on("pay/getPayWayList", MEMBER, r -> ok(m("list", Arrays.asList(m("pay_id", "2", "pay_name", "支付宝"),
                m("pay_id", "1", "pay_name", "微信")), "money", fmt(r.me.balance))));
        on("pay/getRechargeList", MEMBER, r -> {
            List<Object> list = new ArrayList<>();
            for (String[] i : rechargeItems)
                list.add(m("money", i[0], "text", i[1], "giving", i[2]));
            return ok(list);
        });
        on("pay/getRechargePayInfo", MEMBER, r -> {
            if (!"2".equals(r.need("payTypeId")))
                throw new Fail(300, "暂不支持该支付方式");
            String money = r.need("money");
            String[] item = null;
            for (String[] i : rechargeItems)
                if (i[0].equals(money))
                    item = i;
            if (item == null)
                throw new Fail(300, "充值金额错误");
            Order o = new Order();
            o.no = "PAY" + System.currentTimeMillis() + String.format("%04d", ++seq % 10000);
            o.userId = r.me.id;
            o.cents = cents(item[0]);
            o.bonus = cents(item[3]);
            o.friendBindId = r.get("friendBindId");
            orders.put(o.no, o);
            String signStr;
            try {
                signStr = "out_trade_no=" + o.no + "&total_amount=" + item[0] + "&subject="
                        + URLEncoder.encode("聊豆充值" + item[0], "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return ok(m("signStr", signStr, "order_no", o.no));
        });

        // member
        on("member/homePage", MEMBER, r -> {
            User u = r.me;
            int level = u.score / LEVEL_SCORE;
            return ok(m("user_id", u.id, "nickname", u.nickname, "sex", u.sex, "birthday", u.birthday,
                    "head_img", u.headImg, "photo", u.photo, "locality", locality(u), "introduce", u.introduce,
                    "score", String.valueOf(u.score), "is_compere", u.compere ? "1" : "0", "status", u.status,
                    "profession_id", u.professionId, "is_disturb", u.disturb, "bind_id", u.bindId,
                    "money", fmt(u.balance), "level", String.valueOf(level),
                    "level_begin_score", String.valueOf(level * LEVEL_SCORE),
                    "level_end_score", String.valueOf((level + 1) * LEVEL_SCORE),
                    "level_end_per", String.format(Locale.US, "%.2f", (u.score - level * LEVEL_SCORE) / (float) LEVEL_SCORE),
                    "nextLevel", level + 1, "concern", String.valueOf(fansOf(u).size()), "age", age(u.birthday),
                    "ident", u.compere ? 1 : u.ident));
        });
        on("member/getUserAlterInfo", MEMBER, r -> {
            User u = r.me;
            List<Object> list = new ArrayList<>();
            for (String[] p : professions)
                list.add(m("id", p[0], "title", p[1]));
            return ok(m("info", m("nickname", u.nickname, "introduce", u.introduce, "sex", u.sex,
                    "birthday", u.birthday, "locality_province", u.province, "locality_city", u.city,
                    "profession", professionTitle(u.professionId), "profession_id", u.professionId,
                    "head_img", u.headImg), "profession", list));
        });
        on("member/updateUserInfo", MEMBER, r -> {
            String nick = r.get("nickname").trim();
            String sex = r.need("sex");
            String birthday = r.get("birthday").trim();
            String professionId = r.get("professionId").trim();
            if (nick.isEmpty())
                throw new Fail(300, "昵称不能为空");
            if (!"1".equals(sex) && !"2".equals(sex))
                throw new Fail(400, "参数错误: sex");
            if (!birthday.isEmpty()) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                f.setLenient(false);
                try {
                    f.parse(birthday);
                } catch (ParseException e) {
                    throw new Fail(400, "生日格式错误");
                }
            }
            if (!professionId.isEmpty() && professionTitle(professionId).isEmpty())
                throw new Fail(400, "职业不存在");
            String locality = r.get("locality").trim();
            int dash = locality.indexOf('-');
            User u = r.me;
            u.nickname = nick;
            u.sex = sex;
            u.birthday = birthday;
            u.professionId = professionId;
            u.introduce = r.get("introduce").trim();
            u.province = dash < 0 ? locality : locality.substring(0, dash);
            u.city = dash < 0 ? "" : locality.substring(dash + 1);
            registerIm(u.bindId, u.nickname, u.headImg);
            return done("保存成功");
        });
        on("member/updateIdentInfo", MEMBER, r -> {
            User u = r.me;
            if (u.compere || u.ident == 1)
                throw new Fail(300, "目前暂不支持修改认证资料");
            if (u.ident == 0)
                throw new Fail(300, "你的资料已经在审核中不能修改");
            String image = r.need("image"), video = r.need("video"), code = r.need("code");
            if (stored(image) == null || !stored(image).isFile() || stored(video) == null || !stored(video).isFile())
                throw new Fail(400, "请先上传头像和视频");
            if (!code.matches("\\d{6}"))
                throw new Fail(400, "验证码为6位数字");
            u.identImage = image;
            u.identVideo = video;
            u.identCode = code;
            u.ident = 0;
            return done("已提交，请等待审核");
        });
        on("member/updateDisturb", MEMBER, r -> {
            String state = r.need("state");
            if (!"0".equals(state) && !"1".equals(state))
                throw new Fail(400, "参数错误: state");
            r.me.disturb = state;
            return done("操作成功");
        });
        on("member/updateUserOnlineStatus", MEMBER, r -> {
            if (!"2".equals(r.me.status))
                r.me.status = "1";
            return done("操作成功");
        });
        on("member/updateUserPhoto", MEMBER, r -> {
            String photo = r.get("photo").trim();
            List<String> list = new ArrayList<>();
            for (String p : photo.split("\\|"))
                if (!p.isEmpty()) {
                    if (stored(p) == null || !stored(p).isFile())
                        throw new Fail(400, "图片不存在");
                    list.add(p);
                }
            if (list.size() > 4)
                throw new Fail(300, "最多上传4张照片");
            r.me.photo = join(list);
            return done("保存成功");
        });
        on("member/getUserMoney", MEMBER, r -> ok(m("money", fmt(r.me.balance))));
        on("member/getUserInvite", MEMBER, r -> ok(m("num", String.valueOf(r.me.inviteNum),
                "earn", fmt(r.me.commission), "reward1", 5.0, "reward2", 0.15, "reward3", 0.3,
                "url", baseUrl.substring("http:".length()) + "invite/" + r.me.id + ".html")));
        on("member/loginOut", MEMBER, r -> {
            r.me.token = null;
            r.me.status = "0";
            return done("已退出登录");
        });
        on("upfile/upFile", MEMBER, r -> upload(r, r.need("type")));
        on("upfile/upUserHeadImg", MEMBER, r -> upload(r, "0"));

        // money
        on("money/getMoneyLogList", MEMBER, r -> {
            String type = r.need("type");
            if (!type.matches("[012]"))
                throw new Fail(400, "参数错误: type");
            List<Rec> list = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                Rec rec = records.get(i);
                if (rec.userId.equals(r.me.id) && ("0".equals(type) || type.equals(rec.queryType)))
                    list.add(rec);
            }
            List<Object> out = new ArrayList<>();
            for (Rec rec : page(list, r))
                out.add(recordJson(rec));
            return ok(out);
        });
        on("money/getMoneyLogDetail", MEMBER, r -> {
            String code = r.need("code");
            for (Rec rec : records)
                if (rec.code.equals(code) && rec.userId.equals(r.me.id))
                    return ok(recordJson(rec));
            throw new Fail(300, "记录不存在");
        });
        on("money/getFetchList", MEMBER, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, String> w : withdrawals)
                if (w.get("userId").equals(r.me.id))
                    list.add(w);
            return m("code", 200, "msg", "成功", "data", list);
        });
        on("money/getRechargeLogList", MEMBER, r -> {
            List<Object> list = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                Rec rec = records.get(i);
                if (rec.userId.equals(r.me.id) && "4".equals(rec.codeType))
                    list.add(recordJson(rec));
            }
            return m("code", 200, "msg", "成功", "data", gson.toJson(page(list, r)));
        });
        on("money/getUserFetchAccount", MEMBER, r -> {
            boolean commission = withdrawsCommission(r);
            return ok(m("minFetch", (commission ? MIN_FETCH_COMMISSION : MIN_FETCH_BALANCE) / 100f,
                    "activityMoney", fmt(commission ? r.me.commission : r.me.balance),
                    "account", m("accountName", r.me.accountName, "accountId", r.me.accountId)));
        });
        on("money/getUserFetchSmsCode", MEMBER, r -> {
            sendCode(r.me.mobile, "fetch");
            return done("验证码已发送");
        });
        on("money/addMoneyFetch", MEMBER, r -> {
            boolean commission = withdrawsCommission(r);
            String money = r.need("money"), name = r.need("accountName"), account = r.need("accountId");
            Sms s = findSms(r.need("smsCode"), "fetch");
            if (s == null || !s.mobile.equals(r.me.mobile))
                throw new Fail(353, "验证码错误或已过期");
            long min = commission ? MIN_FETCH_COMMISSION : MIN_FETCH_BALANCE;
            long amount = cents(money);
            if (amount % 100 != 0 || amount < min)
                throw new Fail(300, "提现金额应为≥" + fmt(min) + "的整数");
            if (amount > (commission ? r.me.commission : r.me.balance))
                throw new Fail(330, commission ? "佣金余额不足" : "余额不足");
            sms.remove(s.mobile);
            if (commission)
                r.me.commission -= amount;
            else
                r.me.balance -= amount;
            r.me.accountName = name;
            r.me.accountId = account;
            Map<String, String> w = new LinkedHashMap<>();
            w.put("code", "W" + System.currentTimeMillis() + String.format("%04d", ++seq % 10000));
            w.put("userId", r.me.id);
            w.put("type", commission ? "2" : "1");
            w.put("money", fmt(amount));
            w.put("name", name);
            w.put("account", account);
            w.put("status", "0");
            w.put("createtime", String.valueOf(System.currentTimeMillis()));
            withdrawals.add(w);
            record(r.me, null, "5", commission ? "佣金提现" : "余额提现", "提现到支付宝 " + account, false,
                    amount, "");
            return done("提现申请已提交，请等待处理");
        });
        on("money/brokerageToMoney", MEMBER, r -> {
            long amount = cents(r.need("money"));
            if (amount <= 0)
                throw new Fail(400, "转入数量错误");
            if (r.me.compere)
                throw new Fail(300, "该功能仅对普通用户开放");
            if (amount > r.me.commission)
                throw new Fail(330, "佣金余额不足");
            r.me.commission -= amount;
            r.me.balance += amount;
            record(r.me, null, "6", "佣金转入", "佣金转入余额", true, amount, "");
            return done("转入成功");
        });

        // relation
        on("relation/concernList", MEMBER, r -> {
            // type "2": my fans, in the order they followed; else whom I follow
            List<String> ids = "2".equals(r.get("type")) ? fansOf(r.me) : new ArrayList<>(r.me.follows.keySet());
            Collections.reverse(ids);
            List<Object> out = new ArrayList<>();
            for (String id : page(ids, r)) {
                User u = users.get(id);
                out.add(m("user_id", u.id, "bind_id", u.bindId, "head_img", u.headImg, "nickname", u.nickname,
                        "sex", u.sex, "age", age(u.birthday), "level", String.valueOf(u.score / LEVEL_SCORE),
                        "status", u.status, "is_disturb", u.disturb, "introduce", u.introduce));
            }
            return ok(out);
        });
        on("relation/blacklist", MEMBER, r -> {
            List<String> ids = new ArrayList<>(r.me.blocks.keySet());
            Collections.reverse(ids);
            List<Object> out = new ArrayList<>();
            for (String id : page(ids, r)) {
                User u = users.get(id);
                out.add(m("user_id", u.id, "nickname", u.nickname, "head_img", u.headImg,
                        "createtime", String.valueOf(r.me.blocks.get(id))));
            }
            return ok(out);
        });
        on("relation/addBlacklist", MEMBER, r -> {
            User f = friend(r);
            r.me.follows.remove(f.id);
            r.me.blocks.remove(f.id);
            r.me.blocks.put(f.id, System.currentTimeMillis() / 1000);
            return done("拉黑成功");
        });
        on("relation/cancelBlacklist", MEMBER, r -> {
            r.me.blocks.remove(friend(r).id);
            return done("已取消拉黑");
        });
        on("relation/addConcern", MEMBER, r -> {
            User f = friend(r);
            r.me.blocks.remove(f.id);
            if (!r.me.follows.containsKey(f.id))
                r.me.follows.put(f.id, System.currentTimeMillis());
            return done("关注成功");
        });
        on("relation/cancelConcern", MEMBER, r -> {
            r.me.follows.remove(friend(r).id);
            return done("已取消关注");
        });
        on("member/addUserReport", MEMBER, r -> {
            User f = friend(r);
            Map<String, String> rep = new LinkedHashMap<>();
            rep.put("userId", r.me.id);
            rep.put("friendId", f.id);
            rep.put("time", String.valueOf(System.currentTimeMillis()));
            reports.add(rep);
            return done("举报成功");
        });
        labelRoutes();
        indexRoutes();
        rankRoutes();
        shareRoutes();
        trendRoutes();
    }

    /** LabelActivity: the label catalogue grouped by type (without LXT), and the user's own labels. */
    private void labelRoutes() {
        on("member/getLabelList", MEMBER, r -> {
            List<Object> groups = new ArrayList<>();
            for (String[] group : LABELS)
                if (!"LXT".equals(group[0]))
                    groups.add(labelGroup(group));
            return ok(groups);
        });
        on("member/updateUserLabel", MEMBER, r -> {
            r.me.labels = r.get("labels");
            return done("标签已保存");
        });
    }

    /** The user home's label filter: the label groups of its drawer and its quick labels (附近 and the hot ones). */
    private void indexRoutes() {
        on("home/labelList", OPEN, r -> {
            r.need("type");
            List<Object> out = new ArrayList<>();
            for (String[] group : LABELS)
                out.add(labelGroup(group));
            return ok(out);
        });
        on("home/quickLabelList", OPEN, r -> {
            List<Object> out = new ArrayList<>();
            for (String[] group : LABELS)
                for (int i = 2; i < group.length; i++)
                    if ("LXT".equals(group[0]) || group[i].endsWith("*"))
                        out.add(label(group[i]));
            return ok(out);
        });
    }

    private static Map<String, Object> labelGroup(String[] group) {
        List<Object> data = new ArrayList<>();
        for (int i = 2; i < group.length; i++)
            data.add(label(group[i]));
        return m("type", group[0], "name", group[1], "data", data);
    }

    private static Map<String, Object> label(String entry) {
        String[] codeName = entry.replace("*", "").split(" ");
        return m("labelCode", codeName[0], "labelName", codeName[1], "isHot", entry.endsWith("*"),
                "isProfession", entry.startsWith("ZY"));
    }

    /**
     * home/index types of the user and compere homes: 4 online comperes, 5 online users with the label
     * "labelCode" (LXT001 附近: those in "location", "province-city"); other types list none here.
     */
    private Predicate<User> onlineListed(String type, Req r) {
        if ("4".equals(type))
            return u -> u.compere && !"0".equals(u.status);
        if (!"5".equals(type))
            return u -> false;
        String code = r.need("labelCode");
        if ("LXT001".equals(code)) {
            String location = r.need("location");
            return u -> !"0".equals(u.status) && location.equals(locality(u));
        }
        for (String[] group : LABELS)
            for (int i = 2; i < group.length; i++)
                if (group[i].startsWith(code + " ")) {
                    Object name = label(group[i]).get("labelName");
                    return u -> !"0".equals(u.status) && Arrays.asList(u.labels.split("\\|")).contains(name);
                }
        throw new Fail(400, "参数错误: labelCode");
    }

    /**
     * home/rankList (path inferred from RankPresenter): type "1" charm, every user by the value of
     * the gifts received (total in beans; the app shows it x100), "2" goddess, the comperes by the
     * number of gifts received. Highest first, ties in sign-up order; users with none are left out.
     */
    private void rankRoutes() {
        on("home/rankList", GUEST, r -> {
            boolean charm = "1".equals(r.need("type"));
            if (!charm && !"2".equals(r.get("type")))
                throw new Fail(400, "参数错误: type");
            Map<User, Long> totals = new LinkedHashMap<>();
            for (User u : users.values()) {
                long total = 0;
                for (Map.Entry<String, Integer> g : u.gifts.entrySet())
                    total += (charm ? GIFT_PRICE[Integer.parseInt(g.getKey())] : 1) * g.getValue();
                if (total > 0 && (charm || u.compere))
                    totals.put(u, total);
            }
            List<User> ranked = new ArrayList<>(totals.keySet());
            ranked.sort(Comparator.<User, Long>comparing(totals::get).reversed());
            List<Object> out = new ArrayList<>();
            for (User u : ranked) {
                Map<String, Object> row = indexItem(u);
                // The row shows the part after '-'; an unset locality reads 保密, as the app shows it elsewhere.
                row.put("locality", locality(u).isEmpty() ? "保密-保密" : locality(u));
                row.put("total", charm ? fmt(totals.get(u)) : String.valueOf(totals.get(u)));
                row.put("price", fmt(MINUTE_PRICE));
                out.add(row);
            }
            return ok(out);
        });
    }

    /** Share info and share ranking: a share to WeChat Moments is kept; the ranking orders users by invite earnings. */
    private void shareRoutes() {
        on("member/addMomentsShare", MEMBER, r -> {
            Map<String, String> share = new LinkedHashMap<>();
            share.put("userId", r.me.id);
            share.put("time", String.valueOf(System.currentTimeMillis()));
            momentsShares.add(share);
            return done("分享成功");
        });
        on("member/getInviteRank", MEMBER, r -> {
            List<User> list = new ArrayList<>();
            for (User u : users.values())
                if (u.commission > 0)
                    list.add(u);
            list.sort((a, b) -> Long.compare(b.commission, a.commission));
            List<Object> out = new ArrayList<>();
            for (User u : page(list, r))
                out.add(m("user_id", u.id, "nickname", u.nickname, "head_img", u.headImg, "total", fmt(u.commission)));
            return ok(out);
        });
    }

    /** 动态 (moments). The paths and fields are inferred from the app's callers. */
    private void trendRoutes() {
        on("trend/getTrendList", GUEST, r -> {   // userId: "" all, "-1" whom I follow, or one user's
            String who = r.get("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = trends.size() - 1; i >= 0; i--) {
                Trend t = trends.get(i);
                boolean mine = r.me != null && t.userId.equals(r.me.id);
                boolean followed = r.me != null && r.me.follows.containsKey(t.userId);
                if (("1".equals(t.status) || mine) && (r.me == null || !r.me.blocks.containsKey(t.userId))
                        && (who.isEmpty() || "-1".equals(who) && followed || who.equals(t.userId)))
                    list.add(trendJson(t, r.me));
            }
            return ok(page(list, r));
        });
        on("trend/likeTrend", MEMBER, r -> {
            Trend t = trend(r);
            if (t.likers.remove(r.me.id))
                return done("已取消点赞");
            t.likers.add(r.me.id);
            return done("点赞成功");
        });
        on("trend/deleteTrend", MEMBER, r -> {
            Trend t = trend(r);
            if (!t.userId.equals(r.me.id))
                throw new Fail(300, "只能删除自己的动态");
            trends.remove(t);
            return done("删除成功");
        });
        on("trend/checkPublish", MEMBER, r -> {
            checkPublisher(r.me);
            return done("可以发布");
        });
        on("trend/awardTrend", MEMBER, r -> {
            Trend t = trend(r);
            User author = users.get(t.userId);
            if (author == r.me)
                throw new Fail(300, "不能打赏自己的动态");
            giveGift(r.me, author, r.num("giftId", 0), 1);
            t.gifts++;
            return m("code", 200, "msg", "打赏成功", "data", author.bindId);
        });
        on("trend/addTrend", MEMBER, r -> {
            checkPublisher(r.me);
            String[] photos = r.need("photos").split("\\|");
            for (String p : photos)
                if (stored(p) == null || !stored(p).isFile())
                    throw new Fail(400, "图片不存在");
            if (photos.length > 9)
                throw new Fail(300, "最多发布9张图片");
            newTrend(r.me, r.get("content"), r.need("photos"), "", r.get("location"));
            return done("发布成功，等待审核");
        });
        on("trend/addVideoTrend", MEMBER, r -> {
            checkPublisher(r.me);
            String videoId = r.need("videoId");
            if (!r.me.id.equals(vouchers.get(videoId)))
                throw new Fail(300, "视频不存在");
            vouchers.remove(videoId);
            // The video cloud fills photo_wall ("cover|url") once it has processed the upload.
            newTrend(r.me, r.get("content"), "", videoId, r.get("location"));
            return done("发布成功，等待审核");
        });
        on("trend/getUploadVoucher", MEMBER, r -> {
            checkPublisher(r.me);
            String videoId = UUID.randomUUID().toString().replace("-", "");
            vouchers.put(videoId, r.me.id);
            return ok(m("videoId", videoId, "uploadAuth", UUID.randomUUID().toString(),
                    "uploadAddress", "vod/" + videoId + ".mp4"));
        });
    }

    private static void checkPublisher(User u) {
        if (!u.compere)
            throw new Fail(300, "只有播主才能发布动态");
    }

    /** The moment "trendId", as the asker may see it: one waiting for review only its author. */
    private Trend trend(Req r) {
        String id = r.need("trendId");
        for (Trend t : trends)
            if (t.id.equals(id) && ("1".equals(t.status) || t.userId.equals(r.me.id)))
                return t;
        throw new Fail(300, "动态不存在");
    }

    private Trend newTrend(User u, String title, String photos, String videoId, String location) {
        Trend t = new Trend();
        t.id = String.valueOf(++trendSeq);
        t.userId = u.id;
        t.title = title;
        t.photos = photos;
        t.videoId = videoId;
        t.location = location;
        t.time = System.currentTimeMillis() / 1000;
        trends.add(t);
        return t;
    }

    private Map<String, Object> trendJson(Trend t, User viewer) {
        User u = users.get(t.userId);
        return m("id", t.id, "user_id", u.id, "nickname", u.nickname, "head_img", u.headImg, "title", t.title,
                "photo_wall", t.photos, "video_id", t.videoId, "photo_background", "", "location", t.location,
                "status", t.status, "createtime", String.valueOf(t.time), "gift_num", String.valueOf(t.gifts),
                "like_num", String.valueOf(t.likers.size()),
                "is_like", viewer != null && t.likers.contains(viewer.id) ? "1" : "0");
    }

    /** Moves count of the gift's price from one user to the other, counts it received and records both sides; answers the cost. */
    private long giveGift(User from, User to, int gift, int count) {
        if (gift < 1 || gift >= GIFT_PRICE.length || count < 1)
            throw new Fail(400, "礼物参数错误");
        long cost = GIFT_PRICE[gift] * count;
        if (from.balance < cost)
            throw new Fail(330, "余额不足");
        pay(from, to, cost);
        Integer had = to.gifts.get(String.valueOf(gift));
        to.gifts.put(String.valueOf(gift), (had == null ? 0 : had) + count);
        record(from, to, "3", "赠送礼物", "送给" + to.nickname + GIFT_NAME[gift] + "x" + count, false, cost,
                String.valueOf(count));
        record(to, from, "3", "礼物收入", "收到" + from.nickname + "的" + GIFT_NAME[gift] + "x" + count, true,
                cost, String.valueOf(count));
        return cost;
    }

    private Call findCall(User a, User b) {
        for (Call c : calls)
            if (c.payer == a && c.earner == b || c.payer == b && c.earner == a)
                return c;
        return null;
    }

    /** Withdrawal type: "1" balance, "2" commission; answers whether it is commission. */
    private static boolean withdrawsCommission(Req r) {
        String type = r.need("type");
        if (!"1".equals(type) && !"2".equals(type))
            throw new Fail(400, "参数错误: type");
        return "2".equals(type);
    }

    /** upfile/upFile: type 0 my avatar, 1 verification avatar, 2 verification video, 3 album photo. */
    private Object upload(Req r, String type) {
        if (!type.matches("[0-3]"))
            throw new Fail(400, "参数错误: type");
        Upload file = r.files.get("fileData");
        if (file == null || file.data.length == 0)
            throw new Fail(300, "上传失败，文件为空");
        if ("0".equals(type) && r.me.compere)
            throw new Fail(300, "播主暂时不支持更换头像");
        Matcher ext = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(file.filename);
        String path = "uploads/" + UUID.randomUUID().toString().replace("-", "").substring(0, 16) + "."
                + (ext.find() ? ext.group(1).toLowerCase(Locale.US) : "2".equals(type) ? "mp4" : "jpg");
        write(new File(root, path), file.data);
        if ("0".equals(type)) {
            r.me.headImg = path;
            registerIm(r.me.bindId, r.me.nickname, r.me.headImg);
        }
        return m("code", 200, "msg", "上传成功", "data", path);
    }

    // ------------------------------------------------------------------ test hooks

    /** Back to the seed data (uploaded files stay on disk). */
    public synchronized void reset() {
        failing.clear();
        seed();
    }

    /** The next request to this path (e.g. "home/index") fails with HTTP 500, as a broken network or server would. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** The last SMS code sent to this number (any purpose), or null. */
    public synchronized String smsCode(String mobile) {
        Sms s = sms.get(mobile);
        return s == null ? null : s.code;
    }

    public synchronized String userIdOf(String mobile) {
        User u = byMobile(mobile);
        return u == null ? null : u.id;
    }

    public synchronized String bindIdOf(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.bindId;
    }

    /** Creates a user as sign-up does, with a plain password; answers the user id. */
    public synchronized String addUser(String mobile, String password, String nickname, boolean compere) {
        User u = newUser(mobile, md5(password));
        if (nickname != null)
            u.nickname = nickname;
        u.compere = compere;
        u.ident = compere ? 1 : -1;
        registerIm(u.bindId, u.nickname, u.headImg);
        return u.id;
    }

    /** Logs a user in as user/loginUser does: user_id, user_token, bind_id, bind_token, is_compere. */
    public synchronized Map<String, String> logIn(String mobile) {
        User u = byMobile(mobile);
        logInUser(u);
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : loginData(u).entrySet())
            out.put(e.getKey(), (String) e.getValue());
        return out;
    }

    public synchronized void giveBalance(String userId, double amount) {
        users.get(userId).balance += Math.round(amount * 100);
    }

    public synchronized void giveCommission(String userId, double amount) {
        users.get(userId).commission += Math.round(amount * 100);
    }

    public synchronized double balanceOf(String userId) {
        return users.get(userId).balance / 100.0;
    }

    public synchronized double commissionOf(String userId) {
        return users.get(userId).commission / 100.0;
    }

    /** "0" offline, "1" online and free, "2" busy in a call. */
    public synchronized void setStatus(String userId, String status) {
        users.get(userId).status = status;
    }

    public synchronized String statusOf(String userId) {
        return users.get(userId).status;
    }

    /** The user follows the target, as relation/addConcern does. */
    public synchronized void follow(String userId, String targetId) {
        users.get(userId).follows.put(targetId, System.currentTimeMillis());
    }

    /** The user receives gifts as billing/givingGift counts them (nobody pays). */
    public synchronized void receiveGift(String userId, int giftId, int count) {
        users.get(userId).gifts.merge(String.valueOf(giftId), count, Integer::sum);
    }

    /** The newest recharge order of this user, or null. */
    public synchronized String lastOrderNo(String userId) {
        String no = null;
        for (Order o : orders.values())
            if (o.userId.equals(userId))
                no = o.no;
        return no;
    }

    /** What the payment provider's notice would do: credits the order (amount + bonus) once. */
    public synchronized void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.paid)
            return;
        o.paid = true;
        User u = users.get(o.userId);
        u.balance += o.cents + o.bonus;
        record(u, null, "4", "充值", "支付宝充值" + fmt(o.cents) + "元", true, o.cents + o.bonus, "");
    }

    /** Money records of a user, oldest first, as money/getMoneyLogDetail answers them. */
    public synchronized List<Map<String, Object>> records(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Rec rec : records)
            if (rec.userId.equals(userId))
                out.add(recordJson(rec));
        return out;
    }

    public synchronized List<Map<String, String>> withdrawals(String userId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> w : withdrawals)
            if (w.get("userId").equals(userId))
                out.add(new LinkedHashMap<>(w));
        return out;
    }

    /** Reports kept: userId (reporter), friendId, time. */
    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    /** The call states (billing/faceTimeRecord) a user sent, oldest first. */
    public synchronized List<Map<String, String>> callRecords(String userId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : callRecords)
            if (c.get("userId").equals(userId))
                out.add(new LinkedHashMap<>(c));
        return out;
    }

    /** How many shares to WeChat Moments the user reported (member/addMomentsShare). */
    public synchronized int momentsShares(String userId) {
        int n = 0;
        for (Map<String, String> share : momentsShares)
            if (share.get("userId").equals(userId))
                n++;
        return n;
    }

    /** Feedback kept: userId, content, time. */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The user's labels as last submitted, in order. */
    public synchronized List<String> labelsOf(String userId) {
        String labels = users.get(userId).labels;
        return labels.isEmpty() ? new ArrayList<>() : Arrays.asList(labels.split("\\|"));
    }

    /** Verification status: -1 none, 0 reviewing, 1 verified. */
    public synchronized int identOf(String userId) {
        User u = users.get(userId);
        return u.compere ? 1 : u.ident;
    }

    /** As user/getUserDetail's relation: 2 blocked, 1 followed, 0 neither. */
    public synchronized int relation(String userId, String targetId) {
        return relationOf(users.get(userId), users.get(targetId));
    }

    public synchronized boolean isLoggedIn(String userId) {
        return users.get(userId).token != null;
    }

    public synchronized void setStaffOnline(boolean online) {
        staffOnline = online;
    }

    public synchronized void setNewestVersion(String version) {
        newestVersion = version;
    }

    /**
     * A public moment of the user, as if published and reviewed: photoWall is image paths joined by
     * '|', or "cover|url" of a processed video with its videoId; answers the moment's id.
     */
    public synchronized String addTrend(String userId, String title, String photoWall, String videoId) {
        Trend t = newTrend(users.get(userId), title, photoWall, videoId, "广东-深圳");
        t.status = "1";
        return t.id;
    }

    /** The user's moments, newest first, as trend/getTrendList answers them to their author. */
    public synchronized List<Map<String, Object>> trendsOf(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Trend t : trends)
            if (t.userId.equals(userId))
                out.add(0, trendJson(t, users.get(userId)));
        return out;
    }

    /** The stored file behind a path the server answered (e.g. an upload's "uploads/x.jpg"). */
    public File fileOf(String path) {
        return new File(root, path);
    }
}
