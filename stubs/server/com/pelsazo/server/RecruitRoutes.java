/*
 * Part of the backend stand-in (see StubServer): recruitment (招聘). Recruit posts and job-seeker
 * profiles per machine category (info_type, 1-based), newest first and paged; details by id;
 * publishing stores a post or a profile (all the fields the app sends, the photo as its Base64
 * text); editing a profile changes the stored record. Data in memory.
 */
package com.pelsazo.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RecruitRoutes {

    /** A recruit post (招聘). */
    public static class Post {
        public String id, user_id, info_type, title, uname, phone, self_intro, up_time;
    }

    /** A job-seeker profile (求职). */
    public static class Seeker {
        public String id, user_id, info_type, uname, phone, years, age, sex, addr, be_good, full_time,
                salary, self_intro, photo, up_time;
    }

    private static final Map<StubServer, RecruitRoutes> BY_SERVER = new WeakHashMap<>();
    private final StubServer server;
    public final List<Post> posts = new ArrayList<>();
    public final List<Seeker> seekers = new ArrayList<>();
    private int nextId = 1;

    private RecruitRoutes(StubServer server) {
        this.server = server;
    }

    /** The recruit data of one running stand-in (tests read it through this). */
    public static synchronized RecruitRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    public static synchronized void register(StubServer s) {
        RecruitRoutes r = new RecruitRoutes(s);
        r.seed();
        BY_SERVER.put(s, r);
        s.route("recruit/list", r::list);
        s.route("recruit/qiuList", r::qiuList);
        s.route("recruit/detail", r::detail);
        s.route("recruit/qiuDetail", r::qiuDetail);
        s.route("recruit/add", r::add);
        s.route("recruit/sendWork", r::sendWork);
        s.route("recruit/editWork", r::editWork);
        s.route("recruit/myWork", r::myWork);
    }

    private void seed() {
        // 挖掘机 (1) has more rows than one page of either tab.
        String[] sites = {"朝阳工地", "顺义物流园", "亦庄厂房", "通州河道", "房山隧道", "昌平新区", "大兴机场路"};
        String[] bosses = {"王经理", "刘老板", "陈工", "赵经理", "孙老板", "周工", "吴经理"};
        for (int i = 0; i < sites.length; i++) {
            post("1", sites[i] + "招挖掘机司机", bosses[i], "1380013" + (8000 + i),
                    sites[i] + "项目需挖掘机司机一名，有证优先，包吃住。", "2024-05-" + (10 + i) + " 09:00");
        }
        post("2", "搅拌站招装载机司机", "郑经理", "13900137001", "搅拌站上料，两班倒，月休四天。", "2024-05-12 10:30");
        post("2", "矿山招装载机司机", "冯老板", "13900137002", "矿山装车，五年以上经验。", "2024-05-15 08:00");

        String[] names = {"张三", "李四", "王五", "赵六", "钱七", "孙八", "周九", "吴十", "郑一", "冯二", "陈三", "褚四"};
        for (int i = 0; i < names.length; i++) {
            seeker("1", names[i], "1370013" + (8000 + i), String.valueOf(2 + i), String.valueOf(24 + i),
                    i % 5 == 4 ? "0" : "1", "北京市朝阳区", "1," + (2 + i % 5), i % 2 == 0 ? "0" : "1",
                    i % 2 == 0 ? "5000-8000" : "8000-10000", "开挖掘机" + (2 + i) + "年，能吃苦。",
                    "2024-05-" + (10 + i) + " 12:00");
        }
        seeker("2", "蒋五", "13600136001", "6", "35", "1", "天津市滨海新区", "2", "0", "5000-8000",
                "熟悉各型装载机。", "2024-05-11 14:00");
        seeker("2", "沈六", "13600136002", "3", "28", "1", "河北省廊坊市", "2,19", "1", "3000-5000",
                "装载机叉车都会开。", "2024-05-13 16:00");
    }

    private Post post(String infoType, String title, String uname, String phone, String intro, String upTime) {
        Post p = new Post();
        p.id = String.valueOf(nextId++);
        p.user_id = "2";
        p.info_type = infoType;
        p.title = title;
        p.uname = uname;
        p.phone = phone;
        p.self_intro = intro;
        p.up_time = upTime;
        posts.add(p);
        return p;
    }

    private Seeker seeker(String infoType, String uname, String phone, String years, String age, String sex,
                          String addr, String beGood, String fullTime, String salary, String intro, String upTime) {
        Seeker s = new Seeker();
        s.id = String.valueOf(nextId++);
        s.user_id = "2";
        s.info_type = infoType;
        s.uname = uname;
        s.phone = phone;
        s.years = years;
        s.age = age;
        s.sex = sex;
        s.addr = addr;
        s.be_good = beGood;
        s.full_time = fullTime;
        s.salary = salary;
        s.self_intro = intro;
        s.up_time = upTime;
        seekers.add(s);
        return s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private synchronized Object list(Map<String, String> p) {
        List<Post> found = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).info_type.equals(p.get("info_type"))) {
                found.add(posts.get(i));
            }
        }
        return StubServer.list(found, p, post -> post);
    }

    private synchronized Object qiuList(Map<String, String> p) {
        List<Seeker> found = new ArrayList<>();
        for (int i = seekers.size() - 1; i >= 0; i--) {
            if (seekers.get(i).info_type.equals(p.get("info_type"))) {
                found.add(seekers.get(i));
            }
        }
        return StubServer.list(found, p, RecruitRoutes::brief);
    }

    /** A profile without its photo, for the list and the detail. */
    private static Map<String, Object> brief(Seeker s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("info_type", s.info_type);
        m.put("uname", s.uname);
        m.put("sex", s.sex);
        m.put("age", s.age);
        m.put("years", s.years);
        m.put("phone", s.phone);
        m.put("addr", s.addr);
        m.put("salary", s.salary);
        m.put("full_time", s.full_time);
        m.put("self_intro", s.self_intro);
        m.put("be_good", s.be_good);
        m.put("up_time", s.up_time);
        return m;
    }

    private synchronized Object detail(Map<String, String> p) {
        for (Post post : posts) {
            if (post.id.equals(p.get("id"))) {
                return StubServer.ok(post);
            }
        }
        return StubServer.reply("1004", "信息不存在");
    }

    private synchronized Object qiuDetail(Map<String, String> p) {
        Seeker s = seeker(p.get("id"));
        return s == null ? StubServer.reply("1004", "信息不存在") : StubServer.ok(brief(s));
    }

    private Seeker seeker(String id) {
        for (Seeker s : seekers) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    private static String missing(Map<String, String> p, String... keys) {
        for (String k : keys) {
            if (p.getOrDefault(k, "").trim().isEmpty()) {
                return k;
            }
        }
        return null;
    }

    private synchronized Object add(Map<String, String> p) {
        if (server.accounts.byUid(p.getOrDefault("user_id", "")) == null) {
            return StubServer.reply("1003", "请先登录");
        }
        if (missing(p, "info_type", "title", "uname", "phone", "self_intro") != null) {
            return StubServer.reply("1001", "信息不完整");
        }
        Post post = post(p.get("info_type"), p.get("title"), p.get("uname"), p.get("phone"), p.get("self_intro"), now());
        post.user_id = p.get("user_id");
        return StubServer.ok(null);
    }

    private static final String[] PROFILE = {"uname", "phone", "years", "age", "sex", "addr", "be_good", "full_time",
            "salary", "self_intro"};

    private synchronized Object sendWork(Map<String, String> p) {
        if (server.accounts.byUid(p.getOrDefault("user_id", "")) == null) {
            return StubServer.reply("1003", "请先登录");
        }
        if (missing(p, "info_type") != null || missing(p, PROFILE) != null) {
            return StubServer.reply("1001", "信息不完整");
        }
        Seeker s = seeker(p.get("info_type"), p.get("uname"), p.get("phone"), p.get("years"), p.get("age"),
                p.get("sex"), p.get("addr"), p.get("be_good"), p.get("full_time"), p.get("salary"),
                p.get("self_intro"), now());
        s.user_id = p.get("user_id");
        s.photo = p.get("photo");
        return StubServer.ok(null);
    }

    private synchronized Object editWork(Map<String, String> p) {
        Seeker s = seeker(p.get("id"));
        if (s == null) {
            return StubServer.reply("1004", "信息不存在");
        }
        if (!s.user_id.equals(p.get("user_id"))) {
            return StubServer.reply("1005", "只能修改自己的求职信息");
        }
        if (missing(p, PROFILE) != null) {
            return StubServer.reply("1001", "信息不完整");
        }
        s.uname = p.get("uname");
        s.phone = p.get("phone");
        s.years = p.get("years");
        s.age = p.get("age");
        s.sex = p.get("sex");
        s.addr = p.get("addr");
        s.be_good = p.get("be_good");
        s.full_time = p.get("full_time");
        s.salary = p.get("salary");
        s.self_intro = p.get("self_intro");
        s.up_time = now();
        return StubServer.ok(null);
    }

    /** The user's own profiles, newest first. */
    private synchronized Object myWork(Map<String, String> p) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = seekers.size() - 1; i >= 0; i--) {
            if (seekers.get(i).user_id.equals(p.get("user_id"))) {
                found.add(brief(seekers.get(i)));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", found);
        data.put("total", String.valueOf(found.size()));
        return StubServer.ok(data);
    }
}
