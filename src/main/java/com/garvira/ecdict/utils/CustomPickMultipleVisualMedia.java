/*
 * Extends AndroidX's multiple-visual-media picker contract so that the selection cap lives in a
 * field that can change after construction. On API 33 and above, createIntent puts that cap into
 * the intent as MediaStore.EXTRA_PICK_IMAGES_MAX. Below that, the intent is left as the superclass
 * builds it.
 */
package com.garvira.ecdict.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public class CustomPickMultipleVisualMedia extends ActivityResultContracts.PickMultipleVisualMedia {
    private int maxItems;

    public CustomPickMultipleVisualMedia(int maxItems) {
        super(maxItems);
        this.maxItems = maxItems;
    }


    /**
     * Affects only intents created after the call.
     */
    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    @Override
    public Intent createIntent(Context context, PickVisualMediaRequest input) {
        Intent intent = super.createIntent(context, input);
        if (Build.VERSION.SDK_INT >= 33) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems);
        }
        return intent;
    }

}
