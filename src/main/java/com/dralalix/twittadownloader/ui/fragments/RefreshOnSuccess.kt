/*
 * Success callback for removing one item that reloads the fragment's media, whatever Boolean
 * arrives.
 */
package com.dralalix.twittadownloader.ui.fragments

import io.reactivex.functions.Consumer

internal class RefreshOnSuccess(private val action: DeleteMediaDialogAction) : Consumer<Boolean> {

    override fun accept(t: Boolean?) {
        action.fragment.reloadMedia()
    }
}
