/*
 * Part of the backend stand-in (see StubServer): each user's wallet (income and expense records,
 * the balance and totals they add up to, withdrawing, which is refused above the balance) and
 * invitations (the people a user invited and the commission earned from them).
 */
package com.pelsazo.server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletRoutes {

    /** One income or expense entry; from_uid is set on commission from an invited user. */
    static class Record {
        String uid, title, dateline, from_uid;
        BigDecimal money;
    }

    /** Invitee uid registered with the inviter's code on dateline. */
    static class Invite {
        String uid, inviter, dateline;
    }

    private final Accounts accounts;
    private final List<Record> income = new ArrayList<>();
    private final List<Record> expend = new ArrayList<>();
    private final List<Invite> invites = new ArrayList<>();

    private WalletRoutes(Accounts accounts) {
        this.accounts = accounts;
        // Seed: 李老板 (uid 2) registered with 张师傅's (uid 1) code; 张师傅 earned commission on
        // it, repair income, and withdrew once. 李老板's wallet is empty.
        invite("2", "1", "2016-05-12");
        add(income, "1", "邀请提成", "20.00", "2016-05-20", "2");
        add(income, "1", "邀请提成", "35.50", "2016-06-02", "2");
        add(income, "1", "维修收入", "300.00", "2016-06-10", null);
        add(expend, "1", "提现", "100.00", "2016-06-15", null);
    }

    static void register(StubServer s) {
        WalletRoutes w = new WalletRoutes(s.accounts);
        s.route("wallet/info", p -> {
            String uid = p.getOrDefault("uid", "");
            if (s.accounts.byUid(uid) == null) {
                return StubServer.reply("1003", "请先登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", text(w.balance(uid)));
            data.put("all_income", text(sum(w.income, uid)));
            data.put("expend", text(sum(w.expend, uid)));
            return StubServer.ok(data);
        });
        s.route("wallet/income", p -> w.records(w.income, p.getOrDefault("uid", "")));
        s.route("wallet/expend", p -> w.records(w.expend, p.getOrDefault("uid", "")));
        s.route("wallet/withdraw", p -> {
            String uid = p.getOrDefault("uid", "");
            if (s.accounts.byUid(uid) == null) {
                return StubServer.reply("1003", "请先登录");
            }
            BigDecimal money;
            try {
                money = new BigDecimal(p.getOrDefault("money", "").trim());
            } catch (NumberFormatException e) {
                money = BigDecimal.ZERO;
            }
            if (money.signum() <= 0 || money.scale() > 2) {
                return StubServer.reply("2001", "请输入正确的提现金额");
            }
            BigDecimal balance = w.balance(uid);
            if (money.compareTo(balance) > 0) {
                return StubServer.reply("2002", "余额不足，最多可提现" + text(balance) + "元");
            }
            add(w.expend, uid, "提现", text(money), LocalDate.now().toString(), null);
            return StubServer.reply(StubServer.OK, "提现成功");
        });
        s.route("invite/people", p -> {
            String uid = p.getOrDefault("uid", "");
            if (s.accounts.byUid(uid) == null) {
                return StubServer.reply("1003", "请先登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = w.invites.size() - 1; i >= 0; i--) {
                Invite v = w.invites.get(i);
                if (v.inviter.equals(uid)) {
                    Accounts.Account a = s.accounts.byUid(v.uid);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("username", a.username);
                    row.put("dateline", v.dateline);
                    row.put("invitation", a.invitation);
                    rows.add(row);
                }
            }
            return StubServer.ok(StubServer.page(rows, p.get("page"), p.get("pagesize")));
        });
        s.route("invite/money", p -> {
            String uid = p.getOrDefault("uid", "");
            if (s.accounts.byUid(uid) == null) {
                return StubServer.reply("1003", "请先登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = w.income.size() - 1; i >= 0; i--) {
                Record r = w.income.get(i);
                if (r.uid.equals(uid) && r.from_uid != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("username", s.accounts.byUid(r.from_uid).username);
                    row.put("dateline", r.dateline);
                    row.put("money", text(r.money));
                    rows.add(row);
                }
            }
            return StubServer.ok(StubServer.page(rows, p.get("page"), p.get("pagesize")));
        });
    }

    private void invite(String uid, String inviter, String dateline) {
        Invite v = new Invite();
        v.uid = uid;
        v.inviter = inviter;
        v.dateline = dateline;
        invites.add(v);
    }

    private static void add(List<Record> list, String uid, String title, String money, String dateline,
                            String fromUid) {
        Record r = new Record();
        r.uid = uid;
        r.title = title;
        r.money = new BigDecimal(money);
        r.dateline = dateline;
        r.from_uid = fromUid;
        list.add(r);
    }

    /** A user's records, newest first. */
    private Object records(List<Record> list, String uid) {
        if (accounts.byUid(uid) == null) {
            return StubServer.reply("1003", "请先登录");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Record r = list.get(i);
            if (r.uid.equals(uid)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", r.title);
                row.put("money", text(r.money));
                row.put("dateline", r.dateline);
                rows.add(row);
            }
        }
        return StubServer.ok(rows);
    }

    private BigDecimal balance(String uid) {
        return sum(income, uid).subtract(sum(expend, uid));
    }

    private static BigDecimal sum(List<Record> list, String uid) {
        BigDecimal total = BigDecimal.ZERO;
        for (Record r : list) {
            if (r.uid.equals(uid)) {
                total = total.add(r.money);
            }
        }
        return total;
    }

    private static String text(BigDecimal money) {
        return money.setScale(2).toPlainString();
    }
}
