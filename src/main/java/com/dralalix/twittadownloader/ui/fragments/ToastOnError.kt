/*
 * Error callback for removing one item that shows a short failure toast and ignores the throwable.
 */
package com.dralalix.twittadownloader.ui.fragments

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.dralalix.twittadownloader.R
import io.reactivex.functions.Consumer

internal class ToastOnError(private val activity: FragmentActivity, private val action: DeleteMediaDialogAction) :
    Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // The text comes from the stored activity, but the toast uses the fragment's current
        // activity.
        Toast.makeText(action.fragment.activity, activity.getString(R.string.failed_to_remove_photo), Toast.LENGTH_SHORT).show()
    }
}
