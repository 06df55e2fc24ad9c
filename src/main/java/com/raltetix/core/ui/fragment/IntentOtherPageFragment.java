/*
 * Final BaseFragment subclass that adds only a private hasLoaded flag.
 */
package com.raltetix.core.ui.fragment;

import com.raltetix.core.base.BaseFragment;

public final class IntentOtherPageFragment extends BaseFragment {
    private boolean hasLoaded;
}
