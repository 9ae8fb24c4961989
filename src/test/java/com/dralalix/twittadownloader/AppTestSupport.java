package com.dralalix.twittadownloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import com.dralalix.library.utils.ClickThrottle;
import com.dralalix.library.utils.SettingsManager;
import com.dralalix.library.utils.ToastUtils;

import com.dralalix.twittadownloader.ui.activitys.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the app's static state made new for each test, clicks, waiting. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Robolectric gives each test a new Application; the app's singletons are made anew with it. */
    public static void resetAppState() {
        // A scan still running from the previous test may have pointed Robolectric's external storage at that test's folder
        ShadowEnvironment.reset();
        ReflectionHelpers.setStaticField(SettingsManager.class, "instance", null);
        SettingsManager.init(RuntimeEnvironment.getApplication());
        // Drops the default bus so subscribers registered by earlier tests receive nothing.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Without this, a toast from the previous test within two seconds would hide this test's
        // first toast.
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
        // Registered under MediaStore's own authority, so the app's delete and update calls reach
        // this provider and get 0 rows.
        Robolectric.setupContentProvider(MediaStoreWithoutOurFiles.class, MediaStore.AUTHORITY);
    }

    /**
     * Android's MediaStore as it answers for files it has not scanned: nothing to delete or update.
     * (Robolectric's own fake throws there, where Android answers 0.)
     */
    public static class MediaStoreWithoutOurFiles extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A user's tap: the click throttle's half second has passed. */
    public static void click(View view) {
        // Each click counts, however soon it follows the last one.
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);
        view.performClick();
        idle();
    }

    /** ToastUtils shows one toast per two seconds of wall-clock time. */
    public static void allowNextToast() {
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
    }

    public static void idle() {
        // Runs every task that is already due on the main looper. Background threads are not
        // waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Moves the looper's clock forward, so delayed posts within millis run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Uses the wall clock because background work runs in real time. The wait fails after 10
        // s, and the looper is drained every 20 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }

    /** The main screen as the splash starts it, on the given tab (0 Home, 1 Video, 2 Photo). */
    public static MainActivity startMain(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets posted start-up work run before the tab is switched.
        idle();
        ((ViewPager) main.findViewById(R.id.main_view_pager)).setCurrentItem(tab);
        idle();
        return main;
    }

    /** Taps an item of the main screen's options menu. */
    public static void menu(MainActivity main, int id) {
        // Resets the click throttle so a menu tap right after another still counts.
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);
        ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** The close button that selection and edit mode put in the toolbar's navigation place. */
    public static void clickToolbarClose(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.main_toolbar);
        // The first ImageButton child is taken as the close button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no close button");
    }

    public static MaterialDialog latestMaterialDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Lays out a list (a dialog's or a tab's) so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        // A fixed 1000x4000 size lays out enough rows that findViewHolderForAdapterPosition finds
        // them. Rows past that height stay unbound and give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Taps row `index` of a list dialog, then its positive button. */
    public static void choose(MaterialDialog dialog, int index) {
        // Fails with a null holder when row index has not been laid out.
        laidOut(DialogListExtKt.getRecyclerView(dialog)).findViewHolderForAdapterPosition(index).itemView.performClick();
        positive(dialog);
    }

    public static void positive(MaterialDialog dialog) {
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        idle();
    }
}
