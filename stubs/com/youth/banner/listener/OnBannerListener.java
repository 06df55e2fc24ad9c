// Stand-in for Youth Banner 1.4.x's OnBannerListener: told the position of the page the user tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
