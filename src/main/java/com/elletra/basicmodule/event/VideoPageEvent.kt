/*
 * Event that carries one read-only int position and nothing else.
 */
package com.elletra.basicmodule.event

class VideoPageEvent(val position: Int) : BaseEvent()
