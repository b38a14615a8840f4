/*
 * Common supertype accepted by EventBusHelper's post and postSticky overloads.
 */
package com.elletra.basicmodule.event

open class BaseEvent
