/*
 * Declares a final class whose only member is an empty public constructor.
 */
package com.zensatec.mytuber.ui.main.dialog;

public final class EmptyDialogPlaceholder {
    public EmptyDialogPlaceholder() {
    }
}
