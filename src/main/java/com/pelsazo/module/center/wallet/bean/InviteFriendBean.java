/*
 * Holds the reply of both invite list endpoints: the error_code/msg envelope plus the rows as a
 * list of ListData.
 */
package com.pelsazo.module.center.wallet.bean;

import java.util.List;

/**
 * 说明:邀请的人 / 邀请提成列表
 */
public class InviteFriendBean {
    public String error_code;
    public String msg;
    public List<ListData> data;

    /**
     * 说明:邀请的人一行带 invitation(对方的邀请码), 提成一行带 money
     */
    public static class ListData {
        public String username;
        public String dateline;
        public String invitation;
        public String money;
    }
}
