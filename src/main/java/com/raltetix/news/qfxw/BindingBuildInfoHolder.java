/*
 * Carries the data binding BindingBuildInfo annotation on an otherwise empty class.
 */
package com.raltetix.news.qfxw;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingBuildInfoHolder {
}
