/*
 * Specializes VideoBaseView into a player whose overlays stay hidden outside fullscreen; there a
 * single tap goes to the start button and a double tap goes to a separate listener. Playback
 * events from the base class (progress, completion, next video, leaving fullscreen, start-button
 * state) are forwarded to an OnChangeListener. Both listeners are called without null checks, so
 * setChangeListener and setOnDoubleClickListener must run before playback or taps begin. All
 * visibility decisions read the inherited screen, state and isLock fields.
 */
package com.ralneza.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ralneza.player.R;

public class JzvdStdDyView extends VideoBaseView {

    private OnChangeListener mChangeListener;
    private OnDoubleClickListener mOnDoubleClickListener;

    public JzvdStdDyView(Context context) {
        super(context);
    }

    public JzvdStdDyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeListener(OnChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public void setOnDoubleClickListener(OnDoubleClickListener mOnDoubleClickListener) {
        this.mOnDoubleClickListener = mOnDoubleClickListener;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Starts with the top bar, bottom bar, bottom progress bar and next-video layout removed
        // from layout. FIT_CENTER scales the poster to fit inside the view without cropping.
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        nextLayout.setVisibility(GONE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }


    @Override
    public void nextVideo() {
        super.nextVideo();
        // Notifies the listener only after super.nextVideo has returned.
        mChangeListener.onNextClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_dy_jz_layout;
    }

    @Override
    public void setDismissLoading() {
        super.setDismissLoading();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        mChangeListener.onCompletion();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Re-hides both bars after the base reset, so the normal state never shows them.
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
    }

    /**
     * setOnPause and setOnResume expose the inherited goOnPlayOnPause and goOnPlayOnResume to a
     * host that drives pausing and resuming from outside.
     */
    public void setOnPause() {
        goOnPlayOnPause();
    }

    public void setOnResume() {
        goOnPlayOnResume();
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        // After leaving fullscreen, overlays become INVISIBLE (they keep their layout space) while
        // the bottom progress bar is GONE. onScreenExit fires last, once the view is already in
        // this state.
        topContainer.setVisibility(INVISIBLE);
        bottomContainer.setVisibility(INVISIBLE);
        startButton.setVisibility(INVISIBLE);
        loadingProgressBar.setVisibility(INVISIBLE);
        posterImageView.setVisibility(INVISIBLE);
        bottomProgressBar.setVisibility(GONE);
        mRetryLayout.setVisibility(INVISIBLE);
        mChangeListener.onScreenExit();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        mChangeListener.onProgress(progress, position, duration);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        // In fullscreen the requested visibilities are applied, except bottomPro, which both
        // branches ignore in favor of GONE. Outside fullscreen every argument is ignored and only
        // the loading spinner shows, so a call asking for every control VISIBLE still hides
        // everything but the spinner.
        if (screen == SCREEN_FULLSCREEN) {
            topContainer.setVisibility(topCon);
            bottomContainer.setVisibility(bottomCon);
            startButton.setVisibility(startBtn);
            loadingProgressBar.setVisibility(loadingPro);
            posterImageView.setVisibility(posterImg);
            bottomProgressBar.setVisibility(GONE);
            mRetryLayout.setVisibility(retryLayout);
        } else {
            topContainer.setVisibility(INVISIBLE);
            bottomContainer.setVisibility(INVISIBLE);
            startButton.setVisibility(INVISIBLE);
            loadingProgressBar.setVisibility(VISIBLE);
            posterImageView.setVisibility(INVISIBLE);
            bottomProgressBar.setVisibility(GONE);
            mRetryLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        if (screen == SCREEN_FULLSCREEN) {
            // While locked, a tap only toggles the lock icon, treating both INVISIBLE and GONE as
            // hidden.
            if (isLock) {
                if (mLock.getVisibility() != INVISIBLE && mLock.getVisibility() != GONE) {
                    mLock.setVisibility(INVISIBLE);
                } else {
                    mLock.setVisibility(VISIBLE);
                }
            } else {
                // The bars are shown only if both are INVISIBLE. Otherwise the tap hides them and
                // the lock, leaving the start button as it was.
                if (bottomContainer.getVisibility() == INVISIBLE && topContainer.getVisibility() == INVISIBLE) {
                    bottomContainer.setVisibility(VISIBLE);
                    topContainer.setVisibility(VISIBLE);
                    startButton.setVisibility(VISIBLE);
                    mLock.setVisibility(VISIBLE);
                } else {
                    bottomContainer.setVisibility(INVISIBLE);
                    topContainer.setVisibility(INVISIBLE);
                    mLock.setVisibility(INVISIBLE);
                }
            }
        } else {
            // Outside fullscreen, a single tap is passed to the start button's click handler
            // instead of toggling overlays.
            startButton.performClick();
        }
    }

    @Override
    public void onClickDoubleUiToggle() {
        super.onClickDoubleUiToggle();
        // Runs after the base double-tap handling.
        mOnDoubleClickListener.onDoubleClick();
    }

    /**
     * The empty body replaces the base implementation, so calling it does nothing here.
     */
    @Override
    public void dismissControlView() {
    }

    @Override
    public void updateStartImage() {
        // Maps each playback state to the start icon, replay text and spinner, and reports whether
        // it is playing through onStartBtnStateChange; for example, STATE_PAUSE shows the button
        // with the start icon and reports false. Unlisted states fall to the last branch, which
        // hides the button without notifying the listener.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(View.GONE);
            startButton.setImageResource(R.drawable.video_play_stop);
            mChangeListener.onStartBtnStateChange(true);
            replayTextView.setVisibility(GONE);
            loadingProgressBar.setVisibility(GONE);
        } else if (state == STATE_PAUSE) {
            startButton.setVisibility(VISIBLE);
            mChangeListener.onStartBtnStateChange(false);
            startButton.setImageResource(R.drawable.video_play_start);
            replayTextView.setVisibility(GONE);
            loadingProgressBar.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.video_play_start);
            replayTextView.setVisibility(GONE);
            mChangeListener.onStartBtnStateChange(false);
            loadingProgressBar.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(INVISIBLE);
            startButton.setImageResource(R.drawable.video_play_start);
            replayTextView.setVisibility(VISIBLE);
            mChangeListener.onStartBtnStateChange(false);
            loadingProgressBar.setVisibility(GONE);
        } else if (state == STATE_PREPARING) {
            // Preparing shows both the spinner and the replay text while hiding the start button.
            startButton.setVisibility(INVISIBLE);
            startButton.setImageResource(R.drawable.video_play_start);
            replayTextView.setVisibility(VISIBLE);
            mChangeListener.onStartBtnStateChange(false);
            loadingProgressBar.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.selector_video_start);
            startButton.setVisibility(View.GONE);
            replayTextView.setVisibility(GONE);
        }
    }

    public interface OnChangeListener {

        /**
         * 播放开始退出播放
         */
        void onScreenExit();

        void onNextClick();

        /**
         * 播放结束
         */
        void onCompletion();

        /**
         * 播放状态
         */
        void onStartBtnStateChange(boolean canPlay);

        /**
         * ui显示隐藏
         */
        void onClickUiToggle();

        /**
         * 进度条
         *
         * @param progress 进度
         */
        void onProgress(int progress, long position, long duration);

        /**
         * 自动完成
         */
        void onAutoComplete();
    }

    public interface OnDoubleClickListener {

        /**
         * 页面双击
         */
        void onDoubleClick();
    }
}
