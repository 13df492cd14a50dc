/*
 * Animates a pan as a Runnable that reposts itself on the view's handler, moving the view by eased
 * steps until duration has elapsed, then scrolling by any offset from the view's centre.
 */
package it.sephiroth.android.library.imagezoom;

import android.graphics.RectF;

class PanAnimator implements Runnable {
	final double           targetX;
	final double           targetY;
	final double           duration;
	final ImageViewTouchBase view;
	final long             startTime;
	double                 lastX;
	double                 lastY;
	
	PanAnimator (ImageViewTouchBase view, double duration, long startTime, double x, double y) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.targetX = x;
		this.targetY = y;
		lastX = 0;
		lastY = 0;
	}
	
	@Override
	public void run() {
		long now = System.currentTimeMillis();
		// Clamping elapsed time to duration makes the last frame use exactly duration, which also
		// ends the reposting below.
		double currentMs = Math.min( duration, now - startTime );
		
		double ease = view.mEasing.easeOut( currentMs, 0, targetX, duration );
		double easeY = view.mEasing.easeOut( currentMs, 0, targetY, duration );
		
		// panBy is relative, so only the change since the previous frame is applied; lastX and
		// lastY start at 0, so the first step is the whole eased offset.
		view.panBy( ( ease - lastX ), ( easeY - lastY ) );
		
		lastX = ease;
		lastY = easeY;
		
		if ( currentMs < duration ) {
			view.mHandler.post( this );
		} else {
			RectF centerRect = view.getCenter( view.mSuppMatrix, true, true );
			
			if ( centerRect.left != 0 || centerRect.top != 0 ) {
				view.scrollBy( centerRect.left, centerRect.top );
			}
		}
	}
}
