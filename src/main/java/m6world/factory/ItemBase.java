package m6world.factory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A letter bubble. Bitmaps are shared by value: 0..25 letters, 26..51 extra letters that look the
 * same, 52 BLANK which draws nothing.
 */
public abstract class ItemBase {

	// bmps are drawn this much inside the outline of a selected item
	static final int SHRINK = 8;

	/**
	 * Sized so every value 0..52 indexes directly; slots from BLANK up are never filled by setBmp
	 * and stay null.
	 */
	static Bitmap[] bmp = new Bitmap[getSize()];
	static Bitmap[] bmps = new Bitmap[getSize()];

	float x, y;
	public float r;

	public static int getSize() {
		return 53;
	}

	static void setBmp(int r, int value) {
		if (value >= ItemFactory.BLANK)
			return;
		bmp[value] = circle(r, value, Color.rgb(255, 236, 179));
		// The selected bitmap is SHRINK smaller in radius, so with r = 40 it is 64 by 64 against
		// 80 by 80.
		bmps[value] = circle(r - SHRINK, value, Color.rgb(255, 152, 0));
	}

	private static Bitmap circle(int r, int value, int color) {
		Bitmap b = Bitmap.createBitmap(2 * r, 2 * r, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		c.drawCircle(r, r, r, p);
		p.setColor(Color.BLACK);
		p.setTextSize(r);
		p.setTextAlign(Paint.Align.CENTER);
		// value % 26 gives extras the letter they copy, so 27 draws 'B'; the baseline at 1.35r
		// sits text of size r near the centre.
		c.drawText(String.valueOf((char) ('A' + value % 26)), r, r * 1.35f, p);
		return b;
	}

	public abstract void draw(Canvas canvas);

	public abstract float getX();

	public abstract float getY();

}
