/*
 * Settings screen that shows the download path, current language and app version, and wires rows
 * that open a folder chooser, a language picker, rating, sharing and a privacy or disclaimer page.
 * The layout is inflated in onCreateView, and all views are bound in initViews once onViewCreated
 * runs, because binding needs the inflated view. Both dialogs save the choice in SettingsManager.
 * The folder chooser also updates titleView, while the language picker reapplies the locale and
 * posts a refresh event.
 */
package com.dralalix.twittadownloader.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.files.folderChooser
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.dralalix.library.a.EventMessage
import com.dralalix.library.language.LanguageSelectHelper
import com.dralalix.library.language.LocaleManager
import com.dralalix.library.utils.AppUtils
import com.dralalix.library.utils.ClickThrottle
import com.dralalix.library.utils.NavigationUtils
import com.dralalix.library.utils.SettingsManager
import com.dralalix.library.utils.StoragePathUtils
import com.dralalix.twittadownloader.R
import com.dralalix.twittadownloader.ui.activitys.PrivacyActivity
import org.greenrobot.eventbus.EventBus

class SettingFragment : Fragment() {

    /**
     * Kept as a field so the folder chooser callback can show the newly picked path.
     */
    private var titleView: TextView? = null
    private var languageView: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs here because requireView throws before a view exists.
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initViews() {
        titleView = view?.findViewById(R.id.tv_download_path)
        titleView?.text = StoragePathUtils.getDownloadPath()
        // The download path row is clickable only when isFeatureEnabled returns false; otherwise
        // the path is just displayed.
        if (!AppUtils.isFeatureEnabled()) {
            requireView().findViewById<LinearLayout>(R.id.layout_download_path).setOnClickListener {
                // Each click listener checks ClickThrottle.isClickAllowed first and does nothing
                // when it returns false.
                if (ClickThrottle.isClickAllowed()) {
                    showFolderChooser()
                }
            }
        }

        languageView = view?.findViewById(R.id.tv_multi_language)
        // The saved language_index selects the language, and the !! throws if getLanguage returns
        // null for that index.
        val language = LanguageSelectHelper.getInstance().getLanguage(SettingsManager.getInstance().getInt("language_index"))!!
        // The label stays unchanged when the fragment has no context.
        languageView?.text = context?.let { language.getLanguageName(it) }
        requireView().findViewById<LinearLayout>(R.id.layout_multi_language).setOnClickListener {
            if (ClickThrottle.isClickAllowed()) {
                // 多语言切换弹窗
                showLanguageDialog()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.layout_rate_us).setOnClickListener {
            if (ClickThrottle.isClickAllowed()) {
                AppUtils.rateApp(activity)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.layout_share).setOnClickListener {
            if (ClickThrottle.isClickAllowed()) {
                AppUtils.shareApp(activity, activity?.packageName)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.layout_privacy).setOnClickListener {
            if (ClickThrottle.isClickAllowed()) {
                // The privacy and disclaimer rows both open PrivacyActivity and differ only in the
                // sour_from extra value.
                NavigationUtils.startActivityWithTransition(
                    activity,
                    Bundle().apply { putString("sour_from", "privacy") },
                    PrivacyActivity::class.java,
                    false
                )
            }
        }

        requireView().findViewById<LinearLayout>(R.id.layout_disclaimer).setOnClickListener {
            if (ClickThrottle.isClickAllowed()) {
                NavigationUtils.startActivityWithTransition(
                    activity,
                    Bundle().apply { putString("sour_from", "disclaimer") },
                    PrivacyActivity::class.java,
                    false
                )
            }
        }
        val versionView = requireView().findViewById<TextView>(R.id.tv_version)
        versionView.text = " " + AppUtils.getVersionName(activity)
    }

    private fun showFolderChooser() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            val dialog = MaterialDialog(it)
            dialog.cornerRadius(16f)

            // The filter hides entries whose names begin with a dot, and folder creation is
            // allowed. The callback saves a non-empty absolute path under download_path and shows
            // it in titleView.
            dialog.folderChooser(
                filter = { !it.name.startsWith(".", ignoreCase = true) },
                allowFolderCreation = true,
                folderCreationLabel = R.string.md_create_label
            ) { _, folder ->
                if (!TextUtils.isEmpty(folder.absolutePath)) {
                    SettingsManager.getInstance().putString("download_path", folder.absolutePath)
                    titleView?.text = folder.absolutePath
                }
            }
            dialog.negativeButton(android.R.string.cancel)
            dialog.positiveButton(android.R.string.ok)
            dialog.show()
            }
    }

    /// 多语言选择弹窗
    private fun showLanguageDialog() {
        // No dialog is built or shown without an activity.
        activity?.let {
            val dialog = MaterialDialog(it)
            dialog.title(R.string.setting_multi_language)
            // The list starts on the saved language_index. A choice saves the new index, notifies
            // the settings of the new language, applies the locale to the dialog's context, and
            // posts a refresh_lan event for subscribers.
            dialog.listItemsSingleChoice(
                R.array.language_name,
                initialSelection = SettingsManager.getInstance().getInt("language_index")
            ) { _, which, _ ->
                // 处理选项选中的逻辑
                SettingsManager.getInstance().putInt(activity, "language_index", which)
                // The !! throws if the chosen index has no matching language.
                val language = LanguageSelectHelper.getInstance().getLanguage(which)!!
                SettingsManager.getInstance().notifyLanguageCountryChanged(language)
                // 更新语言
                LocaleManager.applyLocale(dialog.context)
                // 通知界面刷新
                EventBus.getDefault().post(EventMessage("refresh_lan"))


            }
            dialog.show()
        }
    }
}
