// Stand-in for com.app.imagepickerlibrary.ImagePicker (SSImagePicker, not served by the registries
// here): opens the system image picker (or camera) and hands the picked Uris to the listener, one
// through onImagePick, several through onMultiImagePick. The look options are kept, not drawn.
package com.app.imagepickerlibrary;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.app.imagepickerlibrary.listener.ImagePickerResultListener;
import com.app.imagepickerlibrary.model.PickExtension;
import com.app.imagepickerlibrary.model.PickerType;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    public static final Companion Companion = new Companion();

    private ActivityResultLauncher<Intent> launcher;
    private boolean multiple;
    private int maxCount = Integer.MAX_VALUE;
    private String title;
    private PickExtension extension = PickExtension.ALL;

    public static class Companion {
        /** Must be called before the activity is started, as an activity result launcher is. */
        public ImagePicker registerImagePicker(AppCompatActivity activity, ImagePickerResultListener listener) {
            ImagePicker picker = new ImagePicker();
            picker.launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                    return;
                }
                ClipData clip = data.getClipData();
                if (picker.multiple && clip != null) {
                    List<Uri> uris = new ArrayList<>();
                    for (int i = 0; i < clip.getItemCount() && uris.size() < picker.maxCount; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                    listener.onMultiImagePick(uris);
                } else if (data.getData() != null) {
                    listener.onImagePick(data.getData());
                }
            });
            return picker;
        }
    }

    public ImagePicker title(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker multipleSelection(boolean multiple) {
        this.multiple = multiple;
        return this;
    }

    public ImagePicker multipleSelection(boolean multiple, int maxCount) {
        this.multiple = multiple;
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Ignored in this stub, which opens the system chooser; the library draws its own picker
     * screen, whose toolbar can show the selected count.
     */
    public ImagePicker showCountInToolBar(boolean show) {
        return this;
    }

    public ImagePicker showFolder(boolean show) {
        return this;
    }

    public ImagePicker cameraIcon(boolean show) {
        return this;
    }

    public ImagePicker doneIcon(boolean show) {
        return this;
    }

    /**
     * Ignored here, so no crop step follows a pick, unlike the library, which can offer cropping.
     */
    public ImagePicker allowCropping(boolean allow) {
        return this;
    }

    public ImagePicker extension(PickExtension extension) {
        this.extension = extension;
        return this;
    }

    public void open(PickerType type) {
        Intent intent;
        if (type == PickerType.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(extension == PickExtension.JPEG ? "image/jpeg" : extension == PickExtension.PNG ? "image/png" : "image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            intent = Intent.createChooser(intent, title);
        }
        launcher.launch(intent);
    }
}
