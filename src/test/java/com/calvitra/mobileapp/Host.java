/*
 * Plays the device's side for the tests and AppStart. The LoadedUrls shadow records each WebView
 * load in a static list that callers read and clear. prepareDevice must run before the code checks
 * for Play services or opens http(s) links: it installs the Play services package that the
 * GoogleApiAvailability stub looks for, and a browser that can resolve those links.
 * runStartedServices runs the services that were only queued, in the same thread, and then drains
 * the main looper.
 */
package com.calvitra.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** Android's part, as the host plays it for the tests and AppStart. */
public final class Host {

  /** Records every URL that a WebView loads, in order, and the initial scale it is given. */
  @Implements(WebView.class)
  public static class LoadedUrls extends ShadowWebView {
    /**
     * Static, and never cleared here, so it collects loads from every WebView in the run;
     * MainActivityTest.launch and AppStart.report clear it.
     */
    public static final List<String> urls = new ArrayList<>();
    /**
     * Only this field records the scale, because super is not called; it keeps the last value
     * given.
     */
    public static int initialScale;

    @Implementation
    @Override
    protected void loadUrl(String url) {
      urls.add(url);
      // Calling super keeps ShadowWebView's own record, which the tests read through
      // getLastLoadedUrl.
      super.loadUrl(url);
    }

    @Implementation
    protected void setInitialScale(int scale) {
      initialScale = scale;
    }
  }

  /** A device with Google Play services and a browser for http(s) links. */
  public static void prepareDevice() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    PackageInfo playServices = new PackageInfo();
    playServices.packageName = "com.google.android.gms";
    // getPackageInfo then finds this package, and that is the only check the GoogleApiAvailability
    // stub makes.
    pm.installPackage(playServices);
    installViewer(new ComponentName("com.android.browser", "com.android.browser.Browser"), "http", "https");
  }

  /** Installs an activity that views links of the given schemes. */
  public static void installViewer(ComponentName activity, String... schemes) {
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    pm.addActivityIfNotPresent(activity);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    // Implicit startActivity intents carry CATEGORY_DEFAULT, and Android resolves them only to
    // filters that list it.
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    for (String scheme : schemes) {
      filter.addDataScheme(scheme);
    }
    pm.addIntentFilterForActivity(activity, filter);
  }

  /** Runs the services that the app started, as Android would, then the main looper. */
  public static void runStartedServices() throws Exception {
    Intent intent;
    // Loops until the queue is empty, so services started while earlier ones run are also run.
    while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      Class<? extends Service> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
      // Starts with flags 0 and startId 1, as the first start of the service would.
      Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
      if (service instanceof IntentService) {
        // onStartCommand only posts the work to the IntentService's private worker looper, held in
        // its mServiceLooper field; onHandleIntent runs only when that looper is idled.
        Looper worker = ReflectionHelpers.getField(service, "mServiceLooper");
        shadowOf(worker).idle();
      }
    }
    // Drains the main looper afterwards, so work the services posted back to it, such as URL
    // loads, is done before this returns.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Host() {
  }
}
