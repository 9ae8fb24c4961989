/*
 * Serializable data holder for a state string and a list of VideosBean entries, each describing
 * one video by source, text, thumbnail, type, duration, bitrate, URL and size. The getters and
 * setters only read and write fields, with no validation or conversion. toString prints the state
 * and then the list, which in turn uses VideosBean.toString for every entry.
 */
package com.dralalix.twittadownloader.model;

import java.io.Serializable;
import java.util.List;

/**
 * 自定义的twitta model
 */
public class TwittaModel implements Serializable{

    private String state;
    /**
     * Null until setVideos is called; the getter and setter pass the same List reference through
     * without copying it, so changes made by the caller show up here.
     */
    private List<VideosBean> videos;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, for example TwittaModel{state='null', videos=null}
        // for a fresh instance.
        return "TwittaModel{" +
                "state='" + state + '\'' +
                ", videos=" + videos +
                '}';
    }

    /**
     * Static nested class, so its instances hold no reference to an enclosing TwittaModel and can
     * be created on their own.
     */
    public static class VideosBean {

        private String source;
        private String text;
        private String thumb;
        private String type;
        /**
         * The int fields read as 0 until their setters are called, so 0 cannot be told apart from
         * a value that was never set.
         */
        private int duration;
        private int bitrate;
        private String url;
        private int size;

        public int getBitrate() {
            return bitrate;
        }

        public int getDuration() {
            return duration;
        }

        public int getSize() {
            return size;
        }

        public String getSource() {
            return source;
        }

        public String getText() {
            return text;
        }

        public String getThumb() {
            return thumb;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Fields print in declaration order, with string fields quoted and int fields
            // unquoted.
            return "VideosBean{" +
                    "source='" + source + '\'' +
                    ", text='" + text + '\'' +
                    ", thumb='" + thumb + '\'' +
                    ", type='" + type + '\'' +
                    ", duration=" + duration +
                    ", bitrate=" + bitrate +
                    ", url='" + url + '\'' +
                    ", size=" + size +
                    '}';
        }
    }
}
