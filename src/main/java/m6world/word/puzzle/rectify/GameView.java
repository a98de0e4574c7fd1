/*
 * Runs the word game on a SurfaceView. startGame picks item spacing from the stored mode, builds
 * rows of items through ItemFactory and starts a Work thread. Work starts a render thread that
 * redraws the surface, while Work itself moves the items every DELAY ms and ends the game once any
 * row's first item reaches the bottom. Touches select letters of row 0 into sitems. When the
 * selection size reaches ItemFactory.getDirty(), the row is checked; a match scores a point and
 * moves the row to the back. The flags paused, running, playing and gameover are shared between
 * the UI thread and these threads, and lock_pause is where the threads wait while paused.
 */
package m6world.word.puzzle.rectify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import m6world.FileStore;
import m6world.MyStore;
import m6world.SoundFactory;
import m6world.factory.English;
import m6world.factory.Item;
import m6world.factory.ItemFactory;
import m6world.scoring.GameOverActivity;

public class GameView extends SurfaceView {
	Work work;
	Paint paint = new Paint();
	/**
	 * Row and column of the last picked item; pr is only ever set to 0.
	 */
	int pr, pc;

	float x1, x2, y1, y2;

	double score;

	/**
	 * Rows of items in order; only row 0 is marked correctable and can be picked.
	 */
	List<Item[]> items = new ArrayList<Item[]>();
	/**
	 * Synchronized because both the UI thread and the scoring thread change it.
	 */
	List<Item> sitems = Collections.synchronizedList(new ArrayList<Item>());

	long DELAY = 20;
	Random rand = new Random();
	Paint ptime = new Paint();
	boolean started = false;
	GameActivity main;
	boolean help = true;
	boolean paused, gameover;
	MyStore store;

	double tscore = 0;
	int firstDraw = 0;
	Paint phelp = new Paint();

	Object lock_pause = new Object();

	/**
	 * Synchronized on the view so overlapping starts cannot interleave. The stored mode is offset
	 * by one, so stored 0 gives spacing 2f, 1 gives 4f and 2 gives 8f; any other mode leaves the
	 * spacing unchanged.
	 */
	public void startGame() {
		synchronized (this) {
			ptime.setColor(Color.WHITE);
			ptime.setAlpha(255);
			ptime.setTextSize(px(20));
			mode = store.getMode() + 1;

            ItemFactory.setDirty(mode);
			if (mode == 1)
				ItemFactory.spacing = 2f;
			if (mode == 2)
				ItemFactory.spacing = 4f;
			if (mode == 3)
				ItemFactory.spacing = 8f;

			help = false;
			border = true;
			main.setScore(score = 0);
			paused = gameover = false;

			// The new rows are built from the current width, which is why the first start waits
			// for onSizeChanged.
			synchronized (items) {
				items = ItemFactory.createItems(getWidth());
				canCorrect();
			}
			sitems.clear();
			// The previous Work is stopped before a new one starts, so only one mover runs; its
			// render thread also ends once running is false.
			if (work != null)
				work.kill();
			work = new Work();
			work.start();
			playing = true;
		}
	}

	Item[] itarr_draw;
	Item it_draw;

	public GameView(GameActivity context) {
		super(context.getApplicationContext());
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);

		ctx = context.getApplicationContext();

		store = new MyStore(ctx);
		main = context;

		vib = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);

		holder = getHolder();

		holder.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		});
	}

	boolean border = true;

	int mode;

	boolean playing, bad = false;

	/**
	 * Starts the game only on the first size change, when getWidth() is known; later size changes
	 * do not restart it.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (started == false) {
			started = true;
			startGame();
		}
	}

	private void canCorrect() {
		if (!items.isEmpty()) {
			for (Item i : items.get(0)) {
				i.cancorrect = true;
			}
		}
	}

	/**
	 * Converts dp to pixels for this display, e.g. 20 dp at density 2 gives 40 px.
	 */
	public float px(int dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
	}

	public class Work extends Thread {

		/**
		 * Checked by both the mover loop and the render loop; kill() also clears playing.
		 */
		boolean running = true;

		public void kill() {
			running = false;
			playing = false;
		}

		@Override
		public void run() {

			try {
				sleep(500);
			} catch (Exception e) {
			}

			// Rendering runs on its own thread; this thread moves the items.
			new Thread(new Runnable() {
				public void run() {
					Canvas canvas = null;
					while (running) {
						try {
							// Each frame is drawn only while the surface is valid and starts from
							// a black fill.
							if (holder.getSurface().isValid()) {
								canvas = holder.lockCanvas();
								canvas.drawRGB(0, 0, 0);

								if (!playing) {

									// Until playing is set, a centred prompt is drawn instead of
									// the rows, sized from width / 20 in dp.
									phelp.setTextSize(px(getWidth() / 20));
									phelp.setStrokeWidth(2f);
									phelp.setColor(Color.WHITE);
									String tip = "Touch to start";
									float x = getWidth() / 2
											- phelp.measureText(tip) / 2f;
									float y = getHeight() / 2;
									canvas.drawText(tip, x, y, phelp);
								} else {
									for (int i = 0; i < items.size(); i++) {
										itarr_draw = items.get(i);
										for (int j = 0; j < itarr_draw.length; j++) {
											it_draw = itarr_draw[j];
											if (it_draw.exist)
												it_draw.draw(canvas);
										}
									}
								}

								if (paused) {
									// While paused, the frame is covered by a black rectangle
									// drawn with paint.
									canvas.drawRect(0, 0, getWidth(), getHeight(),
											paint);
								}
								holder.unlockCanvasAndPost(canvas);
							}// if(surfaceValid)

							sleep(5);
							// Both threads block on lock_pause while paused and continue only
							// after resume() or kill() calls notifyAll.
							if (paused) {
								synchronized (lock_pause) {
									try {
										if (running)
											lock_pause.wait();
									} catch (Exception e) {
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							// Tries to unlock the canvas after a failed frame; if the canvas was
							// never locked, that second failure is printed too.
							try {
								synchronized (holder) {
									holder.unlockCanvasAndPost(canvas);
								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}
				}
			}).start();

			while (running) {
				try {
					sleep(DELAY);

					if (paused) {
						synchronized (lock_pause) {
							try {
								if (running)
									lock_pause.wait();
							} catch (Exception e) {
							}
						}
					}

					// The game ends when a row's first item passes the bottom edge: with height
					// 1000 and r 60, y 971 gives 971 + 30 = 1001 > 1000.
					for (int i = 0; !gameover && i < items.size(); i++) {
						float y = items.get(i)[0].getY();
						if (y + items.get(i)[0].r / 2f > getHeight()) {
							gameover = true;
							running = false;
							vib.vibrate(500);
							// A puzzle is saved as solved only if the score reached
							// English.wordcount_per_puzzle.
							if (ItemFactory.isPuzzle
									&& score >= English.wordcount_per_puzzle) {
								new FileStore(main.getApplicationContext())
										.writeSolved(ItemFactory.puzzleIndex);
							}
							main.setScore(score);
							// Puzzle mode returns to the puzzle list; otherwise the score is
							// stored and the game-over screen is shown.
							if (ItemFactory.isPuzzle) {
                                main.startActivity(new Intent(getContext(), PuzzlesActivity.class));
                            } else {
                                store.setScores(score);
                                main.startActivity(new Intent(getContext(), GameOverActivity.class));
                            }
							main.finish();
							break;
						}

						// Every existing item in the row moves one step per DELAY ms.
						for (int j = 0; !gameover && j < items.get(i).length; j++) {
							if (items.get(i)[j].exist) {
								items.get(i)[j].move();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public boolean isPause() {
		return paused;
	}

	/**
	 * The flag is cleared before notifyAll, so the woken threads do not wait again on their next
	 * pass.
	 */
	public void resume() {
		setPause(false);
		synchronized (lock_pause) {
			lock_pause.notifyAll();
		}
	}

	private void setPause(boolean b) {
		paused = b;
	}

	/**
	 * Only sets the flag; each thread blocks on its next loop pass.
	 */
	public void pause() {
		setPause(true);
	}

	public void kill() {
		if (work != null)
			work.kill();
		// Wakes both game threads if they wait on a pause, so they see running false and exit.
		synchronized (lock_pause) {
			lock_pause.notifyAll();
		}
	}

	Vibrator vib;
	Context ctx;

	SurfaceHolder holder;

	@Override
	public boolean onTouchEvent(MotionEvent e) {

		// Touches are ignored before the game starts and after it ends.
		if (!playing)
			return false;

		if (gameover)
			return false;

		float x = e.getX();
		float y = e.getY();

		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:

			if (!items.isEmpty()) {

				for (int i = 0; i < items.get(0).length; i++) {
					final Item it = items.get(0)[i];
                    // Only the first row can be picked, and pr is reset to 0 on every pick, so the
                    // word check below always reads row 0.
                    if (sitems.isEmpty() || pr == 0) {
                        // Only non-blank items under the touch count; tapping a selected item
                        // deselects it, and the loop stops at the first hit.
                        if (
                                it.getValue() < ItemFactory.BLANK
                                        && it.isTouching(x, y)
                                ) {
                            if (it.isSelected()) {
                                it.setSelected(false);
                                sitems.remove(it);
                            } else {

                                if (!sitems.contains(it)) {
                                    it.setSelected(true);
                                    sitems.add(it);

                                    SoundFactory.pick();
                                    pr = 0;
                                    pc = i;
                                }
                            }// else
                            break;
                        }
                    }
				}// for i

				// answer collects letters for values below 26, and sitemstr collects letters for
				// unselected values below BLANK, taken mod 26. A value of 2 adds 'c' to both when
				// unselected; a value of 28 below BLANK adds 'c' to sitemstr only.
				if (sitems.size() == ItemFactory.getDirty()) {

					String answer = "";
					String sitemstr = "";
					for (int i = 0; i < items.get(pr).length; i++) {
						final Item it = items.get(pr)[i];
						if (it.getValue() < 26) {
							answer += (char) ('a' + it.getValue());
						}

						if (it.getValue() < ItemFactory.BLANK
								&& !it.isSelected()) {
							sitemstr += (char) ('a' + it.getValue() % 26);
						}
					}

					/**
					 * answer는 정답 문자열 이 나온다. sitemstr은 현재 나열된 것을 문자열로 바꾼다.
					 */

					if (sitemstr.equals(answer)) {

						main.speech.speak(answer);

						// Scoring runs off the UI thread. After a 50 ms pause it plays the coin
						// sound, clears the selection, increments the score and recycles row 0
						// behind the last row's y, then marks the new front row correctable.
						new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									Thread.sleep(50);
									SoundFactory.coin();

									synchronized (sitems) {
										for (Item i : sitems) {
											i.setSelected(false);
										}

										sitems.clear();
									}

									main.setScore(++score);

									synchronized (items) {
										float y = items.get(items.size() - 1)[0]
												.getY();
										items.add(ItemFactory.setNew(y,
												items.remove(0)));
									}
								} catch (Exception e) {
									e.printStackTrace();
								}

								canCorrect();
							}
						}).start();
					} else {

						// On a mismatch the device vibrates and the selection stays as it is.
						vib.vibrate(100);
					}
				}
			}

			break;
		}
		// Always returns false, so only the ACTION_DOWN of each gesture reaches this view.
		return false;
	}
}
