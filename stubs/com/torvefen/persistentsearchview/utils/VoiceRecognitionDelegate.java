// Stand-in for the PersistentSearchView library's voice input helper (com.paulrybitskyi.persistentsearchview,
// here under com.torvefen): asks the system speech recognizer for a query and hands its answer to the view.
package com.torvefen.persistentsearchview.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.fragment.app.Fragment;

import com.torvefen.persistentsearchview.PersistentSearchView;

import java.util.List;

public class VoiceRecognitionDelegate {
    public static final int REQUEST_CODE = 1010;

    private final Fragment fragment;

    public VoiceRecognitionDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    /** False when no speech recognizer is installed. */
    public boolean openSpeechRecognizer() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            fragment.startActivityForResult(intent, REQUEST_CODE);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** The first recognized phrase becomes the query and is confirmed. */
    public static void handleResult(PersistentSearchView view, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) return;
        List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (results == null || results.isEmpty()) return;
        view.setInputQuery(results.get(0));
        view.confirmSearchAction();
    }
}
