package com.pelsazo.module.machine.UI.uipersenter;

public interface IssueInterface<T> {
    /**
     * Bundle key under which IssueImplement stores the success flag.
     */
    public static  final  String  RES_FLAG = "RES_FLAG" ;
    /**
     * 点击提交时调用，返回非空才会有下一步操作
     * @return String[],为提交接口的所有参数。为空则不提交
     */
    public String[] onSubmit();

    /**
     * 网络请求访问提交结果
     * @param b  是否成功
     * @param code 状态码
     * @param t 成功后返回的数据
     */
    public void onRersponse(boolean b, int code, T t);
}
