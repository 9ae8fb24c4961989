/*
 * Media is a BaseFile that also carries a media item's metadata: add and modify times, folder name
 * and path, duration, width and height as strings, size, a media type code and a checked flag.
 * Identity rests on the id alone, since equals and hashCode both use it and ignore every other
 * field. The constructors fill different subsets of fields, and any field not passed keeps Java's
 * default of 0, null or false. getPath turns a null path into an empty string.
 */
package com.dralalix.twittadownloader.model;

public class Media extends BaseFile {

    private long addTime;
    private String dirName;
    private String dirPath;
    private long duration;
    private String height;
    /**
     * Selection flag, false until setChecked is called; it plays no part in equality.
     */
    private boolean isChecked;
    private long modifyTime;
    private int mediaType;
    private long size;
    private String width;

    /**
     * Sets only size, so mediaType stays 0 and duration stays 0.
     */
    public Media(int id, String name, String path, long size) {
        super(id, name, path);
        this.size = size;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a null check.
        if (!(object instanceof Media)) {
            return false;
        }
        BaseFile other = (Media) object;
        // Only ids are compared: a Media with id 7 named a.jpg equals a Media with id 7 named
        // b.mp4.
        return this.id == other.id;
    }

    public long getAddTime() {
        return this.addTime;
    }

    public String getDirName() {
        return this.dirName;
    }

    public String getDirPath() {
        return this.dirPath;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getHeight() {
        return this.height;
    }

    @Override
    public int getId() {
        return this.id;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String getPath() {
        // The no-arg constructor leaves path null, yet getPath then returns "" rather than null.
        return this.path == null ? "" : this.path;
    }

    public long getSize() {
        return this.size;
    }

    public String getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal objects share a hash; calling setId on an instance already in a
        // HashSet or HashMap key leaves it in the old bucket.
        return this.id;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setWidth(String width) {
        this.width = width;
    }
    public Media(int id, String name, String path, int mediaType) {
        super(id, name, path);
        this.mediaType = mediaType;
    }

    public Media(int id, String name, String path, int mediaType, long size) {
        super(id, name, path);
        this.mediaType = mediaType;
        this.size = size;
    }

    public Media(int id, String name, String path, int mediaType, long size, long duration) {
        super(id, name, path);
        this.mediaType = mediaType;
        this.size = size;
        this.duration = duration;
    }
    /**
     * Every instance built here has id 0, so any two of them are equal until setId is called.
     */
    public Media() {
        super(0, null, null);
    }
}
