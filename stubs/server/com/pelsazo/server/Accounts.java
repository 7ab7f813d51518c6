/*
 * Part of the backend stand-in (see StubServer): user accounts, login and the alliance-coin
 * (联盟币) balance. Every account starts with 0 coins; buying coins is billing, which is not
 * served, so nothing here adds coins.
 */
package com.pelsazo.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Accounts {

    public static class Account {
        public String uid, mobile, passwd, username, invitation, user_type = "1";
        public int coins;
    }

    private final Map<String, Account> byMobile = new LinkedHashMap<>();
    private int nextUid = 1;

    public Accounts() {
        // The seed the start command uses (README): 13800000000 / 123456.
        add("13800000000", "123456", "张师傅");
        add("13900000000", "654321", "李老板");
    }

    public Account add(String mobile, String passwd, String username) {
        Account a = new Account();
        a.uid = String.valueOf(nextUid++);
        a.mobile = mobile;
        a.passwd = passwd;
        a.username = username;
        a.invitation = String.format("PZ%04d", Integer.parseInt(a.uid));
        byMobile.put(mobile, a);
        return a;
    }

    public Account byUid(String uid) {
        for (Account a : byMobile.values()) {
            if (a.uid.equals(uid)) {
                return a;
            }
        }
        return null;
    }

    void register(StubServer s) {
        s.route("user/login", p -> {
            Account a = byMobile.get(p.getOrDefault("mobile", ""));
            if (a == null) {
                return StubServer.reply("1002", "该手机号未注册");
            }
            if (!a.passwd.equals(p.get("passwd"))) {
                return StubServer.reply("1001", "密码错误");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", a.uid);
            data.put("status", "1");
            data.put("username", a.username);
            data.put("mobile", a.mobile);
            data.put("user_type", a.user_type);
            data.put("invitation", a.invitation);
            return StubServer.ok(data);
        });
    }
}
