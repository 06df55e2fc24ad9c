/*
 * Holds a pinned-top display setting as an enabled flag plus icon and text strings, with plain
 * accessors. isEnabled/setEnabled expose the flag as bean property enabled, and both strings stay
 * null until set.
 */
package com.raltetix.qcmedia.sdk.bean;

public class ArticleDetailTopConfig {

    /**
     * isEnabled : false
     * topIcon :
     * topText :
     */

    private boolean isEnabled;
    private String topIcon;
    private String topText;

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public String getTopIcon() {
        return topIcon;
    }

    public void setTopIcon(String topIcon) {
        this.topIcon = topIcon;
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }
}
