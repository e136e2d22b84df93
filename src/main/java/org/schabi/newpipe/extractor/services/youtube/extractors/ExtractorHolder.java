/*
 * Declares a final class with no members, fields or behavior.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

public final class ExtractorHolder {
}
