/*
 * Process-wide connectivity helper. One lazily built instance wraps ConnectivityManager for
 * connection and type queries, and registNetWork delivers connection changes to a
 * NetWorkStateCallBack. From API 22 it registers a NetWorkCallBackImpl through requestNetwork; on
 * older systems it registers a CONNECTIVITY_ACTION broadcast receiver. unRegistNetWork undoes
 * whichever of these was registered, so it belongs after each registNetWork.
 */
package com.jalbedor.weather.data.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.jalbedor.weather.data.impl.NetWorkCallBackImpl;

public class NetWorkUtils {


    /**
     * Codes for onNetStateChanaged; both registration paths send either NETWORK_WIFI or
     * NETWORK_MOBLIE.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBLIE = 2;

    /**
     * 网络状态管理类
     */
    private ConnectivityManager mConnectivityManager;
    /**
     * 上下文对象
     */
    private Context mContext;


    private static NetWorkUtils sNetWorkUtils;

    private NetWorkUtils(Context context) {
        this.mContext = context;
        this.mConnectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Double-checked lazy creation: the context from the first call is kept, and later calls
     * return that instance whatever context they pass.
     */
    public static NetWorkUtils getInstance(Context context) {
        if (sNetWorkUtils == null) {
            synchronized (NetWorkUtils.class) {
                if (sNetWorkUtils == null) {
                    sNetWorkUtils = new NetWorkUtils(context);
                }
            }
        }

        return sNetWorkUtils;
    }

    /**
     * 判断网络是否连接
     *
     * @return
     */
    public boolean isNetWorkConnection() {
        //API 29 已经不建议用了
        if (mConnectivityManager != null) {
            // Returns false when the system service is missing or there is no active network;
            // otherwise returns the active network's connected state.
            NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
            if (netInfo != null) {
                return netInfo.isConnected();
            }
        }
        return false;
    }


    /**
     * 判断是否是wifi连接
     */
    public boolean isWifiConnected() {
        //API 29 已经不建议用了
        if (mConnectivityManager != null) {
            // Checks the Wi-Fi network info directly instead of the active network, and returns
            // false if none is reported.
            NetworkInfo netInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (netInfo != null) {
                return netInfo.isConnected();
            }
        }

        return false;
    }

    /**
     * 判断是否是手机流量
     *
     * @return
     */
    public boolean isMobileConnected() {
        //API 29 已经不建议用了
        if (mConnectivityManager != null) {
            // Same check as isWifiConnected, but for the mobile network type.
            NetworkInfo netInfo = mConnectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null) {
                return netInfo.isConnected();
            }
        }

        return false;
    }

    /**
     * 获得当前连接的网络
     *
     * @return
     */
    public int getConnectedType() {
        //API 29 已经不建议用了
        if (mConnectivityManager != null) {
            // Returns a ConnectivityManager TYPE_ value such as TYPE_WIFI, not one of this class's
            // NETWORK_ codes; -1 means there is no connected active network.
            NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                return netInfo.getType();
            }
        }

        return -1;

    }

    /**
     * 注册网络
     */
    public void registNetWork(final NetWorkStateCallBack callBack) {
        // netUnConnected is sent only from here, once, when no network is up at registration time.
        if (!isNetWorkConnection()) {
            callBack.netUnConnected();
        }
        // Above API 21 the callback object is created once and reused, and each call replaces its
        // listener.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (mCallBackImpl == null) {
                mCallBackImpl = new NetWorkCallBackImpl();
            }
            mCallBackImpl.setOnNetWorkStateCallBack(callBack);
            if (mConnectivityManager != null) {
                // A request built with no extra settings; matching network events go to
                // mCallBackImpl.
                NetworkRequest request = new NetworkRequest.Builder().build();
                mConnectivityManager.requestNetwork(request, mCallBackImpl);
            }
        } else {
            //监听广播
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // On each connectivity broadcast the active network is read again: a connected
                    // network maps to a Wi-Fi or mobile code, and anything else leads to
                    // netOnLost.
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        if (mConnectivityManager != null) {
                            NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
                            if (info != null && info.isConnected()) {
                                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                                    callBack.onNetStateChanaged(NETWORK_WIFI);
                                } else {
                                    callBack.onNetStateChanaged(NETWORK_MOBLIE);
                                }
                            } else {
                                callBack.netOnLost();
                            }
                        }
                    }
                }
            };
            if (mContext != null) {
                mContext.registerReceiver(mNetReceiver, filter);
                // netConnected is reported right after the receiver is registered when a network
                // is up. Later changes come through onReceive.
                if (isNetWorkConnection()) {
                    callBack.netConnected();
                }
            }
        }

    }

    /**
     * Unregisters the receiver and the network callback when present and clears their references,
     * so it can be called more than once; exceptions are only logged.
     */
    public void unRegistNetWork() {
        try {
            if (mNetReceiver != null) {
                if (mContext != null) {
                    mContext.unregisterReceiver(mNetReceiver);
                }

                mNetReceiver = null;
            }

            if (mConnectivityManager != null && mCallBackImpl != null) {
                mConnectivityManager.unregisterNetworkCallback(mCallBackImpl);
                // The listener is cleared after unregistering so the callback object no longer
                // holds on to the caller.
                mCallBackImpl.clear();
                mCallBackImpl = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NetWorkCallBackImpl mCallBackImpl;

    private BroadcastReceiver mNetReceiver;

    /**
     * Listener for registNetWork: netUnConnected when no network is up at registration,
     * netConnected when a network comes up, onNetStateChanaged with a NETWORK_ code, and netOnLost
     * when the network goes.
     */
    public interface NetWorkStateCallBack {
        void onNetStateChanaged(int state);

        /**
         * 网络未连接。网络断开走netOnLost
         */
        void netUnConnected();

        /**
         * 成功连接网络走
         */

        void netConnected();

        /**
         * 网络断开走此方法
         */
        void netOnLost();
    }


}
