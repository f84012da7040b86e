package com.melrevan.android.apptools.imageselect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Crops a picked image to the centre part with the aspect ratio aspectX:aspectY and writes it as
 * JPEG to outputPath (or to the destination the selector names when no path was given), and reports that file to the
 * selector's page.
 */
public class ImageCropEngine implements CropFileEngine {

    private final int aspectX;
    private final int aspectY;
    private final String outputPath;

    public ImageCropEngine(int aspectX, int aspectY, String outputPath) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputPath = outputPath;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        File out = outputPath != null ? new File(outputPath) : new File(destinationUri.getPath());
        try {
            crop(fragment, srcUri, out);
            // As a cropper page does: the cut file goes back to the selector's page.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out)));
        } catch (IOException e) {
            // The original stays usable when it cannot be cropped.
            out.delete();
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, srcUri));
        }
    }

    private void crop(Fragment fragment, Uri srcUri, File out) throws IOException {
        Bitmap source;
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(srcUri)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IOException("cannot decode " + srcUri);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            // Keep the largest centred area with the requested ratio.
            if ((long) width * aspectY > (long) height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        File dir = out.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
    }
}
