// Stand-in for Google Play services' availability check, standing in for the device's Play
// services app: available when the package com.google.android.gms is installed.
package t0;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class d_2 {
  private static final int SERVICE_MISSING = 1;
  private static final d_2 INSTANCE = new d_2();

  public static d_2 l() {
    return INSTANCE;
  }

  /** 0 when Play services is installed, else SERVICE_MISSING. */
  public int e(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
      return 0;
    } catch (PackageManager.NameNotFoundException e) {
      return SERVICE_MISSING;
    }
  }

  /** Whether the user can resolve the result: true for a missing Play services app. */
  public boolean g(int result) {
    return result == SERVICE_MISSING;
  }

  public Dialog i(Activity activity, int result, int requestCode) {
    return new AlertDialog.Builder(activity)
        .setMessage("This app needs Google Play services, which is missing from this device.")
        .create();
  }
}
