// Stand-in for the maker's media picker library (not served): one picked file.
package com.quexin.pickmedialib;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
