/*
 * Declares a subclass of the AndroidX FileProvider that adds no behavior of its own.
 */
package com.sm.calendar.utils;

import androidx.core.content.FileProvider;

public class TencentFileProvider extends FileProvider {
}
