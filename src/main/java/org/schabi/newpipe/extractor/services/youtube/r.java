package org.schabi.newpipe.extractor.services.youtube;

public final class r {
}
