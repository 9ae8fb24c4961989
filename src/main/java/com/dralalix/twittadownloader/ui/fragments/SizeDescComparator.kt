/*
 * Sorts items by Media size, largest first.
 */
package com.dralalix.twittadownloader.ui.fragments

import com.dralalix.twittadownloader.model.Media
import java.util.Comparator

internal class SizeDescComparator<T> : Comparator<T> {
    /**
     * The arguments are swapped to reverse the order: for sizes 5 and 9 the result is positive, so
     * 9 comes before 5.
     */
    override fun compare(a: T, b: T) = compareValues((b as Media).size, (a as Media).size)
}
