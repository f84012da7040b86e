/*
 * Pairs a display text with a Runnable to run for one debug entry. Both the constructor and create
 * set only content and action.
 */
package com.melrevan.buy.ui.debug.entity;

import com.melrevan.android.framework.entity.ConfigValueSource;

public class DebugEntryEntity implements ConfigValueSource {
    public String key;
    public String content;
    public Runnable action;

    /**
     * The key argument is passed as the constructor's content parameter, so it ends up in content.
     */
    public static DebugEntryEntity create(String key, Runnable action) {
        return new DebugEntryEntity(key, action);
    }

    public DebugEntryEntity(String content, Runnable action) {
        this.content = content;
        this.action = action;
    }

}
