/*
 * Exposes a set of callbacks that the page's script calls to reach native code: each
 * @JavascriptInterface method is reachable from the page under the name MainActivity registers,
 * "JSInterface". Nearly every call forwards at once to a static MainActivity method, which acts
 * through MainActivity's static activity and web view, so MainActivity.onCreate must have run
 * first. Only height, width and ORIENTATION return values to the script; the other methods return
 * nothing and reply, if at all, by having MainActivity run script in the page.
 */
package com.calvitra.mobileapp;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JavaScriptInterface {

  private Activity activity;
  private WebView webView;

  /**
   * Instantiate the interface and set the context
   */
  public JavaScriptInterface(Activity activity, WebView webView) {

    this.activity = activity;
    this.webView = webView;
  }

  @JavascriptInterface


  public void showConsent() {
    MainActivity.showConsent();
  }

  @JavascriptInterface
  public void FCM_register() {
    MainActivity.registerFcm();
  }

  @JavascriptInterface
  public void check_notif(String strYes_No) {
    MainActivity.checkNotifPage(strYes_No);
  }

  @JavascriptInterface
  public void changeLan() {

    MainActivity.postFirebaseToken();
  }

  @JavascriptInterface
  public void sendFCM() {

    MainActivity.sendFcmToken();
  }


  @JavascriptInterface
  public void selectDialog() {
    MainActivity.showLanguageDialog(this.activity);
  }

  /**
   * selected_notif is the current language code, and MainActivity.showNotifDialog uses it only to
   * pick the labels of the two choices.
   */
  @JavascriptInterface
  public void selectDialog_notif(final String selected_notif) {

    MainActivity.showNotifDialog(this.activity, selected_notif);
  }


  @JavascriptInterface
  public void rotaLtoP() {
    MainActivity.rotateToPortrait();
  }

  @JavascriptInterface
  public void rotaPtoL() {
    MainActivity.rotateToLandscape();
  }

  @JavascriptInterface
  public void backrefresh() {
    MainActivity.sendScreenSize();

  }


  /**
   * Logs link and storeLink, then lets MainActivity.openLink decide whether to open link, ask
   * first, or go straight to storeLink.
   */
  @JavascriptInterface
  public void picker(final String link, final String storeLink, final String language) {

    Log.i("select picker","pickeerr+store:"+link+"__:"+storeLink);
    MainActivity.openLink(activity, link, storeLink , language);
  }

  @JavascriptInterface
  public void getProfile() {
    MainActivity.requestProfile();
  }

  @JavascriptInterface
  public void exitApp() {
    MainActivity.exitApp();
  }

  /**
   * Returns the value computed in MainActivity.onCreate and again on each rotation; before that it
   * is the default 800, and width() is 480.
   */
  @JavascriptInterface
  public int height() {
    return MainActivity.viewHeight;
  }

  @JavascriptInterface
  public int width() {
    return MainActivity.viewWidth ;
  }

  @JavascriptInterface
  public String ORIENTATION() {
    // Any orientation other than landscape, including an undefined or square one, is reported as
    // "P".
    if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      return "L";
    } else {
      return "P";
    }

  }


  @JavascriptInterface
  public void getSystemParam(String strShouldCheckVersion) {
    MainActivity.requestSystemParam(strShouldCheckVersion);
  }
}
