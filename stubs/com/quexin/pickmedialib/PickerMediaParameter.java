// Stand-in for the maker's media picker library (not served): what to pick, how many, and the
// request code handed back with the result.
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    String type = "*/*";
    int requestCode;
    int max = 1;
    int min = 1;

    public PickerMediaParameter picture() {
        type = "image/*";
        return this;
    }

    public PickerMediaParameter requestCode(int code) {
        requestCode = code;
        return this;
    }

    public PickerMediaParameter max(int count) {
        max = count;
        return this;
    }

    public PickerMediaParameter min(int count) {
        min = count;
        return this;
    }
}
