/*
 * Passes system network callbacks on to a NetWorkStateCallBack listener. An available network is
 * reported as connected and a lost network as lost. A validated capability change is reported as
 * either Wi-Fi or mobile. The listener is set before registration, and clear drops it once the
 * callback is unregistered.
 */
package com.jalbedor.weather.data.impl;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.jalbedor.weather.data.utils.NetWorkUtils;

public class NetWorkCallBackImpl extends ConnectivityManager.NetworkCallback {

    private NetWorkUtils.NetWorkStateCallBack callBack;

    /**
     * Must be called before this object is registered, because each forwarding method calls the
     * listener directly.
     */
    public void setOnNetWorkStateCallBack(NetWorkUtils.NetWorkStateCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        callBack.netConnected();
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Only validated networks report a type, and any transport other than Wi-Fi is reported as
        // mobile.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                callBack.onNetStateChanaged(NetWorkUtils.NETWORK_WIFI);
            } else {
                callBack.onNetStateChanaged(NetWorkUtils.NETWORK_MOBLIE);
            }
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        callBack.netOnLost();
    }

    public void clear() {
        if (callBack != null) {
            callBack = null;
        }
    }


}
