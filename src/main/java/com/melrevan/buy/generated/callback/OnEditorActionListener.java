/*
 * Adapts TextView.OnEditorActionListener to a shared Listener interface. Each instance carries a
 * sourceId fixed at construction, so one Listener can serve many text views and tell them apart.
 * The Listener's boolean result becomes the editor-action result, where true marks the action as
 * consumed.
 */
package com.melrevan.buy.generated.callback;

import android.view.KeyEvent;
import android.widget.TextView;

// callback class
public final class OnEditorActionListener implements TextView.OnEditorActionListener {

            // General class for all event callbacks
            public interface Listener {
                boolean _internalCallbackOnEditorAction(int sourceId, android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2);
            }

            // callback source
            final int sourceId;

            // callback destination
            final Listener listener;

            // constructor
            public OnEditorActionListener(Listener listener, int sourceId) {
                this.listener = listener;
                this.sourceId = sourceId;
            }

            @Override
            public boolean onEditorAction(android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
                // sourceId goes first so the receiver can switch on it before it reads the event
                // arguments.
                return listener._internalCallbackOnEditorAction(this.sourceId , callbackArg_0, callbackArg_1, callbackArg_2);
            }
        }
