// Stand-in for the maker's media picker library (not served): whether something was picked, the
// request code, and the picked files.
package com.quexin.pickmedialib;

import java.util.ArrayList;

public class PickerMediaResult {
    private final boolean picked;
    private final int requestCode;
    private final ArrayList<MediaModel> resultData;

    PickerMediaResult(boolean picked, int requestCode, ArrayList<MediaModel> resultData) {
        this.picked = picked;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicker() {
        return picked;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
