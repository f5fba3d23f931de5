/*
 * Describes one drawable entry: its icon, size, highlight state and rotation.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableEntry<T extends ChartEntry> extends LineDataSource<T> {

    Drawable getIcon();

    int getWidth();

    int getHeight();

    boolean isHighlighted();

    float getRotation();
}
