/*
 * Holds a list of hot key strings; the list is null until setHotKeys is called.
 */
package com.obdatia.zsyb.net.data;

import java.util.List;

public class GetHotResult {
    private List<String> HotKeys;

    public List<String> getHotKeys() {
        return HotKeys;
    }

    public void setHotKeys(List<String> hotKeys) {
        HotKeys = hotKeys;
    }

}
