/*
 * Declares two no-argument callbacks, onConfirm and onCancel, for implementers.
 */
package com.zensatec.mytuber.base;

public interface IDialogInterface {
    void onConfirm();

    void onCancel();
}
