/*
 * Abstract base for document entries. It sets the key to KEY_MAP_DOCUMENT and the model name to
 * its own class name, and leaves uri() to subclasses.
 */
package com.soltara.core.bmedia.model;

import android.os.Parcel;

public abstract class DocumentModel extends BaseMediaModel {
    public DocumentModel() {

    }

    public DocumentModel(Parcel in) {
        super(in);
    }


    @Override
    public String key() {
        key = KEY_MAP_DOCUMENT;
        return KEY_MAP_DOCUMENT;
    }

    @Override
    public String name() {
        modelName = DocumentModel.class.getSimpleName();
        return modelName;
    }
}
