/*
 * Opens the system content picker for images, decodes the chosen picture and re-encodes it as JPEG
 * at quality 75. It then posts it as an image MessageInfo on the default EventBus, where
 * subscribers receive it. Picking, decoding and posting all run from the picker's result callback.
 */
package com.calnotix.chatui.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.calnotix.chatui.R;
import com.calnotix.chatui.enity.MessageInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

/**
 * The "+" panel: the album entry. A picked picture is sent as an "image" MessageInfo holding the
 * URL-encoded Base64 of its JPEG.
 */
public class ChatFunctionFragment extends Fragment {
    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the fragment is started.
     */
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), this::sendImage);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_chat_function, container, false);
        root.findViewById(R.id.chat_function_album).setOnClickListener(v -> pickImage.launch("image/*"));
        return root;
    }

    public void sendImage(Uri uri) {
        // GetContent returns null when the picker is cancelled; nothing is posted then.
        if (uri == null) {
            return;
        }
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode.
            if (bitmap == null) {
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            MessageInfo info = new MessageInfo();
            info.setFileType("image");
            // NO_WRAP keeps the Base64 on one line, and URL-encoding then escapes +, / and =, e.g.
            // a+b= becomes a%2Bb%3D.
            info.setB64String(URLEncoder.encode(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), "utf-8"));
            EventBus.getDefault().post(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
