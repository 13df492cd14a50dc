/*
 * Animates a zoom as a self-reposting Runnable: each frame sets the scale to startScale plus an
 * eased share of deltaScale around a fixed focus point, and once duration has passed it reports
 * the final scale and recentres the view.
 */
package it.sephiroth.android.library.imagezoom;

class ZoomAnimator implements Runnable {
	final float            startScale;
	final float            duration;
	final float            deltaScale;
	final float            focusX;
	final float            focusY;
	final long             startTime;
	final ImageViewTouchBase view;
	
	ZoomAnimator (ImageViewTouchBase view, float duration, long startTime, float deltaScale, float startScale, float x, float y) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.deltaScale = deltaScale;
		this.startScale = startScale;
		this.focusX = x;
		this.focusY = y;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		// With the clamp, the final run has currentMs equal to duration, which stops the
		// reposting.
		float currentMs = Math.min( duration, now - startTime );
		float newScale = (float) view.mEasing.easeInOut( currentMs, 0F, deltaScale, duration );
		// zoomTo takes an absolute scale, so unlike PanAnimator no previous value has to be kept.
		view.zoomTo(startScale + newScale, focusX, focusY );
		
		if ( currentMs < duration ) {
			view.mHandler.post( this );
		} else {
			view.onZoomAnimationCompleted( view.getScale() );
			view.center(true, true);
		}
	}
}
