package com.elletra.basicmodule.utils.statusbar

object StatusBarConst {
    /** Name of the system dimen holding the status bar height. */
    const val STATUS_BAR_HEIGHT = "status_bar_height"
}
