/*
 * Base class for tests of a media tab, typed by the tab's fragment class. Before each test it
 * resets the app state and takes the download folder the app reads. Tests write files there with
 * chosen sizes and modification times. openTab then starts MainActivity on the tab, finds the
 * fragment of the given type and waits until its list has an adapter or its empty view shows. The
 * other helpers read the list, rows, toolbar title and row menus through that fragment's view, so
 * openTab must run before them.
 */
package com.dralalix.twittadownloader;

import static com.dralalix.twittadownloader.AppTestSupport.click;
import static com.dralalix.twittadownloader.AppTestSupport.laidOut;
import static com.dralalix.twittadownloader.AppTestSupport.waitFor;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralalix.library.utils.StoragePathUtils;
import com.dralalix.twittadownloader.model.Media;
import com.dralalix.twittadownloader.ui.activitys.MainActivity;
import com.dralalix.twittadownloader.ui.adapters.SelectableAdapter;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** What the Video and Photo tabs' tests share: files in the download folder, the tab's list and rows. */
public abstract class MediaTabTest<F extends Fragment> {

    protected File folder;
    protected MainActivity main;
    protected F tab;

    @Before
    public void setUpFolder() {
        AppTestSupport.resetAppState();
        folder = new File(StoragePathUtils.getDownloadPath());
    }

    protected File file(String name, int size, long modified) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[size]);
        // A chosen modification time, such as 1000 ms, fixes the order when sorting by add time.
        file.setLastModified(modified);
        return file;
    }

    /** The main screen on tab `position`, once its list has loaded. */
    protected void openTab(int position, Class<F> type) throws Exception {
        main = AppTestSupport.startMain(position);
        // If several fragments match, the last one wins; if none match, tab stays null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                tab = type.cast(fragment);
            }
        }
        // The list loads in background work, so the main looper runs until either an adapter is
        // set or the empty view appears.
        waitFor(() -> list().getAdapter() != null || emptyView().getVisibility() == View.VISIBLE);
    }

    protected View emptyView() {
        return tab.requireView().findViewById(R.id.empty_view);
    }

    protected RecyclerView list() {
        return tab.requireView().findViewById(R.id.detail_recycler_view);
    }

    @SuppressWarnings("unchecked")
    protected List<String> names() {
        List<String> names = new ArrayList<>();
        // The adapter's items in displayed order, reduced to file names; the cast expects the
        // tab's adapter to be a SelectableAdapter of Media.
        for (Media media : ((SelectableAdapter<?, Media>) list().getAdapter()).getItems()) {
            names.add(media.getName());
        }
        return names;
    }

    protected View row(int position) {
        // laidOut gives the list a 1000x4000 size so rows get view holders; a position with no
        // laid-out row has no holder.
        return laidOut(list()).findViewHolderForAdapterPosition(position).itemView;
    }

    protected String title() {
        return main.getSupportActionBar().getTitle().toString();
    }

    /** Taps a row's menu button (`button`), then an option of the menu it opens. */
    protected void openMenuOf(int position, int button, int option) {
        click(row(position).findViewById(button));
        // The button's menu is the latest dialog, and `option` is looked up inside it.
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu.findViewById(option));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
