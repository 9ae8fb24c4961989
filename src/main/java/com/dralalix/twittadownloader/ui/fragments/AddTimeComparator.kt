/*
 * Sorts items in ascending order of their Media add time.
 */
package com.dralalix.twittadownloader.ui.fragments

import com.dralalix.twittadownloader.model.Media
import java.util.Comparator

internal class AddTimeComparator<T> : Comparator<T> {
    /**
     * Both arguments must be Media, or the cast throws ClassCastException.
     */
    override fun compare(a: T, b: T) = compareValues((a as Media).addTime, (b as Media).addTime)
}
