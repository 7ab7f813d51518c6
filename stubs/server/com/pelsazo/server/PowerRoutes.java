/*
 * Part of the backend stand-in (see StubServer): power and repair (动力维修). Operators near a
 * point (distance worked out from their positions) with their details and comments, the user's
 * repair orders with their statuses, and saving an order's visit fee and parts. Data in memory.
 */
package com.pelsazo.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class PowerRoutes {

    public static class Comment {
        public String username, assess_time, assess_content, avatar = "";

        Comment(String username, String assess_time, String assess_content) {
            this.username = username;
            this.assess_time = assess_time;
            this.assess_content = assess_content;
        }
    }

    public static class Operator {
        public String uid, username, avatar = "", brand_id, work_limit;
        public int star;
        public double lat, lng;
        public final List<Comment> comments = new ArrayList<>();
    }

    public static class Part {
        public String name, price, num;
    }

    public static class Order {
        public String order_id, uid, brand_id, make_time, service_address, up_time;
        /** Index into the app's repair status labels: 0 已取消, 1 待接单, 2 接单成功, 3 待付出诊费, 4 维修中 ... */
        public int dl_status;
        /** -1 not set yet, 0 a visit fee is charged, 1 no visit fee. */
        public int visit_type = -1;
        public int time_money, other_money;
        public List<Part> parts = new ArrayList<>();
    }

    private static final Map<StubServer, PowerRoutes> BY_SERVER = new WeakHashMap<>();
    public final List<Operator> operators = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();

    /** The power data of one running stand-in (tests read and seed it through this). */
    public static synchronized PowerRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    public static synchronized void register(StubServer s) {
        PowerRoutes r = new PowerRoutes();
        r.seed();
        BY_SERVER.put(s, r);
        s.route("power/nearOperator", r::nearOperator);
        s.route("power/operatorInfo", r::operatorInfo);
        s.route("power/userOrder", r::userOrder);
        s.route("power/visitMoney", r::visitMoney);
        s.route("power/parts", r::parts);
    }

    private void seed() {
        Operator a = operator("101", "王师傅", "玉柴,潍柴", "8", 5, 39.9150, 116.4040);
        a.comments.add(new Comment("张师傅", "2024-05-02 16:20", "到得快，发动机当天就修好了"));
        a.comments.add(new Comment("李老板", "2024-04-11 10:05", "很专业，收费合理"));
        Operator b = operator("102", "赵师傅", "康明斯", "5", 4, 39.9500, 116.3000);
        b.comments.add(new Comment("李老板", "2024-03-28 09:40", "耐心细致"));
        operator("103", "孙师傅", "潍柴,上柴,玉柴", "12", 4, 40.0500, 116.6000);
        operator("104", "周师傅", "道依茨", "3", 3, 31.2300, 121.4700);

        order("1", "1", "玉柴", "2024-05-20 09:00", "北京市朝阳区建国路88号", "2024-05-18", 2);
        order("2", "1", "潍柴", "2024-05-06 14:00", "北京市大兴区工业园6号", "2024-05-05", 5);
        order("3", "1", "康明斯", "2024-04-11 08:30", "北京市通州区运河东路1号", "2024-04-10", 8);
        order("4", "2", "上柴", "2024-05-21 10:00", "天津市滨海新区港城大道9号", "2024-05-19", 1);
    }

    private Operator operator(String uid, String name, String brands, String years, int star, double lat, double lng) {
        Operator o = new Operator();
        o.uid = uid;
        o.username = name;
        o.brand_id = brands;
        o.work_limit = years;
        o.star = star;
        o.lat = lat;
        o.lng = lng;
        operators.add(o);
        return o;
    }

    public Order order(String id, String uid, String brand, String makeTime, String address, String upTime, int status) {
        Order o = new Order();
        o.order_id = id;
        o.uid = uid;
        o.brand_id = brand;
        o.make_time = makeTime;
        o.service_address = address;
        o.up_time = upTime;
        o.dl_status = status;
        orders.add(o);
        return o;
    }

    public Order order(String id) {
        for (Order o : orders) {
            if (o.order_id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private synchronized Object nearOperator(Map<String, String> p) {
        final double lat, lng;
        try {
            lat = Double.parseDouble(p.get("lat"));
            lng = Double.parseDouble(p.get("lng"));
        } catch (Exception e) {
            return StubServer.reply("1001", "位置不明");
        }
        List<Operator> near = new ArrayList<>(operators);
        near.sort(Comparator.comparingDouble(o -> km(lat, lng, o.lat, o.lng)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Operator o : near) {
            Map<String, Object> m = brief(o);
            m.put("km", String.format("%.1f", km(lat, lng, o.lat, o.lng)));
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return StubServer.ok(data);
    }

    private static Map<String, Object> brief(Operator o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", o.uid);
        m.put("username", o.username);
        m.put("avatar", o.avatar);
        m.put("brand_id", o.brand_id);
        m.put("work_limit", o.work_limit);
        m.put("star", o.star);
        return m;
    }

    private synchronized Object operatorInfo(Map<String, String> p) {
        for (Operator o : operators) {
            if (o.uid.equals(p.get("uid"))) {
                Map<String, Object> data = brief(o);
                data.put("list", o.comments);
                return StubServer.ok(data);
            }
        }
        return StubServer.reply("1004", "操机手不存在");
    }

    /** The user's orders, newest first. */
    private synchronized Object userOrder(Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        if (uid.isEmpty()) {
            return StubServer.reply("1003", "请先登录");
        }
        List<Order> own = new ArrayList<>(orders);
        own.sort(Comparator.comparing((Order o) -> o.up_time).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : own) {
            if (o.uid.equals(uid)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("order_id", o.order_id);
                m.put("brand_id", o.brand_id);
                m.put("make_time", o.make_time);
                m.put("service_address", o.service_address);
                m.put("up_time", o.up_time);
                m.put("dl_status", o.dl_status);
                list.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return StubServer.ok(data);
    }

    private synchronized Object visitMoney(Map<String, String> p) {
        Order o = order(p.getOrDefault("order_id", ""));
        if (o == null) {
            return StubServer.reply("1004", "订单不存在");
        }
        int type = StubServer.parse(p.get("visit_type"), -1);
        int time = StubServer.parse(p.get("time_money"), -1), other = StubServer.parse(p.get("other_money"), -1);
        if (type != 0 && type != 1 || type == 0 && (time < 0 || other < 0 || time + other <= 0)) {
            return StubServer.reply("1005", "出诊费不正确");
        }
        o.visit_type = type;
        o.time_money = type == 0 ? time : 0;
        o.other_money = type == 0 ? other : 0;
        // Setting the fee moves an accepted order on: to 待付出诊费 when a fee is due, else to 维修中.
        if (o.dl_status == 2) {
            o.dl_status = type == 0 ? 3 : 4;
        }
        return StubServer.ok(null);
    }

    private synchronized Object parts(Map<String, String> p) {
        Order o = order(p.getOrDefault("order_id", ""));
        if (o == null) {
            return StubServer.reply("1004", "订单不存在");
        }
        List<Part> parts = new Gson().fromJson(p.getOrDefault("parts", "[]"), new TypeToken<List<Part>>() {
        }.getType());
        o.parts = parts == null ? new ArrayList<>() : parts;
        return StubServer.ok(null);
    }
}
