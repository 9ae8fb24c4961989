package com.dralalix.twittadownloader.net.callback;

import com.dralalix.twittadownloader.model.Media;

public interface MediaListener {

  boolean isMediaValid(Media media);

  void onMediaSaved(Media media);

  void onMediaRemoved(Media media);
}
