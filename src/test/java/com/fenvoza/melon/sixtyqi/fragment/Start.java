/*
 * Renders the home tab against the sample news file and saves a picture of it: once the news list
 * and at least one banner page are showing, it draws the window's decor view into a bitmap and
 * writes it to target/start.png.
 */
package com.fenvoza.melon.sixtyqi.fragment;

import android.graphics.*;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        example.news.NewsServer.start("stubs/news.tsv");
        FirstItemFragment home = AppTest.tab(0, FirstItemFragment.class);
        // Banner child 0 is the title strip, so more than one child means a page image is in
        // place.
        AppTest.await(() -> home.firstItemXwRecycler.getChildCount() > 0 && home.firstItemBanner.getChildCount() > 1);
        View root = AppTest.main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        shot.compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("target/start.png"));
    }
}
