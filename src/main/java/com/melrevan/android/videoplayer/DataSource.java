package com.melrevan.android.videoplayer;

import java.io.Serializable;

/**
 * What a player plays: the video path (URL or file) and an optional title.
 */
public class DataSource implements Serializable {

    private String path;
    private String title;

    public DataSource() {
    }

    public DataSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
