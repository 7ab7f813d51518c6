/*
 * Application subclass that sets up process-wide state in onCreate: the static instance, the local
 * database, shared image display options and the ImageLoader. The static helpers and tables can
 * then be used from any screen. Activities register through addActivity, and finishAll finishes
 * every registered one at once.
 */
package com.pelsazo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelsazo.dbhelp.DBhelpConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:应用全局数据
 */
public class PelsaZoApplication extends Application {

    /** 服务器地址，默认本机 */
    public static String SERVER_URL = System.getProperty("pelsazo.server", "http://127.0.0.1:8080/");
    /** 录音文件路径前缀 */
    public static String RECORD_PATH = Environment.getExternalStorageDirectory() + "/pelsazo/record/";
    /** 身份证、资格证图片路径 */
    public static List<String> IDcardList = new ArrayList<String>();
    /**
     * Paths of the qualification images, kept beside the ID card list.
     */
    public static List<String> AuthenList = new ArrayList<String>();
    /** 维修资格证编号 */
    public static String certificate;
    /** 微信支付来源: 1 维修订单, 2 商城, 3 替班 */
    public static int pay_type;
    public static DisplayImageOptions options;
    /**
     * Points at the same object as options once onCreate has run.
     */
    public static DisplayImageOptions options_machine;
    /** 本地数据库(城市、用户) */
    public static DbUtils dbUtils;

    private static PelsaZoApplication instance;
    /**
     * Holds each registered activity until finishAll clears the list.
     */
    private final List<Activity> mActivities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns null only before onCreate.
        instance = this;
        dbUtils = createDatabase(this);
        options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        options_machine = options;
        // ImageLoader must be initialized before any image is displayed; options becomes its
        // default for calls that pass none.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options).build());
    }

    public static PelsaZoApplication getInstance() {
        return instance;
    }

    /** 打开本地数据库 */
    public static DbUtils createDatabase(Context context) {
        return DbUtils.create(context, DBhelpConfig.DBName);
    }

    public static DisplayImageOptions getDisplayOptions() {
        return options;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void finishAll() {
        // finish only schedules each activity to close, so the list is left alone during the loop
        // and cleared once afterwards.
        for (Activity activity : mActivities) {
            activity.finish();
        }
        mActivities.clear();
    }

    /** 显示电话号码，确定后拨打 */
    public static void showPhoneDialog(final String phone, final Context context) {
        // A null listener on the cancel button just dismisses the dialog.
        new AlertDialog.Builder(context).setMessage(phone).setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // has to place the call.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                }).show();
    }

    /** 二手使用年限(序号): 6 为"5年以上"，不再选月 */
    public static String[] secondary_buy_year = { "1年以下", "1年", "2年", "3年", "4年", "5年", "5年以上" };
    /** 二手使用月数(序号): 0 为"不限" */
    public static String[] secondary_buy_month = { "不限", "1个月", "2个月", "3个月", "4个月", "5个月", "6个月",
            "7个月", "8个月", "9个月", "10个月", "11个月" };
    /** 二手报价方式(序号): 0 填价格(万元), 1 面议 */
    public static String[] secondary_buy_price = { "万元", "面议" };

    /** 按吨位分级的二手分类编号(从 1 开始): 挖掘机、装载机、自卸车、牵引车和板车、压路机、推土机、平地机、起重机械、叉车 */
    private static final List<String> TON_TYPES = java.util.Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "19");

    /** 说明:该分类显示吨位(true)还是使用年限(false) */
    public static boolean isTonShow(String type) {
        // Exact string match: "19" is listed but "9" and "01" are not, so callers must pass the
        // plain number as text.
        return TON_TYPES.contains(type);
    }

    /** 联盟币不足时的提示 */
    public static void showDialog(Context context) {
        new AlertDialog.Builder(context).setMessage("您的联盟币不足20个，无法查看联系电话").setPositiveButton("确定", null).show();
    }
}
