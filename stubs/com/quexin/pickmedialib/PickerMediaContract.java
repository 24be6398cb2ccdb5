// Stand-in for the maker's media picker library (not served): hands the picking to the system
// picker and turns its answer into file paths (content is copied into the cache folder). Fewer
// files than the minimum count as nothing picked; more than the maximum are cut off.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private PickerMediaParameter parameter = new PickerMediaParameter();
    private Context context;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        this.context = context.getApplicationContext();
        this.parameter = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(input.type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
        return intent;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        ArrayList<MediaModel> models = new ArrayList<>();
        for (Uri uri : uris.subList(0, Math.min(uris.size(), parameter.max))) {
            String path = toPath(uri);
            if (path != null) models.add(new MediaModel(path));
        }
        boolean picked = !models.isEmpty() && models.size() >= parameter.min;
        return new PickerMediaResult(picked, parameter.requestCode, models);
    }

    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        File copy = new File(context.getCacheDir(), "picked_" + System.nanoTime());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }
}
