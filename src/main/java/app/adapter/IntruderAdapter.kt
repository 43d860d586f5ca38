/*
 * Shows IntruderRecord entries in a RecyclerView. Each row gets a thumbnail that Picasso loads
 * from the record's file path, a fixed title string and the record's timestamp formatted by Prefs.
 * Selection lives in each record's isSelected flag. A long press toggles it; while any record is
 * selected a plain tap toggles too, otherwise the tap goes to callback. Every toggle is reported
 * through onDeleteClickCallback and redraws just that row, and hasSelection scans the list to
 * decide which tap behaviour applies.
 */
package app.adapter

import com.base.architecture.io.R
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord
import app.lock.util.AppUtils
import app.lock.util.Prefs
import app.lock.util.ViewUtils.goneView
import app.lock.util.ViewUtils.makeVisible
import java.io.File

class IntruderAdapter(
    val context: Context,
    val mList: List<IntruderRecord>,
    var callback: (obj: IntruderRecord) -> Unit,
    var onDeleteClickCallback: (obj: IntruderRecord) -> Unit
) :
    RecyclerView.Adapter<IntruderAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_intruder, parent, false)
        return ViewHolder(view)
    }

    /**
     * Walks every record without stopping early, so the cost grows with the list; an empty list
     * gives false.
     */
    fun hasSelection(): Boolean {
        var hasSelection = false

        for (obj in this.mList) {
            if (obj.isSelected) {
                hasSelection = true
            }
        }
        return hasSelection
    }

    // Selection mode lasts while any record is selected.
    val isSelectionMode get() = hasSelection()


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Log.d("listCheckkkk", "mList : ${mList} ")

        val intruderRecord = mList[position]

        val layoutParams = holder.root.layoutParams as RecyclerView.LayoutParams
        val margin = holder.itemView.context.resources
            .getDimensionPixelSize(R.dimen.base_normal_margin)
        // Alternating margins, with m as base_normal_margin: position 0 gets (0, m, m, m) and
        // position 1 gets (m, m, 0, m), so even rows drop their left margin and odd rows their
        // right one.
        if (position % 2 == 0) {
            layoutParams.setMargins(0, margin, margin, margin)
            holder.root.layoutParams = layoutParams
        } else {
            layoutParams.setMargins(margin, margin, 0, margin)
            holder.root.layoutParams = layoutParams
        }

        // Load thumbnail
        val uri = Uri.fromFile(File(intruderRecord.path))


        Picasso.get()
            .load(uri)
            .resize(400, 0)
            .into(holder.thumbnail, object : Callback {
                override fun onSuccess() {
                    Log.d("imageLoadingCheck", "onSuccess: ")
                }

                override fun onError(e: Exception?) {
                    Log.d("imageLoadingCheck", "onError Exception : $e ")
                    e?.printStackTrace()
                }
            })

        // Both branches are set on every bind because a recycled holder keeps the tick state of
        // the row it showed before.
        if (intruderRecord.isSelected)
            makeVisible(holder.tick) else
            goneView(holder.tick)

        holder.title.text = AppUtils.getStringResource(context, R.string.intruder_title)
        holder.subtitle.text = Prefs.formatTimestamp(intruderRecord.timestamp)

        holder.root.setOnLongClickListener {
            intruderRecord.isSelected = !intruderRecord.isSelected
            onDeleteClickCallback.invoke(intruderRecord)
            notifyItemChanged(position)
            // Returning true consumes the long press so the click listener does not also fire.
            return@setOnLongClickListener true
        }

        holder.root.setOnClickListener {
            if (hasSelection()) {
                intruderRecord.isSelected = !intruderRecord.isSelected
                onDeleteClickCallback.invoke(intruderRecord)
                notifyItemChanged(position)
            } else
                callback.invoke(intruderRecord)
        }
    }

    override fun getItemCount(): Int = mList.size


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder, and the !! makes construction throw if the
         * inflated layout lacks the id.
         */
        val root = itemView.findViewById<ConstraintLayout>(R.id.root)!!
        val thumbnail: ImageView = itemView.findViewById<ImageView>(R.id.thumbnail)!!
        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val subtitle: TextView = itemView.findViewById<TextView>(R.id.subtitle)!!
        val tick: ImageView = itemView.findViewById<ImageView>(R.id.tick)!!
    }


}
