// Stand-in for GSYVideoPlayer's VideoAllCallBack (see GSYVideoManager).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
