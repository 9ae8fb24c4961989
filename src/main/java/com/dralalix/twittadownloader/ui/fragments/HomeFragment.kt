/*
 * Home screen where the user pastes or types a tweet link and taps download. downloadVideo sends
 * the link's status id to a media API whose address comes from SettingsManager under
 * "media_api_url", with a built-in fallback. It passes non-video entries straight to
 * DownloadHelper and lists videos in a single-choice dialog. onCreate fetches the clipboard
 * service, onCreateView inflates the layout, and onViewCreated builds the loading dialog, passes
 * the input field to MainActivity.handleSharedText and wires both buttons through ClickThrottle.
 */
package com.dralalix.twittadownloader.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.isItemChecked
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.dralalix.library.utils.ClickThrottle
import com.dralalix.library.utils.DownloadHelper
import com.dralalix.library.utils.FileSizeFormatter
import com.dralalix.library.utils.FileUtils
import com.dralalix.library.utils.KeyboardUtils
import com.dralalix.library.utils.PathUtils
import com.dralalix.library.utils.SettingsManager
import com.dralalix.library.utils.ToastUtils
import com.dralalix.library.dialog.LoadingDialog
import com.dralalix.twittadownloader.R
import com.dralalix.twittadownloader.model.TwittaModel
import com.dralalix.twittadownloader.ui.activitys.MainActivity
import com.google.gson.reflect.TypeToken

class HomeFragment : Fragment() {
    /**
     * Built in onViewCreated, shown just before the request and dismissed in both network
     * callbacks.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Looked up once in onCreate and read only by pasteFromClipboard.
     */
    private var clipboardManager: ClipboardManager? = null


    private fun downloadVideo() {
        KeyboardUtils.hideKeyboard(activity, requireView().findViewById(R.id.et_home))
        val url = requireView().findViewById<EditText>(R.id.et_home).text.toString()
        if (url.isNotEmpty()) {
            if (url.contains("twitter.com")) {
                loadingDialog?.show()
                // The id query parameter is whatever FileUtils.extractStatusName pulls out of the
                // pasted link.
                val request =
                    AndroidNetworking.get(SettingsManager.getInstance().getString("media_api_url", "https://media-api.example/v2/index.php"))
                        .addQueryParameter("id", FileUtils.extractStatusName(url))
                        .setPriority(Priority.HIGH)
                        .build()
                // Gson parses the response body into TwittaModel, and request failures arrive in
                // onError instead of onResponse.
                request.getAsParsed(TypeToken.get(TwittaModel::class.java), object : ParsedRequestListener<TwittaModel?> {
                    override fun onError(error: ANError) {
                        // The reply can arrive after the fragment has left its activity, and
                        // getString needs an attached context, so a detached fragment returns
                        // here.
                        if (!isAdded) return
                        loadingDialog?.dismiss()
                        ToastUtils.showShortToast(getString(R.string.fail_to_fetch_video_information))
                    }

                    override fun onResponse(twittaModel: TwittaModel?) {
                        if (!isAdded) return
                        loadingDialog?.dismiss()
                        if (twittaModel != null) {
                            // A null model, a state other than "success", or an empty or null
                            // video list all end in the same failure toast.
                            if (twittaModel.state == "success") {
                                if (twittaModel.videos != null && twittaModel.videos.size > 0) {
                                    // The two lists stay parallel: the label at index i in items
                                    // describes the URL at index i in downloadUrlList, and only
                                    // entries of type "video" go into them.
                                    val downloadUrlList: MutableList<String> = ArrayList()
                                    val items: MutableList<String> = ArrayList()
                                    for (videosBean in twittaModel.videos) {
                                        if (videosBean.type == "video") {
                                            // Each label is the folder name PathUtils takes from
                                            // the URL, followed by the formatted byte size in
                                            // parentheses.
                                            items.add(
                                                PathUtils.getParentFolderName(videosBean.url) + " (" +
                                                        FileSizeFormatter.formatSizeDefault(videosBean.size.toLong()) + ")"
                                            )
                                            downloadUrlList.add(videosBean.url)
                                        } else {
                                            // Anything that is not a video is downloaded right away without a choice dialog
                                            DownloadHelper(activity, videosBean.url)
                                            continue
                                        }
                                    }
                                    // The dialog appears only if at least one entry was a video
                                    // and the activity is still present, so a reply with only
                                    // non-video entries shows nothing more.
                                    if (items.isNotEmpty()) activity?.let {
                                        MaterialDialog(it).show {
                                            cornerRadius(4f)
                                            title(R.string.title_tip)
                                            // Passing 0 as the initial selection preselects the
                                            // first video. The selection lambda is empty, so the
                                            // choice is read only when the positive button is
                                            // pressed.
                                            listItemsSingleChoice(
                                                -1,
                                                items,
                                                null,
                                                0,
                                                selection = { _, _, _ -> })
                                            positiveButton {
                                                // Single choice leaves at most one index checked.
                                                // indexOf returns the first match, so equal URLs map
                                                // to the index of their first copy and are checked
                                                // or unchecked together.
                                                downloadUrlList.forEach {
                                                    val index =
                                                        downloadUrlList.indexOf(it)
                                                    if (isItemChecked(index)) {
                                                        DownloadHelper(activity, it)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showShortToast(getString(R.string.fail_to_fetch_video_information))
                                }
                            } else {
                                ToastUtils.showShortToast(getString(R.string.fail_to_fetch_video_information))
                            }
                        } else {
                            ToastUtils.showShortToast(getString(R.string.fail_to_fetch_video_information))
                        }
                    }
                })
            } else {
                ToastUtils.showShortToast(getString(R.string.tip_twitter_required))
            }
        } else {
            ToastUtils.showShortToast(getString(R.string.please_paste_twitter_copied_url_tip))
        }
    }


    /**
     * Copies only the first clip item's text into the field. A missing clipboard service, no clip,
     * no items, or empty text all leave the field unchanged.
     */
    private fun pasteFromClipboard() {
        KeyboardUtils.hideKeyboard(activity, requireView().findViewById(R.id.et_home))
        val clipboard: ClipboardManager? = clipboardManager
        if (clipboard != null) {
            if (clipboard.hasPrimaryClip()) {
                val clip: ClipData? = clipboard.primaryClip
                if (clip != null) {
                    if (clip.itemCount > 0) {
                        val item: ClipData.Item = clip.getItemAt(0)
                        // item.text is null when the clip holds a URI or intent rather than text,
                        // and TextUtils.isEmpty treats that null as empty.
                        val pasteData: CharSequence? = item.text
                        if (!TextUtils.isEmpty(pasteData)) {
                            requireView().findViewById<EditText>(R.id.et_home).setText(pasteData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every lookup goes through requireView, so this must run between onCreateView and
     * onDestroyView; at any other time requireView throws IllegalStateException.
     */
    fun setTexts() {
        requireView().findViewById<EditText>(R.id.et_home).setHint(R.string.paste_twitter_url)
        requireView().findViewById<TextView>(R.id.tv_copy).text = getString(R.string.paste)
        requireView().findViewById<TextView>(R.id.tvDownload).text = getString(R.string.download)
        requireView().findViewById<TextView>(R.id.tv_tip_title).text = getString(R.string.our_tips)
        requireView().findViewById<TextView>(R.id.tv_tip_title_one).text =
            getString(R.string.tip_one)
        requireView().findViewById<TextView>(R.id.tv_tip_title_two).text =
            getString(R.string.tip_two)
        requireView().findViewById<TextView>(R.id.tv_tip_title_three).text =
            getString(R.string.tip_three)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(activity)
        (activity as MainActivity).handleSharedText(requireView().findViewById(R.id.et_home))
        requireView().findViewById<TextView>(R.id.tvDownload).setOnClickListener {
            if (ClickThrottle.isClickAllowed()) {
                downloadVideo()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            if (ClickThrottle.isClickAllowed()) {
                pasteFromClipboard()
            }
        }
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before the view exists. It needs an attached activity,
        // because a null result cannot pass the non-null cast.
        clipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

}
