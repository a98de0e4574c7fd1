/*
 * Floating "+value" score label drawn on a Canvas. On each draw call it fades by 2 alpha steps and
 * moves 2 pixels, upward when it starts in the lower half (for example y 600 of height 800) and
 * downward otherwise. exist reports false once it leaves the screen by more than txtsize.
 */
package m6world.word.puzzle.rectify;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class PScore
{

	Paint paint=new Paint();
	public static int txtsize=30;/////////
	String value;
	float x,y;
	float t=1;
	float height;
	int alpha=255;
	public PScore(String value,float x,float y,float height)
	{
		this.x=x;
		this.height=height;
		this.t=y>height/2?-1:1;
		this.y=y;
		this.value="+"+value;
		paint.setTextSize(txtsize);
		paint.setColor(Color.WHITE);
	}
	
	public void draw(Canvas canvas){											
		alpha-=2;
		if(alpha>0)paint.setAlpha(alpha);
		y+=t*2;
		if(y>=0)//not drawing numbers if exceeding the screen
			canvas.drawText(value,x,y,paint);
	}
	
	public boolean exist(){
		return -txtsize<=y && y<=height+txtsize;
	}
	
}
