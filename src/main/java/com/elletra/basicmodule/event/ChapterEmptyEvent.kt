/*
 * Event with no payload; its comment marks it as meaning there is no next chapter.
 */
package com.elletra.basicmodule.event

class ChapterEmptyEvent : BaseEvent() // 没有下一章
