/*
 * Runs a real local MediaServer over a temporary folder and points the app's media API setting at
 * its port, so the Home tab fetches files laid out as status/variant/name. Each test starts
 * MainActivity and drives the link input and the Download button. It then runs the main looper
 * until background answers arrive, and checks toasts, dialogs or the requests recorded by the
 * shadow DownloadManager. A finished download is simulated by setting a request's status and
 * broadcasting ACTION_DOWNLOAD_COMPLETE with its id. onEvent collects EventBus messages in tests
 * that register this instance.
 */
package com.dralalix.twittadownloader;

import static com.dralalix.twittadownloader.AppTestSupport.click;
import static com.dralalix.twittadownloader.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.dralalix.library.a.EventMessage;
import com.dralalix.library.dialog.LoadingDialog;
import com.dralalix.library.utils.SettingsManager;
import com.dralalix.library.utils.StoragePathUtils;
import com.dralalix.twittadownloader.ui.activitys.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mediaserver.MediaServer;

/** Jobs 2-5: the Home tab's shared link, paste, download through the media server, completion. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Status id 1234567 matches the folder that serverFile writes under; the link keeps a query
     * suffix, and downloads still go through with it.
     */
    private static final String TWEET = "https://twitter.com/someone/status/1234567?s=20";

    /**
     * A new temporary folder for each test serves as the media server's root, and JUnit deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MediaServer server;
    /**
     * Messages received through onEvent, in arrival order; it stays empty unless a test registers
     * this instance with EventBus.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAppState();
        // The settings URL below reads the port back with getPort, so no fixed port is needed.
        server = new MediaServer(folder.getRoot(), 0);
        // resetAppState has just recreated SettingsManager, so this override must come after it;
        // from here on the app sends its media requests to the local server.
        SettingsManager.getInstance().putString("media_api_url",
                "http://127.0.0.1:" + server.getPort() + "/v2/index.php");
    }

    @After
    public void tearDown() {
        // Stops the server that setUp started for this test.
        server.stop();
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getMessage());
    }

    /**
     * Writes root/1234567/variant/name filled with `size` zero bytes; for example ("photo",
     * "picture.jpg", 300) gives a 300-byte file at 1234567/photo/picture.jpg.
     */
    private File serverFile(String variant, String name, int size) throws Exception {
        File file = new File(folder.getRoot(), "1234567/" + variant + "/" + name);
        // The status and variant folders do not exist yet, so the write would fail without mkdirs.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private MainActivity startMain(Intent intent) {
        // setup runs create, start and resume; the idle that follows runs the work they post, such
        // as filling the input from a share intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return main;
    }

    private MainActivity startMain() {
        return startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Fills the input and taps Download; the toast gate is reset first so the toast expected next
     * is not dropped by the two-second limit.
     */
    private void download(MainActivity main, String link) {
        ((EditText) main.findViewById(R.id.et_home)).setText(link);
        AppTestSupport.allowNextToast();
        click(main.findViewById(R.id.tvDownload));
    }

    /**
     * The shadow of the system DownloadManager, where every enqueued request is recorded.
     */
    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Asserts that exactly one request exists, then scans ids upward from 0 until one has a
     * request; the scan ends because the count check has passed.
     */
    private long onlyId() {
        assertEquals(1, downloads().getRequestCount());
        for (long id = 0; ; id++) {
            if (downloads().getRequest(id) != null) {
                return id;
            }
        }
    }

    private ShadowDownloadManager.ShadowRequest onlyRequest() {
        return shadowOf(downloads().getRequest(onlyId()));
    }

    /**
     * The broadcast the system sends when the download with this id finishes.
     */
    private static Intent completed(long id) {
        return new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
    }

    @Test
    public void sharedLinkLandsInTheInput() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, TWEET);
        MainActivity main = startMain(share);
        assertEquals(TWEET, ((EditText) main.findViewById(R.id.et_home)).getText().toString());
    }

    @Test
    public void sharedTextStreamLandsInTheInput() throws Exception {
        // EXTRA_TEXT below holds no link, so the input can only be filled from the stream file's
        // contents.
        File text = folder.newFile("shared.txt");
        Files.write(text.toPath(), TWEET.getBytes("UTF-8"));
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "look at this").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(text));
        MainActivity main = startMain(share);
        assertEquals(TWEET, ((EditText) main.findViewById(R.id.et_home)).getText().toString());
    }

    @Test
    public void aSharedStreamWithoutTextAndATextWithoutLinkOrStream() throws Exception {
        File text = folder.newFile("shared.txt");
        Files.write(text.toPath(), TWEET.getBytes("UTF-8"));
        Intent streamOnly = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(text));
        assertEquals(TWEET, ((EditText) startMain(streamOnly).findViewById(R.id.et_home)).getText().toString());

        // Text without a link and no stream leaves the input empty.
        Intent textOnly = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this");
        assertEquals("", ((EditText) startMain(textOnly).findViewById(R.id.et_home)).getText().toString());
    }

    @Test
    public void pasteFillsTheInputFromTheClipboard() {
        MainActivity main = startMain();
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", TWEET));
        click(main.findViewById(R.id.tv_copy));
        assertEquals(TWEET, ((EditText) main.findViewById(R.id.et_home)).getText().toString());
    }

    @Test
    public void downloadOffersTheVariantsAndEnqueuesTheChosenOne() throws Exception {
        // 500 bytes shows as 500.0B, and 1258291 bytes as 1.2MB, because 1258291 / 1048576 is
        // about 1.2.
        serverFile("360x640", "small.mp4", 500);
        serverFile("720x1280", "large.mp4", 1258291);
        MainActivity main = startMain();
        download(main, TWEET);
        // The loading dialog is the first one shown, before the server's answer arrives.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.findViewById(com.dralalix.library.R.id.loading_text) != null);

        // The variant choice arrives from background work as a MaterialDialog, and the loading
        // dialog is closed by then.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(!loading.isShowing());
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = DialogListExtKt.getRecyclerView(choice);
        // Measuring and laying out creates the row views; without it getChildCount is 0 and no
        // titles can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            items.add(((TextView) list.getChildAt(i).findViewById(com.afollestad.materialdialogs.R.id.md_title)).getText().toString());
        }
        assertEquals(List.of("360x640 (500.0B)", "720x1280 (1.2MB)"), items);

        // Picks the second row, 720x1280, then confirms with the positive button.
        list.getChildAt(1).performClick();
        DialogActionExtKt.getActionButton(choice, WhichButton.POSITIVE).performClick();
        AppTestSupport.idle();

        ShadowDownloadManager.ShadowRequest request = onlyRequest();
        // The request points at the server's /files path for the chosen status, variant and file.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/files/1234567/720x1280/large.mp4",
                request.getUri().toString());
        // The destination is the app's download folder with the server's file name.
        assertEquals(Uri.fromFile(new File(StoragePathUtils.getDownloadPath(), "large.mp4")), request.getDestination());
    }

    @Test
    public void downloadRefusesEmptyInputOtherLinksAndFailedAnswers() throws Exception {
        MainActivity main = startMain();
        // Each refusal is read from the latest toast, and download resets the toast gate so each
        // toast shows.
        download(main, "");
        assertEquals(main.getString(R.string.please_paste_twitter_copied_url_tip), ShadowToast.getTextOfLatestToast());

        download(main, "https://example.com/someone/status/1234567");
        assertEquals(main.getString(R.string.tip_twitter_required), ShadowToast.getTextOfLatestToast());

        download(main, TWEET); // the server has no files for this status
        // The failure comes back from background work, so the toast is polled with waitFor.
        waitFor(() -> main.getString(R.string.fail_to_fetch_video_information).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void anAnswerArrivingAfterTheScreenIsLeftIsDropped() throws Exception {
        // The controller is kept so the activity can be torn down while the request is pending.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        AppTestSupport.idle();
        download(controller.get(), TWEET); // the server has no files for this status
        controller.pause().stop().destroy();
        AppTestSupport.idle();
        // Sleeps for real time until the main looper has work queued, meaning the background
        // answer was posted, or ten seconds pass; the looper is not run inside the loop, so the
        // answer stays queued.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        AppTestSupport.idle(); // the answer reaches the fragment that has left
        // A shown-toast count of 0 means the late answer showed nothing at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aPhotoIsDownloadedAtOnceAndItsCompletionPostsTheEvent() throws Exception {
        // Only a photo variant exists; no choice dialog is handled here, and the request is
        // awaited directly.
        serverFile("photo", "picture.jpg", 300);
        // Registers so that onEvent records what the completion posts.
        EventBus.getDefault().register(this);
        MainActivity main = startMain();
        download(main, TWEET);
        waitFor(() -> downloads().getRequestCount() == 1);
        assertEquals(main.getString(R.string.str_toast_start_download), ShadowToast.getTextOfLatestToast());

        // The status set on the shadow request decides the outcome; STATUS_FAILED leads to the
        // failure toast in the next test.
        onlyRequest().setStatus(DownloadManager.STATUS_SUCCESSFUL);
        main.sendBroadcast(completed(onlyId()));
        AppTestSupport.idle();
        assertEquals(List.of("download_finish"), events);

        // An id that matches no enqueued download leaves the event list unchanged.
        main.sendBroadcast(completed(onlyId() + 1)); // a later download finishes
        AppTestSupport.idle();
        assertEquals(List.of("download_finish"), events);
    }

    @Test
    public void aFailedDownloadShowsItsToast() throws Exception {
        serverFile("photo", "picture.jpg", 300);
        MainActivity main = startMain();
        download(main, TWEET);
        waitFor(() -> downloads().getRequestCount() == 1);

        onlyRequest().setStatus(DownloadManager.STATUS_FAILED);
        // The start toast was shown moments before, so the gate is reset for the failure toast.
        AppTestSupport.allowNextToast();
        main.sendBroadcast(completed(onlyId()));
        AppTestSupport.idle();
        assertEquals(main.getString(R.string.str_toast_download_fail), ShadowToast.getTextOfLatestToast());
    }
}
