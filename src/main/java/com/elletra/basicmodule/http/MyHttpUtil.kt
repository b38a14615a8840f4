/*
 * Declares the MyHttpUtil singleton object; it defines no members or state.
 */
package com.elletra.basicmodule.http

object MyHttpUtil {
}
