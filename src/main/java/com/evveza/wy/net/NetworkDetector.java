/*
 * Tracks the device's connection type and reports changes to a listener. On API 21 and later it
 * uses a NetworkCallback registered through requestNetwork; on older versions it uses a
 * connectivity-change broadcast receiver. Each event reclassifies the active network as none,
 * mobile, wifi or other, and updateStatus forwards only real changes, logging each one. stop
 * clears the listener and unregisters whichever mechanism the constructor set up.
 */
package com.evveza.wy.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.evveza.wy.audio.AudioEngineImpl;

public class NetworkDetector {
  private static final String LOG_TAG = "NetworkDetector";

  public enum NetWorkStatus {
    none,
    mobile,
    wifi,
    other
  }


  public interface NetworkStatusListener {
    void onNetworkStatus(NetWorkStatus status);
  }

  private NetWorkStatus status;

  private ConnectivityManager connectivityManager;
  private BroadcastReceiver connectivityReceiver;
  private ConnectivityManager.NetworkCallback networkCallback;

  private NetworkDetector.NetworkStatusListener listener;

  private Context context;

  public NetworkDetector(Context context) {
    this.context = context;
    connectivityManager = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // Without a connectivity service, nothing is registered, so stop later has nothing to
    // unregister. The status becomes none, but since no listener can be set yet, this only shows
    // in the log.
    if (connectivityManager == null) {
      updateStatus(NetWorkStatus.none);
      return;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
          // The status comes from the active network, not from the network passed in.
          updateStatus(getCurrentStatus());
        }

        @Override
        public void onLost(Network network) {
          // Any lost network reports none, even if another network is still active.
          updateStatus(NetWorkStatus.none);
        }
      };
      connectivityManager
          .requestNetwork(new NetworkRequest.Builder().build(), networkCallback);
    } else {
      connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          updateStatus(getCurrentStatus());
        }
      };
      IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
      context.registerReceiver(connectivityReceiver, intentFilter);
    }
  }

  private NetWorkStatus getCurrentStatus() {
    if (connectivityManager == null) {
      return NetWorkStatus.none;
    }
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    if (networkInfo == null) {
      return NetWorkStatus.none;
    }
    try {
      int type = networkInfo.getType();

      // The five mobile subtypes all map to mobile; any other type, or an exception while reading
      // it, maps to other.
      if (type == ConnectivityManager.TYPE_MOBILE
          || type == ConnectivityManager.TYPE_MOBILE_DUN
          || type == ConnectivityManager.TYPE_MOBILE_HIPRI
          || type == ConnectivityManager.TYPE_MOBILE_MMS
          || type == ConnectivityManager.TYPE_MOBILE_SUPL) {
        return NetWorkStatus.mobile;
      } else if (type == ConnectivityManager.TYPE_WIFI) {
        return NetWorkStatus.wifi;
      } else {
        return NetWorkStatus.other;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return NetWorkStatus.other;
    }
  }

  /**
   * 调用 {@link #stop()} 方法可以阻止回调
   */
  public void stop() {
    // Clearing the listener stops further callbacks. The network callback (API 21+) or the
    // receiver (before API 21) is unregistered.
    listener = null;

    if (networkCallback != null) {
      connectivityManager.unregisterNetworkCallback(networkCallback);
    }
    if (connectivityReceiver != null) {
      context.unregisterReceiver(connectivityReceiver);
    }
  }

  /**
   * Only changes after this call reach the listener; the current status is not replayed.
   */
  public void setListener(NetworkDetector.NetworkStatusListener listener) {
    this.listener = listener;
  }

  private void updateStatus(NetWorkStatus status) {
    // The field starts out null, so the first status is always forwarded, and repeated events with
    // the same status are dropped.
    if (status.equals(this.status)) {
      return;
    }
    this.status = status;
    AudioEngineImpl.Logi(LOG_TAG, "onNetworkStatus:" + status);
    if (listener != null) {
      listener.onNetworkStatus(status);
    }
  }
}
