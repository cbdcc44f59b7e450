/*
 * Tests MainActivity and its JavaScriptInterface bridge under Robolectric. Before each test,
 * launch starts a fresh activity, stores the token "tok" and clears the recorded URLs. Each test
 * then calls bridge methods and checks the javascript: URLs that Host.LoadedUrls records, along
 * with dialogs, preferences and started activities. Delays are checked by advancing the main
 * looper's clock exactly. The "save" flag in the "gcmmsg" preferences decides whether a new page
 * is opened.
 */
package com.calvitra.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.calvitra.mobileapp.fcm.RegistrationIntentService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.LoadedUrls.class)
public class MainActivityTest {
  /**
   * After launch the start page no longer appears in urls, so tests check it through
   * getLastLoadedUrl.
   */
  private static final String START_PAGE = "file:///android_asset/www/index.html";
  private static final String STORE = "https://store.example/epa";
  /**
   * The same list object as Host.LoadedUrls.urls, so clearing either clears both.
   */
  private static final List<String> urls = Host.LoadedUrls.urls;

  private ActivityController<MainActivity> controller;
  private MainActivity activity;
  private JavaScriptInterface bridge;

  @Before
  public void launch() {
    // The field is static, so without this it would keep whatever an earlier test in the same JVM
    // left in it.
    RegistrationIntentService.sharedPreferences = null;
    controller = Robolectric.buildActivity(MainActivity.class);
    activity = controller.setup().get();
    bridge = (JavaScriptInterface) shadowOf(MainActivity.webView).getJavascriptInterface("JSInterface");
    // commit writes the token synchronously. Every expected ajaxPOST("tok") and similar call
    // depends on this value.
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("firebaseToken", "tok").commit();
    // Cleared after setup, so each test's lists hold only the URLs its own calls caused.
    urls.clear();
  }

  private SharedPreferences gcmmsg() {
    return activity.getSharedPreferences("gcmmsg", 0);
  }

  private static void idle(long millis) {
    // idleFor moves the clock forward and runs every task that falls due within that span, and no
    // later ones.
    shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
  }

  /** gotoNew() loads only once the delay has passed, and the save flag is reset with it. */
  private void assertGotoNewAfter(long millis) {
    // The split into millis - 1 and then 1 pins the delay exactly: for 500, nothing has loaded at
    // 499 ms and gotoNew() has loaded at 500 ms.
    idle(millis - 1);
    assertTrue(urls.isEmpty());
    idle(1);
    assertEquals(Arrays.asList("javascript: gotoNew()"), urls);
    assertEquals("empty", gcmmsg().getString("save", "x"));
  }

  private static AlertDialog dialog() {
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static Intent startedActivity() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void launchLoadsStartPageRegistersBridgeAndSizesView() {
    assertEquals(START_PAGE, shadowOf(MainActivity.webView).getLastLoadedUrl());
    assertTrue(shadowOf(MainActivity.webView).getJavascriptInterface("JSInterface") instanceof JavaScriptInterface);
    // Robolectric's screen is 320x470 px: the height is max(h, w) - 200.
    assertEquals(320, MainActivity.viewWidth);
    assertEquals(270, MainActivity.viewHeight);
    // 320 px of the 480 px design width: ceil(66.7) percent.
    assertEquals(67, Host.LoadedUrls.initialScale);
    // The default is also "empty", so this passes whether the key is stored or absent.
    assertEquals("empty", gcmmsg().getString("save", "empty"));

    Robolectric.buildActivity(MainActivity.class,
        new Intent(activity, MainActivity.class).putExtra("tag", "x")).setup();
    // A launch whose intent carries a "tag" extra sets save to "yes".
    assertEquals("yes", gcmmsg().getString("save", "empty"));
  }

  @Test
  public void rotationTellsPageAndBridgeTheNewSize() {
    // Landscape swaps the screen to 470x320, so the width becomes 470 while the height stays
    // max(470, 320) - 200 = 270.
    RuntimeEnvironment.setQualifiers("+land");
    controller.configurationChange();
    assertEquals(Arrays.asList("javascript: doAndroid(470,270,'L')"), urls);
    assertEquals(470, bridge.width());
    assertEquals(270, bridge.height());
    assertEquals("L", bridge.ORIENTATION());

    RuntimeEnvironment.setQualifiers("+port");
    controller.configurationChange();
    // Index 1, because urls is not cleared between the two rotations.
    assertEquals("javascript: doAndroid(320,270,'P')", urls.get(1));
    assertEquals(320, bridge.width());
  }

  @Test
  public void resumeOnSdk17To18ReloadsStartPageUnlessSaveIsYes() {
    bridge.check_notif("no");
    // sdkVersion is static and set directly, so each test chooses the SDK branch itself.
    MainActivity.sdkVersion = 18;
    controller.pause().resume();
    assertEquals(Arrays.asList(START_PAGE), urls);

    gcmmsg().edit().putString("save", "yes").commit();
    // With save "yes" on SDK 18, and then with save "empty" on SDK 19, neither resume reloads, so
    // the count stays at 1.
    controller.pause().resume();
    MainActivity.sdkVersion = 19;
    gcmmsg().edit().putString("save", "empty").commit();
    controller.pause().resume();
    assertEquals(1, urls.size());
  }

  @Test
  public void notificationTapWhileRunningOpensNewPage() {
    // A tag of "true" arriving while the activity runs sets save to "yes" and loads gotoNew()
    // after 500 ms.
    controller.newIntent(new Intent().putExtra("tag", "true"));
    assertEquals("yes", gcmmsg().getString("save", "empty"));
    assertGotoNewAfter(500);

    // Another tag goes through checkNotifPage("no"): 100 ms when save is "yes".
    gcmmsg().edit().putString("save", "yes").commit();
    controller.newIntent(new Intent().putExtra("tag", "other"));
    // This is the third load here: the first gotoNew() and the one this tag causes make
    // urls.size() 2.
    idle(100);
    assertEquals(2, urls.size());
  }

  @Test
  public void showConsentPostsTokenThenAsksForConsent() {
    bridge.showConsent();
    // The order matters: the token is posted before the page is asked to show consent.
    assertEquals(Arrays.asList("javascript: ajaxPOST(\"tok\")", "javascript: isShowConsent()"), urls);
  }

  @Test
  public void fcmRegisterWithoutPlayServicesShowsDialogOnly() {
    // Without prepareDevice the stub reports Play services missing, so only the error dialog
    // appears and no registration service is queued.
    bridge.FCM_register();
    assertTrue(dialog().isShowing());
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
  }

  @Test
  public void fcmRegisterStoresSubscribesPostsAndBroadcastsToken() throws Exception {
    Host.prepareDevice();
    bridge.FCM_register();
    // FCM_register only queues the registration service; runStartedServices runs it and its
    // follow-up work.
    Host.runStartedServices();
    // The stub's token is random for each process, so the test compares it with itself rather than
    // with a literal.
    String token = FirebaseInstanceId.getInstance().getToken();
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    assertEquals(token, preferences.getString("firebaseToken", ""));
    assertTrue(preferences.getBoolean("sentTokenToServer", false));
    assertEquals(Arrays.asList("javascript: ajaxPOST(\"" + token + "\")"), urls);
    assertTrue(FirebaseMessaging.getInstance().getTopics().contains("global"));
    assertTrue(ShadowLog.getLogsForTag("RegIntentService").stream().anyMatch(log -> log.msg.equals("onReceive=====")));
  }

  @Test
  public void checkNotifOpensNewPageOnlyWhenSaveIsYes() {
    bridge.check_notif("no");
    // With save not "yes", "no" loads nothing even after 10 s.
    idle(10000);
    assertTrue(urls.isEmpty());

    gcmmsg().edit().putString("save", "yes").commit();
    bridge.check_notif("yes");
    // check_notif("yes") waits 5000 ms before gotoNew(), where a notification intent waits 500.
    assertGotoNewAfter(5000);

    gcmmsg().edit().putString("save", "yes").commit();
    bridge.check_notif("no");
    // "no" with save "yes" loads after 100 ms, the second URL of this test.
    idle(100);
    assertEquals(2, urls.size());
  }

  @Test
  public void changeLanAndSendFcmPostToken() {
    bridge.changeLan();
    bridge.sendFCM();
    assertEquals(Arrays.asList("javascript: ajaxPOST(\"tok\")", "javascript: ajaxPOST(\"tok\")"), urls);
  }

  @Test
  public void selectDialogSetsLanguageThenPostsToken() {
    bridge.selectDialog();
    // The item order fixes the mapping, so index 1 ("繁體") gives setlang("tch").
    assertEquals(Arrays.asList("English", "繁體", "简体"), Arrays.asList(shadowOf(dialog()).getItems()));
    shadowOf(dialog()).clickOnItem(1);
    assertEquals(Arrays.asList("javascript: setlang(\"tch\")"), urls);
    // The token POST follows the setlang call within 1000 ms.
    idle(1000);
    assertEquals("javascript: ajaxPOST(\"tok\")", urls.get(1));
  }

  @Test
  public void selectDialogNotifLabelsFollowLanguage() {
    // Each row holds the language code and then the expected on and off labels.
    String[][] labels = {{"eng", "ON", "OFF"}, {"tch", "開", "關"}, {"sch", "开", "关"}};
    for (String[] expected : labels) {
      bridge.selectDialog_notif(expected[0]);
      assertEquals(Arrays.asList(expected[1], expected[2]), Arrays.asList(shadowOf(dialog()).getItems()));
    }
  }

  @Test
  public void selectDialogNotifOnAlsoShowsPushAlertOffDoesNot() {
    bridge.selectDialog_notif("eng");
    shadowOf(dialog()).clickOnItem(0);
    // Compared as exact strings, so the spacing after "javascript:", which differs between calls,
    // matters.
    assertEquals(Arrays.asList("javascript:ajaxAuditPOST(\"tok\")", "javascript: setReceive_on()",
        "javascript:showPushAlert()"), urls);
    urls.clear();
    bridge.selectDialog_notif("eng");
    shadowOf(dialog()).clickOnItem(1);
    assertEquals(Arrays.asList("javascript:ajaxAuditPOST(\"tok\")", "javascript:setReceive_off()"), urls);
  }

  @Test
  public void rotaCallsLeaveOrientationUnlocked() {
    // Locking first shows that the rota call itself resets the orientation to unspecified.
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    bridge.rotaLtoP();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    bridge.rotaPtoL();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
  }

  @Test
  public void backrefreshSendsWidthAndHeight() {
    bridge.backrefresh();
    // Unlike the rotation callback, backrefresh passes no orientation letter.
    assertEquals(Arrays.asList("javascript: doAndroid(320,270)"), urls);
  }

  @Test
  public void pickerOpensResolvableEpaLinkOrStoreDirectly() throws Exception {
    Host.prepareDevice();
    bridge.picker("https://epa.example/fees", STORE, "eng");
    // A link an installed activity can resolve is opened with "?url=mpfaapp" appended; here the
    // browser from prepareDevice resolves it.
    assertEquals("https://epa.example/fees?url=mpfaapp", startedActivity().getDataString());
    bridge.picker("epa://home", STORE, "empty");
    assertEquals(STORE, startedActivity().getDataString());
    // An https link whose host does not begin with "epa." goes to the store even though the
    // browser could open it.
    bridge.picker("https://www.example.com/fees", STORE, "eng");
    assertEquals(STORE, startedActivity().getDataString());
    assertNull(dialog());

    // With the ePA app installed, an epa:// link opens it.
    Host.installViewer(new ComponentName("example.epa", "example.epa.Main"), "epa");
    bridge.picker("epa://home", STORE, "eng");
    assertEquals("epa://home?url=mpfaapp", startedActivity().getDataString());
    assertNull(dialog());
  }

  @Test
  public void pickerAsksInPageLanguageBeforeOpeningStore() throws Exception {
    Host.prepareDevice();
    bridge.picker("epa://home", STORE, "tch");
    // For "tch" an unresolvable link opens nothing at first and asks in Chinese.
    assertNull(startedActivity());
    assertTrue(shadowOf(dialog()).getMessage().toString().contains("基金收費"));
    assertEquals("確認", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    // idle(0) runs tasks already due, so the store opens only after the click has been handled on
    // the main looper.
    idle(0);
    assertEquals(STORE, startedActivity().getDataString());
  }

  @Test
  public void getProfileRequestsProfileWithToken() {
    bridge.getProfile();
    assertEquals(Arrays.asList("javascript: ajaxGetProfile(\"tok\")"), urls);
  }

  @Test
  public void exitAppFinishesAndExitsProcess() {
    SecurityManager previous = System.getSecurityManager();
    int[] status = {-1};
    // checkPermission allows everything else; checkExit records the code and throws, so
    // System.exit cannot end the test JVM.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) {
      }

      @Override
      public void checkExit(int code) {
        status[0] = code;
        throw new SecurityException("exit " + code);
      }
    });
    try {
      bridge.exitApp();
      fail("exitApp returned");
    } catch (SecurityException expected) {
      // System.exit was called.
    } finally {
      // Restored in finally so later tests run under the previous security manager.
      System.setSecurityManager(previous);
    }
    // The activity is finished before the process exits with status 0.
    assertTrue(activity.isFinishing());
    assertEquals(0, status[0]);
  }

  @Test
  public void bridgeReportsSizeAndOrientation() {
    assertEquals(320, bridge.width());
    assertEquals(270, bridge.height());
    assertEquals("P", bridge.ORIENTATION());
  }

  @Test
  public void getSystemParamSendsValueButNotEmpty() {
    // An empty value loads nothing, so only the "v" call appears.
    bridge.getSystemParam("");
    bridge.getSystemParam("v");
    assertEquals(Arrays.asList("javascript: ajaxGetSystemParam(\"v\")"), urls);
  }
}
