/*
 * Represents one letter tile in a row. It stores a letter value and a position, draws itself on an
 * Android canvas with full or faded alpha depending on cancorrect, and moves down the screen by a
 * fixed step on each move call. ItemFactory creates the tiles and later reuses them through
 * setNew, which replaces the value and vertical position instead of allocating new objects.
 */
package m6world.factory;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Item extends ItemBase {

	static float movespeed;
	public boolean cancorrect;

	int ih;
	int iw;

	boolean wrong;

	protected boolean selected = false;
	public boolean exist = true;
	Paint p = new Paint();

	private int value;

	public Item(int itemValue, float x, float y, float r) {
		p.setColor(Color.WHITE);
		p.setStrokeWidth(20f);
		p.setStyle(Paint.Style.STROKE);

		setX(x);
		this.y = y;
		this.r = r;

		value = itemValue;
		// movespeed is static, so each construction resets the shared step for all tiles to one
		// eighth of the latest radius; with r = 50, each move adds 6.25 to y.
		movespeed = r / 8f;
	}

	@Override
	public String toString() {
		// For example, value 30 prints as 30:e, since 30 % 26 = 4.
		return value + ":" + (char) (value % 26 + 'a');
	}

	@Override
	public Item clone() {
		return new Item(value, x, y, r);
	}

	@Override
	public void draw(Canvas canvas) {
		p.setAlpha(cancorrect ? 255 : 100);
		if (bmp[value] == null)
			setBmp((int) r, value);
		if (!selected && bmp[value] != null) {
			canvas.drawBitmap(bmp[value], x, y, p);
		} else if (selected && bmps[value] != null) {
			canvas.drawCircle(x + r, y + r, r - SHRINK / 2, p);
			canvas.drawBitmap(bmps[value], x + SHRINK, y + SHRINK, p);
		}

	}

	public synchronized void move() {
		y += movespeed;
	}

	public boolean isTouching(float tx, float ty) {
		return Math.abs((x + r) - tx) <= r && Math.abs((y + r) - ty) <= r;
	}

	public void setNew(float newY, int newValue) {

		cancorrect = false;
		y = newY;

		value = newValue;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean is) {
		selected = is;
	}

	public void setWrong() {
		wrong = true;

	}

	public int getValue() {

		return value;
	}

	public void setValue(int newValue) {
		value = newValue;
	}

}
