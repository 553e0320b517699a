/*
 * Binds a list of MoreAppsModel entries to rows that each show an app name and a logo loaded
 * through Glide. getCount reports the list size. getView reuses a recycled row when one is given
 * and inflates a new one otherwise, keeping a MyViewHolder in the row's tag so later binds skip
 * view lookups.
 */
package com.solverix.gremath.firebaseandadsutils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solverix.gremath.R

class AppsListAdapter: BaseAdapter {

    private var layoutInflater: LayoutInflater? = null
    var context: Context
    var allappsdata: ArrayList<MoreAppsModel>

     constructor(context: Context, allappsdata: ArrayList<MoreAppsModel>){
         this.context = context
         this.allappsdata= allappsdata
    }

    override fun getCount(): Int {
        return allappsdata.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        var convertView = convertView
        var holder: MyViewHolder
        // The inflater is fetched on the first getView call and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the list attaches it itself.
            convertView = layoutInflater!!.inflate(R.layout.item_more_apps_list, viewGroup, false)
            holder = MyViewHolder(convertView)
            convertView.tag = holder
        } else {
            // Every inflated row gets its holder tag, so recycled rows can be cast back safely.
            holder = convertView.tag as MyViewHolder
        }
        holder.appName.text = allappsdata[position].appName
        // Position indexes allappsdata directly, so it must stay below getCount.
        Glide.with(context).load(allappsdata[position].appLogo).apply(
            RequestOptions().diskCacheStrategy(
                DiskCacheStrategy.ALL)).into(holder.appIcon)
        return convertView
    }

    /**
     * Holds the row's name and logo views, looked up once per inflated row.
     */
    class MyViewHolder(v: View) {
        var appName: TextView = v.findViewById<TextView>(R.id.tvAppName)
        var appIcon: ImageView = v.findViewById<ImageView>(R.id.ivAppLogo)

    }

}
