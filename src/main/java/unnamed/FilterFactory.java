/*
 * Maps a filter name to a new ImageFilter by comparing it with the localized R.string.origin text;
 * no other name is recognised.
 */
package unnamed;

import android.content.Context;

public class FilterFactory {
	/**
	 * Returns a new filter for a known name, or null, in which case ImageGLRenderer keeps its
	 * current filter. The only filter here is the unfiltered one, named R.string.origin.
	 */
	public static ImageFilter create(Context context, String name) {
		if (context.getString(R.string.origin).equals(name)) {
			return new ImageFilter();
		}
		return null;
	}
}
