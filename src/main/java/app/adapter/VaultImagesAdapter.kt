package app.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFolderBinding
import app.binding.ItemImageBinding
import app.gallery.model.HeadingModel
import app.gallery.model.ImageModelVault
import com.base.architecture.io.datalayer.room_db.entity.FileRecord
import app.lock.util.AppUtils
import app.lock.util.hideView
import app.lock.util.showView
import com.base.architecture.io.R
import com.base.architecture.io.ui.fragments.VaultImageFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey

/**
 * Shows folders as date headers, each followed by its photos, in one flat list where a header's
 * photos always come right after it.
 */
class VaultImagesAdapter(
    private val fragment: VaultImageFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These stay null until submitFolders runs, so earlier taps do nothing.
     */
    private var onClickCallback: ((List<FileRecord>, Int, View) -> Unit)? = null
    private var onItemSelectionCallback: ((FileRecord, ImageModelVault) -> Unit)? = null
    private var onFolderSelectionCallback: ((List<FileRecord>, Boolean) -> Unit)? = null

    companion object {
        var TYPE_FOLDER = 1
        var TYPE_PHOTO = 2
    }

    inner class FolderView(val folder: ImageModelVault) : ViewItem() {
        override fun bind(holder: RecyclerView.ViewHolder) {
            (holder as FolderViewHolder).bind(folder.heading, folder.imageList)
        }

        override fun getViewType(): Int {
            return TYPE_FOLDER
        }

    }

    inner class InnerPhotoView(val model: FileRecord, val parentModel: ImageModelVault) : ViewItem() {
        override fun bind(holder: RecyclerView.ViewHolder) {
            (holder as InnerPhotoViewHolder).bind(model, parentModel)
        }

        override fun getViewType(): Int {
            return TYPE_PHOTO
        }
    }


    abstract inner class ViewItem {
        abstract fun bind(holder: RecyclerView.ViewHolder)
        abstract fun getViewType(): Int
    }

    /**
     * For two folders with 3 and 2 images this holds 7 entries: a header at 0, photos at 1 to 3, a
     * header at 4, photos at 5 and 6.
     */
    var items = ArrayList<ViewItem>()

    /**
     * Replaces the whole list and clears every folder and image selection flag, so no selection
     * carries over from an earlier submit.
     */
    fun submitFolders(
        parentList: List<ImageModelVault>,
        onClickCallback: (List<FileRecord>, Int, View) -> Unit,
        onItemSelectionCallback: (FileRecord, ImageModelVault) -> Unit,
        onFolderSelectionCallback: (List<FileRecord>, Boolean) -> Unit
    ) {
        this.onClickCallback = onClickCallback
        this.onItemSelectionCallback = onItemSelectionCallback
        this.onFolderSelectionCallback = onFolderSelectionCallback
        items.clear()
        for (imageModel in parentList) {
            imageModel.heading.isSelected = false
            items.add(FolderView(imageModel))
            addImages(imageModel, "sortBy")
        }
        notifyDataSetChanged()
    }

    fun addImages(imageModel: ImageModelVault, sortBy: String) {
        imageModel.imageList.forEachIndexed { _, image ->
            image.isSelected = false
            items.add(InnerPhotoView(image, imageModel))
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val viewItem = items[position]
        val viewType = viewItem.getViewType()
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        item.bind(holder)
    }


    /**
     * Any view type other than TYPE_FOLDER gets a photo holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == TYPE_FOLDER) {
            val binding = ItemFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = FolderViewHolder(binding)
        } else {
            val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = InnerPhotoViewHolder(binding)
        }
        return viewHolder
    }

    inner class FolderViewHolder(val binding: ItemFolderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(headingModel: HeadingModel, list: List<FileRecord>) {
            // Selection state is read from the item at this holder's position, not from the
            // heading argument.
            val model = (items[bindingAdapterPosition] as FolderView).folder

            if (fragment.selectionMode) {
                showView(binding.selectionIv)
            } else {
                hideView(binding.selectionIv)
            }

            // The tick follows the stored flag, so a recycled holder does not keep another
            // folder's tick.
            if (model.heading.isSelected) {
                showView(binding.selectedIv)
            } else {
                hideView(binding.selectedIv)
            }
            binding.folderName.text = headingModel.dateString
            // In selection mode a tap on the header selects or deselects the whole folder
            AppUtils.setOnClickCallback(binding.root) {
                if (fragment.selectionMode) {
                    if (model.heading.isSelected) {
                        // Only the heading flag changes here; the photo flags are left to the
                        // folder callback, which gets the folder's images and the new state.
                        model.heading.isSelected = false
                        hideView(binding.selectedIv)
                        onFolderSelectionCallback?.let { it(model.imageList, false) }
                    } else {
                        Log.d("corotinecheck", "beforeCallback: ")
                        model.heading.isSelected = true
                        showView(binding.selectedIv)
                        onFolderSelectionCallback?.let { it(model.imageList, true) }
                        Log.d("corotinecheck", "after Callback: ")
                    }
                }
            }
        }
    }

    inner class InnerPhotoViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: FileRecord, parentModel: ImageModelVault) {
            // The tick state is read and toggled on the item at this holder's position, while the
            // callbacks get the model argument.
            val item = (items[bindingAdapterPosition] as InnerPhotoView).model
            if (fragment.selectionMode) {
                showView(binding.selectionIv)
            } else {
                hideView(binding.selectionIv)
            }
            // The signature is keyed on the file path, so Glide caches each path under its own
            // key.
            val options = RequestOptions()
                .signature(ObjectKey(model.path))
                .skipMemoryCache(false)
                .priority(Priority.LOW)
                .dontAnimate()
                .placeholder(R.drawable.ic_image_filled)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            val factory =
                DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

            Glide.with(itemView.context)
                .load(model.path)
                .apply(options)
                .transition(DrawableTransitionOptions.with(factory))
                .into(binding.imageView)

            // The tick is set on every bind because holders are reused across rows.
            if (item.isSelected) {
                showView(binding.tick)
            } else {
                hideView(binding.tick)
            }


            itemView.setOnClickListener { view ->
                if (!fragment.selectionMode) {

                    onClickCallback?.let {
                        it(
                            parentModel.imageList,
                            parentModel.imageList.indexOf(model),
                            view
                        )
                    }
                } else {
                    // In selection mode the empty selection mark and the tick are shown one at a
                    // time.
                    if (item.isSelected) {
                        item.isSelected = false
                        showView(binding.selectionIv)
                        hideView(binding.tick)
                    } else {
                        item.isSelected = true
                        hideView(binding.selectionIv)
                        showView(binding.tick)
                    }
                    onItemSelectionCallback?.let { it(model, parentModel) }
                }


            }

            // A long press toggles the item and, outside selection mode, refreshes the list
            itemView.setOnLongClickListener {
                if (item.isSelected) {
                    item.isSelected = false
                    hideView(binding.tick)
                } else {
                    item.isSelected = true
                    showView(binding.tick)
                }
                onItemSelectionCallback?.let { it(model, parentModel) }
                // A full rebind makes every row pick up the fragment's current selection mode for
                // the selection mark.
                if (!fragment.selectionMode) {
                    notifyDataSetChanged()
                }
                // Returning true consumes the long press.
                true
            }


        }

    }
}
