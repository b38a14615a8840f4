package com.ralneza.player.dy;

/**
 * onPageSelected passes isBottom beside the position; onPageRelease's isNext tells the scroll
 * direction.
 */
public interface OnViewPagerListener {

    void onInitComplete();

    /**
     * 翻页
     *
     * @param isNext 是否是向下滑动
     * @param position 位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中
     *
     * @param position 位置
     */
    void onPageSelected(int position, boolean isBottom);
}
