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
    public static List<String> AuthenList = new ArrayList<String>();
    /** 微信支付来源: 1 维修订单, 2 商城, 3 替班 */
    public static int pay_type;
    public static DisplayImageOptions options;
    public static DisplayImageOptions options_machine;
    /** 本地数据库(城市、用户) */
    public static DbUtils dbUtils;

    private static PelsaZoApplication instance;
    private final List<Activity> mActivities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        dbUtils = createDatabase(this);
        options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        options_machine = options;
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
        for (Activity activity : mActivities) {
            activity.finish();
        }
        mActivities.clear();
    }

    /** 显示电话号码，确定后拨打 */
    public static void showPhoneDialog(final String phone, final Context context) {
        new AlertDialog.Builder(context).setMessage(phone).setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                }).show();
    }
}
