package com.zensatec.mytuber.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.text.SpannableString;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a rename rests on: forbidden characters, the extension by MIME type, the name field's filters. */
@RunWith(RobolectricTestRunner.class)
public class RenameUtilTest {

    @After
    public void unblock() {
        RenameUtil.INSTANCE.setBlockInput(false);
    }

    @Test
    public void namesWithAPathOrWildcardCharacterAreInvalid() {
        assertFalse(RenameUtil.INSTANCE.containsInvalidChar("Holiday clip (1).mp4"));
        assertTrue(RenameUtil.INSTANCE.containsInvalidChar("a/b"));
        assertTrue(RenameUtil.INSTANCE.containsInvalidChar("what?"));
    }

    @Test
    public void extensionFollowsTheMimeTypeAndFallsBackToMp4() {
        assertEquals("mp3", RenameUtil.INSTANCE.getExtensionForMime("audio/mpeg"));
        assertEquals("mp4", RenameUtil.INSTANCE.getExtensionForMime("application/unknown"));
    }

    @Test
    public void nameFieldTakesInputUntilBlockedAndLimitsItsLength() {
        InputFilter[] filters = RenameUtil.INSTANCE.getFilter(RuntimeEnvironment.getApplication());
        SpannableString empty = new SpannableString("");
        assertNull(filters[0].filter("abc", 0, 3, empty, 0, 0));
        RenameUtil.INSTANCE.setBlockInput(true);
        assertEquals("", filters[0].filter("abc", 0, 3, empty, 0, 0));
        assertEquals(RenameUtil.MAX_NAME_LENGTH + 1, ((InputFilter.LengthFilter) filters[1]).getMax());
    }
}
