/*
 * Event that carries the search content string to its subscribers.
 */
package com.elletra.basicmodule.event

class SearchEvent(val content: String) : BaseEvent()
