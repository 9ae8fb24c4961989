package com.dralalix.twittadownloader.base;

import com.bumptech.glide.g.a_2;

public final class FBGlideModule extends a_2 {
}
