/*
 * Builds an RxLifecycle transformer from an AndroidX lifecycle owner, so streams composed with it
 * stop at the owner's matching teardown event.
 */
package com.dralalix.library.e;

import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleTransformer;

public class RxLifecycleHelper {

    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleOwner lifecycleOwner) {
        return AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindToLifecycle();
    }
}
