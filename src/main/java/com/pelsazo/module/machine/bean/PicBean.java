package com.pelsazo.module.machine.bean;

import android.graphics.Bitmap;

/**
 * 说明:选中的图片，path 为空时是"添加图片"格
 */
public class PicBean {
    /** 图片 */
    public Bitmap bitmap;
    /** 图片文件路径 */
    public String path;
}
