/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.sm.calendar.download;

import androidx.core.content.FileProvider;

public class CustomProvider extends FileProvider {
}
