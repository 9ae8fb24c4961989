/*
 * Empty AppGlideModule subclass that adds no Glide configuration of its own.
 */
package com.dralalix.twittadownloader.base;

import com.bumptech.glide.module.AppGlideModule;

public final class FBGlideModule extends AppGlideModule {
}
