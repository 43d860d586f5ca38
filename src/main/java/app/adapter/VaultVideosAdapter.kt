/*
 * Flattens a list of VideoModelVault groups into one RecyclerView list in which each group gives
 * one heading row followed by one row per video. setItems stores three callbacks, clears selection
 * flags, rebuilds items and redraws the whole list. onCreateViewHolder picks a layout by view
 * type, and onBindViewHolder hands each row to its own item. Both view holders read the fragment's
 * isSelectionMode to show or hide selection markers, flip isSelected on the shared model objects
 * when tapped, and report through the stored callbacks, which stay null until setItems has run.
 */
package app.adapter

import com.base.architecture.io.R
import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFolderBinding as FolderBinding
import app.binding.ShapeImageBinding
import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo
import app.gallery.model.HeadingModel
import app.gallery.model.VideoModelVault
import app.lock.util.hideView
import app.lock.util.AppUtils.setOnClickCallback
import app.lock.util.showView
import com.base.architecture.io.ui.fragments.vaultVideoFragment
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class VaultVideosAdapter(private val fragment: vaultVideoFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder tests only HEADING_TYPE, so any other value gets the video layout.
     */
    companion object ViewTypes {
        private var HEADING_TYPE = 1
        private var VIDEO_TYPE = 2
    }

    private var onClickCallback: ((FileRecordInfo) -> Unit)? = null
    private var  onItemSelectionCallback:((FileRecordInfo,VideoModelVault)->Unit)? = null
    private var onFolderSelectionCallback:(( List<FileRecordInfo>,Boolean)->Unit)? = null

    /**
     * Each row knows its view type and binds itself, so onBindViewHolder needs no type switch; the
     * casts in bindViewHolder hold only because onCreateViewHolder built the holder that matches
     * the same type.
     */
    abstract inner class ViewItem {
        abstract val viewType: Int
        abstract fun bindViewHolder(holder: RecyclerView.ViewHolder)
    }

    /**
     * Rows in display order, so an index here is an adapter position; the view holders look up
     * their row with bindingAdapterPosition.
     */
    val items = ArrayList<ViewItem>()

    /**
     * Keeps the parent group so the selection callback can report which group the video belongs
     * to.
     */
    inner class VideoItem(val model: FileRecordInfo, private val videoModelVault: VideoModelVault) : ViewItem() {
        override val viewType: Int
            get() = VIDEO_TYPE

        override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
            (holder as VideoViewHolder).bindVideo(model ,videoModelVault)
        }
    }

    inner class FolderItem(val videoModel: VideoModelVault) :
        ViewItem() {
        override val viewType: Int
            get() = HEADING_TYPE

        override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
            val viewHolder = holder as FolderViewHolder
            viewHolder.bind(videoModel.heading, videoModel.videoList)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(
        parentList: List<VideoModelVault>,
        onClickCallback: (FileRecordInfo) -> Unit,
        onItemSelectionCallback:(FileRecordInfo,VideoModelVault)->Unit,
        onFolderSelectionCallback:( List<FileRecordInfo> ,Boolean )->Unit

    ) {
        this.onClickCallback = onClickCallback
        this.onItemSelectionCallback = onItemSelectionCallback
        this.onFolderSelectionCallback = onFolderSelectionCallback
        // Example: groups with 3 and 2 videos give 7 rows, heading, 3 videos, heading, 2 videos,
        // and every heading and video starts unselected.
        items.clear()
        parentList.forEach{videoModel->
            videoModel.heading.isSelected = false
            items.add(FolderItem(videoModel))
            addFolderVideos(videoModel)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends to the end of items without notifying, so rows show only after a later notify such
     * as the one in setItems.
     */
    fun addFolderVideos( videoModel : VideoModelVault){
        videoModel.videoList.forEachIndexed{
            _, item ->
               item.isSelected = false
                items.add(VideoItem(item,videoModelVault = videoModel))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].bindViewHolder(holder)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == HEADING_TYPE) {
                val binding = FolderBinding.inflate(LayoutInflater.from(parent.context),parent , false)
                FolderViewHolder(binding)
            } else {
                val binding  =  ShapeImageBinding.inflate(LayoutInflater.from(parent.context),parent , false)
                VideoViewHolder(binding)
            }
    }

    inner class VideoViewHolder(private val binding: ShapeImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindVideo(model: FileRecordInfo, videoModelVault: VideoModelVault) {
            Log.d("photoListCheck","postion : "+(position)+"  and model : "+model)
            // This is the row's own model; the click handlers toggle this object but pass model to
            // the callbacks.
            val item = (items[bindingAdapterPosition] as VideoItem).model
            if (fragment.isSelectionMode)
                binding.selectionIv.showView()
            else
                binding.selectionIv.hideView()

            // The path signature keys cached thumbnails per file, and RESOURCE stores the decoded
            // result on disk rather than the source.
            val options = RequestOptions().signature(ObjectKey(model.path)).skipMemoryCache(false)
                .priority(com.bumptech.glide.Priority.LOW).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)

            com.bumptech.glide.Glide.with(itemView.context).load(model.path)
                .apply(options)
                .placeholder(R.color.placeholder_grey)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.avatarImage)
            // Redrawn from the model on every bind, so a recycled view shows the state of its new
            // row.
            if ((items[bindingAdapterPosition] as VideoItem).model.isSelected)
                binding.selectedIv.showView()
            else
                binding.selectedIv.hideView()
            // Outside selection mode a tap only opens the video; inside it the tap toggles the row
            // and swaps the empty marker for the tick.
            itemView.setOnClickListener {
                if (!fragment.isSelectionMode)
                    onClickCallback?.invoke(model)
                else {
                    if (item.isSelected) {
                        item.isSelected = false
                        binding.selectionIv.showView()
                        binding.selectedIv.hideView()
                    } else {
                        item.isSelected = true
                        binding.selectionIv.hideView()
                        binding.selectedIv.showView() // showing tick mark
                    }
                    onItemSelectionCallback?.invoke(model ,videoModelVault)
                }
            }
            // Toggles the row in either mode; if the fragment is still not in selection mode after
            // the callback, every row is redrawn. Returning true consumes the press so no click
            // follows.
            itemView.setOnLongClickListener {
                if (item.isSelected) {
                    item.isSelected = false
                    binding.selectedIv.hideView()
                } else {
                    item.isSelected = true
                    binding.selectedIv.showView()
                }
                onItemSelectionCallback?.invoke(model,videoModelVault)
                if (!fragment.isSelectionMode)
                    notifyDataSetChanged()
                true
            }
        }

    }


    inner class FolderViewHolder(private val binding: FolderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(headingModel: HeadingModel, list: List<*>) {
            // The group whose heading this row shows, used to read and flip its selection flag.
            val videoModel = (items[bindingAdapterPosition] as FolderItem).videoModel
            if (fragment.isSelectionMode)
                binding.selectionIv.showView()
            else
                binding.selectionIv.hideView()
            if (videoModel.heading.isSelected)
                binding.selectedIv.showView()
            else
                binding.selectedIv.hideView()
            binding.folderName.text = headingModel.dateString

            // In selection mode the heading's flag flips and the whole videoList goes to the
            // callback with the new state; the videos' own isSelected flags are not changed here.
            binding.root.setOnClickCallback {
                if (!fragment.isSelectionMode) {
                }
                else {
                    if (videoModel.heading.isSelected) {
                        videoModel.heading.isSelected = false
                        binding.selectedIv.hideView()
                        onFolderSelectionCallback?.invoke(videoModel.videoList,false)
                    } else {
                        Log.d("corotinecheck", "beforeCallback: ")
                        videoModel.heading.isSelected = true

                        binding.selectedIv.showView() // showing tick mark
                        onFolderSelectionCallback?.invoke(videoModel.videoList,true)
                        Log.d("corotinecheck", "after Callback: ")
                    }
                }
            }
        }


    }
}
