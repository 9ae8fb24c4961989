/*
 * Orders Media items longest duration first, because b's value is compared before a's; any
 * non-Media element throws ClassCastException.
 */
package com.dralalix.twittadownloader.ui.fragments

import com.dralalix.twittadownloader.model.Media

class ByDurationDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((b as Media).duration, (a as Media).duration)
}
