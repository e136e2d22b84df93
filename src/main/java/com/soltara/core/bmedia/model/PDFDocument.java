/*
 * PDF document entry. It replaces DocumentModel's key with KEY_MAP_DOCUMENT_PDF, has no content
 * Uri, and supplies a CREATOR so that parcelled PDFs come back as this type.
 */
package com.soltara.core.bmedia.model;

import android.net.Uri;
import android.os.Parcel;

public class PDFDocument extends DocumentModel {
    public static final Creator<PDFDocument> CREATOR = new Creator<PDFDocument>() {
        @Override
        public PDFDocument createFromParcel(Parcel in) {
            return new PDFDocument(in);
        }

        @Override
        public PDFDocument[] newArray(int size) {
            return new PDFDocument[size];
        }
    };

    public PDFDocument() {
    }

    public PDFDocument(Parcel in) {
        super(in);
    }

    @Override
    public Uri uri() {
        return null;
    }

    @Override
    public String key() {
        // This key differs from KEY_MAP_DOCUMENT, so a check comparing key() with the generic
        // document key does not match a PDF.
        key = KEY_MAP_DOCUMENT_PDF;
        return KEY_MAP_DOCUMENT_PDF;
    }

    @Override
    public String name() {
        modelName = PDFDocument.class.getSimpleName();
        return modelName;
    }
}
