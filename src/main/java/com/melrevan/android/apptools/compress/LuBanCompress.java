/*
 * Compresses an image with the Luban library in three ways: an asynchronous file variant that
 * reports through an optional listener, and two blocking variants that run Luban on the shared IO
 * executor and wait for its list of output files. The blocking variants return the first output
 * file, or a file Uri for it in the Uri case. They return null when Luban yields nothing or
 * anything in the chain throws. No state is kept between calls.
 */
package com.melrevan.android.apptools.compress;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.compress.ICompress;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import top.zibin.luban.InputStreamProvider;
import top.zibin.luban.Luban;

public class LuBanCompress implements ICompress {

    @Override
    public void doCompressFile(Context context, String srcPath, String targetDir, OnCompressListener<File> listener) {
        Luban.with(context)
                .load(new File(srcPath))
                .ignoreBy(100)
                .setTargetDir(targetDir)
                // Luban's listener, qualified because ICompress declares a type of the same name
                .setCompressListener(new top.zibin.luban.OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Each callback checks listener first, so passing null still runs the
                        // compression and simply drops the results.
                        if (listener != null){
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (listener != null){
                            listener.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null){
                            listener.onError(e);
                        }
                    }
                }).launch();
    }


    @Override
    public File doCompressFile(Context context, String srcPath, String targetDir) {
        List<File> files;
        // The calling thread blocks on future.get() below until the IO executor finishes, and any
        // exception thrown inside call() reaches the catch wrapped in an ExecutionException.
        Future<List<File>> future = AppContextHolder.INSTANCE.getThreadPoolManager().getIOExecutor().submit(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                return Luban.with(context).load(srcPath)
                        .setTargetDir(targetDir).get();
            }
        });
        try {
            files = future.get();
            // Luban returns one entry per loaded source, and only one path is loaded, so only the
            // first entry matters.
            if(!files.isEmpty()){
                return files.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached both on an empty result and after any failure, so null is the only error signal
        // a caller gets.
        return null;
    }

    @Override
    public Uri doCompressUri(Context context, Uri uri, String targetDir) {
        List<File> files;
        Future<List<File>> future = AppContextHolder.INSTANCE.getThreadPoolManager().getIOExecutor().submit(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                // The descriptor is opened inside the task, so a Uri that cannot be opened
                // surfaces as an ExecutionException and the method returns null.
                final ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri,"r");
                try {
                return Luban.with(context).load(new InputStreamProvider() {
                    @Override
                    public InputStream open() throws IOException {
                        // Each open() wraps the same descriptor in a new stream, and these streams
                        // work only until the finally block below closes the descriptor after
                        // get() returns.
                        return new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                    }

                    @Override
                    public String getPath() {
                        // Luban receives the Uri's string form as this source's path, since a
                        // content Uri has no file path.
                        return uri.toString();
                    }
                }).setTargetDir(targetDir).get();
                } finally {
                    parcelFileDescriptor.close();
                }
            }
        });
        try {
            files = future.get();
            if(!files.isEmpty()){
                // The compressed copy is written into targetDir, so the result is a file Uri
                // rather than the Uri passed in.
                return Uri.fromFile(files.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
