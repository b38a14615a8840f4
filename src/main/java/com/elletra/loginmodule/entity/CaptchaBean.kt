/*
 * Holds a captcha image URL plus a mutable session id.
 */
package com.elletra.loginmodule.entity

data class CaptchaBean(val url: String, var session_id: String)
