/*
 * Stand-in for the banner library's click listener (com.youth.banner), an outside UI library.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
