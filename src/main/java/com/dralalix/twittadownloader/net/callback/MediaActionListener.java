package com.dralalix.twittadownloader.net.callback;

import com.dralalix.twittadownloader.model.Media;

public interface MediaActionListener {

  boolean canPreview(Media media);

  void onMediaOpened(Media media);

  void onMediaShared(Media media);
}
