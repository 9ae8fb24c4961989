/*
 * Exercises the Video tab on top of MediaTabTest, which supplies the folder, the main activity,
 * the tab fragment, and the row, list and menu helpers used here. Each test writes video files
 * with set sizes, modified times and durations, opens tab 1, and acts through toolbar items, row
 * clicks, row menus and dialogs. It then checks the rows, saved settings, toasts, started intents
 * and files on disk. Durations come from Robolectric's ShadowMediaMetadataRetriever, registered by
 * absolute path, so they must be added before the tab reads the folder. List reloads and file work
 * are checked by polling with waitFor, not by one idle.
 */
package com.dralalix.twittadownloader;

import static com.dralalix.twittadownloader.AppTestSupport.choose;
import static com.dralalix.twittadownloader.AppTestSupport.click;
import static com.dralalix.twittadownloader.AppTestSupport.latestMaterialDialog;
import static com.dralalix.twittadownloader.AppTestSupport.menu;
import static com.dralalix.twittadownloader.AppTestSupport.positive;
import static com.dralalix.twittadownloader.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.dralalix.library.utils.ContextChecker;
import com.dralalix.library.utils.SettingsManager;
import com.dralalix.twittadownloader.ui.activitys.PlayerActivity;
import com.dralalix.twittadownloader.ui.fragments.VideoFragment;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Jobs 6-9: the Video tab's list, playing, a video's menu, selection mode. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends MediaTabTest<VideoFragment> {

    /**
     * Creates the file with file(), then registers durationMs as its duration metadata under the
     * same absolute path the app reads. For example, 65_000 is shown as "01:05".
     */
    private File video(String name, int size, long modified, long durationMs) throws Exception {
        File file = file(name, size, modified);
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return file;
    }

    /**
     * The Video tab sits at index 1.
     */
    private void openTab() throws Exception {
        openTab(1, VideoFragment.class);
    }

    /**
     * Opens the menu through the row's own menu button.
     */
    private void openMenuOf(int position, int option) {
        openMenuOf(position, R.id.menuButton, option);
    }

    @Test
    public void listsTheFolderVideosAndRefreshes() throws Exception {
        video("b.mp4", 10, 1000, 65_000);
        video("a.mp4", 10, 2000, 5_000);
        // The jpg must not appear; only the mp4 files are listed.
        Files.write(new File(folder, "picture.jpg").toPath(), new byte[10]);
        openTab();

        assertEquals(List.of("a.mp4", "b.mp4"), names());
        assertEquals("b.mp4", ((TextView) row(1).findViewById(R.id.name)).getText().toString());
        // 65_000 ms is 65 s, which is 1 min 5 s, formatted as "01:05".
        assertEquals("01:05", ((TextView) row(1).findViewById(R.id.duration)).getText().toString());

        // A file added after listing is not shown until a reload. Here the share menu item
        // triggers it, and polling waits for three rows.
        video("c.mp4", 10, 3000, 1_000);
        menu(main, R.id.share);
        waitFor(() -> names().size() == 3);
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() throws Exception {
        openTab();
        // With an empty folder, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void viewTypeSwitchesBetweenListAndGridAndIsKept() throws Exception {
        video("a.mp4", 10, 1000, 1000);
        openTab();
        assertTrue(list().getLayoutManager() instanceof LinearLayoutManager
                && !(list().getLayoutManager() instanceof GridLayoutManager));

        menu(main, R.id.viewType);
        // The first press saves show_type 1 and switches to a grid, showing grid content and
        // hiding list content; the second press saves 2 and returns to a linear list.
        assertEquals(1, SettingsManager.getInstance().getInt("show_type"));
        assertTrue(list().getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.rl_grid_content).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.rl_list_content).getVisibility());

        menu(main, R.id.viewType);
        assertEquals(2, SettingsManager.getInstance().getInt("show_type"));
        assertFalse(list().getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void theListIsShownAgainWhenTheTabViewIsMadeAnewAndARemovedTabIsNotAlive() throws Exception {
        video("a.mp4", 10, 1000, 1000);
        openTab();
        // Detaching and then attaching rebuilds the fragment's view, so the test waits for the new
        // adapter before reading the names.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        waitFor(() -> list().getAdapter() != null);
        assertEquals(List.of("a.mp4"), names());

        main.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        // A removed fragment must not count as alive, and a null context must not either.
        assertFalse(ContextChecker.isFragmentAlive(tab));
        assertFalse(ContextChecker.isContextAlive(null));
    }

    @Test
    public void sortOrdersByNameAddTimeSizeAndDurationAndIsKept() throws Exception {
        video("b.mp4", 300, 1000, 2_000);
        video("c.mp4", 100, 3000, 9_000);
        video("a.mp4", 200, 2000, 1_000);
        openTab();
        // Expected order for each sort index, traced from the files. Add time uses modified
        // ascending (1000, 2000, 3000): b, a, c. Size (300, 200, 100): b, a, c. Duration (9000,
        // 2000, 1000): c, b, a.
        List<List<String>> orders = List.of(
                List.of("a.mp4", "b.mp4", "c.mp4"),  // name
                List.of("b.mp4", "a.mp4", "c.mp4"),  // add time
                List.of("b.mp4", "a.mp4", "c.mp4"),  // size, largest first
                List.of("c.mp4", "b.mp4", "a.mp4")); // duration, longest first
        // Going from 3 down to 0 makes each pick differ from the one before. The saved index is
        // checked at once, while the reorder is awaited.
        for (int index : new int[]{3, 2, 1, 0}) {
            menu(main, R.id.sort);
            choose(latestMaterialDialog(), index);
            assertEquals(index, SettingsManager.getInstance().getInt("sort_index"));
            waitFor(() -> names().equals(orders.get(index)));
        }
    }

    @Test
    public void tappingAVideoPlaysItFullscreenAndBack() throws Exception {
        File file = video("clip.mp4", 10, 1000, 1000);
        openTab();
        click(row(0));

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), intent.getStringExtra("media_url"));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        StandardGSYVideoPlayer view = player.findViewById(R.id.videoPlayer);
        assertEquals("clip.mp4", view.getTitleTextView().getText().toString());

        // Fullscreen turns the screen landscape. The first back press leaves fullscreen and
        // returns to portrait without finishing; the second finishes the player.
        view.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void menuRenamesTheFileOnDisk() throws Exception {
        video("old.mp4", 10, 1000, 1000);
        openTab();
        openMenuOf(0, R.id.fileeditor_filemenu_option2);

        MaterialDialog rename = latestMaterialDialog();
        // The field is prefilled without the extension, so typing "new" keeps .mp4 and renames the
        // file on disk.
        assertEquals("old", DialogInputExtKt.getInputField(rename).getText().toString());
        DialogInputExtKt.getInputField(rename).setText("new");
        positive(rename);
        waitFor(() -> names().equals(List.of("new.mp4")));
        assertTrue(new File(folder, "new.mp4").exists());
        assertFalse(new File(folder, "old.mp4").exists());
    }

    @Test
    public void renameToATakenNameIsRefused() throws Exception {
        video("a.mp4", 10, 1000, 1000);
        video("b.mp4", 10, 1000, 1000);
        openTab();
        openMenuOf(0, R.id.fileeditor_filemenu_option2);
        MaterialDialog rename = latestMaterialDialog();
        // "b" plus .mp4 clashes with an existing file, so a toast appears and a.mp4 stays on disk.
        DialogInputExtKt.getInputField(rename).setText("b");
        positive(rename);

        waitFor(() -> main.getString(R.string.str_repeat_name).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(folder, "a.mp4").exists());
    }

    @Test
    public void menuDeletesAfterConfirming() throws Exception {
        File file = video("gone.mp4", 10, 1000, 1000);
        video("kept.mp4", 10, 1000, 1000);
        openTab();
        openMenuOf(0, R.id.fileeditor_filemenu_option1);

        // The file is removed only after the dialog is confirmed, leaving just the other video.
        positive(latestMaterialDialog());
        waitFor(() -> names().equals(List.of("kept.mp4")));
        assertFalse(file.exists());
    }

    @Test
    public void menuShowsInfoAndShares() throws Exception {
        File file = video("clip.mp4", 2048, 1000, 65_000);
        openTab();
        openMenuOf(0, R.id.fileeditor_filemenu_option3);
        View info = DialogCustomViewExtKt.getCustomView(latestMaterialDialog());
        assertEquals("Path: " + file.getAbsolutePath(), ((TextView) info.findViewById(R.id.info_folder)).getText().toString());
        // Spacing is matched exactly, and 2048 bytes / 1024 gives "2.0KB".
        assertEquals("Duration:  01:05", ((TextView) info.findViewById(R.id.info_duration)).getText().toString());
        assertEquals("Size: 2.0KB", ((TextView) info.findViewById(R.id.info_size)).getText().toString());
        assertEquals("Extension:  mp4", ((TextView) info.findViewById(R.id.info_extension)).getText().toString());

        openMenuOf(0, R.id.fileeditor_filemenu_option4);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is the file Uri of the video's path.
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void selectionModeCountsSelectsAllAndDeletesTheSelected() throws Exception {
        File a = video("a.mp4", 10, 1000, 1000);
        File b = video("b.mp4", 10, 1000, 1000);
        File c = video("c.mp4", 10, 1000, 1000);
        openTab();
        // A long press both starts selection mode and selects row 0, giving "1/3"; the other rows
        // then show checkboxes.
        row(0).performLongClick();
        AppTestSupport.idle();
        assertTrue(tab.isSelectionMode());
        assertEquals("1/3 selected", title());
        assertEquals(View.VISIBLE, row(1).findViewById(androidx.appcompat.R.id.checkbox).getVisibility());

        // In selection mode, a click toggles a row's selection instead of playing it.
        click(row(2));
        assertEquals("2/3 selected", title());
        menu(main, R.id.selectAll);
        assertEquals("3/3 selected", title());

        // Removing all three leaves only the empty view.
        menu(main, R.id.remove);
        positive(latestMaterialDialog());
        waitFor(() -> tab.requireView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertFalse(a.exists() || b.exists() || c.exists());
    }

    @Test
    public void backKeyAndToolbarCloseLeaveSelectionMode() throws Exception {
        video("a.mp4", 10, 1000, 1000);
        video("b.mp4", 10, 1000, 1000);
        openTab();
        menu(main, R.id.selectMode);
        assertTrue(tab.isSelectionMode());
        // The back key leaves selection mode without finishing the activity and hides the
        // checkboxes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(tab.isSelectionMode());
        assertFalse(main.isFinishing());
        assertEquals(View.GONE, row(0).findViewById(androidx.appcompat.R.id.checkbox).getVisibility());

        row(0).performLongClick();
        assertTrue(tab.isSelectionMode());
        // The toolbar close button also leaves selection mode.
        AppTestSupport.clickToolbarClose(main);
        assertFalse(tab.isSelectionMode());
    }

    @Test
    public void selectionRefusesNothingSelectedAndShowsInfoOfOneOrSeveral() throws Exception {
        video("a.mp4", 1024, 1000, 1000);
        video("b.mp4", 2048, 1000, 1000);
        openTab();
        menu(main, R.id.selectMode);
        // With nothing selected, remove and info only show toasts.
        menu(main, R.id.remove);
        assertEquals(main.getString(R.string.selection_empty), ShadowToast.getTextOfLatestToast());
        menu(main, R.id.info);
        assertEquals(main.getString(R.string.selection_empty_info), ShadowToast.getTextOfLatestToast());

        click(row(0));
        menu(main, R.id.info);
        // With one row selected, the info dialog is titled with that file's name.
        assertEquals("a.mp4", ((TextView) latestMaterialDialog().findViewById(com.afollestad.materialdialogs.R.id.md_text_title)).getText().toString());

        click(row(1));
        menu(main, R.id.info);
        View info = DialogCustomViewExtKt.getCustomView(latestMaterialDialog());
        // With two rows selected, it shows the count and the total size: 1024 + 2048 = 3072 bytes,
        // "3.0KB". Note there is no space before "item(s)".
        assertEquals("Count: 2item(s)", ((TextView) info.findViewById(R.id.info_count)).getText().toString());
        assertEquals("Size: 3.0KB", ((TextView) info.findViewById(R.id.info_size)).getText().toString());
    }
}
