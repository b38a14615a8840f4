/*
 * Scrolls a NestedScrollView when the soft keyboard opens. KeyboardLayout reports each state
 * change to onKeyboardStateChanged, which, only when active, posts a smooth scroll by the current
 * activity's status bar height.
 */
package com.elletra.basicmodule.widgets.keyboard;

import androidx.core.widget.NestedScrollView;

import com.elletra.basicmodule.base.app.BaseApplication;

public class MyKeyboardListener implements KeyboardLayout.KeyboardLayoutListener{
    
    NestedScrollView mScrollView;
    
    public MyKeyboardListener(NestedScrollView scrollView){
        this.mScrollView = scrollView;
    }
    //当键盘状态发生变化时回调
    @Override
    public void onKeyboardStateChanged(boolean active, int keyboardHeight) {
        if (active) {
            // 键盘弹出时，向下滚动一个状态栏的高度
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        // The scroll runs 100 ms later on the view's queue, so getScrollY is read then, not when
        // the keyboard event arrives.
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.smoothScrollTo(0, mScrollView.getScrollY() + SoftKeyInputHidWidget.getStatusBarHeight(BaseApplication.getInstance().getCurActivity()));
            }
        }, 100);
    }
}
