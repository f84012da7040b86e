/*
 * Launches the system camera or the gallery selector for its host and reports the chosen image
 * paths through an OnImagePickerListener. openCamera first creates a timestamp-named jpg File and
 * passes its Uri as the capture output; onActivityResult later reports that file's absolute path,
 * so imageFile has to persist between the two calls. A non-OK result yields an empty list, and
 * gallery results come straight from ImageSelector.
 */
package com.melrevan.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class ImagePickerFragment extends Fragment {
    private static final int CAMERA = 0X25;

    private ImagePickerUtils.OnImagePickerListener listener;

    /**
     * Target file of the current camera capture, set in createImageUri and read when the result
     * arrives; it stays null until openCamera runs.
     */
    private File imageFile;

    /**
     * This constructor leaves listener null, in which case onActivityResult reports nothing.
     */
    public ImagePickerFragment() {
    }

    public ImagePickerFragment(ImagePickerUtils.OnImagePickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancel or failure for any request code yields an empty list rather than no callback.
        if (resultCode != Activity.RESULT_OK) {
            if (listener != null) {
                listener.onCall(Collections.emptyList());
            }
            return;
        }
        switch (requestCode) {
            case CAMERA:
                if (listener != null) {
                    // The camera wrote to the file chosen in createImageUri, so the path is known
                    // without reading data.
                    listener.onCall(Collections.singletonList(imageFile.getAbsolutePath()));
                }
                break;
            default:
                break;
        }
    }

    private Uri createImageUri() {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalCacheDir = requireActivity().getExternalCacheDir();
            // getExternalCacheDir can return null even while storage is reported mounted, hence
            // the fallback to internal files.
            if (externalCacheDir == null) {
                path = requireActivity().getFilesDir().getAbsolutePath();
            } else {
                path = externalCacheDir.getAbsolutePath();
            }
        } else {
            path = requireActivity().getFilesDir().getAbsolutePath();
        }
        // Example: directory /x/cache at millis 12345 gives /x/cache/12345.jpg.
        String filePath = String.format("%s/%s.jpg", path, System.currentTimeMillis());
        imageFile = new File(filePath);
        Uri imageUri;
        // Before N a file Uri is passed; from N on a content Uri from FileProvider is used, which
        // needs a provider registered under the package name plus .provider whose paths cover the
        // chosen directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(imageFile);
        } else {
            String authority = getContext().getPackageName() + ".provider";

            imageUri = FileProvider.getUriForFile(getContext(), authority, imageFile);
        }
        return imageUri;
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = createImageUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Asks for at most maxSelectCount - currSelectCount images, e.g. 9 and 3 give 6; isCrop lands
     * in ImageSelector's isEnableCutPath position, and ImageSelector enables cropping only when
     * that remaining count is 1.
     */
    public void openScanGallery(int maxSelectCount, int currSelectCount, boolean isCrop) {
        ImageSelector.getInstance().openGallery(getActivity(), isCrop, maxSelectCount - currSelectCount, new ImageSelector.OnImgResultCallbackListener() {
            @Override
            public void onResult(List<String> result) {
                listener.onCall(result);
            }

            @Override
            public void onCancel() {
                // Cancel maps to an empty list, matching the non-OK camera case.
                listener.onCall(Collections.emptyList());
            }
        });
    }
}
