/*
 * Keeps one shared ExceptionControl that becomes the default handler for uncaught exceptions once
 * init runs. On each uncaught exception it appends a timestamp, the thread name and the stack
 * trace to the log file. It then passes the exception to the handler that was the default before
 * init.
 */
package com.melrevan.android.dev.envconfig.crash;

import android.content.Context;

import com.melrevan.android.framework.api.file.IFileFacade;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records uncaught exceptions of debug builds in the app's external files directory
 * (ZhdUncaughtExceptionLog.txt, shown by CatchAppLogActivity) and then hands them on to the
 * handler that was installed before.
 */
public final class ExceptionControlProvider {
    static final String LOG_FILE = "ZhdUncaughtExceptionLog.txt";
    private static final ExceptionControl CONTROL = new ExceptionControl();

    private ExceptionControlProvider() {
    }

    public static ExceptionControl getExceptionControl() {
        return CONTROL;
    }

    public static final class ExceptionControl implements Thread.UncaughtExceptionHandler {
        private Thread.UncaughtExceptionHandler previous;
        private boolean installed;

        /**
         * Synchronized and guarded by installed, so a second call does nothing; without the guard
         * the handler would record itself as previous and call itself without end.
         */
        public synchronized void init(Context context) {
            if (installed) {
                return;
            }
            installed = true;
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            try {
                File dir = IFileFacade.I.getExternalFilesDir();
                if (dir != null) {
                    // FileWriter in append mode keeps earlier crashes, and try-with-resources
                    // closes the file before the exception is handed on.
                    try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, LOG_FILE), true))) {
                        out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())
                                + " " + thread.getName());
                        throwable.printStackTrace(out);
                    }
                }
            } catch (IOException | RuntimeException ignored) {
            }
            // Write failures are swallowed above so the previous handler still runs; when there
            // was no earlier handler, this handler does nothing more.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
