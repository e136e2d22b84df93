/*
 * Checked exception that carries a message; the two-argument constructor ignores its int argument.
 */
package com.soltara.core.bmedia.exception;

public class BException extends Exception {
    public BException(String message) {
        super(message);
    }

    public BException(String mediaAlbum, int mediaalbu) {
        super(mediaAlbum);
    }
}
