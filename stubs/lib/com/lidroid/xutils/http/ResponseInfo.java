/*
 * Stand-in for xUtils' ResponseInfo (not served by any registry): the reply of one request.
 * result holds the reply text.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
