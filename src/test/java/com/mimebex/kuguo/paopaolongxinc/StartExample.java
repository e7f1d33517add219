/*
 * Calls surfaceCreated with a fake holder, waits for the draw thread to post its first frame,
 * stops it and saves the bitmap as a PNG.
 */
package com.mimebex.kuguo.paopaolongxinc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Starts the game under Robolectric and writes the drawn menu to target/menu.png. Only the host's
 * part is done here: media info for MediaPlayer, and a surface whose canvas draws into a Bitmap.
 * Run it with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		FrozenBubble game = Robolectric.buildActivity(FrozenBubble.class).setup().get();
		// After setup, the decor view's size is used as the screen size. Every canvas the holder
		// hands out draws into this one bitmap.
		Bitmap screen = Bitmap.createBitmap(game.getWindow().getDecorView().getWidth(),
				game.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
		// Counted down on the first unlockCanvasAndPost, so await returns once a whole frame is
		// drawn, or after 10 seconds with whatever is there.
		CountDownLatch drawn = new CountDownLatch(1);
		ShadowSurfaceView.FakeSurfaceHolder surface = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				return new Canvas(screen);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				drawn.countDown();
			}
		};
		game.surfaceCreated(surface);
		drawn.await(10, TimeUnit.SECONDS);
		// Asks the loop to stop. A frame already being drawn may still be in progress.
		game.surfaceDestroyed(surface);
		synchronized (surface) {
			// The path is relative to the working directory, which under Maven is the project
			// folder, so target must exist there.
			try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		System.out.println("Menu drawn to target/menu.png");
	}
}
