/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * the look of the action bar on the SDK's stream pages.
 */
package com.dm.mdstream;

import android.graphics.drawable.Drawable;

public class ActionBarConfig {
    private boolean showActionbarTitle;
    private boolean useActionbarShareIcon;
    private Drawable actionbarBackground;

    public boolean isShowActionbarTitle() {
        return showActionbarTitle;
    }

    public void setShowActionbarTitle(boolean showActionbarTitle) {
        this.showActionbarTitle = showActionbarTitle;
    }

    public boolean isUseActionbarShareIcon() {
        return useActionbarShareIcon;
    }

    public void setUseActionbarShareIcon(boolean useActionbarShareIcon) {
        this.useActionbarShareIcon = useActionbarShareIcon;
    }

    public Drawable getActionbarBackground() {
        return actionbarBackground;
    }

    public void setActionbarBackground(Drawable actionbarBackground) {
        this.actionbarBackground = actionbarBackground;
    }
}
