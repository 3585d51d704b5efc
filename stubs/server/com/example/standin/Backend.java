// Part of the stand-in for the app's backend (see StandInServer): the data it keeps and the work of
// each endpoint, written from the app's calls.
package com.example.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Pattern;

/** The stand-in's state (users, videos, comments, ...) and the endpoints' logic. Thread-safe: one lock. */
public final class Backend {
    /** Absolute URLs handed out for files the stand-in serves (any of the app's host names would do). */
    static final String BASE = "https://videoapp.example";
    static final int PER_PAGE = 10;
    static final String MEMBER = "会员", NON_MEMBER = "普通用户";
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final long CAPTCHA_TTL_MS = 5 * 60_000;

    /** One record of a call the tests may look at: what kind, whose (phone, or null) and the fields. */
    public static final class Record {
        public final String kind;
        public final String phone;
        public final Map<String, String> fields;
        public final String time;

        Record(String kind, String phone, Map<String, String> fields, String time) {
            this.kind = kind;
            this.phone = phone;
            this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
            this.time = time;
        }

        @Override
        public String toString() {
            return kind + " " + phone + " " + fields;
        }
    }

    /** An uploaded file. */
    public static final class Upload {
        public final String name, contentType;
        public final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final class User {
        int id;
        String nickName, phone, image, shengri = "", create_time, token;
        boolean member;
        String user_time = "", agreement_no = "0";
        final Set<Integer> paid = new LinkedHashSet<>();
        final Map<Integer, Integer> applies = new LinkedHashMap<>();          // video id -> apply id
        final LinkedHashMap<Integer, String> collections = new LinkedHashMap<>(); // video id -> time
        final LinkedHashMap<Integer, String> footprints = new LinkedHashMap<>();  // video id -> time, oldest first
    }

    static final class Video {
        int id, sys_id, bo_number, x_number, min_age, is_jump_web, is_jump_miniprogram;
        String title, image, feng_image, videofile, introduce_image, content, jieshao, vedio_fen, shikan_fen, ding,
                create_time, apply_fee;
        final Set<Integer> zans = new LinkedHashSet<>();
    }

    static final class Comment {
        int id, vedio_id, uid, pinlun_id, dingji_pid, pid;
        String content, time;
        final List<String> images = new ArrayList<>();
        final LinkedHashMap<Integer, String> zans = new LinkedHashMap<>(); // user id -> time
    }

    /** A message in a user's inbox: a reply to one of their comments, or a like on one. */
    static final class Message {
        int id, to, from, comment;
        boolean like;
        String time;
    }

    private static final class Captcha {
        final String code;
        final long expires;

        Captcha(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final Path seedFile;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair aliKeys;

    // state, rebuilt by reset()
    private JsonObject seed;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Video> videos = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Message> inbox = new ArrayList<>();
    private int nextMessageId, nextUserId, nextCommentId, nextApplyId, nextUploadId, nextOrder;

    public Backend(Path seedFile) {
        this.seedFile = seedFile;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            aliKeys = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        reset();
    }

    // ---- seed and test-facing methods --------------------------------------------------------------

    /** Drops all state and loads the seed file again. */
    public synchronized void reset() {
        try {
            seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in seed " + seedFile.toAbsolutePath() + ": " + e, e);
        }
        users.clear();
        videos.clear();
        comments.clear();
        captchas.clear();
        uploads.clear();
        records.clear();
        inbox.clear();
        nextMessageId = 1;
        for (JsonElement e : seed.getAsJsonArray("messages")) nextMessageId = Math.max(nextMessageId, e.getAsJsonObject().get("id").getAsInt() + 1);
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject o = e.getAsJsonObject();
            Video v = gson.fromJson(o, Video.class);
            for (JsonElement z : arr(o, "zan_users")) v.zans.add(z.getAsInt());
            videos.put(v.id, v);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.nickName = str(o, "nickName");
            u.phone = str(o, "phone");
            u.image = str(o, "image");
            u.shengri = str(o, "shengri");
            u.create_time = str(o, "create_time");
            for (JsonElement s : arr(o, "shoucang")) u.collections.put(s.getAsInt(), u.create_time);
            for (JsonElement s : arr(o, "zuji")) u.footprints.put(s.getAsInt(), u.create_time);
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = o.get("id").getAsInt();
            c.vedio_id = o.get("vedio_id").getAsInt();
            c.uid = o.get("uid").getAsInt();
            c.content = str(o, "content");
            c.time = str(o, "time");
            c.pinlun_id = o.get("pinlun_id").getAsInt();
            for (JsonElement s : arr(o, "images")) c.images.add(s.getAsString());
            for (JsonElement z : arr(o, "zans")) c.zans.put(z.getAsJsonObject().get("uid").getAsInt(), str(z.getAsJsonObject(), "time"));
            Comment parent = comments.get(c.pinlun_id); // seed lists parents before replies
            if (parent != null) {
                c.dingji_pid = parent.dingji_pid == 0 ? parent.id : parent.dingji_pid;
                c.pid = parent.uid;
                notify(parent.uid, c.uid, c.id, false, c.time);
            }
            for (Map.Entry<Integer, String> z : c.zans.entrySet()) notify(c.uid, z.getKey(), c.id, true, z.getValue());
            comments.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("vip_plans")) {
            if (videos.containsKey(e.getAsJsonObject().get("id").getAsInt())) {
                throw new IllegalStateException("stand-in seed: plan id " + e.getAsJsonObject().get("id") + " is also a video id");
            }
        }
        nextUserId = users.keySet().stream().max(Integer::compare).orElse(0) + 1;
        nextCommentId = comments.keySet().stream().max(Integer::compare).orElse(0) + 1;
        nextApplyId = 1;
        nextUploadId = 1;
        nextOrder = 1;
    }

    /** Makes the user with this phone a member (userIndex type "会员"), with or without auto-renewal. */
    public synchronized void setMember(String phone, boolean autoRenew) {
        User u = byPhone(phone);
        u.member = true;
        u.user_time = LocalDateTime.now(ZONE).plusYears(1).format(TIME);
        u.agreement_no = autoRenew ? "AGR" + (100000 + u.id) : "0";
    }

    public void setMember(String phone) {
        setMember(phone, false);
    }

    /** Marks the video's fee as paid by the user with this phone: the only way anything gets paid. */
    public synchronized void setPaid(String phone, int videoId) {
        byPhone(phone).paid.add(videoId);
    }

    /** The last code sent to this phone by login/captcha, or null. */
    public synchronized String lastCaptcha(String phone) {
        Captcha c = captchas.get("login:" + phone);
        return c == null ? null : c.code;
    }

    /** The last code sent to this phone by user/captchaUser (phone change), or null. */
    public synchronized String lastChangeCaptcha(String phone) {
        Captcha c = captchas.get("change:" + phone);
        return c == null ? null : c.code;
    }

    /** The current token of the user with this phone, or null when none is logged in. */
    public synchronized String token(String phone) {
        User u = findPhone(phone);
        return u == null ? null : u.token;
    }

    /** Logs the user with this phone in (creating the user if new) as login/login does, and returns the token. */
    public synchronized String login(String name, String phone) {
        return loginUser(name, phone).token;
    }

    /** What userIndex would answer for this phone (list object), or null if there is no such user. */
    public synchronized JsonObject user(String phone) {
        User u = findPhone(phone);
        return u == null ? null : userJson(u);
    }

    /**
     * Records of calls, oldest first. Kinds: the statistics paths' last part (tongJiPv, keFuTongJi, liuImage,
     * shiTime, wanBo), captcha, login, apply, order (video_id or plan_id, amount, pay_type, source, status "unpaid",
     * ...), nonage (createNonageApplyRecord), ziXun, jieYue, zhuXiao.
     */
    public synchronized List<Record> records(String kind) {
        List<Record> out = new ArrayList<>();
        for (Record r : records) if (r.kind.equals(kind)) out.add(r);
        return out;
    }

    synchronized Upload upload(String name) {
        return uploads.get(name);
    }

    // ---- dispatch ---------------------------------------------------------------------------------

    /** A request: path below /api/, form fields (query and body) and uploaded files. */
    static final class Req {
        final String path;
        final Map<String, String> form;
        final Map<String, Upload> files;

        Req(String path, Map<String, String> form, Map<String, Upload> files) {
            this.path = path;
            this.form = form;
            this.files = files;
        }

        String get(String k) {
            String v = form.get(k);
            return v == null ? "" : v.trim();
        }
    }

    /** Thrown by endpoints to answer with an error envelope. */
    private static final class Refusal extends RuntimeException {
        final JsonObject body;

        Refusal(JsonObject body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    private final Map<String, Function<Req, JsonObject>> routes = routes();

    private Map<String, Function<Req, JsonObject>> routes() {
        Map<String, Function<Req, JsonObject>> r = new HashMap<>();
        // login and user
        r.put("login/captcha", this::captcha);
        r.put("login/login", this::login);
        r.put("login/loginImage", q -> ok("", url(obj(seed.getAsJsonObject("splash")), "login_image")));
        r.put("login/images", this::uploadImage);
        r.put("login/zhuXiao", this::deregister);
        r.put("user/userIndex", q -> ok("", userJson(user(q))));
        r.put("user/userNameUpdate", this::updateName);
        r.put("user/userImageUpdate", this::updateImage);
        r.put("user/userShengUpdate", this::updateBirthday);
        r.put("user/captchaUser", this::changeCaptcha);
        r.put("user/userPhoneUpdate", this::updatePhone);
        r.put("pay/jieYue", this::cancelRenewal);
        r.put("pay/payIndex", q -> {
            user(q);
            return ok("", seed.getAsJsonArray("vip_plans").deepCopy());
        });
        // home and ranking
        r.put("index/bannerIndex", q -> rows(q, videos(v -> "1".equals(v.ding), Comparator.comparingInt((Video v) -> -v.id))));
        r.put("index/reMenIndex", q -> rows(q, videos(v -> true, Comparator.comparingInt((Video v) -> -v.bo_number))));
        r.put("index/zhuanTi", this::topics);
        r.put("index/index", q -> videoPage(q, videos(v -> true, Comparator.comparing((Video v) -> v.create_time).reversed())));
        r.put("index/paiHang", this::ranking);
        // videos
        r.put("index/vedioDetail", this::videoDetail);
        r.put("index/zuJi", this::footprint);
        r.put("user/zuJiList", this::footprints);
        r.put("user/zuJiEdit", this::deleteFootprints);
        r.put("index/dianZan", this::likeVideo);
        r.put("index/shouCang", this::collect);
        r.put("user/shouCangEdit", this::uncollect);
        r.put("index/pinLun", this::comment);
        r.put("index/huiFu", this::reply);
        r.put("index/pinLunZan", this::likeComment);
        r.put("index/pinLunDetail", this::commentDetail);
        // messages, consulting, agreements
        r.put("index/pinLunXiaoXi", this::commentMessages);
        r.put("index/zanList", this::likeMessages);
        r.put("index/xiaoXiList", this::messages);
        r.put("index/xiaoXiDetail", this::message);
        r.put("user/keFu", q -> {
            user(q);
            return ok("", obj(seed.getAsJsonObject("kefu")));
        });
        r.put("user/ziXun", this::consult);
        r.put("user/userXIeYi", q -> agreement(q, "user"));
        r.put("user/yinSiXIeYi", q -> agreement(q, "privacy"));
        // landing page, sign-up, orders
        r.put("yzx/landing_page/getLandingPageList", this::landingPages);
        r.put("yzx/count/createNonageApplyRecord", this::nonage);
        r.put("yzx/apply_order/createOrder", this::createOrder);
        r.put("index/apply", this::apply);
        // statistics: recorded and acknowledged
        for (String s : new String[]{"tongJiPv", "keFuTongJi", "liuImage", "shiTime", "wanBo"}) {
            r.put("tongji/" + s, q -> {
                User u = tokenUser(q.get("token"));
                record(s, u, q.form);
                return ok("ok", JsonNull.INSTANCE);
            });
        }
        return r;
    }

    /** Answers one API call; null when the path is unknown. */
    synchronized JsonObject handle(Req q) {
        Function<Req, JsonObject> f = routes.get(q.path);
        if (f == null) return null;
        try {
            return f.apply(q);
        } catch (Refusal r) {
            return r.body;
        }
    }

    // ---- envelopes --------------------------------------------------------------------------------

    static JsonObject envelope(int code, String msg, JsonElement list) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("list", list == null ? JsonNull.INSTANCE : list);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement list) {
        return envelope(200, msg, list);
    }

    private static Refusal refuse(String msg) {
        return new Refusal(envelope(400, msg, JsonNull.INSTANCE));
    }

    /** The yzx envelope: code 1 is success. */
    private static JsonObject yzx(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("time", String.valueOf(millis() / 1000));
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    // ---- users and tokens -------------------------------------------------------------------------

    private User tokenUser(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    /** The caller; an unknown or missing token is answered with code -1 (the app logs out). */
    private User user(Req q) {
        User u = tokenUser(q.get("token"));
        if (u == null) throw new Refusal(envelope(-1, "登录已失效，请重新登录", JsonNull.INSTANCE));
        return u;
    }

    /** For calls that work without login: an empty token is a guest, a stale one still gets -1. */
    private User guestOrUser(Req q) {
        return q.get("token").isEmpty() ? null : user(q);
    }

    /** The caller for the yzx endpoints, which know no -1: code 0 there. */
    private User yzxUser(Req q) {
        User u = tokenUser(q.get("token"));
        if (u == null) throw new Refusal(yzx(0, "请先登录", JsonNull.INSTANCE));
        return u;
    }

    private User findPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private User byPhone(String phone) {
        User u = findPhone(phone);
        if (u == null) throw new IllegalArgumentException("no stand-in user with phone " + phone);
        return u;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickName", u.nickName);
        o.addProperty("phone", u.phone);
        o.addProperty("image", url(u.image));
        o.addProperty("type", u.member ? MEMBER : NON_MEMBER);
        o.addProperty("create_time", u.create_time);
        o.addProperty("token", u.token);
        o.addProperty("user_time", u.user_time);
        o.addProperty("shengri", u.shengri);
        o.addProperty("agreement_no", u.agreement_no);
        return o;
    }

    private String sendCode(String kind, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(kind + ":" + phone, new Captcha(code, millis() + CAPTCHA_TTL_MS));
        record("captcha", null, Map.of("phone", phone, "purpose", kind, "code", code));
        return code;
    }

    /** True if the code is the one last sent to the phone for this purpose and still valid; it is used up. */
    private boolean takeCode(String kind, String phone, String code) {
        Captcha c = captchas.get(kind + ":" + phone);
        if (c == null || code.isEmpty() || !c.code.equals(code) || c.expires < millis()) return false;
        captchas.remove(kind + ":" + phone);
        return true;
    }

    private static void checkPhone(String phone) {
        if (phone.isEmpty()) throw refuse("请输入手机号");
        if (!PHONE.matcher(phone).matches()) throw refuse("手机号格式不正确");
    }

    private JsonObject captcha(Req q) {
        String phone = q.get("phone");
        checkPhone(phone);
        return ok("验证码已发送", new com.google.gson.JsonPrimitive(sendCode("login", phone)));
    }

    private User loginUser(String name, String phone) {
        User u = findPhone(phone);
        if (u == null) {
            u = new User();
            u.id = nextUserId++;
            u.nickName = name;
            u.phone = phone;
            u.image = seed.get("default_avatar").getAsString();
            u.create_time = now();
            users.put(u.id, u);
        }
        u.token = newToken(); // one session per user: an older token stops working
        return u;
    }

    private JsonObject login(Req q) {
        String name = q.get("name"), phone = q.get("phone"), code = q.get("captcha");
        JsonObject o;
        if (name.isEmpty()) o = envelope(400, "请输入姓名", JsonNull.INSTANCE);
        else if (!PHONE.matcher(phone).matches()) o = envelope(400, "手机号格式不正确", JsonNull.INSTANCE);
        else if (code.isEmpty()) o = envelope(400, "请输入验证码", JsonNull.INSTANCE);
        else if (!takeCode("login", phone, code)) o = envelope(400, "验证码错误或已过期", JsonNull.INSTANCE);
        else {
            User u = loginUser(name, phone);
            record("login", u, q.form);
            o = envelope(200, "登录成功", JsonNull.INSTANCE);
            o.addProperty("token", u.token);
        }
        if (!o.has("token")) o.add("token", JsonNull.INSTANCE);
        o.add("captcha", JsonNull.INSTANCE);
        return o;
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private JsonObject uploadImage(Req q) {
        Upload f = q.files.get("file");
        JsonObject o;
        if (f == null || f.bytes.length == 0) {
            o = envelope(400, "请选择图片", JsonNull.INSTANCE);
            o.add("file", JsonNull.INSTANCE);
            return o;
        }
        String ext = "";
        int dot = f.name.lastIndexOf('.');
        if (dot >= 0) ext = f.name.substring(dot).toLowerCase().replaceAll("[^a-z0-9.]", "");
        String name = (nextUploadId++) + ext;
        uploads.put(name, f);
        String url = BASE + "/uploads/" + name;
        o = envelope(200, "上传成功", new com.google.gson.JsonPrimitive(url));
        o.addProperty("file", url);
        return o;
    }

    private JsonObject updateName(Req q) {
        User u = user(q);
        String name = q.get("name");
        if (name.isEmpty()) throw refuse("请输入姓名");
        if (name.length() > 20) throw refuse("姓名不能超过20个字");
        u.nickName = name;
        return ok("修改成功", JsonNull.INSTANCE);
    }

    private JsonObject updateImage(Req q) {
        User u = user(q);
        String image = q.get("image");
        if (image.isEmpty()) throw refuse("请上传头像");
        u.image = image;
        return ok("修改成功", JsonNull.INSTANCE);
    }

    private JsonObject updateBirthday(Req q) {
        User u = user(q);
        String d = q.get("shengri");
        if (d.isEmpty()) throw refuse("请选择生日");
        u.shengri = d;
        return ok("修改成功", JsonNull.INSTANCE);
    }

    private JsonObject changeCaptcha(Req q) {
        String phone = q.get("phone");
        checkPhone(phone);
        return ok("验证码已发送", new com.google.gson.JsonPrimitive(sendCode("change", phone)));
    }

    private JsonObject updatePhone(Req q) {
        User u = user(q);
        String phone = q.get("phone");
        checkPhone(phone);
        if (phone.equals(u.phone)) throw refuse("新手机号与原手机号相同");
        User other = findPhone(phone);
        if (other != null) throw refuse("该手机号已被注册");
        if (!takeCode("change", phone, q.get("captcha"))) throw refuse("验证码错误或已过期");
        u.phone = phone;
        return ok("修改成功", JsonNull.INSTANCE);
    }

    private JsonObject deregister(Req q) {
        User u = user(q);
        record("zhuXiao", u, q.form);
        users.remove(u.id);
        for (Video v : videos.values()) v.zans.remove(u.id);
        for (Comment c : comments.values()) c.zans.remove(u.id);
        return ok("注销成功", JsonNull.INSTANCE);
    }

    private JsonObject cancelRenewal(Req q) {
        User u = user(q);
        if ("0".equals(u.agreement_no)) throw refuse("未开通自动续费");
        record("jieYue", u, Map.of("agreement_no", u.agreement_no));
        u.agreement_no = "0";
        return ok("已取消自动续费", JsonNull.INSTANCE);
    }

    // ---- videos -----------------------------------------------------------------------------------

    private List<Video> videos(java.util.function.Predicate<Video> p, Comparator<Video> order) {
        List<Video> l = new ArrayList<>();
        for (Video v : videos.values()) if (p.test(v)) l.add(v);
        l.sort(order.thenComparingInt(v -> v.id));
        return l;
    }

    private Video video(String id) {
        Video v = videos.get(toInt(id));
        if (v == null) throw refuse("视频不存在");
        return v;
    }

    private int commentCount(Video v) {
        int n = 0;
        for (Comment c : comments.values()) if (c.vedio_id == v.id) n++;
        return n;
    }

    private int collectCount(Video v) {
        int n = 0;
        for (User u : users.values()) if (u.collections.containsKey(v.id)) n++;
        return n;
    }

    private static boolean hasFee(Video v) {
        try {
            return Double.parseDouble(v.apply_fee) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** 0: no fee; 1: fee to pay (the app opens the pay dialog); 2: paid, or a member. */
    private static int payStatus(User u, Video v) {
        if (!hasFee(v)) return 0;
        return u != null && (u.member || u.paid.contains(v.id)) ? 2 : 1;
    }

    /** A video row, the shape of VideoLikeData. */
    private JsonObject row(Video v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("title", v.title);
        o.addProperty("image", url(v.image));
        o.addProperty("feng_image", url(v.feng_image));
        o.addProperty("videofile", url(v.videofile));
        o.addProperty("bo_number", v.bo_number);
        o.addProperty("ping_number", commentCount(v));
        o.addProperty("x_number", v.x_number);
        o.addProperty("content", v.content.replaceAll("<[^>]*>", ""));
        o.addProperty("create_time", v.create_time);
        o.addProperty("sys_id", v.sys_id);
        o.addProperty("ding", v.ding);
        o.addProperty("jieshao", v.jieshao);
        o.addProperty("vedio_fen", v.vedio_fen);
        o.addProperty("shikan_fen", v.shikan_fen);
        return o;
    }

    private JsonObject rows(Req q, List<Video> list) {
        guestOrUser(q);
        JsonArray a = new JsonArray();
        for (Video v : list) a.add(row(v));
        return ok("", a);
    }

    private JsonObject topics(Req q) {
        List<Video> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("topics")) {
            Video v = videos.get(e.getAsInt());
            if (v != null) l.add(v);
        }
        return rows(q, l);
    }

    private JsonObject videoPage(Req q, List<Video> list) {
        guestOrUser(q);
        return ok("", page(list, page(q), this::row));
    }

    private JsonObject ranking(Req q) {
        Comparator<Video> order;
        switch (q.get("status")) {
            case "2":
                order = Comparator.comparingInt((Video v) -> -commentCount(v));
                break;
            case "3":
                order = Comparator.comparingInt((Video v) -> -v.x_number);
                break;
            default:
                order = Comparator.comparingInt((Video v) -> -v.bo_number);
        }
        return videoPage(q, videos(v -> true, order));
    }

    private JsonObject videoDetail(Req q) {
        User u = user(q);
        Video v = video(q.get("id"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "");
        JsonObject d = new JsonObject();
        d.addProperty("id", v.id);
        d.addProperty("title", v.title);
        d.addProperty("image", url(v.image));
        d.addProperty("videofile", url(v.videofile));
        d.addProperty("bo_number", v.bo_number);
        d.addProperty("zan_number", v.zans.size());
        d.addProperty("ping_number", commentCount(v));
        d.addProperty("introduce_image", url(v.introduce_image));
        d.addProperty("x_number", v.x_number);
        d.addProperty("shoucang", u.collections.containsKey(v.id) ? 1 : 0);
        d.addProperty("content", v.content);
        d.addProperty("create_time", v.create_time);
        d.addProperty("sys_id", v.sys_id);
        d.addProperty("ding", v.ding);
        d.addProperty("jieshao", v.jieshao);
        d.addProperty("vedio_fen", v.vedio_fen);
        d.addProperty("shikan_fen", v.shikan_fen);
        d.addProperty("zan", v.zans.contains(u.id) ? 1 : 0);
        d.addProperty("shoucang_number", collectCount(v));
        d.addProperty("check_pay_status", payStatus(u, v));
        d.addProperty("is_apply", u.applies.containsKey(v.id) ? 1 : 0);
        d.addProperty("is_jump_web", v.is_jump_web);
        d.addProperty("is_jump_miniprogram", v.is_jump_miniprogram);
        d.addProperty("min_age", v.min_age);
        o.add("vedio", d);
        o.add("zixun", obj(seed.getAsJsonObject("zixun")));
        url(o.getAsJsonObject("zixun"), "image");
        // top-level comments, newest first, each with its newest reply
        List<Comment> roots = new ArrayList<>();
        for (Comment c : comments.values()) if (c.vedio_id == v.id && c.pinlun_id == 0) roots.add(c);
        roots.sort(Comparator.comparing((Comment c) -> c.time).thenComparingInt(c -> c.id).reversed());
        o.add("pinlun", page(roots, page(q), c -> {
            JsonObject j = commentJson(c, u);
            Comment last = null;
            for (Comment r : comments.values()) if (r.dingji_pid == c.id) last = r;
            j.add("pinglun", last == null ? JsonNull.INSTANCE : commentJson(last, u));
            return j;
        }));
        // recommendations: the other videos, most played first
        JsonArray likes = new JsonArray();
        for (Video x : videos(x -> x.id != v.id, Comparator.comparingInt((Video x) -> -x.bo_number))) likes.add(row(x));
        o.add("xihuan", likes);
        o.add("company_info", url(obj(seed.getAsJsonObject("company_info")), "company_avatar"));
        return o;
    }

    private JsonObject footprint(Req q) {
        User u = user(q);
        Video v = video(q.get("id"));
        u.footprints.remove(v.id);
        u.footprints.put(v.id, now());
        v.bo_number++;
        return ok("ok", JsonNull.INSTANCE);
    }

    private JsonObject footprints(Req q) {
        User u = user(q);
        List<Map.Entry<Integer, String>> l = new ArrayList<>(u.footprints.entrySet());
        Collections.reverse(l); // newest first
        l.removeIf(e -> !videos.containsKey(e.getKey()));
        return ok("", page(l, page(q), e -> {
            Video v = videos.get(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("id", v.id);
            o.addProperty("title", v.title);
            o.addProperty("jieshao", v.jieshao);
            o.addProperty("vedio_fen", v.vedio_fen);
            o.addProperty("feng_image", url(v.feng_image));
            o.addProperty("image", url(v.image));
            o.addProperty("create_time", e.getValue());
            return o;
        }));
    }

    private JsonObject deleteFootprints(Req q) {
        User u = user(q);
        int n = 0;
        for (int id : ids(q.get("id"))) if (u.footprints.remove(id) != null) n++;
        if (n == 0) throw refuse("请选择要删除的足迹");
        return ok("删除成功", JsonNull.INSTANCE);
    }

    private JsonObject likeVideo(Req q) {
        User u = user(q);
        Video v = video(q.get("id"));
        if (v.zans.remove(u.id)) return ok("已取消点赞", JsonNull.INSTANCE);
        v.zans.add(u.id);
        return ok("点赞成功", JsonNull.INSTANCE);
    }

    private JsonObject collect(Req q) {
        User u = user(q);
        Video v = video(q.get("id"));
        if (u.collections.containsKey(v.id)) throw refuse("已收藏");
        u.collections.put(v.id, now());
        return ok("收藏成功", JsonNull.INSTANCE);
    }

    private JsonObject uncollect(Req q) {
        User u = user(q);
        int n = 0;
        for (int id : ids(q.get("id"))) if (u.collections.remove(id) != null) n++;
        if (n == 0) throw refuse("未收藏");
        return ok("已取消收藏", JsonNull.INSTANCE);
    }

    // ---- comments ---------------------------------------------------------------------------------

    private String nameOf(int uid) {
        User u = users.get(uid);
        return u == null ? "已注销用户" : u.nickName;
    }

    private String avatarOf(int uid) {
        User u = users.get(uid);
        return url(u == null ? seed.get("default_avatar").getAsString() : u.image);
    }

    /** RootCommentData / SubCommentData. */
    private JsonObject commentJson(Comment c, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("image", avatarOf(c.uid));
        o.addProperty("nickName", nameOf(c.uid));
        o.addProperty("zan_number", c.zans.size());
        o.addProperty("content", c.content);
        o.addProperty("time", c.time);
        o.addProperty("zan_status", viewer != null && c.zans.containsKey(viewer.id) ? 1 : 0);
        JsonArray images = new JsonArray();
        for (String i : c.images) images.add(url(i));
        o.add("pinlun_image", images);
        return o;
    }

    /** RootCommentDetailData / SubCommentDetailData. */
    private JsonObject commentDetailJson(Comment c, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("uid", c.uid);
        o.addProperty("vedio_id", c.vedio_id);
        o.addProperty("pid", c.pid);
        o.addProperty("content", c.content);
        o.addProperty("time", c.time);
        o.addProperty("zan_number", c.zans.size());
        o.addProperty("pinlun_id", c.pinlun_id);
        o.addProperty("dingji_pid", c.dingji_pid);
        o.addProperty("ping_status", "normal");
        o.addProperty("status", "normal");
        o.addProperty("user_image", avatarOf(c.uid));
        o.addProperty("nickName", nameOf(c.uid));
        if (c.pid != 0) o.addProperty("nickName2", nameOf(c.pid));
        o.addProperty("zan_status", viewer != null && c.zans.containsKey(viewer.id) ? 1 : 0);
        return o;
    }

    private Comment commentOf(String id) {
        Comment c = comments.get(toInt(id));
        if (c == null) throw refuse("评论不存在");
        return c;
    }

    private Comment newComment(User u, String content, String images) {
        if (content.isEmpty()) throw refuse("请输入评论内容");
        if (content.codePointCount(0, content.length()) > 50) throw refuse("评论不能超过50个字");
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.uid = u.id;
        c.content = content;
        c.time = now();
        for (String i : images.split(",")) if (!i.isBlank()) c.images.add(i.trim());
        return c;
    }

    private JsonObject comment(Req q) {
        User u = user(q);
        Video v = video(q.get("vedio_id"));
        Comment c = newComment(u, q.get("content"), q.get("image"));
        c.vedio_id = v.id;
        comments.put(c.id, c);
        return ok("评论成功", JsonNull.INSTANCE);
    }

    private JsonObject reply(Req q) {
        User u = user(q);
        Comment parent = commentOf(q.get("pinlun_id"));
        Comment c = newComment(u, q.get("content"), q.get("image"));
        c.vedio_id = parent.vedio_id;
        c.pinlun_id = parent.id;
        c.dingji_pid = parent.dingji_pid == 0 ? parent.id : parent.dingji_pid;
        c.pid = parent.uid;
        comments.put(c.id, c);
        notify(parent.uid, u.id, c.id, false, c.time);
        return ok("回复成功", JsonNull.INSTANCE);
    }

    private JsonObject likeComment(Req q) {
        User u = user(q);
        Comment c = commentOf(q.get("id"));
        if (c.zans.remove(u.id) != null) {
            inbox.removeIf(m -> m.like && m.comment == c.id && m.from == u.id);
            return ok("已取消点赞", JsonNull.INSTANCE);
        }
        c.zans.put(u.id, now());
        notify(c.uid, u.id, c.id, true, c.zans.get(u.id));
        return ok("点赞成功", JsonNull.INSTANCE);
    }

    private JsonObject commentDetail(Req q) {
        User u = user(q);
        Comment c = commentOf(q.get("id"));
        int root = c.dingji_pid == 0 ? c.id : c.dingji_pid;
        List<Comment> replies = new ArrayList<>();
        for (Comment r : comments.values()) if (r.dingji_pid == root) replies.add(r);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "");
        o.add("list", commentDetailJson(comments.get(root), u));
        o.add("list2", page(replies, page(q), r -> commentDetailJson(r, u)));
        return o;
    }

    // ---- messages ---------------------------------------------------------------------------------

    private JsonObject about(Comment c) {
        JsonObject p = new JsonObject();
        p.addProperty("id", c.id);
        p.addProperty("image", avatarOf(c.uid));
        p.addProperty("nickName", nameOf(c.uid));
        p.addProperty("content", c.content);
        return p;
    }

    /** Files a message for user `to`, unless they acted on their own comment. */
    private void notify(int to, int from, int comment, boolean like, String time) {
        if (to == from) return;
        Message m = new Message();
        m.id = nextMessageId++;
        m.to = to;
        m.from = from;
        m.comment = comment;
        m.like = like;
        m.time = time;
        inbox.add(m);
    }

    /** The user's replies (like false) or likes (like true), newest first. */
    private List<Message> inbox(User u, boolean like) {
        List<Message> l = new ArrayList<>();
        for (Message m : inbox) if (m.to == u.id && m.like == like) l.add(m);
        l.sort(Comparator.comparing((Message m) -> m.time).thenComparingInt(m -> m.id).reversed());
        return l;
    }

    /** Replies that others wrote to the user's comments: the reply, and in pinglun the comment it answers. */
    private JsonObject commentMessages(Req q) {
        return ok("", page(inbox(user(q), false), page(q), m -> {
            Comment c = comments.get(m.comment);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("vedio_id", c.vedio_id);
            o.addProperty("image", avatarOf(c.uid));
            o.addProperty("nickName", nameOf(c.uid));
            o.addProperty("content", c.content);
            o.addProperty("time", c.time);
            o.add("pinglun", about(comments.get(c.pinlun_id)));
            return o;
        }));
    }

    /** Likes that others gave the user's comments: who and when, and the comment in pinglun. */
    private JsonObject likeMessages(Req q) {
        return ok("", page(inbox(user(q), true), page(q), m -> {
            Comment c = comments.get(m.comment);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("vedio_id", c.vedio_id);
            o.addProperty("image", avatarOf(m.from));
            o.addProperty("nickName", nameOf(m.from));
            o.addProperty("create_time", m.time);
            o.add("pinglun", about(c));
            return o;
        }));
    }

    private JsonObject messageJson(JsonObject m) {
        return obj(m);
    }

    private JsonObject messages(Req q) {
        user(q);
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("messages")) l.add(e.getAsJsonObject());
        l.sort(Comparator.comparing((JsonObject m) -> m.get("create_time").getAsString()).reversed());
        return ok("", page(l, page(q), this::messageJson));
    }

    /** A notice, or one of the user's own inbox messages, as {title, create_time, content (HTML)}. */
    private JsonObject message(Req q) {
        User u = user(q);
        int id = toInt(q.get("id"));
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return ok("", messageJson(e.getAsJsonObject()));
        }
        for (Message m : inbox) {
            if (m.id != id || m.to != u.id) continue;
            Comment c = comments.get(m.comment);
            JsonObject o = new JsonObject();
            o.addProperty("title", nameOf(m.from) + (m.like ? "赞了你的评论" : "回复了你的评论"));
            o.addProperty("create_time", m.time);
            String text = "<p>" + html(c.content) + "</p>";
            o.addProperty("content", m.like ? text : text + "<p>" + html(comments.get(c.pinlun_id).content) + "</p>");
            return ok("", o);
        }
        throw refuse("消息不存在");
    }

    private JsonObject consult(Req q) {
        User u = user(q);
        String phone = q.get("phone"), email = q.get("email"), text = q.get("text");
        if (phone.isEmpty() || email.isEmpty() || text.isEmpty()) throw refuse("请填写完整信息");
        if (!PHONE.matcher(phone).matches()) throw refuse("手机号格式不正确");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw refuse("邮箱格式不正确");
        record("ziXun", u, Map.of("phone", phone, "email", email, "text", text));
        return ok("提交成功，我们会尽快与您联系", JsonNull.INSTANCE);
    }

    private JsonObject agreement(Req q, String which) {
        guestOrUser(q);
        JsonObject o = new JsonObject();
        o.addProperty("content", seed.getAsJsonObject("agreements").get(which).getAsString());
        return ok("", o);
    }

    // ---- landing page, sign-up, orders ------------------------------------------------------------

    private JsonObject landingPages(Req q) {
        User u = tokenUser(q.get("token"));
        String label = q.get("app_bundle_label"), system = q.get("system_type");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("landing_pages")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject app = p.getAsJsonObject("app");
            if (!label.isEmpty() && !label.equals(app.get("app_bundle_label").getAsString())) continue;
            if (!system.isEmpty() && !system.equals(app.get("app_system_type").getAsString())) continue;
            Video v = videos.get(p.get("video_id").getAsInt());
            if (v == null) continue;
            JsonObject o = obj(p);
            url(o, "landing_image");
            o.add("deletetime", JsonNull.INSTANCE);
            JsonObject vo = new JsonObject();
            vo.addProperty("id", v.id);
            vo.addProperty("title", v.title);
            vo.addProperty("apply_fee", v.apply_fee);
            vo.addProperty("videofile", url(v.videofile));
            o.add("video", vo);
            o.addProperty("check_pay_status", payStatus(u, v));
            o.addProperty("is_apply", u != null && u.applies.containsKey(v.id) ? 1 : 0);
            o.addProperty("is_jump_web", v.is_jump_web);
            o.addProperty("is_jump_miniprogram", v.is_jump_miniprogram);
            o.addProperty("min_age", v.min_age);
            l.add(o);
        }
        l.sort(Comparator.comparingInt((JsonObject o) -> -o.get("weight").getAsInt()));
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return yzx(1, "", a);
    }

    private JsonObject nonage(Req q) {
        User u = yzxUser(q);
        Video v = videos.get(toInt(q.get("id")));
        if (v == null) return yzx(0, "视频不存在", JsonNull.INSTANCE);
        record("nonage", u, Map.of("id", String.valueOf(v.id), "age_range", q.get("age_range")));
        return yzx(1, "记录成功", JsonNull.INSTANCE);
    }

    private JsonObject createOrder(Req q) {
        User u = yzxUser(q);
        String type = q.get("pay_type");
        if (!type.equals("wxpay") && !type.equals("alipay")) return yzx(0, "不支持的支付方式", JsonNull.INSTANCE);
        // video_id is a video's id, or a membership plan's (VipActivity); their ids don't overlap
        int id = toInt(q.get("video_id"));
        JsonObject plan = null;
        for (JsonElement e : seed.getAsJsonArray("vip_plans")) if (e.getAsJsonObject().get("id").getAsInt() == id) plan = e.getAsJsonObject();
        Video v = videos.get(id);
        String amount, subject;
        if (plan != null) {
            amount = plan.get("price").getAsString();
            subject = plan.get("title").getAsString();
        } else if (v != null) {
            int status = payStatus(u, v);
            if (status == 0) return yzx(0, "该课程无需支付", JsonNull.INSTANCE);
            if (status == 2) return yzx(0, "报名费已经支付过了", JsonNull.INSTANCE);
            amount = v.apply_fee;
            subject = v.title;
        } else {
            return yzx(0, "视频不存在", JsonNull.INSTANCE);
        }
        String orderNo = LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", nextOrder++);
        Map<String, String> rec = new LinkedHashMap<>();
        rec.put("order_no", orderNo);
        rec.put(plan != null ? "plan_id" : "video_id", String.valueOf(id));
        rec.put("amount", amount);
        rec.put("pay_type", type);
        rec.put("age_range", q.get("age_range"));
        rec.put("app_bundle_id", q.get("app_bundle_id"));
        rec.put("landing_page_id", q.get("landing_page_id"));
        rec.put("source", q.get("source"));
        rec.put("status", "unpaid");
        record("order", u, rec);
        JsonObject pay = seed.getAsJsonObject("pay");
        JsonObject d = new JsonObject();
        if (type.equals("wxpay")) {
            TreeMap<String, String> p = new TreeMap<>();
            p.put("appid", pay.get("wx_appid").getAsString());
            p.put("partnerid", pay.get("wx_partnerid").getAsString());
            // The prepay id is built here from the order number. WeChat Pay issues prepay ids
            // through its own ordering API, so the WeChat SDK would not accept this one for a real
            // payment. Only the field set and the signing match a real APP-pay request.
            p.put("prepayid", "wx" + orderNo);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", newToken());
            p.put("timestamp", String.valueOf(millis() / 1000));
            StringBuilder s = new StringBuilder();
            p.forEach((k, val) -> s.append(k).append('=').append(val).append('&'));
            s.append("key=").append(pay.get("wx_key").getAsString());
            p.forEach((k, val) -> {
                if (k.equals("timestamp")) d.addProperty(k, Integer.parseInt(val));
                else d.addProperty(k, val);
            });
            d.addProperty("sign", md5(s.toString()).toUpperCase());
            d.add("sub_appid", JsonNull.INSTANCE);
            d.add("sub_mch_id", JsonNull.INSTANCE);
        } else {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", orderNo);
            biz.addProperty("total_amount", amount);
            biz.addProperty("subject", subject);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            TreeMap<String, String> p = new TreeMap<>();
            p.put("app_id", pay.get("ali_app_id").getAsString());
            p.put("biz_content", biz.toString());
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            p.put("sign_type", "RSA2");
            p.put("timestamp", now());
            p.put("version", "1.0");
            StringBuilder plain = new StringBuilder(), enc = new StringBuilder();
            p.forEach((k, val) -> {
                plain.append(plain.length() == 0 ? "" : "&").append(k).append('=').append(val);
                enc.append(k).append('=').append(URLEncoder.encode(val, StandardCharsets.UTF_8)).append('&');
            });
            // The signature uses the RSA key pair made fresh in the constructor. Alipay holds no
            // public key for that pair, so its service would reject these pay_params. Unlike a
            // real Alipay order string, this one has a valid shape but cannot start a payment.
            enc.append("sign=").append(URLEncoder.encode(rsaSign(plain.toString()), StandardCharsets.UTF_8));
            d.addProperty("pay_params", enc.toString());
        }
        return yzx(1, "下单成功", d);
    }

    private JsonObject apply(Req q) {
        User u = user(q);
        Video v = video(q.get("id"));
        Integer applied = u.applies.get(v.id);
        if (applied != null) return envelope(505, "已报名", applyJson(applied));
        if (payStatus(u, v) == 1) throw refuse("请先支付报名费");
        int id = nextApplyId++;
        u.applies.put(v.id, id);
        record("apply", u, Map.of("apply_id", String.valueOf(id), "id", String.valueOf(v.id), "time", q.get("time"),
                "age_range", q.get("age_range")));
        return ok("报名成功", applyJson(id));
    }

    /** JoinCourseDate: the teacher's contact the user is sent to after signing up. */
    private JsonObject applyJson(int id) {
        JsonObject c = seed.getAsJsonObject("apply_contact");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("admin_id", c.get("admin_id").getAsInt());
        o.addProperty("wx", c.get("wx").getAsString());
        o.addProperty("qrcode_image", url(c.get("qrcode_image").getAsString()));
        long t = 0;
        for (Record r : records) if (r.kind.equals("apply") && r.fields.get("apply_id").equals(String.valueOf(id))) t = epoch(r.time);
        o.addProperty("createtime", t);
        o.addProperty("updatetime", t);
        return o;
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private void record(String kind, User u, Map<String, String> fields) {
        records.add(new Record(kind, u == null ? null : u.phone, fields, now()));
    }

    /** Wall-clock time: Robolectric fakes System.currentTimeMillis in the classes it loads, not Instant. */
    private static long millis() {
        return java.time.Instant.now().toEpochMilli();
    }

    private static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    private static long epoch(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZONE).toEpochSecond();
    }

    private static int page(Req q) {
        return Math.max(1, toInt(q.get("page")));
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static List<Integer> ids(String s) {
        List<Integer> l = new ArrayList<>();
        for (String p : s.split(",")) if (toInt(p) > 0) l.add(toInt(p));
        return l;
    }

    /** Laravel paginator {total, per_page, current_page, last_page, data}. */
    private static <T> JsonObject page(List<T> all, int page, Function<T, JsonObject> f) {
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("per_page", PER_PAGE);
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) a.add(f.apply(all.get(i)));
        o.add("data", a);
        return o;
    }

    /** An absolute URL for a path the stand-in serves; absolute URLs and empty values stay as they are. */
    static String url(String path) {
        if (path == null || path.isEmpty() || !path.startsWith("/")) return path;
        return BASE + path;
    }

    private static JsonObject url(JsonObject o, String key) {
        if (o.has(key) && o.get(key).isJsonPrimitive()) o.addProperty(key, url(o.get(key).getAsString()));
        return o;
    }

    private static JsonObject obj(JsonObject o) {
        return o.deepCopy();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String rsaSign(String s) {
        try {
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign(aliKeys.getPrivate());
            sig.update(s.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(sig.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
