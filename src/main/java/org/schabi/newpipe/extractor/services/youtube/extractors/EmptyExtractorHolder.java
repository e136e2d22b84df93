/*
 * An empty final class that declares no fields, methods or constructors.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

public final class EmptyExtractorHolder {
}
