/*
 * Callback interface that receives a list whose elements are T or subtypes of T.
 */
package com.dralalix.twittadownloader.net.callback;

import java.util.List;

public interface ListCallback<T> {

  void onResult(List<? extends T> list);
}
