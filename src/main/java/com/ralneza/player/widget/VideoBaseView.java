/*
 * Extends JzvdStd with its own layout holding a lock button, a next-video strip and a loading
 * text. Pressing the lock flips isLock and hides the top and bottom bars. While locked, a touch on
 * the surface only toggles the controls and no gesture reaches the base class. When unlocked, a
 * quick second tap cancels the pending delayed tasks and calls onClickDoubleUiToggle; that method
 * and nextVideo are overridable hooks. dissmissControlView is routed through dismissControlView,
 * so a subclass can override the latter to keep the controls on screen.
 */
package com.ralneza.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralneza.player.R;

import cn.jzvd.JzvdStd;

/**
 * Base of the part's players: JzvdStd with a lock button, a next-video button, a loading text, a
 * double-tap hook and a hide-controls step that subclasses can turn off.
 */
public class VideoBaseView extends JzvdStd {
    public ImageView mLock;
    public LinearLayout nextLayout;
    public TextView loadingText;
    /**
     * Read by onTouch to decide whether surface touches are swallowed; the lock button's selected
     * state mirrors it.
     */
    public boolean isLock = false;

    public VideoBaseView(Context context) {
        super(context);
    }

    public VideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_jz_layout;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Looked up after super.init, so these ids come from the layout returned by getLayoutId.
        mLock = findViewById(R.id.lock);
        nextLayout = findViewById(R.id.next_layout);
        loadingText = findViewById(R.id.loading_text);
        mLock.setOnClickListener(v -> {
            isLock = !isLock;
            mLock.setSelected(isLock);
            // Unlocking leaves the bars as they are; only locking hides them.
            if (isLock) {
                topContainer.setVisibility(INVISIBLE);
                bottomContainer.setVisibility(INVISIBLE);
            }
        });
        nextLayout.setOnClickListener(v -> nextVideo());
    }

    /** While locked a tap only toggles the controls; a second tap within doubleTime is a double tap. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.surface_container) {
            // Both branches below act on the finger lifting, not on the press.
            boolean up = event.getAction() == MotionEvent.ACTION_UP;
            if (isLock) {
                if (up) onClickUiToggle();
                // Returns true on every locked surface event, so seek, volume and brightness drags
                // never reach the base class.
                return true;
            }
            // The three flags rule out taps that ended a seek, volume or brightness drag; the time
            // check compares with lastClickTime from the previous tap.
            if (up && !mChangePosition && !mChangeVolume && !mChangeBrightness
                    && System.currentTimeMillis() - lastClickTime < doubleTime) {
                // Removes each Runnable in delayTask from this view's queue and empties the list,
                // so nothing queued by the first tap runs after the double tap.
                for (Runnable r : delayTask) removeCallbacks(r);
                delayTask.clear();
                // Reset, so a third quick tap starts a new pair instead of counting as another
                // double tap.
                lastClickTime = 0;
                onClickDoubleUiToggle();
                return true;
            }
        }
        return super.onTouch(v, event);
    }

    /**
     * Empty here; only subclasses give a double tap any effect.
     */
    public void onClickDoubleUiToggle() {
    }

    public void nextVideo() {
        // Only hides the strip here; subclasses add the actual switch to the next video.
        nextLayout.setVisibility(GONE);
    }

    public void setDismissLoading() {
        loadingProgressBar.setVisibility(GONE);
        if (loadingText != null) loadingText.setVisibility(GONE);
    }

    @Override
    public void dissmissControlView() {
        // Forwarding the base's dissmissControlView here lets a subclass override
        // dismissControlView and skip the hide by not calling super.
        dismissControlView();
    }

    public void dismissControlView() {
        super.dissmissControlView();
    }
}
