/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package org.schabi.newpipe.extractor.services.youtube;

public final class b_2 {
}
