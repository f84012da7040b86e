package com.melrevan.android.framework.api.compress;

import android.content.Context;
import android.net.Uri;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

import java.io.File;

public interface ICompress {
    /**
     * A single shared implementation, resolved through ServiceLoader2 when this interface is first
     * initialised.
     */
    ICompress INSTANCE = ServiceLoader2.load(ICompress.class);

    /**
     * 异步压缩图片文件
     *
     * @param context Context
     * @param filePath 文件原路径
     * @param outputPath 文件输出路径
     * @param onCompressListener 压缩回调
     */
    void doCompressFile(Context context, String filePath, String outputPath,
        OnCompressListener<File> onCompressListener);

    /**
     * 压缩图片文件
     *
     * @param context Context
     * @param uri 文件路径
     * @param outputPath 文件输出路径
     * @return 压缩后图片路径
     */
    Uri doCompressUri(Context context, Uri uri, String outputPath);

    /**
     * 压缩图片文件
     *
     * @param context Context
     * @param filePath 文件原路径
     * @param outputPath 文件输出路径
     * @return 压缩后文件
     */
    File doCompressFile(final Context context, final String filePath, String outputPath);

    /**
     * 压缩接口回调
     */
    interface OnCompressListener<T> {
        /**
         * 图片压缩前调用
         */
        void onStart();

        /**
         * 图片压缩成功后调用
         */
        void onSuccess(T t);

        /**
         * 图片压缩失败后调用
         */
        void onError(Throwable e);
    }
}
