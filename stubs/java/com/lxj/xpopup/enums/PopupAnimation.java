// Stand-in for the XPopup library (not on Maven Central): the names of the show/hide animations.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
