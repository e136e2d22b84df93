// Stand-in for the PersistentSearchView library's search bar (com.paulrybitskyi.persistentsearchview, here under
// com.torvefen; its served release lacks the expand/collapse listener the app uses): a row with a left button,
// the query input, clear, voice and right buttons, and a list of suggestions below. Focusing the input expands
// it, confirming or collapse() collapses it; the listeners hear query changes, confirmations, picked and removed
// suggestions and expand/collapse changes.
package com.torvefen.persistentsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvefen.persistentsearchview.adapters.model.SuggestionItem;
import com.torvefen.persistentsearchview.listeners.OnExpandCollapseChangeListener;
import com.torvefen.persistentsearchview.listeners.OnSearchConfirmedListener;
import com.torvefen.persistentsearchview.listeners.OnSearchQueryChangeListener;
import com.torvefen.persistentsearchview.listeners.OnSuggestionChangeListener;
import com.torvefen.persistentsearchview.utils.VoiceRecognitionDelegate;

import java.util.ArrayList;
import java.util.List;

public class PersistentSearchView extends LinearLayout {

    private final ImageView leftButton;
    private final EditText input;
    private final ImageView clearButton;
    private final ImageView voiceButton;
    private final ImageView rightButton;
    private final LinearLayout suggestionsView;
    private final List<SuggestionItem> suggestions = new ArrayList<>();
    private OnExpandCollapseChangeListener expandCollapseListener;
    private OnSearchConfirmedListener searchConfirmedListener;
    private OnSearchQueryChangeListener queryChangeListener;
    private OnSuggestionChangeListener suggestionChangeListener;
    private VoiceRecognitionDelegate voiceRecognitionDelegate;
    private String query = "";
    private boolean expanded;
    private boolean clearInputButtonEnabled = true;
    private boolean voiceInputButtonEnabled = true;
    private boolean suggestionsDisabled;
    private boolean dismissOnTouchOutside;
    private boolean dimBackground;
    private boolean progressBarEnabled;

    public PersistentSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        leftButton = button(context, android.R.drawable.ic_media_previous);
        leftButton.setId(R.id.h);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        clearButton = button(context, android.R.drawable.ic_menu_close_clear_cancel);
        voiceButton = button(context, android.R.drawable.ic_btn_speak_now);
        rightButton = button(context, android.R.drawable.ic_menu_more);
        bar.addView(leftButton);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(clearButton);
        bar.addView(voiceButton);
        bar.addView(rightButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View divider = new View(context);
        divider.setId(R.id.n);
        divider.setBackgroundColor(Color.LTGRAY);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        suggestionsView = new LinearLayout(context);
        suggestionsView.setOrientation(VERTICAL);
        suggestionsView.setVisibility(GONE);
        addView(suggestionsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String old = query;
                query = s.toString();
                updateButtons();
                if (queryChangeListener != null && !old.equals(query)) {
                    queryChangeListener.onSearchQueryChanged(PersistentSearchView.this, old, query);
                }
            }
        });
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) expand(true);
        });
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                confirmSearchAction();
                return true;
            }
            return false;
        });
        clearButton.setOnClickListener(v -> setInputQuery(""));
        voiceButton.setOnClickListener(v -> {
            if (voiceRecognitionDelegate != null) voiceRecognitionDelegate.openSpeechRecognizer();
        });
        updateButtons();
    }

    private static ImageView button(Context context, int icon) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon);
        return view;
    }

    private void updateButtons() {
        boolean empty = query.isEmpty();
        clearButton.setVisibility(clearInputButtonEnabled && !empty ? VISIBLE : GONE);
        voiceButton.setVisibility(voiceInputButtonEnabled && empty ? VISIBLE : GONE);
    }

    public String getInputQuery() {
        return query;
    }

    public void setInputQuery(String query) {
        input.setText(query);
        input.setSelection(input.getText().length());
    }

    public void expand(boolean animate) {
        if (expanded) return;
        expanded = true;
        suggestionsView.setVisibility(suggestionsDisabled ? GONE : VISIBLE);
        if (dimBackground) setBackgroundColor(0x66000000);
        if (expandCollapseListener != null) expandCollapseListener.onExpandCollapseChanged(this, true);
    }

    public void collapse(boolean animate) {
        if (!expanded) return;
        expanded = false;
        suggestionsView.setVisibility(GONE);
        setBackgroundColor(Color.TRANSPARENT);
        input.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        if (expandCollapseListener != null) expandCollapseListener.onExpandCollapseChanged(this, false);
    }

    /** Reports the current query as confirmed. */
    public void confirmSearchAction() {
        if (searchConfirmedListener != null) searchConfirmedListener.onSearchConfirmed(this, query);
    }

    /**
     * Shows the suggestions in order: a tap picks one, a long press removes it. With
     * expandIfNecessary a collapsed view expands.
     */
    public void setSuggestions(List<? extends SuggestionItem> items, boolean expandIfNecessary) {
        suggestions.clear();
        suggestions.addAll(items);
        suggestionsView.removeAllViews();
        for (SuggestionItem item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.getItemModel().getText());
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> {
                if (suggestionChangeListener != null) suggestionChangeListener.onSuggestionPicked(item);
            });
            row.setOnLongClickListener(v -> {
                suggestions.remove(item);
                suggestionsView.removeView(v);
                if (suggestionChangeListener != null) suggestionChangeListener.onSuggestionRemoved(item);
                return true;
            });
            suggestionsView.addView(row);
        }
        if (expandIfNecessary && !expanded) expand(true);
    }

    public void hideRightButton() {
        rightButton.setVisibility(GONE);
    }

    public void setOnLeftBtnClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setOnClearInputBtnClickListener(OnClickListener listener) {
        clearButton.setOnClickListener(v -> {
            setInputQuery("");
            if (listener != null) listener.onClick(v);
        });
    }

    public void setOnRightBtnClickListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setOnExpandCollapseChangeListener(OnExpandCollapseChangeListener listener) {
        expandCollapseListener = listener;
    }

    public void setOnSearchConfirmedListener(OnSearchConfirmedListener listener) {
        searchConfirmedListener = listener;
    }

    public void setOnSearchQueryChangeListener(OnSearchQueryChangeListener listener) {
        queryChangeListener = listener;
    }

    public void setOnSuggestionChangeListener(OnSuggestionChangeListener listener) {
        suggestionChangeListener = listener;
    }

    public void setVoiceRecognitionDelegate(VoiceRecognitionDelegate delegate) {
        voiceRecognitionDelegate = delegate;
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        dismissOnTouchOutside = dismiss;
        setOnClickListener(dismiss ? v -> collapse(true) : null);
    }

    public void setDimBackground(boolean dim) {
        dimBackground = dim;
    }

    public void setProgressBarEnabled(boolean enabled) {
        progressBarEnabled = enabled;
    }

    public void setVoiceInputButtonEnabled(boolean enabled) {
        voiceInputButtonEnabled = enabled;
        updateButtons();
    }

    public void setClearInputButtonEnabled(boolean enabled) {
        clearInputButtonEnabled = enabled;
        updateButtons();
    }

    public void setSuggestionsDisabled(boolean disabled) {
        suggestionsDisabled = disabled;
    }

    public void setQueryInputGravity(int gravity) {
        input.setGravity(gravity);
    }
}
