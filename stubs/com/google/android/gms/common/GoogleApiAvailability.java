// Stand-in for Google Play services' availability check, standing in for the device's Play
// services app: available when the package com.google.android.gms is installed. The served
// play-services-base accepts only a Google-signed Play services app, which no Robolectric device has.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  /** SUCCESS when Play services is installed, else SERVICE_MISSING. */
  public int isGooglePlayServicesAvailable(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
      return ConnectionResult.SUCCESS;
    } catch (PackageManager.NameNotFoundException e) {
      return ConnectionResult.SERVICE_MISSING;
    }
  }

  /** Whether the user can resolve the result: true for a missing Play services app. */
  public boolean isUserResolvableError(int result) {
    return result == ConnectionResult.SERVICE_MISSING;
  }

  /**
   * Ignores result and requestCode and shows a fixed message with no buttons, whereas the
   * library's dialog depends on the error and offers to resolve it.
   */
  public Dialog getErrorDialog(Activity activity, int result, int requestCode) {
    return new AlertDialog.Builder(activity)
        .setMessage("This app needs Google Play services, which is missing from this device.")
        .create();
  }
}
