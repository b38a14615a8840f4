package com.elletra.basicmodule.event

/**
 * Asks the main screen to show the tab at [index].
 */
class TabSelectEvent(val index: Int) : BaseEvent()
