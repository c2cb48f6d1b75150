// Stand-in for the SSImagePicker listener (not served by the registries here).
package com.app.imagepickerlibrary.listener;

import android.net.Uri;

import java.util.List;

public interface ImagePickerResultListener {
    void onImagePick(Uri uri);

    void onMultiImagePick(List<? extends Uri> uris);
}
