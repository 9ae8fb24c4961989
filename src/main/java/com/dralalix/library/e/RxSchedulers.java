package com.dralalix.library.e;

import io.reactivex.j;

public class RxSchedulers {
    public static <T> j<T, T> applySchedulers() {
        return upstream -> upstream
                .v(io.reactivex.u.a_2.a())
                .m(io.reactivex.n.b.a_2.a());
    }
}
