/*
 * Draws MyButton onto a Canvas subclass that keeps the last Paint given to drawRect and drawText,
 * and the last text drawn, to check three looks. A numbered button has a 0xffbb994e outline and
 * white text of size 30. The current button has a red fill and yellow text. Number 0 draws empty
 * text in red paint.
 */
package com.mimebex.util.ui;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyButtonTest {

	/** Keeps what the button last drew. */
	static class Recorder extends Canvas {
		/**
		 * Only the last call of each kind is kept, so checks read the final drawRect and drawText
		 * of one drawSelf.
		 */
		Paint rect, text;
		String drawn;

		@Override
		public void drawRect(Rect r, Paint paint) {
			rect = paint;
		}

		@Override
		public void drawText(String s, float x, float y, Paint paint) {
			text = paint;
			drawn = s;
		}
	}

	private static Recorder draw(MyButton button) {
		// A new recorder each time, so no paint from an earlier draw is left over.
		Recorder canvas = new Recorder();
		button.drawSelf(canvas);
		return canvas;
	}

	@Test
	public void selectedSetAndUnsetButtonsHaveTheirOwnColours() {
		MyButton button = new MyButton(new Rect(0, 0, 60, 60), 5);
		Recorder set = draw(button);
		assertEquals(Paint.Style.STROKE, set.rect.getStyle());
		assertEquals(0xffbb994e, set.rect.getColor());
		assertEquals(Color.WHITE, set.text.getColor());
		assertEquals(30f, set.text.getTextSize(), 0f);
		assertEquals("5", set.drawn);

		button.setFlag_current(true);
		Recorder selected = draw(button);
		assertEquals(Paint.Style.FILL, selected.rect.getStyle());
		assertEquals(Color.RED, selected.rect.getColor());
		assertEquals(Color.YELLOW, selected.text.getColor());

		Recorder unset = draw(new MyButton(new Rect(0, 0, 60, 60), 0));
		assertEquals(0xffbb994e, unset.rect.getColor());
		assertEquals(Color.RED, unset.text.getColor());
		assertEquals("", unset.drawn);
	}
}
