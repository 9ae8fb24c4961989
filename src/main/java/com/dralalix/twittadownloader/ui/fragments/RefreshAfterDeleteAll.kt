/*
 * Success callback for delete-all that reloads the fragment's media and ignores the Boolean it
 * receives.
 */
package com.dralalix.twittadownloader.ui.fragments

import androidx.fragment.app.FragmentActivity
import io.reactivex.functions.Consumer

internal class RefreshAfterDeleteAll(activity: FragmentActivity, private val action: DeleteAllDialogAction) :
    Consumer<Boolean> {

    override fun accept(t: Boolean?) {
        action.fragment.reloadMedia()
    }
}
