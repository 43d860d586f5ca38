/*
 * Builds each intro page in code as a vertical LinearLayout and fills it from the IntroItem at the
 * pager's position. The list is fixed at construction, so the number of pages is its size.
 */
package intro

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of the onboarding intro pager: each shows its picture above its title and description.
 */
class IntroAdapter(private val context: Context, private val items: List<IntroItem>) :
    RecyclerView.Adapter<IntroAdapter.PageHolder>() {

    /**
     * Keeps the three child views, so binding sets them directly instead of searching the page.
     */
    class PageHolder(page: LinearLayout, val image: ImageView, val title: TextView, val description: TextView) :
        RecyclerView.ViewHolder(page)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val image = ImageView(context)
        /**
         * The title is larger (22sp) and centred; the description keeps the default text size.
         */
        val title = TextView(context).apply { textSize = 22f; gravity = Gravity.CENTER }
        val description = TextView(context).apply { gravity = Gravity.CENTER }
        // ViewPager2 needs every page to fill the pager.
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The order of addView is the order on screen: picture, then title, then description.
            addView(image)
            addView(title)
            addView(description)
        }
        return PageHolder(page, image, title, description)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // RecyclerView binds only positions below getItemCount, so indexing the list directly
        // stays in range.
        val item = items[position]
        // item.image is a drawable resource id.
        holder.image.setImageResource(item.image)
        holder.title.text = item.title
        holder.description.text = item.description
    }

    override fun getItemCount(): Int = items.size
}
