/*
 * Error callback for delete-all that shows a short toast saying the removal failed.
 */
package com.dralalix.twittadownloader.ui.fragments

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.dralalix.twittadownloader.R
import io.reactivex.functions.Consumer

internal class ToastAfterDeleteAllError(private val activity: FragmentActivity, private val action: DeleteAllDialogAction) :
    Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // The throwable is ignored, and fragment getString needs the fragment to still be
        // attached.
        Toast.makeText(activity, action.fragment.getString(R.string.failed_to_remove_photo), Toast.LENGTH_SHORT).show()
    }
}
