/*
 * Plain user record with public fields, plus two inner subclasses for user kinds. Because the
 * subclasses are non-static inner classes, creating one needs an enclosing UserInfo instance.
 */
package com.pelsazo.bean;

/**
 * 用户基类
 *
 */

public class UserInfo {
    public int _id;
    public String phoneNum;//手机号码
    public String picture;//头像
    public String userName;//用户名
    public int sex;//  1是男   2是女
    public String inviteNum;//线下邀约Id
    public String password;//密码
    public String userType;//用户类型

    /**
     * 服务商
     */
    public class ArtisanUser extends UserInfo {
        /**
         * ArtisanUser adds audit and credential flags, a GoodOperation holder and work years to
         * the inherited user fields.
         */
        public boolean agreementType;
        public GoodOperation goodsOper;
        public boolean identityCard;
        public boolean isAudit;
        public boolean serviceCredential;
        public String workYear;
    }
    /**
     * 个人用户
     */
    public class CommonUser extends UserInfo {

    }
}
