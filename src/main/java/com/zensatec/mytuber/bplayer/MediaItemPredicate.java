/*
 * Predicate that casts its argument to IModel and accepts only models whose isMediaItem returns
 * true.
 */
package com.zensatec.mytuber.bplayer;

import com.soltara.core.bmedia.model.IModel;

import java.util.function.Predicate;

public final class MediaItemPredicate implements Predicate {
        public MediaItemPredicate() {
        }

        @Override
        public final boolean test(Object obj) {
            return ((IModel) obj).isMediaItem();
        }
    }
