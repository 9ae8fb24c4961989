/*
 * Callback interface with one no-argument method that returns nothing.
 */
package com.dralalix.twittadownloader.ui.adapters;

public interface AdapterListener {

    void onDataChanged();
}
