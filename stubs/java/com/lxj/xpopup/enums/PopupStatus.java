// Stand-in for XPopup: the life state of a popup view.
package com.lxj.xpopup.enums;

public enum PopupStatus {
  Showing, Show, Dismissing, Dismiss
}
