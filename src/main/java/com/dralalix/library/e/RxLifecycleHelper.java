package com.dralalix.library.e;

import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.c_2;

public class RxLifecycleHelper {

    public static <T> c_2<T> bindToLifecycle(LifecycleOwner lifecycleOwner) {
        return AndroidLifecycle.b(lifecycleOwner).a();
    }
}
