// Stand-in for Apache Cordova's CordovaInterface: the methods that MainActivity overrides.
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

/**
 * Lacks Cordova's onMessage, so implementers need not provide it.
 */
public interface CordovaInterface {
  void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);

  void setActivityResultCallback(CordovaPlugin plugin);

  Activity getActivity();

  ExecutorService getThreadPool();

  void requestPermission(CordovaPlugin plugin, int requestCode, String permission);

  void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions);

  boolean hasPermission(String permission);
}
