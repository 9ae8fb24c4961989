/*
 * Mutable holder for a file's id, name and path; the fields are protected so that subclasses can
 * use them directly.
 */
package com.dralalix.twittadownloader.model;

/**
 * A file on disk: its id, name and path.
 */
public class BaseFile {

    protected int id;
    protected String name;
    protected String path;

    /**
     * Nothing is checked, so a null name or path is stored as given.
     */
    public BaseFile(int id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
