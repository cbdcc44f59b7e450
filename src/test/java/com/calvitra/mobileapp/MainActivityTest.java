package com.calvitra.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.LoadedUrls.class)
public class MainActivityTest {
  private static final String START_PAGE = "file:///android_asset/www/index.html";

  @Before
  public void setUp() {
    Host.LoadedUrls.urls.clear();
  }

  @Test
  public void launchLoadsStartPageAndRegistersBridge() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    WebView webView = MainActivity.webView;
    assertEquals(START_PAGE, Host.LoadedUrls.urls.get(0));
    assertTrue(shadowOf(webView).getJavascriptInterface("JSInterface") instanceof JavaScriptInterface);
  }
}
