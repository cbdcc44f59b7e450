/*
 * Hosts the Cordova web view that loads the bundled index.html, adds JavaScriptInterface to it,
 * and holds the static state that bridge relies on: the current activity, the web view and the
 * view size. Static helpers reply to the page by running script through webView.loadUrl on the UI
 * thread, often passing the "firebaseToken" value from default preferences. A flag "save" in the
 * "gcmmsg" preferences is set to "yes" when the activity is opened with a "tag" extra;
 * checkNotifPage or onNewIntent later resets it to "empty" and calls the page's gotoNew().
 * Registration for push messages starts only when the page calls registerFcm.
 */
package com.calvitra.mobileapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calvitra.mobileapp.fcm.RegistrationIntentService;

import links.EpaLinkChecker;

import java.util.concurrent.ExecutorService;

import bootstrap.ViewBootstrap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class MainActivity extends CordovaActivity implements CordovaInterface {
  /**
   * Written by onCreate and onConfigurationChanged and read by JavaScriptInterface.height and
   * width and by sendScreenSize.
   */
  public static int viewHeight = 800;
  public static int viewWidth = 480;
  /**
   * Overwritten with the device's API level in onCreate; onResume compares it against 17 and 18.
   */
  public static int sdkVersion = 16;

  /**
   * Set to the same view as appWebView at the end of onCreate; the static helpers all use this
   * field.
   */
  public static WebView webView;
  public static WebView appWebView;
  /**
   * Set in onCreate; every static helper dereferences it, so none of them may run before onCreate.
   */
  public static Activity currentActivity;
  private static BroadcastReceiver registrationReceiver;
  /**
   * Keeps registerTokenReceiver from registering a receiver more than once per process.
   */
  private static boolean receiverRegistered;




  /**
   * Only designWidth enters the initial scale computed in onCreate.
   */
  protected float designWidth = 480; //设计稿的宽度，单位px
  protected float designHeight = 800;//设计稿的高度，单位px

  /**
   * Recomputes the view size and pushes it to the page with an orientation letter. For a 1920x1080
   * landscape display, viewWidth is 1920 and viewHeight becomes 1920 and then 1720, so viewHeight
   * is based on the longer side in both orientations.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig); // Checks the orientation of the screen

      DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);

      // This local variable hides the static webView and is taken from the Cordova engine.
      WebView webView = (WebView) appView.getEngine().getView();
      viewWidth = metrics.widthPixels;
      viewHeight = metrics.heightPixels;
      if (viewHeight < viewWidth) {
        viewHeight = viewWidth;
      }
      viewHeight = viewHeight - 200;
      // If the orientation is neither landscape nor portrait, the sizes are still updated but no
      // script runs.
      if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        webView.loadUrl("javascript: doAndroid(" + viewWidth + "," + viewHeight + ",'L')");
        Log.i("appdev","ORIENTATION_LANDSCAPE");
      } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        webView.loadUrl("javascript: doAndroid(" + viewWidth + "," + viewHeight + ",'P')");
        Log.i("appdev","ORIENTATION_PORTRAIT");
      }


  }




  @Override
  public void setActivityResultCallback(CordovaPlugin plugin) {
  }

  @Override
  public Activity getActivity() {
    return null;
  }

  @Override
  public ExecutorService getThreadPool() {
    return null;
  }

  @Override
  public void requestPermission(CordovaPlugin plugin, int requestCode, String permission) {

  }

  @Override
  public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {

  }

  @Override
  public boolean hasPermission(String permission) {
    return false;
  }

  @Override
  public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {

  }

  /**
   * Sets up the web view after Cordova starts loading the bundled page, then computes the same
   * sizes as onConfigurationChanged and records a launch carrying a "tag" extra.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    sdkVersion = Build.VERSION.SDK_INT;


    currentActivity = this;
    ViewBootstrap.init(currentActivity);
    super.loadUrl("file:///android_asset/www/index.html");

    appWebView = ((WebView) appView.getEngine().getView());
    // Wide viewport is turned on again further down, so the later value is the one kept.
    appWebView.getSettings().setUseWideViewPort(false);
    appWebView.getSettings().setLoadWithOverviewMode(false);

    appWebView.setBackgroundColor(Color.TRANSPARENT);

    appWebView.setHorizontalScrollBarEnabled(false); // 水平不显示
    appWebView.setHorizontalScrollbarOverlay(false); // 水平不显示

    appWebView.setVerticalScrollBarEnabled(false); // 垂直不显示
    appWebView.setVerticalScrollbarOverlay(false); // 垂直不显示
    appWebView.getSettings().setDomStorageEnabled(true);

    final JavaScriptInterface myJavaScriptInterface = new JavaScriptInterface(this, appWebView);
    appWebView.getSettings().setJavaScriptEnabled(true);

    // The page reaches the bridge as window.JSInterface, and only once JavaScript is enabled.
    appWebView.addJavascriptInterface(myJavaScriptInterface, "JSInterface");



    WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
    Display display = manager.getDefaultDisplay();
    //获取屏幕宽、高用
    int width = display.getWidth();
    int height = display.getHeight();
    // Scale is a percentage of the 480 px design width, rounded up: a 1080 px wide display gives
    // 2.25 and an initialScale of 225.
    double rate = (double) width / designWidth;
    int initialScale = (int) Math.ceil(rate * 100);




    appWebView.getSettings().setUseWideViewPort(true);
    appWebView.getSettings().setBuiltInZoomControls(false);
    appWebView.getSettings().setSupportZoom(false);
    appWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
    appWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    appWebView.setInitialScale(initialScale);

   webView = appWebView;




    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);


    viewWidth = metrics.widthPixels;
    viewHeight = metrics.heightPixels;
    if (viewHeight < viewWidth) {
      viewHeight = viewWidth;
    }

    // Same rule as onConfigurationChanged: 1080x1920 gives viewWidth 1080 and viewHeight 1720.
    viewHeight = viewHeight - 200;

   Log.v("fcm", "android.os.Build.VERSION.SDK_INT:" + sdkVersion);
    // Any non-null "tag" extra sets the flag here, whereas onNewIntent requires the value "true".
    if (getIntent().getExtras() != null) {
      if (getIntent().getExtras().get("tag") != null) {
        RegistrationIntentService.sharedPreferences = getSharedPreferences("gcmmsg", MODE_PRIVATE);
        RegistrationIntentService.sharedPreferences.edit().putString("save", "yes").commit();

      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();





    // Only API levels 17 and 18 reach this check.
    if (sdkVersion <=18 && sdkVersion>16) {
      if (RegistrationIntentService.sharedPreferences != null) {
        // The page is reloaded unless a pending "save" of "yes" is stored; while sharedPreferences
        // has not yet been set, nothing happens.
        if (!RegistrationIntentService.sharedPreferences.getString("save", "empty").equals("yes")) {

          MainActivity.appWebView.loadUrl("file:///android_asset/www/index.html");
        }

      }

    }




  }

  @Override
  protected void onStop() {
    Log.i("RegIntentService", "onResume.onStop");
    super.onStop();
  }

  @Override
  protected void onNewIntent(Intent intent) {

    super.onNewIntent(intent);

    // Replaces the stored intent so later getIntent calls see this one.
    setIntent(intent);
    Log.v("fcm token", "onNewIntent " + intent.getStringExtra("tag"));
    if (intent.getExtras() != null) {
      Bundle b = intent.getExtras();

      // Only a "tag" equal to the string "true" takes this branch.
      if (b.get("tag") != null && b.get("tag").equals("true")) {

          RegistrationIntentService.sharedPreferences = getSharedPreferences("gcmmsg", MODE_PRIVATE);
          RegistrationIntentService.sharedPreferences.edit().putString("save", "yes").commit();
          // The handler is bound to the main thread that runs onNewIntent; after gotoNewDelay (500
          // ms) the flag is reset and the page's gotoNew() runs.
          Handler handler = new Handler();
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  RegistrationIntentService.sharedPreferences.edit().putString("save", "empty").commit();
                  webView.loadUrl("javascript: gotoNew()");
                }
              });
            }
          }, gotoNewDelay);
      }else{
          // With "no", checkNotifPage waits 100 ms and calls gotoNew() only if "save" is already
          // "yes".
          checkNotifPage("no");
      }
    }
  }


  /**
   * Requests landscape, then portrait, then UNSPECIFIED, so the last request leaves no orientation
   * held.
   */
  public static void rotateToPortrait() {
    currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public static void rotateToLandscape() {
    currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  /**
   * Instance field read only by onNewIntent as the delay in milliseconds.
   */
  public int gotoNewDelay = 500;

  /**
   * Posts two separate runnables, so ajaxPOST with the stored token (empty text if none) is queued
   * ahead of isShowConsent().
   */
  public static void showConsent() {
    currentActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(currentActivity);
        String firebaseToken = preferences.getString("firebaseToken", "");

        webView.loadUrl("javascript: ajaxPOST(\"" + firebaseToken + "\")");


      }
    });

    currentActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        webView.loadUrl("javascript: isShowConsent()");
      }
    });
  }

  /**
   * Returns true only for ConnectionResult.SUCCESS. Any other result returns false, and the else
   * branch also finishes the activity.
   */
  private static boolean checkPlayServices() {
    GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
    int result = googleAPI.isGooglePlayServicesAvailable(currentActivity);
    if (result != ConnectionResult.SUCCESS) {
      if (googleAPI.isUserResolvableError(result)) {
        googleAPI.getErrorDialog(currentActivity, result, 9000).show();
        Log.i("RegIntentService", "This device is  supported.");
      } else {
        Log.i("RegIntentService", "This device is not supported.");
        currentActivity.finish();
      }
      return false;
    }
    return true;
  }

  /**
   * Consumes the "save" flag. For example, with "yes" and a stored "yes", the page's gotoNew()
   * runs after 5000 ms; with any other argument it runs after 100 ms; with no stored "yes" nothing
   * is scheduled. A null argument throws at the equals call.
   */
  public static void checkNotifPage(String strYes_No){
    // Also sets the shared field that onResume and onNewIntent read.
    RegistrationIntentService.sharedPreferences = currentActivity.getSharedPreferences("gcmmsg", Context.MODE_PRIVATE);

    Log.i("RegIntentService","checkToNewPage  value1:"+RegistrationIntentService.sharedPreferences.getString("save", "empty"));



    //+++++++++++++++++++++++  check  gotoNew ####################
    int timelong = 100;
    if (strYes_No.equals("yes")) {
      timelong = 5000;
    }
    if (RegistrationIntentService.sharedPreferences.getString("save", "empty").equals("yes")) {
      Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // Resetting to "empty" before navigating means a later check will not call gotoNew()
              // again.
              RegistrationIntentService.sharedPreferences.edit().putString("save", "empty").commit();
              webView.loadUrl("javascript: gotoNew()");
            }
          });
        }
      }, timelong);
    }
    //+++++++++++++++++++++++  check  gotoNew ####################

  }

  /**
   * finish is asked for, then System.exit ends the whole process at once.
   */
  public static void exitApp() {
    currentActivity.finish();
    System.exit(0);
  }

  /**
   * Builds a receiver that only logs whether "sentTokenToServer" is true, registers it for
   * "registrationComplete" and starts RegistrationIntentService if Play services report success.
   */
  public static void registerFcm() {


    registrationReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Log.i("RegIntentService", "onReceive=====");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean sentToken = sharedPreferences
                  .getBoolean("sentTokenToServer", false);

        if (sentToken) {
          Log.i("RegIntentService","SENS");
                  } else {
          Log.i("RegIntentService","ERROR");

        }

      }
    };

    // On later calls the field holds a new receiver, but because of receiverRegistered the one
    // registered first stays registered.
    registerTokenReceiver();



    // When services are missing, checkPlayServices shows a dialog or finishes the activity, and no
    // service is started.
    if (checkPlayServices()) {
      Intent intent = new Intent(currentActivity, RegistrationIntentService.class);
      currentActivity.startService(intent);
    }
  }

  /**
   * Unlike onConfigurationChanged, calls doAndroid with only width and height and no orientation
   * letter.
   */
  public static void sendScreenSize() {
    currentActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        webView.loadUrl("javascript: doAndroid(" + viewWidth + "," + viewHeight + ")");
      }
    });
  }

  /**
   * The token is inserted as-is between double quotes; an absent token becomes empty text.
   */
  public static void sendFcmToken() {
    currentActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(currentActivity);
        String firebaseToken = preferences.getString("firebaseToken", "");

        webView.loadUrl("javascript: ajaxPOST(\"" + firebaseToken + "\")");
      }
    });
  }


  /**
   * Does the same as sendFcmToken.
   */
  public static void postFirebaseToken() {
    currentActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(currentActivity);
        String firebaseToken = preferences.getString("firebaseToken", "");

        webView.loadUrl("javascript: ajaxPOST(\"" + firebaseToken + "\")");


      }
    });
  }

  /**
   * Lets the user pick one of three languages and sends the page the code for it, then the stored
   * token one second later.
   */
  public static void showLanguageDialog(final Activity activity) {
    final CharSequence[] items = new CharSequence[] {"English", "繁體", "简体" };
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

    builder.setItems(items, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        String selected_lan = "eng";
        // Index 0, 1 or 2 maps to "eng", "tch" or "sch"; "eng" is the fallback for any other
        // index.
        switch (which) {
          case 0:
            selected_lan = "eng";
            break;
          case 1:
            selected_lan = "tch";
            break;
          case 2:
            selected_lan = "sch";
            break;
        }

        final String langValue = selected_lan;
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {

            webView.loadUrl("javascript: setlang(\"" + langValue + "\")");

            // Created on the UI thread, so the delayed ajaxPOST runs 1000 ms after setlang on that
            // thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                String firebaseToken = preferences.getString("firebaseToken", "");

                webView.loadUrl("javascript: ajaxPOST(\"" + firebaseToken + "\")");


              }
            }, 1000);

          }
        });

        dialog.dismiss();
      }
    });

    builder.create().show();
  }

  /**
   * Shows an ON/OFF choice labelled by g_lang: "eng" and "tch" have their own labels and any other
   * code gets the third set. A null g_lang throws at the first equals call.
   */
  public static void showNotifDialog(final Activity activity , String g_lang) {
    final CharSequence[] items = new CharSequence[] {"ON","OFF" };

    if(g_lang.equals("eng")){
      items[0]="ON";
      items[1]="OFF";
    }else if(g_lang.equals("tch")){
      items[0]="開";
      items[1]="關";
    }else {
      items[0]="开";
      items[1]="关";
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

    builder.setItems(items, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {

        String receiveScript = "true";
        switch (which) {
          case 0:
            receiveScript = "javascript: setReceive_on()";

            break;
          case 1:
            receiveScript = "javascript:setReceive_off()";
            break;
        }

        final String receiveScriptUrl = receiveScript;

        // Runs ajaxAuditPOST with the token, then the chosen receive script, then showPushAlert()
        // only when ON (index 0) was chosen.
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            String firebaseToken = preferences.getString("firebaseToken", "");
            webView.loadUrl("javascript:ajaxAuditPOST(\"" + firebaseToken + "\")");
            webView.loadUrl(receiveScriptUrl);

            if(which==0){
              webView.loadUrl("javascript:showPushAlert()");
            }

          }
        });

        dialog.dismiss();
      }
    });

    builder.create().show();
  }

  public static void requestProfile() {
    currentActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(currentActivity);
        String firebaseToken = preferences.getString("firebaseToken", "");

        // Passes the stored token, or empty text, to the page's ajaxGetProfile.
        webView.loadUrl("javascript: ajaxGetProfile(\"" + firebaseToken + "\")");
      }
    });
  }

  public static void requestSystemParam(final String strShouldCheckVersion) {

    // Only the empty string is skipped; null is not, and string concatenation turns it into the
    // text null in the script.
    if (!"".equals(strShouldCheckVersion)) {
      currentActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          webView.loadUrl("javascript: ajaxGetSystemParam(\"" + strShouldCheckVersion + "\")");
        }
      });
    }
  }

  /**
   * When isEpaLink accepts link, a fixed query is appended and the result is opened if any
   * activity resolves it. Otherwise, for "empty" the store link opens directly when it resolves,
   * and for other languages a localized dialog asks first. Links it does not accept go straight to
   * storeLink.
   */
  public static void openLink(final Context context, final String link, final String storeLink , String language) {

    String appLink = link;
    EpaLinkChecker epaLinkChecker = new EpaLinkChecker();
    if (epaLinkChecker.isEpaLink(link)) {
      appLink = link + "?url=mpfaapp";
      Uri webpage = Uri.parse(appLink);
      Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

      if (intent.resolveActivity(context.getPackageManager()) != null) {
        context.startActivity(intent);
        return;
      }
      String cancelLabel, message, confirmLabel;
      // language must be non-null. "empty" skips the dialog and opens storeLink directly, but only
      // if something resolves it.
      if (language.equals("empty") == false) {
        if(language.equals("eng")){
          cancelLabel = "Cancel";
          message = "\"Fees of Fund\" requires to link to MPFA \"ePA\" app. Install now?";
          confirmLabel = "Confirm";
        }else if(language.equals("tch")){
          cancelLabel = "取消";
          message = "\"基金收費\"需要連結積金局\"個人帳戶\" 程式. 現在安裝?";
          confirmLabel = "確認";
        }else{
          cancelLabel = "取消";
          message = "\"基金收费\" 需要连结积金局\"个人帐户\" 程式. 现在安装 ?";
          confirmLabel = "确认";
        }




        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // The positive button carries the cancel label and does nothing; the negative button
        // carries the confirm label and opens storeLink if it resolves.
        builder.setPositiveButton(cancelLabel, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            // User cancelled the dialog
          }
        });
        builder.setNegativeButton(confirmLabel, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            {

              Uri storePage = Uri.parse(storeLink);
              Intent storeIntent = new Intent(Intent.ACTION_VIEW, storePage);

              if (storeIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(storeIntent);
              }
            }
          }
        });

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
        return;
      }else{
        // No dialog here; if nothing resolves storeLink, nothing happens.
        Uri storePage = Uri.parse(storeLink);
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, storePage);

        if (storeIntent.resolveActivity(context.getPackageManager()) != null) {
          context.startActivity(storeIntent);
        }
        return;
      }
    } else {
      // There is no resolve check on this path, so startActivity throws ActivityNotFoundException
      // when no app handles storeLink.
      Uri storePage = Uri.parse(storeLink);
      Intent storeIntent = new Intent(Intent.ACTION_VIEW, storePage);
      context.startActivity(storeIntent);
    }
  }

  /**
   * The receiver is registered with LocalBroadcastManager, so it receives only broadcasts sent
   * through that manager within this app.
   */
  private static void registerTokenReceiver() {
    if (!receiverRegistered) {
      LocalBroadcastManager.getInstance(currentActivity).registerReceiver(registrationReceiver,
              new IntentFilter("registrationComplete"));
      receiverRegistered = true;
    }
  }


  /**
   * Drops any requested orientation and leaves it UNSPECIFIED.
   */
  public static void unlockOrientation() {
    currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }
}
