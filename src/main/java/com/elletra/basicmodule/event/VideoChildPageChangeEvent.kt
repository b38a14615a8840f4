/*
 * Event that holds a single int position, fixed at construction.
 */
package com.elletra.basicmodule.event

class VideoChildPageChangeEvent(val position: Int) : BaseEvent()
