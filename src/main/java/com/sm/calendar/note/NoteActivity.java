/*
 * Shows the calendar notes screen by adding CalendarNoteFragment straight into the Activity's root
 * content container.
 */
package com.sm.calendar.note;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbedor.calendar.ui.CalendarNoteFragment;

/**
 * The notes screen: hosts CalendarNoteFragment in its content view.
 */
public class NoteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the existing fragment and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, CalendarNoteFragment.getInstance())
                    .commit();
        }
    }
}
