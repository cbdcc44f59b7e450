// Stand-in for Apache Cordova's CordovaWebViewEngine: gives the android.webkit.WebView it wraps.
package org.apache.cordova;

import android.view.View;
import android.webkit.WebView;

/**
 * A class here; Cordova's CordovaWebViewEngine is an interface.
 */
public class CordovaWebViewEngine {
  private final WebView view;

  public CordovaWebViewEngine(WebView view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }
}
