package sge.aladdin.requester.ui.interfaces;

import android.view.View;

/**
 * Hands a tapped item to its listener with the holder that shows it.
 */
public interface RecyclerViewListener2<H, T> {

    void onItemClick(int position, View view, H holder, T item);
}
