/*
 * Part of the backend stand-in (see StubServer): machine rental (机械). Rent-out posts (出租) and
 * wanted posts (求租) are stored when published (photos kept as uploaded), listed per category and
 * city with the list screen's filters (district, 面议 or price order, rent type / 工期 unit) and
 * paging, and shown by id.
 */
package com.pelsazo.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MachineRoutes {

    /** One post; kind "1" rent-out, "2" wanted. Times are seconds as the app sends them. */
    public static class Post {
        public String id, kind, info_type, user_id, title, device_model, addr_province, addr_city, addr_region,
                buy_time, price, hour, leave_status = "0", out_time = "", infomation, contacter, phone,
                deadline = "", time_limit = "", leave_num = "", approach_status = "";
        public long dateline;
        public final List<byte[]> photos = new ArrayList<>();
    }

    /** Price units by `hour`, and 工期 units by `time_limit`, as the detail screens decode them. */
    private static final String[] PRICE_UNIT = {"面议", "元/月", "元/天", "元/台班", "元/小时"};
    private static final String[] DATE_UNIT = {"月", "天", "台班", "小时"};

    private static final Map<StubServer, MachineRoutes> BY_SERVER = new java.util.WeakHashMap<>();

    public final List<Post> posts = new ArrayList<>();
    private final String photoUrl;
    private int nextId = 1;

    private MachineRoutes(String baseUrl) {
        photoUrl = baseUrl + "machine/photo/";
        // Seed: 挖掘机 (category 1) rent-outs in Beijing's districts, one more page than fits, and
        // a few in Shanghai; wanted posts in both cities.
        String[][] rent = {
                {"朝阳区", "三一SY215C挖掘机出租", "SY215C", "450", "2", "0"},
                {"海淀区", "卡特320D挖掘机月租", "320D", "38000", "1", "0"},
                {"朝阳区", "小松PC200挖掘机按台班", "PC200-8", "1600", "3", "1"},
                {"丰台区", "斗山DX60小挖出租", "DX60", "180", "4", "0"},
                {"通州区", "柳工922E挖掘机", "922E", "0", "0", "0"},
                {"海淀区", "日立ZX200挖掘机", "ZX200", "500", "2", "0"},
                {"大兴区", "徐工XE215挖掘机", "XE215", "32000", "1", "1"},
                {"朝阳区", "沃尔沃EC210挖掘机", "EC210", "520", "2", "0"},
                {"顺义区", "神钢SK210挖掘机", "SK210", "1500", "3", "0"},
                {"昌平区", "临工LG6210挖掘机", "LG6210", "0", "0", "0"},
                {"丰台区", "三一SY75小挖", "SY75", "200", "4", "0"},
                {"通州区", "现代R215挖掘机", "R215", "30000", "1", "0"},
        };
        for (int i = 0; i < rent.length; i++) {
            String[] r = rent[i];
            Post p = post("1", "1", "1", "北京市", "北京市", r[0], r[1], r[2], r[3], r[4],
                    local("2016-06-01 08:00") + i * 3600L);
            p.buy_time = String.valueOf(local("2014-01-01 00:00") + i * 86400L * 30);
            p.leave_status = r[5];
            p.out_time = r[5].equals("1") ? String.valueOf(local("2016-09-01 00:00")) : "";
            p.infomation = "机况良好，手续齐全，可带司机。";
            p.contacter = "张师傅";
            p.phone = "13800000000";
        }
        Post sh = post("1", "1", "2", "上海市", "上海市", "浦东新区", "三一SY365H挖掘机出租", "SY365H", "800", "2",
                local("2016-06-01 20:00"));
        sh.buy_time = String.valueOf(local("2015-01-01 00:00"));
        sh.infomation = "浦东可送机。";
        sh.contacter = "李老板";
        sh.phone = "13900000000";
        String[][] need = {
                {"北京市", "朝阳区", "求租20吨挖掘机两台", "20吨级", "3", "0", "30000", "1", "2", "0"},
                {"北京市", "海淀区", "地铁工地求租小挖", "6吨级", "10", "1", "200", "2", "1", "1"},
                {"北京市", "通州区", "土方工程求租挖掘机", "", "15", "2", "0", "0", "3", "2"},
                {"上海市", "浦东新区", "求租大挖一台", "36吨级", "2", "0", "45000", "1", "1", "1"},
        };
        for (int i = 0; i < need.length; i++) {
            String[] n = need[i];
            Post p = post("2", "1", "2", n[0], n[0], n[1], n[2], n[3], n[6], n[7],
                    local("2016-06-02 08:00") + i * 3600L);
            p.deadline = n[4];
            p.time_limit = n[5];
            p.leave_num = n[8];
            p.approach_status = n[9];
            p.buy_time = String.valueOf(local("2016-07-01 07:00"));
            p.infomation = "工期内需司机，油费另算。";
            p.contacter = "李老板";
            p.phone = "13900000000";
        }
    }

    /** The machine data of a running stand-in (tests read it). */
    public static MachineRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    private Post post(String kind, String type, String uid, String province, String city, String region, String title,
                      String model, String price, String hour, long dateline) {
        Post p = new Post();
        p.id = String.valueOf(nextId++);
        p.kind = kind;
        p.info_type = type;
        p.user_id = uid;
        p.addr_province = province;
        p.addr_city = city;
        p.addr_region = region;
        p.title = title;
        p.device_model = model;
        p.price = price;
        p.hour = hour;
        p.dateline = dateline;
        posts.add(p);
        return p;
    }

    static void register(StubServer s) {
        MachineRoutes m = new MachineRoutes(s.url());
        BY_SERVER.put(s, m);
        s.route("machine/list", p -> StubServer.list(m.filter(p), p, m::row));
        s.route("machine/rent_detail", p -> m.detail("1", p.get("id")));
        s.route("machine/need_detail", p -> m.detail("2", p.get("id")));
        s.route("machine/add_rent", p -> m.publish(s, "1", p));
        s.route("machine/add_need", p -> m.publish(s, "2", p));
    }

    /** area "1" = any district; price "1" = 面议 only, "2"/"3" = by price up/down (面议 last); rent_type 1..4 = unit. */
    private List<Post> filter(Map<String, String> p) {
        String kind = p.getOrDefault("type", "1");
        String area = p.getOrDefault("area", "1");
        String city = p.getOrDefault("city", "");
        String price = p.getOrDefault("price", "0");
        int rentType = StubServer.parse(p.get("rent_type"), 0);
        List<Post> found = new ArrayList<>();
        for (Post post : posts) {
            if (!post.kind.equals(kind) || !post.info_type.equals(p.get("info_type"))
                    || !post.addr_city.startsWith(city)
                    || (!area.equals("1") && !area.isEmpty() && !area.equals(post.addr_region))
                    || (price.equals("1") && !post.hour.equals("0"))) {
                continue;
            }
            // Rent-outs are typed by their price unit (1 元/月 …), wanted posts by their 工期 unit (0 月 …).
            if (rentType > 0) {
                String unit = kind.equals("1") ? post.hour : post.time_limit;
                if (!unit.equals(String.valueOf(kind.equals("1") ? rentType : rentType - 1))) {
                    continue;
                }
            }
            found.add(post);
        }
        Comparator<Post> newest = Comparator.comparingLong((Post x) -> x.dateline).reversed();
        if (price.equals("2") || price.equals("3")) {
            Comparator<Post> byPrice = Comparator.comparingDouble(MachineRoutes::amount);
            found.sort(Comparator.comparing((Post x) -> x.hour.equals("0"))
                    .thenComparing(price.equals("2") ? byPrice : byPrice.reversed()));
        } else {
            found.sort(newest);
        }
        return found;
    }

    private static double amount(Post p) {
        try {
            return Double.parseDouble(p.price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> row(Post p) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", p.id);
        r.put("info_type", p.info_type);
        r.put("title", p.title);
        r.put("first_photo", p.photos.isEmpty() ? "" : photoUrl + p.id + "_1.jpg");
        r.put("up_time", StubServer.date(p.dateline, "yyyy-MM-dd"));
        r.put("citys", p.addr_city + p.addr_region);
        r.put("addr_province", p.addr_province);
        r.put("addr_city", p.addr_city);
        r.put("addr_region", p.addr_region);
        r.put("prices", prices(p));
        r.put("price", p.price);
        r.put("leave_status", p.leave_status);
        r.put("contacter", p.contacter);
        r.put("deadlines", p.kind.equals("2") ? p.deadline + unit(DATE_UNIT, p.time_limit) : "");
        return r;
    }

    private static String prices(Post p) {
        return p.hour.equals("0") ? "面议" : p.price + unit(PRICE_UNIT, p.hour);
    }

    private static String unit(String[] units, String index) {
        int i = StubServer.parse(index, -1);
        return i >= 0 && i < units.length ? units[i] : "";
    }

    private Object detail(String kind, String id) {
        for (Post p : posts) {
            if (p.kind.equals(kind) && p.id.equals(id)) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("title", p.title);
                d.put("dateline", StubServer.date(p.dateline, "yyyy-MM-dd HH:mm"));
                d.put("device_model", p.device_model);
                d.put("addr_province", p.addr_province);
                d.put("addr_city", p.addr_city);
                d.put("addr_region", p.addr_region);
                d.put("buy_time", seconds(p.buy_time, kind.equals("1") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                d.put("price", p.hour.equals("0") ? "" : p.price);
                d.put("hour", p.hour);
                d.put("leave_status", p.leave_status);
                d.put("out_time", seconds(p.out_time, "yyyy-MM-dd"));
                d.put("infomation", p.infomation);
                d.put("contacter", p.contacter);
                d.put("phone", p.phone);
                d.put("images", StubServer.photoUrls(photoUrl + p.id, p.photos.size()));
                d.put("deadline", p.deadline);
                d.put("time_limit", p.time_limit);
                d.put("leave_num", p.leave_num);
                d.put("approach_status", p.approach_status);
                return StubServer.ok(d);
            }
        }
        return StubServer.reply("3001", "信息不存在");
    }

    private Object publish(StubServer s, String kind, Map<String, String> in) {
        if (s.accounts.byUid(in.getOrDefault("user_id", "")) == null) {
            return StubServer.reply("1003", "请先登录");
        }
        if (in.getOrDefault("title", "").trim().isEmpty() || in.getOrDefault("addr_city", "").isEmpty()) {
            return StubServer.reply("3002", "请填写完整信息");
        }
        Post p = post(kind, in.get("info_type"), in.get("user_id"), in.get("addr_province"), in.get("addr_city"),
                in.getOrDefault("addr_region", ""), in.get("title"), in.getOrDefault("device_model", ""),
                in.getOrDefault("price", ""), in.getOrDefault("hour", "0"), System.currentTimeMillis() / 1000);
        p.buy_time = in.getOrDefault("buy_time", "");
        p.infomation = in.getOrDefault("infomation", "");
        p.contacter = in.getOrDefault("contacter", "");
        p.phone = in.getOrDefault("phone", "");
        if (kind.equals("1")) {
            p.leave_status = in.getOrDefault("leave_status", "0");
            p.out_time = in.getOrDefault("out_time", "");
            p.photos.addAll(s.photos(in, "machine/photo/" + p.id));
        } else {
            p.deadline = in.getOrDefault("deadline", "");
            p.time_limit = in.getOrDefault("time_limit", "");
            p.leave_num = in.getOrDefault("leave_num", "");
            p.approach_status = in.getOrDefault("approach_status", "");
        }
        return StubServer.reply(StubServer.OK, "发布成功");
    }

    /** Seconds of a "yyyy-MM-dd HH:mm" time here, as the app's date picker makes them. */
    private static long local(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time);
        }
    }

    private static String seconds(String seconds, String format) {
        return seconds == null || seconds.isEmpty() ? "" : StubServer.date(StubServer.parse(seconds, 0), format);
    }
}
