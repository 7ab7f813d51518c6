/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat (not served by any registry): only its platform name.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
