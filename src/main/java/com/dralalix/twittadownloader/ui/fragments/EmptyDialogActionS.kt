/*
 * Shared singleton dialog callback that does nothing when invoked.
 */
package com.dralalix.twittadownloader.ui.fragments

import com.afollestad.materialdialogs.MaterialDialog

internal object EmptyDialogActionS : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        // ignore
    }
}
