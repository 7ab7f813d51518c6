/*
 * Part of the backend stand-in (see StubServer): used machines (二手). Sale posts (出售, with their
 * photos) and wanted posts (求购) are stored when published, listed per category and city with the
 * list screen's filters (district, price band or 面议, tonnage or years of use) and paging, and
 * shown by id together with whether the phone number is free for the asking user and that user's
 * alliance coins (联盟币). Revealing a number costs 20 coins from the shared Accounts balance; too
 * few coins are refused.
 */
package com.pelsazo.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SecondaryRoutes {

    /** One post; kind "1" sale, "2" wanted. year/month are indexes (year 6 = 5年以上). */
    public static class Post {
        public String id, kind, info_type, user_id, title, device_model, addr_province, addr_city, addr_region,
                buy_time = "", tonnage = "", year = "0", month = "0", price = "", device_status = "0", number = "",
                device_info = "", contacter, phone;
        public long dateline;
        public final List<byte[]> photos = new ArrayList<>();
    }

    /** The cost of revealing a phone number, in alliance coins. */
    static final int PHONE_COST = 20;
    /** Categories (1-based) graded by tonnage; the others by years of use. */
    private static final List<String> TON_TYPES = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "19");
    /** Price bands in 万元 by the list's price index 2..5 (index 1 is 面议). */
    private static final double[][] PRICES = {{1, 10}, {10, 30}, {30, 50}, {50, Double.MAX_VALUE}};
    /** Tonnage bands by the list's tonnage index 1..5. */
    private static final double[][] TONS = {{0, 6}, {6, 10}, {10, 20}, {20, 30}, {30, Double.MAX_VALUE}};

    private static final Map<StubServer, SecondaryRoutes> BY_SERVER = new java.util.WeakHashMap<>();

    public final List<Post> posts = new ArrayList<>();
    /** "uid:postId" of numbers already paid for. */
    private final Set<String> paid = new HashSet<>();
    private final String photoUrl;
    private int nextId = 1;

    private SecondaryRoutes(String baseUrl) {
        photoUrl = baseUrl + "secondary/photo/";
        // Seed, all by 李老板 (uid 2): 挖掘机 (category 1, by tonnage) for sale in Beijing, one more
        // page than fits, and one in Shanghai; 打桩机 (category 9, by years of use); wanted posts.
        String[][] sold = {
                {"朝阳区", "2012年三一SY215C挖掘机", "SY215C", "45", "0", "21.5"},
                {"海淀区", "卡特320D二手挖掘机", "320D", "52", "0", "20"},
                {"朝阳区", "小松PC200-8转让", "PC200-8", "", "1", "20"},
                {"丰台区", "斗山DX60小挖低价出售", "DX60", "8.5", "0", "6"},
                {"通州区", "柳工922E挖掘机出售", "922E", "28", "0", "22"},
                {"海淀区", "日立ZX200-3二手", "ZX200-3", "36", "0", "20"},
                {"大兴区", "徐工XE215C急售", "XE215C", "", "1", "21"},
                {"朝阳区", "沃尔沃EC210B出售", "EC210B", "18", "0", "21"},
                {"顺义区", "神钢SK75小挖", "SK75", "12", "0", "7.5"},
                {"昌平区", "临工LG6360大挖", "LG6360", "85", "0", "36"},
                {"丰台区", "三一SY55C微挖", "SY55C", "6", "0", "5.5"},
                {"通州区", "现代R215-9挖掘机", "R215-9", "25", "0", "21"},
        };
        for (int i = 0; i < sold.length; i++) {
            String[] r = sold[i];
            Post p = post("1", "1", "北京市", "北京市", r[0], r[1], r[2], 1464739200L + i * 3600L);
            p.price = r[3];
            p.device_status = r[4];
            p.tonnage = r[5];
            p.buy_time = String.valueOf(1325376000L + i * 86400L * 60);
        }
        Post sh = post("1", "1", "上海市", "上海市", "浦东新区", "三一SY365H大挖转让", "SY365H", 1464782400L);
        sh.price = "98";
        sh.tonnage = "36";
        sh.buy_time = "1420070400";
        String[][] piles = {{"朝阳区", "旋挖钻机出售", "SR220", "120", "0", "3", "6"}, {"海淀区", "长螺旋打桩机", "CFG-25", "", "1", "6", "0"},
                {"大兴区", "静力压桩机转让", "ZYC120", "40", "0", "1", "2"}};
        for (int i = 0; i < piles.length; i++) {
            String[] r = piles[i];
            Post p = post("1", "9", "北京市", "北京市", r[0], r[1], r[2], 1464768000L + i * 3600L);
            p.price = r[3];
            p.device_status = r[4];
            p.year = r[5];
            p.month = r[6];
            p.buy_time = "1388534400";
        }
        String[][] wanted = {{"1", "北京市", "朝阳区", "求购20吨左右挖掘机", "SY215C", "30", "0", "20", "2"},
                {"1", "北京市", "海淀区", "收购小挖一台", "DX60", "", "1", "5", "1"},
                {"9", "北京市", "通州区", "求购旋挖钻机", "SR150", "80", "0", "", "1"},
                {"1", "上海市", "闵行区", "求购二手大挖", "PC360", "", "1", "36", "1"}};
        for (int i = 0; i < wanted.length; i++) {
            String[] w = wanted[i];
            Post p = post("2", w[0], w[1], w[1], w[2], w[3], w[4], 1464825600L + i * 3600L);
            p.price = w[5];
            p.device_status = w[6];
            p.tonnage = w[7];
            p.year = w[0].equals("9") ? "2" : "0";
            p.number = w[8];
        }
    }

    /** The used-machine data of a running stand-in (tests read it). */
    public static SecondaryRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    private Post post(String kind, String type, String province, String city, String region, String title,
                      String model, long dateline) {
        Post p = new Post();
        p.id = String.valueOf(nextId++);
        p.kind = kind;
        p.info_type = type;
        p.user_id = "2";
        p.addr_province = province;
        p.addr_city = city;
        p.addr_region = region;
        p.title = title;
        p.device_model = model;
        p.dateline = dateline;
        p.device_info = kind.equals("1") ? "机况良好，手续齐全，可试机。" : "要求手续齐全，机况好，价格合适即可。";
        p.contacter = "李老板";
        p.phone = "13900000000";
        posts.add(p);
        return p;
    }

    static void register(StubServer s) {
        SecondaryRoutes m = new SecondaryRoutes(s.url());
        BY_SERVER.put(s, m);
        s.route("secondary/list", p -> StubServer.list(m.filter(p), p, m::row));
        s.route("secondary/detail", p -> m.detail(s, p.get("id"), p.getOrDefault("user_id", "")));
        s.route("secondary/add_sold", p -> m.publish(s, "1", p));
        s.route("secondary/add_wanted", p -> m.publish(s, "2", p));
        s.route("secondary/deduction", p -> m.deduct(s, p.get("id"), p.getOrDefault("user_id", "")));
    }

    /**
     * area "1" = any district; price 1 = 面议, 2..5 = a band in 万元; ton_time 1..5 = a tonnage band,
     * or for a years-of-use category 1..5 = under a year, 1-2 … 4-5 years, 6 = over 5 years.
     */
    private List<Post> filter(Map<String, String> p) {
        String kind = p.getOrDefault("type", "1");
        String area = p.getOrDefault("area", "1");
        String city = p.getOrDefault("city", "");
        int price = StubServer.parse(p.get("price"), 0);
        int tonTime = StubServer.parse(p.get("ton_time"), 0);
        boolean byTon = TON_TYPES.contains(p.get("info_type"));
        List<Post> found = new ArrayList<>();
        for (Post post : posts) {
            if (!post.kind.equals(kind) || !post.info_type.equals(p.get("info_type"))
                    || !post.addr_city.startsWith(city)
                    || (!area.equals("1") && !area.isEmpty() && !area.equals(post.addr_region))) {
                continue;
            }
            if (price == 1 && !post.device_status.equals("1")) {
                continue;
            }
            if (price >= 2 && price <= 5 && (post.device_status.equals("1") || !within(post.price, PRICES[price - 2]))) {
                continue;
            }
            if (byTon && tonTime >= 1 && tonTime <= 5 && !within(post.tonnage, TONS[tonTime - 1])) {
                continue;
            }
            int year = StubServer.parse(post.year, 0);
            if (!byTon && tonTime >= 1 && (tonTime == 6 ? year < 5 : year != tonTime - 1)) {
                continue;
            }
            found.add(post);
        }
        found.sort(Comparator.comparingLong((Post x) -> x.dateline).reversed());
        return found;
    }

    private static boolean within(String value, double[] band) {
        try {
            double v = Double.parseDouble(value);
            return v >= band[0] && v < band[1];
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private Map<String, Object> row(Post p) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", p.id);
        r.put("info_type", p.info_type);
        r.put("title", p.title);
        r.put("first_photo", p.photos.isEmpty() ? "" : photoUrl + p.id + "_1.jpg");
        r.put("up_time", StubServer.date(p.dateline, "yyyy-MM-dd"));
        r.put("addr_province", p.addr_province);
        r.put("addr_city", p.addr_city);
        r.put("addr_region", p.addr_region);
        r.put("price", p.price);
        r.put("device_status", p.device_status);
        r.put("contacter", p.contacter);
        r.put("tonnage", p.tonnage);
        r.put("year", p.year);
        r.put("month", p.month);
        return r;
    }

    private Post byId(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** The number is free to its poster and to a user who has paid for it. */
    private boolean free(Post p, String uid) {
        return p.user_id.equals(uid) || paid.contains(uid + ":" + p.id);
    }

    private Object detail(StubServer s, String id, String uid) {
        Post p = byId(id);
        if (p == null) {
            return StubServer.reply("3001", "信息不存在");
        }
        Accounts.Account user = s.accounts.byUid(uid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", p.title);
        d.put("dateline", StubServer.date(p.dateline, "yyyy-MM-dd HH:mm"));
        d.put("device_model", p.device_model);
        d.put("addr_province", p.addr_province);
        d.put("addr_city", p.addr_city);
        d.put("addr_region", p.addr_region);
        d.put("buy_time", p.buy_time.isEmpty() ? "" : StubServer.date(StubServer.parse(p.buy_time, 0), "yyyy-MM-dd"));
        d.put("price", p.price);
        d.put("device_status", p.device_status);
        d.put("device_info", p.device_info);
        d.put("contacter", p.contacter);
        d.put("phone", p.phone);
        d.put("images", StubServer.photoUrls(photoUrl + p.id, p.photos.size()));
        d.put("number", p.number);
        d.put("tonnage", p.tonnage);
        d.put("year", p.year);
        d.put("month", p.month);
        d.put("phone_status", user != null && free(p, uid) ? "0" : "1");
        d.put("alliance", String.valueOf(user == null ? 0 : user.coins));
        return StubServer.ok(d);
    }

    private Object deduct(StubServer s, String id, String uid) {
        Accounts.Account user = s.accounts.byUid(uid);
        if (user == null) {
            return StubServer.reply("1003", "请先登录");
        }
        Post p = byId(id);
        if (p == null) {
            return StubServer.reply("3001", "信息不存在");
        }
        if (free(p, uid)) {
            return StubServer.reply(StubServer.OK, "已可查看");
        }
        if (user.coins < PHONE_COST) {
            return StubServer.reply("4001", "联盟币不足" + PHONE_COST + "个，当前余额" + user.coins + "个");
        }
        user.coins -= PHONE_COST;
        paid.add(uid + ":" + id);
        return StubServer.reply(StubServer.OK, "扣除成功");
    }

    private Object publish(StubServer s, String kind, Map<String, String> in) {
        if (s.accounts.byUid(in.getOrDefault("user_id", "")) == null) {
            return StubServer.reply("1003", "请先登录");
        }
        if (in.getOrDefault("title", "").trim().isEmpty() || in.getOrDefault("addr_city", "").isEmpty()) {
            return StubServer.reply("3002", "请填写完整信息");
        }
        Post p = post(kind, in.get("info_type"), in.get("addr_province"), in.get("addr_city"),
                in.getOrDefault("addr_region", ""), in.get("title"), in.getOrDefault("device_model", ""),
                System.currentTimeMillis() / 1000);
        p.user_id = in.get("user_id");
        p.tonnage = in.getOrDefault("tonnage", "");
        p.year = in.getOrDefault("year", "0");
        p.month = in.getOrDefault("month", "0");
        p.price = in.getOrDefault("price", "");
        p.device_status = in.getOrDefault("device_status", "0");
        p.device_info = in.getOrDefault("device_info", "");
        p.contacter = in.getOrDefault("contacter", "");
        p.phone = in.getOrDefault("phone", "");
        if (kind.equals("1")) {
            p.buy_time = in.getOrDefault("buy_time", "");
            p.photos.addAll(s.photos(in, "secondary/photo/" + p.id));
        } else {
            p.number = in.getOrDefault("number", "");
        }
        return StubServer.reply(StubServer.OK, "发布成功");
    }
}
