package com.pelsazo.module.machine.bean;

import java.io.Serializable;

/**
 * 说明:机械分类
 */
public class ManchineBean implements Serializable {
    /** 分类名称 */
    public String leaseName;
    /** 分类序号，从 0 开始 */
    public int leaseType;
    /** 分类图片 */
    public int leasePic;
}
