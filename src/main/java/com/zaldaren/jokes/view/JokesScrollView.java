/*
 * Replaces the standard vertical scrollbar with a custom one. init reads the layout's
 * scrollbarThumbVertical and scrollbarTrackVertical drawables and widens each child's right
 * padding. onDraw renders both drawables into bitmaps each frame and paints them at the right
 * edge.
 */
package com.zaldaren.jokes.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class JokesScrollView extends ScrollView {

	private static final String nsAndroid = "http://schemas.android.com/apk/res/android";
	private Drawable dMark;
	private Drawable dLine;
	
	public JokesScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}
	public JokesScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public JokesScrollView(Context context) {
		super(context);
	}
	
	private void init(AttributeSet attrs)
	{
		 this.setVerticalScrollBarEnabled(false);
		 
		 // When the attribute is absent, the transparent color resource id is the fallback.
		 dMark=getContext().getResources().getDrawable(attrs.getAttributeResourceValue(nsAndroid, "scrollbarThumbVertical",android.R.color.transparent));
		 dLine=getContext().getResources().getDrawable(attrs.getAttributeResourceValue(nsAndroid, "scrollbarTrackVertical",android.R.color.transparent));
		 
		
		 int nChild=getChildCount();
		 int w=dMark.getIntrinsicWidth();
		 for(int i=0; i<nChild;i++)
		 {
			 View child=getChildAt(i);
			 // The extra right padding equals the thumb width, keeping content out from under the
			 // thumb.
			 int tmp=child.getPaddingRight()+w;
			 getChildAt(i).setPadding(child.getPaddingLeft(), 
				child.getPaddingTop(), tmp,
				child.getPaddingBottom());
			 
		 }
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setTextSize(30);
		paint.setColor(Color.BLUE);
		
		int h=dMark.getIntrinsicHeight();
		int w=dMark.getIntrinsicWidth();
		int hLine=dLine.getIntrinsicHeight();
		int wLine=dLine.getIntrinsicWidth();
		
		Bitmap bmpMark=Bitmap.createBitmap(w, h, Config.ARGB_8888);
		Bitmap bmpLine=Bitmap.createBitmap(wLine, hLine, Config.ARGB_8888);
		Canvas canMark=new Canvas(bmpMark);
		Canvas canLine=new Canvas(bmpLine);
		
		dMark.setBounds(0,0,w,h);
		dLine.setBounds(0,0,wLine,hLine);
		paint.setAlpha(0xFF);
		dMark.draw(canMark);
		dLine.draw(canLine);
		
		paint.setAntiAlias(true);
		
		// The thumb sits flush with the right edge, and the track is centred on the thumb's
		// midline.
		int x = this.getWidth() - w;
		
		
				
		int yy=this.getScrollY();
		double hh=getHeight();
		double hx=getChildAt(0).getHeight();
		// my is the largest scroll offset; e.g. view 400, child 1000, thumb 40, scrollY 300 gives
		// my 600 and y = 300 + 360*0.5 = 480.
		double my=hx-hh;
		// thumb position proportional to the scroll progress
		int y=(int)(yy + ((hh-h)*(yy/my)));
		
		
		// When the child fits within the view (my at most zero), nothing is drawn.
		if(my>0)
		 {
			
			
			canvas.drawBitmap(bmpLine, x+w/2-wLine/2, yy, paint);
			canvas.drawBitmap(bmpMark, x, y, paint);
			 
		 }
		 
		 
		// Both bitmaps are recycled after each frame.
		bmpLine.recycle();
		bmpMark.recycle();
	}
	

}
