/*
 * Sorts items in ascending order of their Media name.
 */
package com.dralalix.twittadownloader.ui.fragments

import com.dralalix.twittadownloader.model.Media
import java.util.Comparator

internal class NameComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to Media.
     */
    override fun compare(a: T, b: T) = compareValues((a as Media).name, (b as Media).name)
}
