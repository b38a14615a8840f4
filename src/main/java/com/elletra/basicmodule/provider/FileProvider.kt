/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behavior.
 */
package com.elletra.basicmodule.provider

class FileProvider : androidx.core.content.FileProvider()
