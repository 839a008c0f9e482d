/*
 * Shows a fixed list of InfoMenuItem rows, each with a topic and a payload text, on a striped
 * background. onCreateViewHolder inflates menu_line, and the holder looks up its two text views
 * once. onBindViewHolder then fills those views from items by position and sets the background to
 * white on even rows and light gray on odd rows, unless the item supplies its own colour.
 */
package br.com.lanranex.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.R
import br.com.velmeno.features.model.InfoMenuItem

class InfoListAdapter(
    private val context: Context,
    private val items: List<InfoMenuItem>,
) : RecyclerView.Adapter<InfoListAdapter.InfoListViewHolder>() {

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(propsLineViewHolder: InfoListViewHolder, position: Int) {

        propsLineViewHolder.topicTv.text = items[position].topic
        propsLineViewHolder.payloadTv.text = items[position].payload

        if(position%2==0) {
            propsLineViewHolder.lineBackground.setBackgroundColor(Color.WHITE)
        } else {
            propsLineViewHolder.lineBackground.setBackgroundColor(Color.LTGRAY)
        }

        // Runs after the stripe is set, so a non-null customColorInt always replaces it. A null
        // leaves the stripe colour in place.
        items[position].customColorInt?.let {
            propsLineViewHolder.lineBackground.setBackgroundColor(it)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InfoListViewHolder {
        val propsLineView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.menu_line, viewGroup, false)

        return InfoListViewHolder(propsLineView)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The list never changes while shown, so a row's position is its id, even for equal items.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Using the position as the view type gives every row its own type. RecyclerView therefore
     * never reuses one row's holder at another position and creates a holder for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class InfoListViewHolder(
        v: View
    ) : RecyclerView.ViewHolder(v) {

        var topicTv: TextView = v.findViewById(R.id.topicTv)
        var payloadTv: TextView = v.findViewById(R.id.payloadTv)
        /**
         * The view was inflated with attachToRoot false and has no parent yet, so rootView is the
         * inflated row view itself.
         */
        var lineBackground: View = v.rootView

    }
}
