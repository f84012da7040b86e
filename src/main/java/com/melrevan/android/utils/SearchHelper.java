/*
 * Debounces search input: each optionSearch() call cancels the pending search task and schedules
 * it again, at once for an empty word and after delayMillis otherwise. The task sends message 1 to
 * a CommonHandler on the given Looper, which calls back handleMessage() and reports the word that
 * is current at that moment.
 */
package com.melrevan.android.utils;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

public class SearchHelper implements CommonHandler.MessageHandler{

    private String currentWord;
    private int delayMillis = 500;
    private CommonHandler handler;
    private IFinishListener listener;
    private MyRunnable searchTask = new MyRunnable();
    public SearchHelper(Looper looper) {
        handler = new CommonHandler(looper, this);
    }

    public String getCurrentWord() {
        return currentWord;
    }

    /**
     * Typing a, ab and abc less than 500 ms apart reports only abc, 500 ms after the last call.
     */
    public void optionSearch(String word) {
        currentWord = word;
        if (searchTask != null) {
            handler.removeCallbacks(searchTask);
        }
        if (TextUtils.isEmpty(currentWord)) {
            handler.post(searchTask);
        } else {
            handler.postDelayed(searchTask, delayMillis);
        }
    }

    public void setListener(IFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener != null) {
            listener.getKeyword(currentWord);
        }
    }

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    }

    public interface IFinishListener {
        void getKeyword(String keyword);
    }
}
