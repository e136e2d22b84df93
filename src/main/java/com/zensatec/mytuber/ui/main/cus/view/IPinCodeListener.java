/*
 * Callbacks for PIN entry: text changes, submission with a description, and clearing.
 */
package com.zensatec.mytuber.ui.main.cus.view;

import org.jetbrains.annotations.NotNull;

public interface IPinCodeListener {
    void onPinTextChanged(@NotNull String text);
    void onPinSubmitted(@NotNull String text, @NotNull String description);
    void onPinCleared();
}
