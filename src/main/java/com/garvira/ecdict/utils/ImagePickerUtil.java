/*
 * Opens the gallery through a third-party image picker registered against an activity, and hands
 * the chosen images to an OnImagesSelectedListener as a List<Uri>. The constructor registers the
 * picker and applies its fixed settings. launch then sets the selection mode and cap for each
 * opening. Single and multiple picks both reach the listener as a list, and results are dropped
 * while no listener is set.
 */
package com.garvira.ecdict.utils;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.app.imagepickerlibrary.ImagePicker;
import com.app.imagepickerlibrary.listener.ImagePickerResultListener;
import com.app.imagepickerlibrary.model.PickExtension;
import com.app.imagepickerlibrary.model.PickerType;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerUtil {

    private AppCompatActivity context;
    private CustomPickMultipleVisualMedia customContract;
    private OnImagesSelectedListener listener;
    ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    /**
     * Set once the constructor has registered the picker; launch checks it for null.
     */
    private volatile ImagePicker imagePicker;
    private int currentMaxSelection =1;

    public ImagePickerUtil(AppCompatActivity context) {
        this.context = context;
        setupForApi33Below();
    }
    /**
     * Does nothing if imagePicker is null. Each launch sets the selection cap again, so the last
     * value stays until the next launch; with one slot left the pick is single.
     */
    public void launch(int maxSelection) {
        if (imagePicker == null) {
            return;
        }
        // Example: launch(3) allows up to three images in multi-select, while launch(1) switches
        // to single selection and the result arrives through onImagePick.
        imagePicker.multipleSelection(maxSelection > 1, maxSelection);
        imagePicker.open(PickerType.GALLERY);
    }

    private void setupForApi33Plus() {
        // Results from the AndroidX photo picker go to the same listener; an empty selection is
        // only logged through MyLog.
        pickMultipleMedia = context.registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), uris -> {
            if (!uris.isEmpty() ) {
                if (listener != null && uris != null) {
                    listener.onImagesSelected(uris);
                }
            } else {
                MyLog.d("PhotoPicker", "No media selected");
            }
        });
    }


    /**
     * The settings here apply to every launch; launch changes only the selection mode and cap.
     */
    public void setupForApi33Below() {
        imagePicker = ImagePicker.Companion.registerImagePicker(context, new ImagePickerResultListener() {
            @Override
            public void onImagePick(Uri uri) {
                // 处理单张图片选择结果
                if (listener != null && uri != null) {
                    List<Uri> uris = new ArrayList<>();
                    uris.add(uri);
                    listener.onImagesSelected(uris);
                }
            }

            @Override
            public void onMultiImagePick(List<? extends Uri> uris) {
                // 处理多张图片选择结果
                if (listener != null && uris != null) {
                    // Copies the library's List<? extends Uri> into a List<Uri> to match the
                    // listener's type.
                    List<Uri> uriList = new ArrayList<>(uris);
                    listener.onImagesSelected(uriList);
                }
            }
        });

        imagePicker.title("选择图片");
        imagePicker.multipleSelection(true);//多选
        imagePicker.showCountInToolBar(true);
        imagePicker.showFolder(true);
        imagePicker.cameraIcon(false);
        imagePicker.doneIcon(true);
        imagePicker.allowCropping(false);//关闭编辑图片
        imagePicker.extension(PickExtension.JPEG);
    }

    public void setOnImagesSelectedListener(OnImagesSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnImagesSelectedListener {
        void onImagesSelected(List<Uri> uris);
    }
}
