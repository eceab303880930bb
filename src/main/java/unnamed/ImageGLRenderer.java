/*
 * Shows a source bitmap through a chosen filter on a GLSurfaceView, and also runs queued offscreen
 * filter jobs whose results go to a Handler. Setters called from other threads store state under
 * the object lock, and onDrawFrame consumes it on the GL thread. Each frame first runs any queued
 * job through BitmapFilterPipeline. It then rebuilds the filter if the name changed, uploads the
 * source texture if needed, and hands the texture id to GpuImageRenderer. onSurfaceChanged resizes
 * the renderer and re-creates both the regular and the lookup filter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;

import com.selfieplus.photo.R;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 
 *   1. returns images using filter with FilterFactory.
 *
 */
public class ImageGLRenderer implements GLSurfaceView.Renderer {
	GpuImageRenderer renderer;
	Context context;
	private Bitmap sourceBitmap;
	private String filterName;
	private String filterValue;
	BitmapFilterPipeline bitmapPipeline;
	
	private Bitmap pendingBitmap;
	/**
	 * -1 means no texture exists in the current GL context, so onDrawFrame has nothing to delete
	 * before generating one.
	 */
	int textureId = -1;
	/**
	 * Cleared by setSourceBitmap and onSurfaceCreated so that the next frame with a source bitmap
	 * uploads it again.
	 */
	private boolean textureReady = false;
	private boolean filterChanged = false;
	/**
	 * The queued job is a single slot: calling queueProcess twice before a frame overwrites the
	 * first job's bitmap, filter, intensity, handler and lookup flag.
	 */
	private boolean processPending = false;
	private float pendingIntensity = 1.0f;
	private String pendingFilterName;
	private Handler pendingHandler;
	private boolean pendingLookup = false; 
	
	public ImageGLRenderer(Context context) {
		this.context = context;
		renderer = new GpuImageRenderer(this.context);

		filterName = context.getResources().getString(R.string.origin);
		// Initial key handed to LookupFilterFactory when the surface is first sized.
		filterValue = "0";
	}

	public void release() {
		renderer.release();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.v("ImageGLRender", "onSurfaceCreated");
		// A new surface comes with a new GL context, where the old texture id names nothing: the id
		// is dropped, not deleted, and the image must be uploaded again.
		textureReady = false;
		textureId = -1;
	}

	@Override
	public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
		Log.v("ImageGLRender", "onSurfaceChanged" + width + ":" + height);
		renderer.setSize(width, height);
		// applyFilter clears filterChanged, so the next frame does not rebuild the filter a second
		// time.
		setFilterName(filterName);
		applyFilter(filterName);
		if (filterValue != null) {
			setLookupFilter(filterValue);
		}
	}

	@Override
	public synchronized void onDrawFrame(GL10 gl) {
		Log.v("ImageGLRender", "onDrawFrame ....");
		// Runs on the GL thread because the job creates a texture. The pending fields are cleared
		// afterwards, so each queued job runs once and its bitmap and handler references are
		// dropped.
		if (processPending) {
			Log.v("ImageGLRender", "processBitmap ....");
			processBitmap(pendingBitmap, pendingFilterName, pendingIntensity, pendingHandler, pendingLookup);
			processPending = false;
			pendingBitmap = null;
			pendingFilterName = null;
			pendingHandler = null;
			pendingLookup = false;
		}
		if (sourceBitmap != null) {
			if (filterChanged) {
				Log.v("ImageGLRender", "changeFilterName ....");
				applyFilter(filterName);
			}
			if (!textureReady) {
				Log.v("ImageGLRender", "initTexture ....");
				// The old texture is deleted before a new id is generated, so replacing the source
				// bitmap does not leave the previous texture allocated.
				if (textureId != -1) {
					GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
				}
				int[] textures = new int[1];
				GLES20.glGenTextures(1, textures, 0);
				textureId = textures[0];
				if (!uploadTexture(textureId)) {
					return;
				}
			}
			
			
			renderer.setTexture(textureId);
		}
	}

	public synchronized void setFilterName(String filterName) {
		this.filterName = filterName;
		filterChanged = true;
	}

	private void applyFilter(String filterName) {
		ImageFilter filterInstance = FilterFactory.create(context, filterName);
		if (filterInstance != null) {
			renderer.setFilter(filterInstance);
		}
		// Cleared even when the factory returns null, so an unknown name leaves the previous
		// filter in place without retrying on every frame.
		filterChanged = false;
	}
	
	public void setLookupFilter(String filterValue) {
		// Kept so that onSurfaceChanged can rebuild the lookup filter after a resize.
		this.filterValue = filterValue;
		ImageFilter lookupInstance = LookupFilterFactory.create(context, filterValue);
		if (lookupInstance != null) {
			renderer.setLookupFilter(lookupInstance);
		}
	}

	public void setIntensity(float intensity) {
		// Forwarded at once and not stored, so onSurfaceChanged does not reapply it.
		renderer.setIntensity(intensity);
	}

	public synchronized void setSourceBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			this.sourceBitmap = bitmap;
			// Forces the next frame to delete the old texture and upload this bitmap.
			textureReady = false;
		} else {
			Log.e("ImageGLRender", "source bitmap is null");
		}
	}

	/**
	 * upload texture
	 */
	private boolean uploadTexture(int textureId) {
		if (sourceBitmap == null) {
			return false;
		}
		Bitmap resizedBitmap = BitmapUtil.prepareForTexture(sourceBitmap);
		TextureUtil.loadIntoTexture(resizedBitmap, this.textureId);
		resizedBitmap.recycle();
		// Set only after loading, so a frame that returns early leaves the upload pending.
		textureReady = true;
		return true;
	}

	public synchronized void queueProcess(Bitmap bitmap, String filterName, float intensity, Handler handler, boolean lookup) {
		pendingBitmap = bitmap;
		pendingFilterName = filterName;
		pendingIntensity = intensity;
		pendingHandler = handler;
		processPending = true;
		pendingLookup = lookup;
	}

	/**
	 * Used both by onDrawFrame for queued jobs and by callers directly; either way it needs a
	 * current GL context to create the source texture.
	 */
	public void processBitmap(Bitmap bitmap, String filterName, float intensity, Handler handler, boolean lookup) {
		// if source bitmap is null or filterName is null, return
		if (bitmap == null || filterName == null) {
			Log.e("ImageGLRender", "source image or filter name is null");
			return;
		}
		// if bitmapPipeline not created, create it
		if (bitmapPipeline == null) {
			bitmapPipeline = new BitmapFilterPipeline(context);
		}
		ImageFilter filterInstance = null;
		// lookup selects the lookup factory, otherwise the regular filter factory.
		if (lookup){
			filterInstance = LookupFilterFactory.create(context, filterName);
		}else{
			filterInstance = FilterFactory.create(context, filterName);
		}
		if (filterInstance == null) {
			Log.e("ImageGLRender", "No filter is created!");
		} else {
			bitmapPipeline.setFilter(filterInstance);
			// The pipeline is sized to the bitmap's original width and height, not to the prepared
			// copy used for the texture.
			bitmapPipeline.setSize(bitmap.getWidth(), bitmap.getHeight());
			bitmapPipeline.setIntensity(intensity);
			bitmapPipeline.setHandler(handler);
			Bitmap resizedBitmap = BitmapUtil.prepareForTexture(bitmap);
			int sourceTexture = TextureUtil.createTexture(resizedBitmap);
			resizedBitmap.recycle();
		
			bitmapPipeline.setTexture(sourceTexture);
			GLES20.glDeleteTextures(1, IntBuffer.wrap(new int[] { sourceTexture }));
			
			bitmapPipeline.process();
		}
	}
	
	/**
	 * Reads sourceBitmap's size, so setSourceBitmap must have been given a non-null bitmap first.
	 */
	public synchronized void notifyHandler(Handler handler) {
		renderer.setHandler(handler, sourceBitmap.getWidth(), sourceBitmap.getHeight());
	}
}
