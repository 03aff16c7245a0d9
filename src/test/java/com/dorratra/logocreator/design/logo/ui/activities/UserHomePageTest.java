/*
 * Robolectric test that opens the home page on a 360 by 740 dp screen, checks that the drawer
 * layout is the root content view, then opens and closes the drawer with its buttons. render draws
 * the window into a bitmap and idles the main looper for a second. Calling it twice after a click
 * lets the slide finish before the drawer state is asserted, and calls with a name also write a
 * PNG under target/screens.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.UserDrawerBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class UserHomePageTest {

    @Test
    public void homeOpensWithItsDrawerAndTheMenuButtonOpensAndClosesIt() throws Exception {
        UserHomePage page = Robolectric.buildActivity(UserHomePage.class).setup().get();
        UserDrawerBinding binding = page.getBinding();
        // The first child of android.R.id.content is the view given to setContentView, so this
        // proves the drawer layout is the screen root.
        View content = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(binding.drawerLayout, content);
        DrawerLayout drawer = binding.drawerLayout;
        // The drawer starts closed; START is the leading edge, the left one in a left-to-right
        // layout.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        render(page, "home.png");

        binding.header.openDrawerBtn.performClick();
        // The drawer slides as frames are drawn.
        render(page, null);
        render(page, null);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        render(page, "home-drawer.png");

        binding.menu.drweCloseBtn.performClick();
        render(page, null);
        render(page, null);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Draws a frame and lets the main looper run; a NAME saves it as target/screens/NAME. */
    private static void render(UserHomePage page, String name) throws Exception {
        View root = page.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the PNG covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // One second of looper time after each frame is what moves the drawer animation on between
        // renders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (name == null) {
            return;
        }
        File dir = new File("target/screens");
        // mkdirs does nothing when the folder already exists, and FileOutputStream overwrites, so
        // repeated runs replace the same PNG files.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
