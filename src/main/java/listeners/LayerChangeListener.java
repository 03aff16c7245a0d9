package listeners;

import androidx.recyclerview.widget.RecyclerView;

/** Layer list drag events. */
public interface LayerChangeListener {
    void onLayerMoved(int from, int to);

    void onStartDrag(RecyclerView.ViewHolder holder);
}
