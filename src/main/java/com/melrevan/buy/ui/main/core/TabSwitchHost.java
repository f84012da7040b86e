package com.melrevan.buy.ui.main.core;

/**
 * Receives the index of the bottom tab the user selected (0 home, 1 category, 2 cart, 3 mine).
 */
public interface TabSwitchHost {
    void switchIndex(int index);
}
