/*
 * Event with no payload; subscribers recognise it only by its class.
 */
package com.elletra.basicmodule.event

class CollectionStatusEvent : BaseEvent()
