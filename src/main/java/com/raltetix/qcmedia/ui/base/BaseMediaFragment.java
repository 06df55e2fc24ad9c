/*
 * Adds no state or behaviour to Fragment; each subclass decides in loadData what to fetch and
 * show.
 */
package com.raltetix.qcmedia.ui.base;

import androidx.fragment.app.Fragment;

/**
 * A tab of the media home's second template: the host asks the visible tab to load its data
 * again when the page is pulled to refresh.
 */
public abstract class BaseMediaFragment extends Fragment {

    public abstract void loadData();
}
