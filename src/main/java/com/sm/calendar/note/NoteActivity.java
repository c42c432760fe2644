package com.sm.calendar.note;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Has no layout or logic, so opening it shows an empty AppCompatActivity.
 */
public class NoteActivity extends AppCompatActivity {

}
