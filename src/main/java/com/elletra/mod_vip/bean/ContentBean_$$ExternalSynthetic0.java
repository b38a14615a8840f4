/*
 * Declares an empty public class with no fields or methods.
 */
package com.elletra.mod_vip.bean;

public /* synthetic */ class ContentBean_$$ExternalSynthetic0 {
}
