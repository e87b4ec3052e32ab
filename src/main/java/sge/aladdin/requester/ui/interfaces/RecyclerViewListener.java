/*
 * Callback taking the tapped row's adapter position and its view.
 */
package sge.aladdin.requester.ui.interfaces;

import android.view.View;

public interface RecyclerViewListener {

    void onItemClick(int position, View view);
}
