/*
 * Callbacks a grid raises for a Media on click, long-click and menu click.
 */
package com.dralalix.twittadownloader.net.callback;

import com.dralalix.twittadownloader.model.Media;

public interface MediaListener {

  /**
   * The boolean is the long-click result that this listener hands back to the caller.
   */
  boolean onGridItemLongClick(Media media);

  void onGridItemClick(Media media);

  void onGridMenuClick(Media media);
}
