/*
 * Part of the backend stand-in (see StubServer): the mall (商城). Machine types and brands, goods
 * with their filter groups (real filtering by the chosen options), goods detail, search over
 * brands and goods, placing orders (payment is not served, so an order stays unpaid) and the chat
 * between a user and a shop (messages stored and listed per shop and user).
 */
package com.pelsazo.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MallRoutes {

    public static class Type {
        public int id;
        public String type_name, type_status;
    }

    public static class Brand {
        public int id;
        public String info_id, brand_name, brand_logo;
    }

    public static class Store {
        public String id, name, photo, tel;
    }

    /** One goods row, in the keys the app's goods beans read. info_id is the shop (store). */
    public static class Goods {
        public String id, info_id, shop_type, brand_id, shop_name, shop_logo, shop_tonnage, shop_money,
                shop_price, shop_sala, shop_status = "0", city_id, shop_num = "10";
    }

    public static class Option {
        public String id, content, uid, unit, cents;
    }

    public static class Group {
        public String name;
        public List<Option> offersMachineSeoListBean = new ArrayList<>();
    }

    public static class Comment {
        public String shop_id, content, regdate, username, avatar;
    }

    public static class Order {
        public String order_id, order_num, user_id, shop_id, shop_num, order_price, order_status = "0", order_time;
    }

    /** A chat message in the keys of the app's MessageBean; fromType "1" is the shop speaking. */
    public static class Message {
        public String content, image = "", regdate, types = "1", shopId, userId, fromType;
    }

    private static final Map<StubServer, MallRoutes> BY_SERVER = new java.util.WeakHashMap<>();

    public final List<Type> types = new ArrayList<>();
    public final List<Brand> brands = new ArrayList<>();
    public final List<Store> stores = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Group> groups = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    private final String img;
    private long nextOrder = 160613182806001L;

    MallRoutes(String baseUrl) {
        img = baseUrl + "img/";
        String[] typeNames = {"挖掘机", "装载机", "自卸车", "牵引车和板车", "压路机", "推土机", "平地机", "起重机械", "打桩机",
                "环卫设备", "混凝土设备", "高空作业机械", "路面机械", "农业机械", "凿岩机械", "属具工具", "发电机组", "建筑机械", "叉车", "其他"};
        List<Integer> open = Arrays.asList(1, 2, 8, 19);
        for (int i = 0; i < typeNames.length; i++) {
            Type t = new Type();
            t.id = i + 1;
            t.type_name = typeNames[i];
            t.type_status = open.contains(t.id) ? "1" : "0";
            types.add(t);
        }
        brand(11, "1", "三一重工");
        brand(12, "1", "卡特彼勒");
        brand(13, "2", "柳工");
        brand(16, "2", "临工");
        brand(14, "8", "徐工");
        brand(15, "19", "杭叉");
        store("1", "三一重工旗舰店", "4008-123-123");
        store("2", "柳工直营店", "0772-3886666");
        goods("27", "1", "1", "11", "三一SY75C挖掘机", "7.5", "268000", "298000", "1", "北京");
        goods("28", "1", "1", "11", "三一SY215C挖掘机", "21.5", "560000", "560000", "0", "上海");
        goods("29", "1", "1", "12", "卡特320D2挖掘机", "20", "880000", "920000", "1", "广州").shop_status = "1";
        goods("30", "2", "2", "13", "柳工CLG856H装载机", "5", "320000", "320000", "0", "柳州");
        goods("31", "2", "2", "16", "临工L956F装载机", "5", "8500", "9800", "0", "临沂");
        goods("32", "8", "1", "14", "徐工XCT25起重机", "25", "1150000", "1200000", "1", "徐州");
        goods("33", "19", "2", "15", "杭叉A30叉车", "3", "68000", "72000", "0", "杭州");
        group("1", "类型", "shop_type", new String[][]{{"不限", ""}, {"挖掘机", "1"}, {"装载机", "2"}, {"起重机械", "8"}, {"叉车", "19"}});
        group("2", "吨位", "shop_tonnage", new String[][]{{"不限", ""}, {"10吨以下", "0-10"}, {"10-30吨", "10-30"}, {"30吨以上", "30-"}});
        group("3", "价格", "shop_money", new String[][]{{"不限", ""}, {"10万以下", "0-100000"}, {"10-50万", "100000-500000"}, {"50万以上", "500000-"}});
        comment("27", "发货很快，机器成色不错", "1465094380", "张师傅");
        comment("27", "客服耐心，价格实在", "1465267180", "李老板");
        Message hello = new Message();
        hello.content = "您好，欢迎光临三一重工旗舰店，有什么可以帮您？";
        hello.regdate = "1463131231";
        hello.shopId = "1";
        hello.userId = "1";
        hello.fromType = "1";
        messages.add(hello);
    }

    /** The mall data of a running stand-in (tests read and add to it). */
    public static MallRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    private void brand(int id, String type, String name) {
        Brand b = new Brand();
        b.id = id;
        b.info_id = type;
        b.brand_name = name;
        b.brand_logo = img + "brand_" + id + ".png";
        brands.add(b);
    }

    private void store(String id, String name, String tel) {
        Store s = new Store();
        s.id = id;
        s.name = name;
        s.tel = tel;
        s.photo = img + "store_" + id + ".png";
        stores.add(s);
    }

    private Goods goods(String id, String type, String store, String brand, String name, String tonnage,
                        String money, String price, String sala, String city) {
        Goods g = new Goods();
        g.id = id;
        g.shop_type = type;
        g.info_id = store;
        g.brand_id = brand;
        g.shop_name = name;
        g.shop_logo = img + "goods_" + id + ".png";
        g.shop_tonnage = tonnage;
        g.shop_money = money;
        g.shop_price = price;
        g.shop_sala = sala;
        g.city_id = city;
        goods.add(g);
        return g;
    }

    private void group(String uid, String name, String unit, String[][] options) {
        Group g = new Group();
        g.name = name;
        for (String[] o : options) {
            Option op = new Option();
            op.id = uid + "0" + (g.offersMachineSeoListBean.size() + 1);
            op.uid = uid;
            op.content = o[0];
            op.unit = unit;
            op.cents = o[1];
            g.offersMachineSeoListBean.add(op);
        }
        groups.add(g);
    }

    private void comment(String shopId, String content, String regdate, String username) {
        Comment c = new Comment();
        c.shop_id = shopId;
        c.content = content;
        c.regdate = regdate;
        c.username = username;
        c.avatar = img + "avatar_" + username.hashCode() + ".png";
        comments.add(c);
    }

    private Goods goodsById(String id) {
        for (Goods g : goods) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    private Store storeById(String id) {
        for (Store s : stores) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    private Brand brandById(String id) {
        for (Brand b : brands) {
            if (String.valueOf(b.id).equals(id)) {
                return b;
            }
        }
        return null;
    }

    /** A goods field named by an option's unit, matched against its cents: "min-max" (max may be empty), a value, or "" for any. */
    static boolean matches(Goods g, String unit, String cents) throws Exception {
        if (cents == null || cents.isEmpty()) {
            return true;
        }
        String value = String.valueOf(Goods.class.getField(unit).get(g));
        int dash = cents.indexOf('-');
        if (dash < 0) {
            return cents.equals(value);
        }
        double v;
        try {
            v = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return false;
        }
        String min = cents.substring(0, dash), max = cents.substring(dash + 1);
        return (min.isEmpty() || v >= Double.parseDouble(min)) && (max.isEmpty() || v < Double.parseDouble(max));
    }

    static void register(StubServer s) {
        MallRoutes m = new MallRoutes(s.url());
        BY_SERVER.put(s, m);
        s.route("mall/type_list", p -> StubServer.ok(m.types));
        s.route("mall/brand_list", p -> {
            String type = p.getOrDefault("type_id", "");
            List<Brand> out = new ArrayList<>();
            for (Brand b : m.brands) {
                if (type.isEmpty() || b.info_id.equals(type)) {
                    out.add(b);
                }
            }
            return StubServer.ok(out);
        });
        s.route("mall/goods_seo", p -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("seo", m.groups);
            return StubServer.ok(data);
        });
        s.route("mall/goods_list", p -> {
            List<Map<String, String>> seo = new ArrayList<>();
            if (!p.getOrDefault("seo", "").isEmpty()) {
                seo = new Gson().fromJson(p.get("seo"), new TypeToken<List<Map<String, String>>>() {
                }.getType());
            }
            List<Goods> out = new ArrayList<>();
            for (Goods g : m.goods) {
                boolean ok = matches(g, "shop_type", p.getOrDefault("shop_type", ""))
                        && matches(g, "brand_id", p.getOrDefault("brand_id", ""));
                for (Map<String, String> q : seo) {
                    ok = ok && matches(g, q.get("unit"), q.get("cents"));
                }
                if (ok) {
                    out.add(g);
                }
            }
            return StubServer.ok(StubServer.page(out, p.get("page"), p.get("size")));
        });
        s.route("mall/goods_info", p -> {
            Goods g = m.goodsById(p.getOrDefault("shop_id", ""));
            if (g == null) {
                return StubServer.reply("2001", "商品不存在");
            }
            Store store = m.storeById(g.info_id);
            Brand brand = m.brandById(g.brand_id);
            Map<String, Object> info = new LinkedHashMap<>();
            for (java.lang.reflect.Field f : Goods.class.getFields()) {
                info.put(f.getName(), f.get(g));
            }
            info.put("store_name", store.name);
            info.put("shop_tel", store.tel);
            info.put("shop_img", Arrays.asList(m.img + "goods_" + g.id + "_1.png", m.img + "goods_" + g.id + "_2.png",
                    m.img + "goods_" + g.id + "_3.png"));
            info.put("shop_imgs", Arrays.asList(m.img + "tech_" + g.id + "_1.png", m.img + "tech_" + g.id + "_2.png"));
            List<Map<String, String>> details = new ArrayList<>();
            details.add(detail("品牌", brand == null ? "" : brand.brand_name));
            details.add(detail("吨位", g.shop_tonnage + "吨"));
            details.add(detail("所在地", g.city_id));
            details.add(detail("库存", g.shop_num + "台"));
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("details", details);
            shop.put("info", info);
            Map<String, Object> protect = new LinkedHashMap<>();
            protect.put("center", "正品保障，七天无理由退换，全国联保");
            protect.put("logo", Arrays.asList(m.img + "protect_1.png", m.img + "protect_2.png"));
            List<Comment> comment = new ArrayList<>();
            for (Comment c : m.comments) {
                if (c.shop_id.equals(g.id)) {
                    comment.add(c);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("protect", protect);
            data.put("comment", comment);
            data.put("shop", shop);
            return StubServer.ok(data);
        });
        s.route("mall/search", p -> {
            String word = p.getOrDefault("keyword", "").trim();
            List<Brand> brandHits = new ArrayList<>();
            List<Goods> shopHits = new ArrayList<>();
            if (!word.isEmpty()) {
                for (Brand b : m.brands) {
                    if (b.brand_name.contains(word)) {
                        brandHits.add(b);
                    }
                }
                for (Goods g : m.goods) {
                    if (g.shop_name.contains(word)) {
                        shopHits.add(g);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("brand", brandHits);
            data.put("shop", shopHits);
            return StubServer.ok(data);
        });
        s.route("mall/buy", p -> {
            Accounts.Account a = s.accounts.byUid(p.getOrDefault("uid", ""));
            if (a == null) {
                return StubServer.reply("1003", "请先登录");
            }
            Goods g = m.goodsById(p.getOrDefault("shop_id", ""));
            if (g == null) {
                return StubServer.reply("2001", "商品不存在");
            }
            if ("1".equals(g.shop_status)) {
                return StubServer.reply("2002", "商品已售罄");
            }
            int num = Math.max(1, StubServer.parse(p.get("num"), 1));
            Order o = new Order();
            o.order_id = String.valueOf(m.nextOrder++);
            o.order_num = o.order_id;
            o.user_id = a.uid;
            o.shop_id = g.id;
            o.shop_num = String.valueOf(num);
            o.order_price = String.format("%.4f", Double.parseDouble(g.shop_money) * num);
            o.order_time = String.valueOf(System.currentTimeMillis() / 1000);
            m.orders.add(o);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("order_id", o.order_id);
            return StubServer.ok(data);
        });
        s.route("mall/order_detail", p -> {
            for (Order o : m.orders) {
                if (o.order_id.equals(p.get("order_id")) && o.user_id.equals(p.get("uid"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    for (java.lang.reflect.Field f : Order.class.getFields()) {
                        data.put(f.getName(), f.get(o));
                    }
                    data.put("shop_name", m.goodsById(o.shop_id).shop_name);
                    return StubServer.ok(data);
                }
            }
            return StubServer.reply("2003", "订单不存在");
        });
        s.route("mall/message_list", p -> {
            String store = p.getOrDefault("store_id", ""), user = p.getOrDefault("user_id", "");
            Store st = m.storeById(store);
            if (st == null) {
                return StubServer.reply("2004", "店铺不存在");
            }
            List<Message> list = new ArrayList<>();
            for (Message msg : m.messages) {
                if (msg.shopId.equals(store) && msg.userId.equals(user)) {
                    list.add(msg);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("store", st.photo);
            data.put("avatar", m.img + "user_" + user + ".png");
            data.put("list", list);
            return StubServer.ok(data);
        });
        s.route("mall/message_add", p -> {
            String store = p.getOrDefault("store_id", ""), user = p.getOrDefault("user_id", "");
            String content = p.getOrDefault("content", "").trim();
            if (m.storeById(store) == null || s.accounts.byUid(user) == null) {
                return StubServer.reply("2004", "店铺或用户不存在");
            }
            if (content.isEmpty()) {
                return StubServer.reply("2005", "消息不能为空");
            }
            Message msg = new Message();
            msg.content = content;
            msg.regdate = String.valueOf(System.currentTimeMillis() / 1000);
            msg.types = p.getOrDefault("types", "1");
            msg.shopId = store;
            msg.userId = user;
            msg.fromType = "0";
            m.messages.add(msg);
            Map<String, String> list = new LinkedHashMap<>();
            list.put("content", msg.content);
            list.put("regdate", msg.regdate);
            list.put("image", msg.image);
            list.put("types", msg.types);
            list.put("store_id", store);
            list.put("user_id", user);
            list.put("user_admin", msg.fromType);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return StubServer.ok(data);
        });
    }

    private static Map<String, String> detail(String type, String name) {
        Map<String, String> d = new LinkedHashMap<>();
        d.put("type", type);
        d.put("name", name);
        return d;
    }
}
