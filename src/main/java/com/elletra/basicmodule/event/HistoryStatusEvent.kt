/*
 * Event with no payload; its comment ties it to browsing history.
 */
package com.elletra.basicmodule.event

class HistoryStatusEvent : BaseEvent() // 浏览历史
