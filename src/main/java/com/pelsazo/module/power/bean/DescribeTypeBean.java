package com.pelsazo.module.power.bean;

/**
 * 说明:故障描述（MessageEvent 100 带回）
 */
public class DescribeTypeBean {
    public int type;// 1 文字，2 语音
    public String content;// 文字内容，或语音文件路径
    public int time;// 语音时长（秒）
}
