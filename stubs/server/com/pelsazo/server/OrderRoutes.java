/*
 * Part of the backend stand-in (see StubServer): maintenance orders (list, detail with parts,
 * cancel with the reason stored, confirming the finished repair, WeChat pay order), the user's
 * assessments, "my orders" with their statuses, and relief drivers with their details and ratings.
 * Order statuses are the indexes of relief.utils.OrderType.ORDER_STATUS (0 已取消, 1 待接单,
 * 2 接单成功, 3 待付出诊费, 4 维修中, 5 维修结束, 6 代付款, 7 待评价, 8 已完成). Paying never
 * marks an order paid: the WeChat stand-in always answers unpaid.
 */
package com.pelsazo.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class OrderRoutes {

    public static class Part {
        public String name, num, price;

        Part(String name, String num, String price) {
            this.name = name;
            this.num = num;
            this.price = price;
        }
    }

    /** One order; the field names are those of OrderDetailBean / OrderListBean / MyOrderBean. */
    public static class Order {
        public String id, from_uid, to_uid, service_type, order_num, order_time, addr, agreement_time,
                order_status, comment, hours, hour_cost, price, pay_channel;
        public List<Part> parts = new ArrayList<>();
        /** The reason the user gave when cancelling. */
        public String cancel_reason;
    }

    public static class Assess {
        public String id, from_uid, to_uid, username, dateline, score, attitude_score, tech_score,
                reput_score, comment;
    }

    public static class Rated {
        public String assess_content, assess_time, username, avatar = "";
        public int bit;

        Rated(String username, String time, String content, int bit) {
            this.username = username;
            this.assess_time = time;
            this.assess_content = content;
            this.bit = bit;
        }
    }

    public static class Driver {
        public String user_id, username, images = "", km, sex, phone, work_limit, pay, address,
                boss_require, operation_id;
        public int bit;
        public List<Rated> driverRated = new ArrayList<>();
        public List<Rated> relieferRated = new ArrayList<>();
    }

    public final List<Order> orders = new ArrayList<>();
    public final List<Assess> assesses = new ArrayList<>();
    public final List<Driver> drivers = new ArrayList<>();

    private static final Map<StubServer, OrderRoutes> BY_SERVER = new WeakHashMap<>();

    static void register(StubServer s) {
        OrderRoutes r = new OrderRoutes();
        r.routes(s);
        BY_SERVER.put(s, r);
    }

    /** The data behind a running server, for tests to look at. */
    public static OrderRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    OrderRoutes() {
        Order o = order("1", "维修", "WX201605120001", "2016-05-12 09:30", "2016-05-13 10:00", "北京市朝阳区望京街10号", "1");
        o.comment = "挖掘机液压油管漏油";
        o = order("1", "维修", "WX201605100002", "2016-05-10 14:20", "2016-05-11 09:00", "北京市海淀区上地十街1号", "5");
        o.comment = "装载机发动机异响";
        o.hours = "3";
        o.hour_cost = "80";
        o.parts.add(new Part("机油", "2", "60"));
        o.parts.add(new Part("机油滤芯", "1", "45"));
        o.price = "405";
        o = order("1", "维修", "WX201605080003", "2016-05-08 08:10", "2016-05-08 13:00", "北京市丰台区南四环西路188号", "6");
        o.comment = "压路机无法启动";
        o.hours = "2";
        o.hour_cost = "100";
        o.parts.add(new Part("启动马达", "1", "680"));
        o.price = "880";
        o = order("1", "维修", "WX201605020004", "2016-05-02 16:45", "2016-05-03 08:30", "北京市通州区新华大街5号", "8");
        o.comment = "更换斗齿";
        o.hours = "1";
        o.hour_cost = "80";
        o.parts.add(new Part("斗齿", "5", "36"));
        o.price = "260";
        order("1", "保养", "BY201605110005", "2016-05-11 11:00", "2016-05-14 09:00", "北京市昌平区回龙观东大街3号", "2");
        order("1", "保养", "BY201604280006", "2016-04-28 10:30", "2016-04-29 09:00", "北京市大兴区黄村西大街12号", "0")
                .cancel_reason = "信息填写错误，重新下单";
        order("1", "维修", "WX201604200007", "2016-04-20 09:05", "2016-04-20 15:00", "北京市顺义区府前街8号", "7");
        order("2", "维修", "WX201605090008", "2016-05-09 13:40", "2016-05-10 09:00", "天津市滨海新区黄海路19号", "1");

        assess("1", "鑫达工程机械维修厂", "2016-05-04 18:20", "5", "5", "5", "师傅技术过硬，换件很快，价格公道。");
        assess("1", "恒通挖掘机修理部", "2016-04-21 17:05", "4", "5", "4", "来得及时，就是配件要等半天。");
        assess("1", "宏远重机服务站", "2016-03-15 12:30", "3", "3", "4", "态度一般，问题解决了。");
        assess("2", "鑫达工程机械维修厂", "2016-05-01 10:00", "5", "4", "5", "很专业。");

        Driver d = driver("11", "王建国", "1.2", "1", "13811110001", "12", "400", "北京市朝阳区", "1", "挖掘机,装载机", 5);
        d.driverRated.add(new Rated("李老板", "2016-05-06 19:00", "开得稳，准时到场。", 5));
        d.driverRated.add(new Rated("赵经理", "2016-04-18 20:30", "活干得细，下次还找他。", 4));
        d.relieferRated.add(new Rated("刘师傅", "2016-03-02 08:40", "结账爽快。", 5));
        d = driver("12", "陈立军", "2.5", "1", "13811110002", "6", "0", "北京市海淀区", "0", "挖掘机", 4);
        d.driverRated.add(new Rated("孙老板", "2016-05-01 18:10", "人很踏实。", 4));
        driver("13", "刘海涛", "3.8", "1", "13811110003", "9", "350", "北京市丰台区", "0", "压路机,平地机,推土机", 3);
        driver("14", "张秀英", "5.1", "2", "13811110004", "4", "0", "北京市通州区", "1", "装载机", 4);
    }

    private Order order(String uid, String type, String num, String time, String agreement, String addr, String status) {
        Order o = new Order();
        o.id = String.valueOf(orders.size() + 1);
        o.from_uid = uid;
        o.to_uid = "";
        o.service_type = type;
        o.order_num = num;
        o.order_time = time;
        o.agreement_time = agreement;
        o.addr = addr;
        o.order_status = status;
        orders.add(o);
        return o;
    }

    private void assess(String uid, String name, String time, String attitude, String tech, String reput, String comment) {
        Assess a = new Assess();
        a.id = String.valueOf(assesses.size() + 1);
        a.from_uid = uid;
        a.to_uid = "";
        a.username = name;
        a.dateline = time;
        a.attitude_score = attitude;
        a.tech_score = tech;
        a.reput_score = reput;
        a.score = String.valueOf((Integer.parseInt(attitude) + Integer.parseInt(tech) + Integer.parseInt(reput)) / 3);
        a.comment = comment;
        assesses.add(a);
    }

    private Driver driver(String uid, String name, String km, String sex, String phone, String limit,
                          String pay, String address, String boss, String operation, int bit) {
        Driver d = new Driver();
        d.user_id = uid;
        d.username = name;
        d.km = km;
        d.sex = sex;
        d.phone = phone;
        d.work_limit = limit;
        d.pay = pay;
        d.address = address;
        d.boss_require = boss;
        d.operation_id = operation;
        d.bit = bit;
        drivers.add(d);
        return d;
    }

    private Order find(String uid, String orderNum) {
        for (Order o : orders) {
            if (o.order_num.equals(orderNum) && o.from_uid.equals(uid)) {
                return o;
            }
        }
        return null;
    }

    private Driver driver(String uid) {
        for (Driver d : drivers) {
            if (d.user_id.equals(uid)) {
                return d;
            }
        }
        return null;
    }

    private static Map<String, Object> notLoggedIn() {
        return StubServer.reply("1003", "请先登录");
    }

    private void routes(StubServer s) {
        // The user's maintenance orders (service type 维修), newest first.
        s.route("maintain/orderList", p -> {
            String uid = p.getOrDefault("uid", "");
            if (uid.isEmpty()) {
                return notLoggedIn();
            }
            List<Order> mine = new ArrayList<>();
            for (Order o : orders) {
                if (o.from_uid.equals(uid) && o.service_type.equals("维修")) {
                    mine.add(o);
                }
            }
            mine.sort(Comparator.comparing((Order o) -> o.order_time).reversed());
            return StubServer.list(mine, p, o -> o);
        });
        // All of the user's orders, newest first.
        s.route("order/myOrder", p -> {
            String uid = p.getOrDefault("uid", "");
            if (uid.isEmpty()) {
                return notLoggedIn();
            }
            List<Order> mine = new ArrayList<>();
            for (Order o : orders) {
                if (o.from_uid.equals(uid)) {
                    mine.add(o);
                }
            }
            mine.sort(Comparator.comparing((Order o) -> o.order_time).reversed());
            return StubServer.list(mine, p, o -> o);
        });
        s.route("maintain/orderDetail", p -> {
            Order o = find(p.getOrDefault("uid", ""), p.getOrDefault("order_num", ""));
            return o == null ? StubServer.reply("1004", "订单不存在") : StubServer.ok(o);
        });
        // Only an order nobody has taken (待接单) can be cancelled; the reason is kept.
        s.route("maintain/cancelOrder", p -> {
            Order o = find(p.getOrDefault("uid", ""), p.getOrDefault("order_num", ""));
            if (o == null) {
                return StubServer.reply("1004", "订单不存在");
            }
            if (!o.order_status.equals("1")) {
                return StubServer.reply("1005", "订单已接单，不能取消");
            }
            o.order_status = "0";
            o.cancel_reason = p.getOrDefault("reason", "");
            return StubServer.reply(StubServer.OK, "订单已取消");
        });
        // The user confirms a finished repair (维修结束); the order then waits for payment (代付款).
        s.route("maintain/confirmOrder", p -> {
            Order o = find(p.getOrDefault("uid", ""), p.getOrDefault("order_num", ""));
            if (o == null) {
                return StubServer.reply("1004", "订单不存在");
            }
            if (!o.order_status.equals("5")) {
                return StubServer.reply("1005", "订单状态已改变");
            }
            o.order_status = "6";
            return StubServer.reply(StubServer.OK, "已确认完工");
        });
        // A WeChat pay order for an order awaiting payment; the order stays unpaid until WeChat
        // reports payment, which its stand-in never does.
        s.route("maintain/weixinPay", p -> {
            Order o = find(p.getOrDefault("uid", ""), p.getOrDefault("order_num", ""));
            if (o == null) {
                return StubServer.reply("1004", "订单不存在");
            }
            if (!o.order_status.equals("6")) {
                return StubServer.reply("1005", "订单不是待付款状态");
            }
            o.pay_channel = "weixin";
            return StubServer.reply(StubServer.OK, "下单成功");
        });
        // The assessments the user wrote, newest first.
        s.route("maintain/getAssess", p -> {
            String uid = p.getOrDefault("uid", "");
            if (uid.isEmpty()) {
                return notLoggedIn();
            }
            List<Assess> mine = new ArrayList<>();
            for (Assess a : assesses) {
                if (a.from_uid.equals(uid)) {
                    mine.add(a);
                }
            }
            mine.sort(Comparator.comparing((Assess a) -> a.dateline).reversed());
            return StubServer.list(mine, p, a -> a);
        });
        // Relief drivers, nearest first.
        s.route("relief/driverList", p -> {
            List<Driver> all = new ArrayList<>(drivers);
            all.sort(Comparator.comparing((Driver d) -> Double.parseDouble(d.km)));
            return StubServer.list(all, p, d -> d);
        });
        s.route("relief/driverInfo", p -> {
            Driver d = driver(p.getOrDefault("user_id", ""));
            if (d == null) {
                return StubServer.reply("1006", "机手不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("username", d.username);
            info.put("avatar", d.images);
            info.put("sex", d.sex);
            info.put("phone", d.phone);
            info.put("work_limit", d.work_limit);
            info.put("pay", d.pay);
            info.put("address", d.address);
            info.put("boss_require", d.boss_require);
            info.put("operation_id", d.operation_id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_num", String.valueOf(d.driverRated.size()));
            data.put("ping_num", String.valueOf(d.driverRated.size() + d.relieferRated.size()));
            data.put("info", info);
            return StubServer.ok(data);
        });
        // Ratings the driver received as a driver (机手).
        s.route("relief/driverRated", p -> {
            Driver d = driver(p.getOrDefault("user_id", ""));
            if (d == null) {
                return StubServer.reply("1006", "机手不存在");
            }
            return rated(d.driverRated, p);
        });
        // Ratings the same person received as the one who hires (替班发布方).
        s.route("relief/relieferInfo", p -> {
            Driver d = driver(p.getOrDefault("user_id", ""));
            if (d == null) {
                return StubServer.reply("1006", "机手不存在");
            }
            return rated(d.relieferRated, p);
        });
    }

    private static Map<String, Object> rated(List<Rated> list, Map<String, String> p) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("count_num", String.valueOf(list.size()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        data.put("list", StubServer.page(list, p.get("page"), p.get("pagesize")));
        return StubServer.ok(data);
    }
}
