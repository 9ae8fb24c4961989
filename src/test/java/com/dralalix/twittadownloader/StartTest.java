/*
 * Launches the splash as the launcher would, answers its storage request three ways and checks
 * where each answer leads. A grant starts the main screen exactly once and finishes the splash; a
 * permanent denial opens the EasyPermissions settings holder; a denial that still allows a
 * rationale only finishes the splash. launchSplash, answer and nextScreen must run in that order,
 * because the request must already be recorded when answer reads it. Native graphics mode lets the
 * grant test draw the real main screen into a PNG.
 */
package com.dralalix.twittadownloader;

import static com.dralalix.twittadownloader.AppTestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dralalix.twittadownloader.ui.activitys.MainActivity;
import com.dralalix.twittadownloader.ui.activitys.SplashActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/** Job 1: the launcher's splash asks for storage, then the main screen opens with its tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Used both for the grant and as the result's permission array, so both match the request.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        AppTestSupport.resetAppState();
    }

    private SplashActivity launchSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Lets 2500 ms of scheduled looper work run, so a delayed permission request is recorded
        // before answer reads it.
        idleFor(2500);
        return splash;
    }

    /**
     * Checks that the request used code 123 with storage first. Only a grant updates the shadow
     * app, so later permission checks see it; the result is then delivered directly to the
     * activity.
     */
    private void answer(SplashActivity splash, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        splash.onRequestPermissionsResult(123, STORAGE, new int[]{result});
    }

    /** The next screen the splash started, past Android's own permission dialog. */
    private Intent nextScreen(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records a permission request as a started activity with this action, so
        // skipping those leaves only the app's own screens; returns null once no started intent
        // remains.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void grantedStorageOpensMainScreenWithItsTabs() throws Exception {
        SplashActivity splash = launchSplash();
        answer(splash, PackageManager.PERMISSION_GRANTED);

        // every screen the splash started, past Android's own permission dialog: one main screen
        Intent next = null;
        int mainScreens = 0;
        // Drains every recorded start; only MainActivity intents are counted, and the last one is
        // kept to build the screen.
        for (Intent started = nextScreen(splash); started != null; started = nextScreen(splash)) {
            if (MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                mainScreens++;
                next = started;
            }
        }
        assertEquals(1, mainScreens);
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppTestSupport.idle();
        SlidingTabLayout tabs = main.findViewById(R.id.tab_layout);
        // Checks the tab count and the exact titles in order.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home", tabs.getTitleView(0).getText().toString());
        assertEquals("Video", tabs.getTitleView(1).getText().toString());
        assertEquals("Photo", tabs.getTitleView(2).getText().toString());
        assertTrue(main.findViewById(R.id.et_home).isShown());
        assertTrue(main.findViewById(R.id.tvDownload).isShown());

        // a look at the screen: target/main-screen.png
        View root = main.getWindow().getDecorView();
        // Sized from the decor view after setup has laid it out; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void deniedForGoodShowsTheSettingsDialog() {
        SplashActivity splash = launchSplash();
        // No rationale flag is set here, so the denial counts as permanent.
        answer(splash, PackageManager.PERMISSION_DENIED);

        Intent next = nextScreen(splash);
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void plainDenialFinishesTheSplash() {
        SplashActivity splash = launchSplash();
        // not "never ask again": Android would still show the rationale
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        answer(splash, PackageManager.PERMISSION_DENIED);

        assertTrue(splash.isFinishing());
        // Nothing may follow the permission dialog.
        assertEquals(null, nextScreen(splash));
    }
}
