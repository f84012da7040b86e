/*
 * Opens the PictureSelector image gallery or camera from an activity or a fragment and passes the
 * picked images to an OnImgResultCallbackListener. The public gallery methods fill an ImageBuilder
 * with its defaults plus the caller's options and create a selection model. They hand both to the
 * private openGallery, which chooses a crop output folder and then configures and starts the
 * selector. The camera methods configure the selector inline. Every result goes through setResult,
 * which maps LocalMedia through ResultMapper, while a cancel goes straight to the listener; a null
 * listener is skipped in both cases.
 */
package com.melrevan.android.apptools.imageselect;

import android.os.Environment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.melrevan.android.apptools.imageselect.mapper.ResultMapper;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.ImageSelect;
import com.melrevan.android.framework.api.file.IFileFacade;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorImpl implements ImageSelect {

    /**
     * Holds the selection options as plain fields that the enclosing class reads and writes
     * directly. The private openGallery reads imageEngine, selectionMode, enableCrop, the aspect
     * ratio pair, maxSelectNum and isGif.
     */
    public static final class ImageBuilder {
        private boolean enableCrop;
        private boolean enableCamera = true;
        private boolean isGif;
        private boolean compress;
        /**
         * This initializer runs for every builder, including those made by the full constructor,
         * which then overwrites it with whatever engine is passed in, null included.
         */
        private ImageEngine imageEngine = GlideEngine.createGlideEngine();
        /**
         * Defaults to multiple selection of up to 9 images, using the same 1/2 mode values that
         * openGallery writes.
         */
        private int selectionMode = 2;
        private int maxSelectNum = 9;
        private int cropImageWide;
        private int cropImageHeight;
        private int withAspectRatioX;
        public int withAspectRatioY;
        private int minimumCompressSize = 100;
        private int compressQuality = 80;

        /**
         * Private so that outside callers start from newBuilder() and the field defaults above.
         * The full constructor below replaces every default with its arguments.
         */
        private ImageBuilder() {
        }

        public ImageBuilder(boolean enableCrop, boolean enableCamera, boolean isGif, boolean compress,
                            ImageEngine imageEngine, int selectionMode, int maxSelectNum, int cropImageWide,
                            int cropImageHeight, int withAspectRatioX, int withAspectRatioY,
                            int minimumCompressSize, int compressQuality) {
            this.enableCrop = enableCrop;
            this.enableCamera = enableCamera;
            this.isGif = isGif;
            this.compress = compress;
            this.imageEngine = imageEngine;
            this.selectionMode = selectionMode;
            this.maxSelectNum = maxSelectNum;
            this.cropImageWide = cropImageWide;
            this.cropImageHeight = cropImageHeight;
            this.withAspectRatioX = withAspectRatioX;
            this.withAspectRatioY = withAspectRatioY;
            this.minimumCompressSize = minimumCompressSize;
            this.compressQuality = compressQuality;
        }

        public ImageBuilder setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        public ImageBuilder setCamera(boolean enableCamera) {
            this.enableCamera = enableCamera;
            return this;
        }

        public ImageBuilder setGif(boolean isGif) {
            this.isGif = isGif;
            return this;
        }

        public ImageBuilder setCompress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public ImageBuilder setEngine(ImageEngine imageEngine) {
            this.imageEngine = imageEngine;
            return this;
        }

        public ImageBuilder setSelectMode(int selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public ImageBuilder setMaxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public ImageBuilder setCropImageWide(int cropImageWide) {
            this.cropImageWide = cropImageWide;
            return this;
        }

        public ImageBuilder setCropImageHeight(int cropImageHeight) {
            this.cropImageHeight = cropImageHeight;
            return this;
        }

        public ImageBuilder setWithAspectRatioX(int withAspectRatioX) {
            this.withAspectRatioX = withAspectRatioX;
            return this;
        }

        public ImageBuilder setWithAspectRatioY(int withAspectRatioY) {
            this.withAspectRatioY = withAspectRatioY;
            return this;
        }

        public ImageBuilder setMinimumCompressSize(int minimumCompressSize) {
            this.minimumCompressSize = minimumCompressSize;
            return this;
        }

        public ImageBuilder setCompressQuality(int compressQuality) {
            this.compressQuality = compressQuality;
            return this;
        }

        /**
         * Returns a new ImageBuilder with every current field copied. Later setter calls on this
         * builder therefore do not change the returned one, although both refer to the same
         * ImageEngine object.
         */
        public ImageBuilder builder() {
            return
                    new ImageBuilder(enableCrop, enableCamera, isGif, compress, imageEngine,
                            selectionMode, maxSelectNum, cropImageWide, cropImageHeight, withAspectRatioX,
                            withAspectRatioY, minimumCompressSize, compressQuality);
        }

        public static ImageBuilder newBuilder() {
            return new ImageBuilder();
        }
    }

    @Override
    public void openGallery(ComponentActivity context,
                            int maxSelectNum, boolean enableCrop, boolean isSingleSelection,
                            int withAspectRatioX, int withAspectRatioY,
                            OnImgResultCallbackListener callbackListener) {
        // Starts from the builder defaults; only the fields assigned below differ from them.
        ImageBuilder builder = ImageBuilder.newBuilder();
        builder.enableCrop = (enableCrop);
        // 1 = single selection, 2 = multiple selection
        builder.selectionMode = (isSingleSelection ? 1 : 2);
        builder.withAspectRatioX = (withAspectRatioX);
        builder.withAspectRatioY = (withAspectRatioY);
        // Zero or a negative count keeps the default. For example, 0 gives a limit of 9, while 3
        // gives 3.
        if (maxSelectNum > 0) {
            builder.maxSelectNum = maxSelectNum;
        }
        PictureSelectionModel selectModel = PictureSelector.create(context).openGallery(SelectMimeType.ofImage());
        //相机
        selectModel.isDisplayCamera(false);
        openGallery(builder, callbackListener
                , selectModel);
    }

    @Override
    public void openGallery(Fragment context,
                            boolean enableCrop, boolean isSingleSelection,
                            int withAspectRatioX, int withAspectRatioY,
                            OnImgResultCallbackListener callbackListener) {
        // Unlike the activity variant, this one never assigns maxSelectNum, so multiple selection
        // here always uses the default limit of 9.
        ImageBuilder builder = ImageBuilder.newBuilder();
        //图片裁剪
        builder.enableCrop = enableCrop;
        //图片模式
        builder.selectionMode = isSingleSelection ? 1 : 2;
        //裁剪比例
        builder.withAspectRatioX = (withAspectRatioX);
        builder.withAspectRatioY = (withAspectRatioY);
        openGallery(builder, callbackListener
                , PictureSelector.create(context).openGallery(SelectMimeType.ofImage()));
    }

    @Override
    public void openCamera(Fragment context, boolean enableCrop, int withAspectRatioX, int withAspectRatioY,
                           OnImgResultCallbackListener callbackListener) {
        // Photos go into a camera subfolder of IFileFacade.I's external files dir, named by
        // DateUtils.getCreateFileName with the IMG_CAMERA_ prefix plus .jpg. The crop target sits
        // in a crop subfolder and its path is fixed now, before the camera opens. Both paths need
        // getExternalFilesDir() to return a non-null File, or toString and getAbsolutePath throw.
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setOutputCameraDir(IFileFacade.I.getExternalFilesDir().toString() + "/camera")
                .setOutputCameraImageFileName(DateUtils.getCreateFileName("IMG_CAMERA_") + ".jpg")
                .setCropEngine(enableCrop ? new ImageCropEngine(withAspectRatioX, withAspectRatioY,
                        new File(IFileFacade.I.getExternalFilesDir().getAbsolutePath() +
                                "/crop", DateUtils.getCreateFileName("IMG_CROP_") + ".jpg").getAbsolutePath()) : null)
                .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Camera results go through the same ResultMapper conversion as gallery
                        // results.
                        setResult(result, callbackListener);
                    }

                    @Override
                    public void onCancel() {
                        // A null listener turns cancel into a no-op, matching how setResult treats
                        // it.
                        if (callbackListener != null) {
                            callbackListener.onCancel();
                        }
                    }
                });
    }

    @Override
    public void openCamera(ComponentActivity context, boolean enableCrop, int withAspectRatioX, int withAspectRatioY,
                           OnImgResultCallbackListener callbackListener) {
        // This activity variant sets no camera output folder or file name, so the selector's own
        // settings decide where the photo goes. The crop file is placed directly in the external
        // files dir rather than in a crop subfolder.
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(enableCrop ? new ImageCropEngine(withAspectRatioX, withAspectRatioY,
                        new File(IFileFacade.I.getExternalFilesDir(),
                                DateUtils.getCreateFileName("IMG_CROP_") + ".jpg").getAbsolutePath()) : null)
                .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        setResult(result, callbackListener);
                    }

                    @Override
                    public void onCancel() {
                        if (callbackListener != null) {
                            callbackListener.onCancel();
                        }
                    }
                });


    }

    private void openGallery(ImageBuilder builder,
                             OnImgResultCallbackListener callbackListener,
                             PictureSelectionModel selectModel) {
        // Holds the folder for the crop output; it is only used when enableCrop is true.
        String imagePath;
        // Crop output goes to the external cache dir, falling back to the internal files dir
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Context.getExternalCacheDir() can still return null while the state reads mounted,
            // so the null check is needed. Both that case and the unmounted case fall back to the
            // internal files dir.
            File file = AppContextHolder.INSTANCE.getAppContext().getExternalCacheDir();
            if (file == null) {
                imagePath = AppContextHolder.INSTANCE.getAppContext().getFilesDir().getAbsolutePath();
            } else {
                imagePath = file.getAbsolutePath();
            }
        } else {
            imagePath = AppContextHolder.INSTANCE.getAppContext().getFilesDir().getAbsolutePath();
        }
        /**
         *
         * 图片选择
         */
        selectModel.setImageEngine(builder.imageEngine)
                //选择模式
                .setSelectionMode(builder.selectionMode)
                //图片裁剪
                .setCropEngine(
                        builder.enableCrop ? new ImageCropEngine(builder.withAspectRatioX,
                                builder.withAspectRatioY, new File(imagePath, DateUtils.getCreateFileName("IMG_CROP_") + ".jpg").getAbsolutePath()) : null)
                .setMaxSelectNum(builder.maxSelectNum)
                //gif图片显示
                .isGif(builder.isGif)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                               @Override
                               public void onResult(ArrayList<LocalMedia> result) {
                                   // Runs once the selector returns a selection; the list is
                                   // converted and delivered by setResult.
                                   setResult(result, callbackListener);
                               }

                               @Override
                               public void onCancel() {
                                   if (callbackListener != null) {
                                       callbackListener.onCancel();
                                   }
                               }
                           }
                );
    }

    /**
     * Converts the library's LocalMedia list with ResultMapper.getList and passes it to the
     * callback. With a null callback nothing is converted or delivered.
     */
    private void setResult(List<LocalMedia> selectList, OnImgResultCallbackListener callBack) {
        if (callBack != null) {
            callBack.onResult(ResultMapper.getList(selectList));
        }
    }
}
