/*
 * Specializes VideoBaseView into a player whose top and bottom bars stay hidden outside fullscreen
 * and whose loading text always follows the loading spinner. Base-class events (progress, leaving
 * fullscreen, pause, play and auto-completion) are relayed to one OnChangeListener. It is used
 * without null checks, so it must be set before playback starts. Outside fullscreen, a single tap
 * goes to the listener and a double tap goes to the start button.
 */
package com.ralneza.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ralneza.player.R;

public class VideoPlayView extends VideoBaseView {

    private OnChangeListener mChangeListener;

    public VideoPlayView(Context context) {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeListener(OnChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Hides both bars and the bottom progress bar at start and fits the poster inside the view
        // without cropping; the next-video layout is not touched here.
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        // Leaving fullscreen makes the overlays INVISIBLE so they keep their space, drops the
        // bottom progress bar with GONE, and only then calls onScreenExit.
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
        // In both branches the spinner and its loading text share loadingPro, and bottomPro is
        // ignored in favor of GONE. Outside fullscreen the other controls are forced INVISIBLE, so
        // a call with loadingPro VISIBLE shows only the spinner and its text.
        if (screen == SCREEN_FULLSCREEN) {
            topContainer.setVisibility(topCon);
            bottomContainer.setVisibility(bottomCon);
            startButton.setVisibility(startBtn);
            loadingProgressBar.setVisibility(loadingPro);
            loadingText.setVisibility(loadingPro);
            posterImageView.setVisibility(posterImg);
            bottomProgressBar.setVisibility(GONE);
            mRetryLayout.setVisibility(retryLayout);
        } else {
            topContainer.setVisibility(INVISIBLE);
            bottomContainer.setVisibility(INVISIBLE);
            startButton.setVisibility(INVISIBLE);
            loadingProgressBar.setVisibility(loadingPro);
            loadingText.setVisibility(loadingPro);
            posterImageView.setVisibility(INVISIBLE);
            bottomProgressBar.setVisibility(GONE);
            mRetryLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        if (screen == SCREEN_FULLSCREEN) {
            // Locked fullscreen taps toggle only the lock icon, counting INVISIBLE and GONE as
            // hidden.
            if (isLock) {
                if (mLock.getVisibility() != INVISIBLE && mLock.getVisibility() != GONE) {
                    mLock.setVisibility(INVISIBLE);
                } else {
                    mLock.setVisibility(VISIBLE);
                }
            } else {
                // Both bars must be INVISIBLE for a tap to reveal them along with the start button
                // and lock; otherwise the tap hides the bars and the lock.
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
            // Outside fullscreen, the tap is handed to the listener and the bars are forced GONE
            // again.
            mChangeListener.onClickUiToggle();
            bottomContainer.setVisibility(GONE);
            topContainer.setVisibility(GONE);
        }
    }

    @Override
    public void onClickDoubleUiToggle() {
        super.onClickDoubleUiToggle();
        // A double tap becomes a start-button click once the base handling has run.
        startButton.performClick();
    }

    /**
     * The empty override means calling it does nothing here.
     */
    @Override
    public void dismissControlView() {
    }

    @Override
    public void updateStartImage() {
        // Maps the state to the start-button icon and replay text. Playing keeps the button
        // visible with the stop icon and reports true; pause and error report false; auto-complete
        // hides the button and shows the replay text. Error leaves the icon unchanged, and any
        // other state only resets the icon and hides the replay text, without notifying.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.video_play_stop);
            replayTextView.setVisibility(GONE);
            mChangeListener.onStartBtnStateChange(true);
        } else if (state == STATE_PAUSE) {
            startButton.setVisibility(VISIBLE);
            mChangeListener.onStartBtnStateChange(false);
            startButton.setImageResource(R.drawable.video_play_start);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
            mChangeListener.onStartBtnStateChange(false);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(INVISIBLE);
            startButton.setImageResource(R.drawable.video_play_start);
            replayTextView.setVisibility(VISIBLE);
            mChangeListener.onStartBtnStateChange(false);
        } else {
            startButton.setImageResource(R.drawable.video_play_start);
            replayTextView.setVisibility(GONE);
        }
    }

    /**
     * onStatePause, onStatePlaying and onStateAutoComplete notify the listener after super
     * returns. The first two send the same flags that updateStartImage sends for those states.
     */
    @Override
    public void onStatePause() {
        super.onStatePause();
        mChangeListener.onStartBtnStateChange(false);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        mChangeListener.onStartBtnStateChange(true);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        mChangeListener.onAutoComplete();
    }

    /**
     * Receives this view's playback and screen events; this class calls all five methods.
     */
    public interface OnChangeListener {

        /**
         * 播放开始退出播放
         */
        void onScreenExit();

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
}
