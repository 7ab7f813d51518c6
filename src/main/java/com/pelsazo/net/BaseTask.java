/*
 * Subclasses add fields with put or putFile in their constructors and implement parse. exec posts
 * those fields from a pool thread. onPostExecute then sends an I/O failure to onNetWorkerror, and
 * passes any reply text to deliver, which runs parse and calls onSuccess. cancel only sets a flag
 * that makes the pending callback be skipped.
 */
package com.pelsazo.net;

import android.os.AsyncTask;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.PelsaZoApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 说明:网络任务基类。参数以表单 POST 到 PelsaZoApplication.SERVER_URL + path，
 * 回复的 JSON 解析成 T 后在主线程交给 NetRequetCallBack
 */
public abstract class BaseTask<T> {

    private final NetRequetCallBack<T> mCallBack;
    private final String mPath;
    /**
     * LinkedHashMap keeps fields in the order they were put. Putting a key again replaces its
     * value but keeps its first position.
     */
    private final Map<String, String> mParams = new LinkedHashMap<String, String>();
    private volatile boolean mCancelled;

    protected BaseTask(NetRequetCallBack<T> callBack, String path) {
        this.mCallBack = callBack;
        this.mPath = path;
    }

    protected void put(String key, String value) {
        // null values are stored as empty strings, so the URL encoder never receives null.
        mParams.put(key, value == null ? "" : value);
    }

    /** 图片等文件以 Base64 文本上传 */
    protected void putFile(String key, String path) {
        try {
            put(key, Base64.encodeToString(readAll(new FileInputStream(new File(path))).toByteArray(),
                    Base64.NO_WRAP));
        } catch (IOException e) {
            // An unreadable or missing file is sent as an empty field instead of failing the whole
            // request.
            put(key, "");
        }
    }

    /** 回复文本解析为 bean (有 IssParse 方法的用它, 否则用 Gson) */
    protected abstract T parse(String result) throws Exception;

    public void exec() {
        // Clearing the flag lets a task that was cancelled be executed again and deliver its
        // result normally.
        mCancelled = false;
        new AsyncTask<Void, Void, String>() {
            private IOException mError;

            @Override
            protected String doInBackground(Void... params) {
                try {
                    return post();
                } catch (IOException e) {
                    mError = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                // Cancelling does not stop a request that is already running; it only drops the
                // result here.
                if (mCancelled) {
                    return;
                }
                if (mError != null) {
                    mCallBack.onNetWorkerror(mError.getMessage());
                    return;
                }
                deliver(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancel() {
        mCancelled = true;
    }

    @SuppressWarnings("unchecked")
    private void deliver(String result) {
        // The wrapper holds the raw reply text with status 200. The double cast only changes its
        // declared type parameter.
        ResponseInfo<T> info = (ResponseInfo<T>) (ResponseInfo<?>) new ResponseInfo<String>(result, 200);
        T bean = null;
        String msg = null;
        // success only means that parse and msg extraction did not throw. Checking the server's
        // error_code is left to the callback.
        boolean success = true;
        try {
            bean = parse(result);
            JsonObject json = new Gson().fromJson(result, JsonObject.class);
            msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : null;
        } catch (Exception e) {
            success = false;
        }
        // On a parse failure, bean stays null and the error carries "parse error".
        mCallBack.onSuccess(info, bean, success, success ? null : new HttpException(200, "parse error"), msg);
    }

    private String post() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Keys and values are URL-encoded as UTF-8, so two fields give a body such as
            // id=7&type=1.
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(PelsaZoApplication.SERVER_URL + mPath).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = conn.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        // Any status other than 200 becomes an IOException whose message, such as "HTTP 500",
        // reaches onNetWorkerror.
        if (conn.getResponseCode() != 200) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        return readAll(conn.getInputStream()).toString("UTF-8");
    }

    private static ByteArrayOutputStream readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // readAll closes the stream it is given, including the FileInputStream opened by putFile.
        in.close();
        return out;
    }
}
