/*
 * Opens the logo editor with no intent extras and asserts that it stays open with its content view
 * shown.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCreateLogoActivityTest {

    @Test
    public void editorOpens() {
        // setup() runs create, start and resume, so an exception or an early finish() in any of
        // them fails the test.
        UserCreateLogoActivity editor = Robolectric.buildActivity(UserCreateLogoActivity.class).setup().get();
        assertFalse(editor.isFinishing());
        assertTrue(editor.findViewById(android.R.id.content).isShown());
    }
}
