package com.pelsazo;

/**
 * 说明:全局静态信息
 */
public class StaticInfo {
    /** 屏幕宽度（像素） */
    public static int widthPixels;
    /** 当前百度定位纬度 */
    public static double BDLatitude;
    /** 当前百度定位经度 */
    public static double BDLongitude;
}
