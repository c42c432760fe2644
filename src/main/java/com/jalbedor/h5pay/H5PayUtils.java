/*
 * Requests a device token, starts a payment and queries a payment's result, each as an
 * asynchronous OkHttpUtils POST whose JSON reply Gson parses into a bean and hands to a CallBack
 * hook, with null meaning failure. userToken posts the package name and device id and keeps the
 * returned token in SPStaticUtils, so later calls answer from storage. pay posts that token, the
 * amount and fixed goods fields to the URL of the chosen PayType and reports a trade number and a
 * pay link. payTran takes such a trade number and reports the detail's payDT. Two static
 * AtomicBoolean flags make a second userToken or pay call return silently while one of its kind is
 * pending.
 */
package com.jalbedor.h5pay;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.jalbedor.h5pay.bean.PayNoBean;
import com.jalbedor.h5pay.bean.PayResponBean;
import com.jalbedor.h5pay.bean.UserTokenBean;
import com.jalbedor.oaid.DevicesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

public class H5PayUtils {

    /**
     * Preference key for the stored token. While a non-empty value is stored here, userToken
     * answers from it without a request.
     */
    private static final String tokenKey = "h5_pay_token";
    /**
     * True while a token request is pending. A userToken call made in that time returns at once
     * and its callback is never invoked.
     */
    private static AtomicBoolean signUserTokenOne = new AtomicBoolean(false);
    /**
     * Same guard for pay. A pay call made while another is pending is dropped with no callback.
     */
    private static AtomicBoolean signPayOne = new AtomicBoolean(false);
    public static String payDes = "aixi";
    /**
     * Sent as goodsName by pay. It is public and static, so a caller can change it before calling
     * pay.
     */
    public static String payName = "aixi";

    /**
     * call must not be null when a token is already stored, since that path calls it directly. The
     * network path checks for null.
     */
    public static void userToken(final CallBack call) {
        if (signUserTokenOne.get()) {
            return;
        }
        // The flag is set before the stored value is read. It is cleared on each exit: the
        // stored-token return, onError and onResponse.
        signUserTokenOne.set(true);
        String token = SPStaticUtils.getString(tokenKey, "");
        if (!TextUtils.isEmpty(token)) {
            call.userToken(token);
            signUserTokenOne.set(false);
            return;
        }
        OkHttpUtils.post()
                .url("https://backend.example/user/DeviceRegist")
                .addParams("PkgName", AppUtils.getAppPackageName())
                .addParams("DeviceId", DevicesUtil.getOaid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        signUserTokenOne.set(false);
                        LogUtils.d(call, e, id);
                        if (call != null) {
                            call.userToken(null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Cleared before parsing, so a malformed reply still lets the next call
                        // send a new request.
                        signUserTokenOne.set(false);
                        UserTokenBean tokenBean;
                        try {
                            // A body that Gson cannot parse throws and ends in userToken(null). A
                            // body of JSON null yields a null bean and also ends in null.
                            tokenBean = GsonUtils.fromJson(response, UserTokenBean.class);
                        } catch (Exception e) {
                            if (call != null) {
                                call.userToken(null);
                            }
                            return;
                        }
                        LogUtils.d(response, id);
                        if (call != null) {
                            if (tokenBean != null) {
                                String token = tokenBean.getToken();
                                if (!TextUtils.isEmpty(token)) {
                                    // Only a non-empty token is stored. An empty one from the
                                    // server gives userToken(null), and the next call asks the
                                    // server again.
                                    SPStaticUtils.put(tokenKey, token);
                                    call.userToken(token);
                                    return;
                                }
                            }
                            call.userToken(null);
                        }
                    }
                });
    }


    /**
     * money goes into the form unchanged as a string, alongside the fixed goodsId and tradetype
     * values. Results arrive through call.payNo and call.pay.
     */
    public static void pay(final PayType payType, String token, String money, final CallBack call) {
        if (signPayOne.get()) {
            return;
        }
        signPayOne.set(true);
        LogUtils.d(payType, token, money);
        OkHttpUtils.post()
                .url(payType.mUrl)
                .addParams("token", token)
                .addParams("goodsName", payName)
                .addParams("goodsId", "h5pay")
                .addParams("pkgname", AppUtils.getAppPackageName())
                .addParams("money", money)
                .addParams("tradetype", "h5")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        signPayOne.set(false);
                        LogUtils.d(request, e, id);
                        if (call != null) {
                            call.pay(null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.d(response, id);
                        // Cleared before parsing, so a malformed reply does not leave later pay
                        // calls blocked.
                        signPayOne.set(false);
                        PayNoBean payNo;
                        try {
                            payNo = GsonUtils.fromJson(response, PayNoBean.class);
                        } catch (Exception e) {
                            if (call != null) {
                                call.pay(null);
                            }
                            return;
                        }
                        if (call != null) {
                            // Both fields are checked on their own, and payNo is reported first. A
                            // reply with a trade number but no link gives payNo(no) and then
                            // pay(null).
                            String url = payNo != null ? payNo.payLink() : null;
                            String no = payNo != null ? payNo.getTradeNo() : null;
                            if (!TextUtils.isEmpty(no)) {
                                call.payNo(no);
                            }
                            if (!TextUtils.isEmpty(url)) {
                                call.pay(url);
                                return;
                            }
                            call.pay(null);
                        }
                    }
                });
    }

    /**
     * Has no in-flight guard, so overlapping queries each get a callback. The trade number travels
     * in the query string, and the body carries no parameters.
     */
    public static void payTran(String tradeNo, final CallBack call) {
        OkHttpUtils.post()
                .url("https://backend.example/pay/QueryTran?transno=" + tradeNo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        LogUtils.d(request, e, id);
                        if (call != null) {
                            call.payTran(null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.d(response, id);
                        PayResponBean payRespon;
                        try {
                            payRespon = GsonUtils.fromJson(response, PayResponBean.class);
                        } catch (Exception e) {
                            if (call != null) {
                                call.payTran(null);
                            }
                            return;
                        }
                        if (call != null) {
                            if (payRespon != null) {
                                PayResponBean.Detail detail = payRespon.getDetail();
                                if (detail != null) {
                                    // Passes whatever getPayDT returns, null included. So
                                    // payTran(null) can also come from a detail that lacks that
                                    // value.
                                    call.payTran(detail.getPayDT());
                                    return;
                                }
                            }
                            call.payTran(null);
                        }
                    }
                });
    }

    /**
     * Each constant holds the endpoint that pay posts to for that kind.
     */
    public enum PayType {

        Wx("https://backend.example/pay/WXVIPPayOut"),
        Ali("https://backend.example/pay/AliWapVIPPayOut");
        /**
         * Public and not final, so it can be reassigned at run time. pay reads it on every call.
         */
        public String mUrl;

        PayType(String mUrl) {
            this.mUrl = mUrl;
        }
    }

    /**
     * Each hook has an empty default, so callers override only what they use. userToken answers
     * userToken(), pay and payNo answer pay(), and payTran answers payTran().
     */
    public abstract static class CallBack {
        /**
         * @param token 为null时，请求失败
         */
        protected void userToken(String token) {

        }

        /**
         * @param url 为null时，请求失败
         */
        protected void pay(String url) {
        }

        /**
         * @param status 为null时，请求失败
         */
        protected void payTran(String status) {
        }

        /**
         * @param no 通过支付接口返回
         */
        protected void payNo(String no) {
        }
    }

}
