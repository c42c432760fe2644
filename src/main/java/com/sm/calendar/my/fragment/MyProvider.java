/*
 * Subclasses FileProvider without adding anything, so every behavior is inherited.
 */
package com.sm.calendar.my.fragment;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {

}
