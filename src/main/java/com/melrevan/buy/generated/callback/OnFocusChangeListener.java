/*
 * Forwards a view's focus changes to a shared Listener together with the sourceId fixed at
 * construction. This lets one Listener handle focus events from several views and tell them apart
 * by that id.
 */
package com.melrevan.buy.generated.callback;

import android.view.View;

// callback class
public final class OnFocusChangeListener implements View.OnFocusChangeListener {

            // General class for all event callbacks
            public interface Listener {
                void _internalCallbackOnFocusChange(int sourceId, android.view.View callbackArg_0, boolean callbackArg_1);
            }

            // callback source
            final int sourceId;

            // callback destination
            final Listener listener;

            // constructor
            public OnFocusChangeListener(Listener listener, int sourceId) {
                this.listener = listener;
                this.sourceId = sourceId;
            }

            @Override
            public void onFocusChange(android.view.View callbackArg_0, boolean callbackArg_1) {
                // callbackArg_1 is the hasFocus flag, which is true when the view gained focus and
                // false when it lost it.
                listener._internalCallbackOnFocusChange(this.sourceId , callbackArg_0, callbackArg_1);
            }
        }
