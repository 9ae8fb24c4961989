/*
 * Dialog callback that ignores the dialog it receives and does nothing.
 */
package com.dralalix.twittadownloader.ui.fragments

import com.afollestad.materialdialogs.MaterialDialog

object NoOpDialogActionE : (MaterialDialog) -> Unit {
    override fun invoke(p1: MaterialDialog) {
        // no-op
    }
}
