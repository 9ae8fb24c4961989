/*
 * Callbacks a list raises for a Media on click, long-click and menu click.
 */
package com.dralalix.twittadownloader.net.callback;

import com.dralalix.twittadownloader.model.Media;

public interface MediaActionListener {

  /**
   * The boolean is the long-click result that this listener hands back to the caller.
   */
  boolean onListItemLongClick(Media media);

  void onListMenuClick(Media media);

  void onListItemClick(Media media);
}
