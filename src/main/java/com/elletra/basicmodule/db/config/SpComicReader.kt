/*
 * Persists comic reader settings (picture quality, brightness, preview and screen orientation,
 * night mode and chapter display) through the SharedPreferencesUtil singleton. Each setting has a
 * private key, a getter that supplies a default when the key is unset, and a save method that
 * writes it back. clear() resets only some settings, leaving the others stored.
 */
package com.elletra.basicmodule.db.config

import com.elletra.basicmodule.utils.SharedPreferencesUtil

object SpComicReader {

    private const val PICTURE_QUALITY = "PICTURE_QUALITY"
    /**
     * Falls back to 3 when no quality has been saved.
     */
    fun getPictureQuality(): Int {
        return SharedPreferencesUtil.getInstance().getInt(PICTURE_QUALITY, 3)
    }

    fun savePictureQuality(pictureQuality: Int) {
        SharedPreferencesUtil.getInstance().setInt(PICTURE_QUALITY, pictureQuality)
    }

    private const val APP_BRIGHTNESS: String = "APP_BRIGHTNESS"

    /**
     * Falls back to -1 when no brightness has been saved.
     */
    fun getAppBrightness(): Int {
        return SharedPreferencesUtil.getInstance().getInt(APP_BRIGHTNESS, -1)
    }

    fun saveAppBrightness(appBrightness: Int) {
        SharedPreferencesUtil.getInstance().setInt(APP_BRIGHTNESS, appBrightness)
    }


    private const val PREVIEW_ORIENTATION: String = "PREVIEW_ORIENTATION"

    // 竖排显示
    fun getPreviewOrientation(): Boolean {
        // Unset means true, so vertical preview is the default.
        return SharedPreferencesUtil.getInstance().getBoolean(PREVIEW_ORIENTATION, true)
    }

    fun savePreviewOrientation(isVertical: Boolean) {
        SharedPreferencesUtil.getInstance().setBoolean(PREVIEW_ORIENTATION, isVertical)
    }


    private const val SCREEN_ORIENTATION: String = "SCREEN_ORIENTATION"

    // 竖着
    fun getScreenOrientation(): Boolean {
        // Unset means true, so portrait is the default.
        return SharedPreferencesUtil.getInstance().getBoolean(SCREEN_ORIENTATION, true)
    }

    fun saveScreenOrientation(isPortrait: Boolean) {
        SharedPreferencesUtil.getInstance().setBoolean(SCREEN_ORIENTATION, isPortrait)
    }

    private const val NIGHT_MODEL: String = "NIGHT_MODEL"
    // 夜间模式
    fun isNightModel(): Boolean {
        // Unset means false, so night mode starts off.
        return SharedPreferencesUtil.getInstance().getBoolean(NIGHT_MODEL, false)
    }

    fun saveNightModel(isNightModel: Boolean) {
        SharedPreferencesUtil.getInstance().setBoolean(NIGHT_MODEL, isNightModel)
    }

    private const val IS_SHOW_CHAPTER = "IS_SHOW_CHAPTER"
    fun isShowChapter(): Boolean {
        // Unset means true, so chapters are shown by default.
        return SharedPreferencesUtil.getInstance().getBoolean(IS_SHOW_CHAPTER, true)
    }

    fun saveShowChapter(isShowChapter: Boolean) {
        SharedPreferencesUtil.getInstance().setBoolean(IS_SHOW_CHAPTER, isShowChapter)
    }


    /**
     * Removes three keys so their getters return the defaults again: false for night mode, true
     * for preview orientation and true for chapter display. PICTURE_QUALITY, APP_BRIGHTNESS and
     * SCREEN_ORIENTATION are not removed and keep their saved values.
     */
    fun clear() {

        SharedPreferencesUtil.getInstance().remove(NIGHT_MODEL)
        SharedPreferencesUtil.getInstance().remove(PREVIEW_ORIENTATION)
        SharedPreferencesUtil.getInstance().remove(IS_SHOW_CHAPTER)

    }
}
