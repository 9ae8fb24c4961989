/*
 * Tests of the Photo tab at position 2, built on MediaTabTest. Each test writes files into the
 * download folder, opens the tab and drives it through the toolbar menu, row taps, row menus and
 * the dialogs they open. The checks read the adapter's names, row views, the action bar title,
 * saved settings, files on disk, the latest toast and the activities the screen starts. Reloads
 * post back to the main looper, so results that follow a reload are awaited with waitFor instead
 * of being asserted at once.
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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.dralalix.library.selection.PathSelector;
import com.dralalix.library.utils.SettingsManager;
import com.dralalix.twittadownloader.ui.activitys.PhotoActivity;
import com.dralalix.twittadownloader.ui.fragments.PhotoFragment;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Jobs 10-13: the Photo tab's list, viewing a photo, a photo's menu, edit mode. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest extends MediaTabTest<PhotoFragment> {

    private void openTab() throws Exception {
        openTab(2, PhotoFragment.class);
    }

    /**
     * Each row's menu is opened through its more_btn.
     */
    private void openMenuOf(int position, int option) {
        openMenuOf(position, R.id.more_btn, option);
    }

    @Test
    public void listsTheFolderImagesAndRefreshes() throws Exception {
        file("b.png", 10, 1000);
        file("a.jpg", 10, 2000);
        file("clip.mp4", 10, 1000);
        openTab();
        // clip.mp4 is missing from the names, so only the images are listed.
        assertEquals(List.of("a.jpg", "b.png"), names());
        assertEquals("b.png", text(row(1), R.id.image_name_tv));

        // A file added after loading appears only after the refresh item, and the reload is
        // awaited.
        file("c.jpeg", 10, 3000);
        menu(main, R.id.refresh);
        waitFor(() -> names().size() == 3);
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() throws Exception {
        openTab();
        assertEquals(View.VISIBLE, emptyView().getVisibility());
        assertEquals(main.getString(R.string.tip_photo_empty), text(emptyView(), R.id.tv_empty_view));
    }

    @Test
    public void layoutSwitchesBetweenListAndGridAndIsKept() throws Exception {
        file("a.png", 10, 1000);
        openTab();
        menu(main, R.id.layout);
        // show_photo_type 1 means grid and 2 means list; each tap of the layout item switches the
        // layout and saves the value.
        assertEquals(1, SettingsManager.getInstance().getInt("show_photo_type"));
        assertTrue(list().getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.rl_grid_content).getVisibility());

        menu(main, R.id.layout);
        assertEquals(2, SettingsManager.getInstance().getInt("show_photo_type"));
        assertFalse(list().getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.rl_list_content).getVisibility());
    }

    @Test
    public void theListIsShownAgainWhenTheTabViewIsMadeAnew() throws Exception {
        file("a.png", 10, 1000);
        openTab();
        // Detaching and attaching destroys and rebuilds the tab's view, and the new view must be
        // filled again.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        waitFor(() -> list().getAdapter() != null);
        assertEquals(List.of("a.png"), names());
    }

    @Test
    public void sortOrdersByNameAddTimeAndSizeAndIsKept() throws Exception {
        // Sizes 300, 100, 200 and times 1000, 3000, 2000 give by name a,b,c, by add time
        // b(1000),a(2000),c(3000), and by size with the largest first b(300),a(200),c(100).
        file("b.png", 300, 1000);
        file("c.png", 100, 3000);
        file("a.png", 200, 2000);
        openTab();
        List<List<String>> orders = List.of(
                List.of("a.png", "b.png", "c.png"),  // name
                List.of("b.png", "a.png", "c.png"),  // add time
                List.of("b.png", "a.png", "c.png")); // size, largest first
        // Each chosen dialog row is saved as sort_photo_index and selects orders.get(index): 2 is
        // size, 1 is add time, 0 is name.
        for (int index : new int[]{2, 1, 0}) {
            menu(main, R.id.sort);
            choose(latestMaterialDialog(), index);
            assertEquals(index, SettingsManager.getInstance().getInt("sort_photo_index"));
            waitFor(() -> names().equals(orders.get(index)));
        }
    }

    @Test
    public void tappingAPhotoShowsItAndTapsToggleTheTitle() throws Exception {
        File file = new File(folder, "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40x30 PNG, so the viewer has an actual bitmap to decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        openTab();
        click(row(0));

        // The row tap starts PhotoActivity with the file's absolute path as photo_url; Robolectric
        // only records the intent, so the viewer is built from it by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), intent.getStringExtra("photo_url"));
        PhotoActivity viewer = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        assertEquals("picture.png", text(viewer.getWindow().getDecorView(), R.id.tv_photo_title));
        // The wait below compares width*3 with height*4, which holds for 40x30 at any scale: 40*3
        // = 120 = 30*4.
        PhotoView image = viewer.findViewById(R.id.iv_photo);
        // the 40x30 picture itself (not the placeholder), fitted to the screen's width
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && image.getDrawable().getIntrinsicWidth() * 3 == image.getDrawable().getIntrinsicHeight() * 4);

        View titleBar = viewer.findViewById(R.id.ll_title);
        // Each tap on the image toggles the title bar between INVISIBLE and VISIBLE; a tap on the
        // title finishes the viewer.
        click(image);
        assertEquals(View.INVISIBLE, titleBar.getVisibility());
        click(image);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        click(viewer.findViewById(R.id.tv_photo_title));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void menuRenamesTheFileOnDiskAndRefusesATakenName() throws Exception {
        file("old.png", 10, 1000);
        file("taken.png", 10, 1000);
        openTab();
        // option2 opens the rename dialog, prefilled with the name without its extension.
        openMenuOf(0, R.id.fileeditor_filemenu_option2);
        MaterialDialog rename = latestMaterialDialog();
        assertEquals("old", DialogInputExtKt.getInputField(rename).getText().toString());
        DialogInputExtKt.getInputField(rename).setText("new");
        positive(rename);
        // The extension is kept, so "new" becomes new.png on disk.
        waitFor(() -> names().equals(List.of("new.png", "taken.png")));
        assertFalse(new File(folder, "old.png").exists());

        // new.png is row 0 again, ahead of taken.png; a name already in use gives the repeat-name
        // toast and leaves new.png in place.
        openMenuOf(0, R.id.fileeditor_filemenu_option2);
        rename = latestMaterialDialog();
        DialogInputExtKt.getInputField(rename).setText("taken");
        positive(rename);
        waitFor(() -> main.getString(R.string.str_repeat_name).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(folder, "new.png").exists());
    }

    @Test
    public void menuDeletesAfterConfirming() throws Exception {
        File file = file("gone.png", 10, 1000);
        file("kept.png", 10, 1000);
        openTab();
        // option1 asks for confirmation, and the file is deleted after the positive button.
        openMenuOf(0, R.id.fileeditor_filemenu_option1);
        positive(latestMaterialDialog());
        waitFor(() -> names().equals(List.of("kept.png")));
        assertFalse(file.exists());
    }

    @Test
    public void menuShowsInfoAndShares() throws Exception {
        File file = file("picture.png", 2048, 1000);
        openTab();
        openMenuOf(0, R.id.fileeditor_filemenu_option3);
        View info = DialogCustomViewExtKt.getCustomView(latestMaterialDialog());
        assertEquals("Path: " + file.getAbsolutePath(), text(info, R.id.tv_path));
        // 2048 bytes show as 2.0KB, since 2048 / 1024 = 2.
        assertEquals("Total size: 2.0KB", text(info, R.id.tv_sum_size));
        // A modification time 1000 ms after the epoch formats with a year starting with 19 in any
        // time zone.
        assertTrue(text(info, R.id.tv_modify_time).startsWith("Date: 19"));

        // option4 starts a chooser that wraps a send intent carrying the file's URI as
        // EXTRA_STREAM.
        openMenuOf(0, R.id.fileeditor_filemenu_option4);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void editModeCountsSelectsAllAndDeletesTheSelected() throws Exception {
        File a = file("a.png", 10, 1000);
        File b = file("b.png", 10, 1000);
        openTab();
        // A long press enters edit mode with that row already selected, which gives 1/2.
        row(0).performLongClick();
        AppTestSupport.idle();
        assertTrue(tab.isEditMode());
        assertEquals("1/2 selected", title());
        assertEquals(View.VISIBLE, row(1).findViewById(androidx.appcompat.R.id.checkbox).getVisibility());
        // The select item selects all rows.
        menu(main, R.id.select);
        assertEquals("2/2 selected", title());

        // Deleting every selected file after confirming empties the folder, so the empty view
        // shows and edit mode ends.
        menu(main, R.id.delete);
        positive(latestMaterialDialog());
        waitFor(() -> emptyView().getVisibility() == View.VISIBLE);
        assertFalse(a.exists() || b.exists());
        assertFalse(tab.isEditMode());
    }

    @Test
    public void editModeKeepsTheSelectionWhileRowsAreRecycled() throws Exception {
        // Twenty files, a00 to a19, more than the 300-pixel-tall list can show at once.
        File first = file("a00.png", 10, 1000);
        for (int i = 1; i < 20; i++) {
            file(String.format("a%02d.png", i), 10, 1000);
        }
        openTab();
        row(0).performLongClick();
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 5000); // the rows on screen are bound to other photos
        list.scrollBy(0, -5000);
        // The selection is kept as paths in PathSelector, so after rows are recycled it still
        // holds only the first file.
        assertEquals(List.of(first.getAbsolutePath()), PathSelector.INSTANCE.getPaths());
        assertEquals("1/20 selected", title());
    }

    @Test
    public void backKeyAndToolbarCloseLeaveEditMode() throws Exception {
        file("a.png", 10, 1000);
        openTab();
        menu(main, R.id.edit);
        assertTrue(tab.isEditMode());
        // In edit mode, Back leaves edit mode and does not finish the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(tab.isEditMode());
        assertFalse(main.isFinishing());

        menu(main, R.id.edit);
        // Closing from the toolbar also hides every row's checkbox.
        AppTestSupport.clickToolbarClose(main);
        assertFalse(tab.isEditMode());
        assertEquals(View.GONE, row(0).findViewById(androidx.appcompat.R.id.checkbox).getVisibility());
    }

    @Test
    public void editModeRefusesNothingSelectedAndShowsInfoOfOneOrSeveral() throws Exception {
        file("a.png", 1024, 1000);
        file("b.png", 2048, 1000);
        openTab();
        menu(main, R.id.edit);
        menu(main, R.id.delete);
        assertEquals(main.getString(R.string.msg_please_select_item), ShadowToast.getTextOfLatestToast());
        menu(main, R.id.info);
        assertEquals(main.getString(R.string.msg_select_item_details), ShadowToast.getTextOfLatestToast());

        // In edit mode a tap selects the row; with one row selected, info shows a dialog titled
        // with its file name.
        click(row(0));
        menu(main, R.id.info);
        assertEquals("a.png", text(latestMaterialDialog().getWindow().getDecorView(), com.afollestad.materialdialogs.R.id.md_text_title));

        // With two rows selected, info sums them: 1024 + 2048 = 3072 bytes, shown as 3.0KB.
        click(row(1));
        menu(main, R.id.info);
        View info = DialogCustomViewExtKt.getCustomView(latestMaterialDialog());
        assertEquals("Selected: 2photo(s)", text(info, R.id.tv_media_amount));
        assertEquals("Total size: 3.0KB", text(info, R.id.tv_sum_size));
    }
}
