/*
 * Carries an int tag with either an object payload or a string message; each constructor sets only
 * some fields, leaving the rest at zero or null, and receivers branch on getTag against the
 * constants below.
 */
package com.pelsazo.event;

public class MessageEvent {
    private Object mObject;
    private int mTag;
    private String mMsg;

    public MessageEvent(int tag, Object obj) {
        this.mObject = obj;
        this.mTag = tag;
    }

    public MessageEvent(int tag, String msg) {
        this.mMsg = msg;
        this.mTag = tag;
    }

    /**
     * The tag stays 0 here, which matches none of the declared tag constants.
     */
    public MessageEvent(String msg) {
        this.mMsg = msg;
    }

	public MessageEvent(int tag) {
		this.mTag = tag;
	}

	public String getMsg() {
        return mMsg;
    }

    public int getTag() {
        return mTag;
    }

    public Object getObject() {
        return mObject;
    }
    //	RELIEF_MAIN_FRESH 救难首页刷新
    //	RELIEF_ORDER_FRESH 救难订单刷新
    public static final int RELIEF_MAIN_FRESH = 1;
	public static final int RELIEF_ORDER_FRESH = 2;
	/**
	 * The remaining tags run from 100 to 105, all distinct from each other and from 1 and 2.
	 */
	public static final int VISIT_MONEY_YES = 102;
	public static final int VISIT_MONEY_NO = 103;
	public static final int FLASH_USER_ORDER = 104;
	public static final int FLASH_OPERATOR_ORDER = 105;
    public static final int MAINTAIN_DESCRIBE_TYPE = 100;
	public static final int NEAR_OPERATOR = 101;
	

}
