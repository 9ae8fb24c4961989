/*
 * Sorts Media largest size first, because the operands are swapped to reverse the natural order.
 */
package com.dralalix.twittadownloader.ui.fragments

import com.dralalix.twittadownloader.model.Media

class BySizeDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((b as Media).size, (a as Media).size)
}
