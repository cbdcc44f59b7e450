// Stand-in for Apache Cordova's CordovaWebView: holds the engine that owns the WebView.
package org.apache.cordova;

import android.webkit.WebView;

/**
 * A class built from a WebView here; Cordova's CordovaWebView is an interface.
 */
public class CordovaWebView {
  private final CordovaWebViewEngine engine;

  public CordovaWebView(WebView view) {
    engine = new CordovaWebViewEngine(view);
  }

  public CordovaWebViewEngine getEngine() {
    return engine;
  }
}
