/*
 * Lists the table names from Data.getResetList() and, on a tap, calls resetQuestion for that table
 * and shows a toast. It reuses the fragment_formula layout and list_single rows in the same way as
 * the formula list. onCreateView builds tblList and the adapter rows in the same order, and
 * onStart's click listener relies on that order to map a row index back to tblList.
 */
package com.solverix.gremath.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.SimpleAdapter
import android.widget.Toast
import androidx.fragment.app.ListFragment
import com.solverix.gremath.R
import com.solverix.gremath.datahelper.Data
import com.solverix.gremath.datahelper.getResetData

public class SettingsFragment : ListFragment(){
    /**
     * Each map is one row and holds only "data", set to that entry's tblName.
     */
    var data: ArrayList<HashMap<String, String>> = ArrayList()
    var tblList:ArrayList<getResetData>? = null
    var databaseHelper: Data? = null
    var adapter: SimpleAdapter? = null

    /**
     * Inflates fragment_formula, the same layout used by the formula list, instead of a separate
     * settings layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_formula, container, false)

        // listData room
        databaseHelper = Data(activity)
        // The same Data instance is kept in databaseHelper so the click handler can call
        // resetQuestion on it.
        tblList = databaseHelper!!.getResetList()
        // Clears out old rows so a recreated view does not list every table twice.
        data.clear()
        for (i in tblList!!.indices) {
            val m: MutableMap<String, String> = HashMap()
            m["data"] = tblList!![i].tblName
            data.add(m as HashMap<String, String>)
        }

        // listData UI
        val from = arrayOf("data")
        val to = intArrayOf(R.id.txtdata)
        adapter = SimpleAdapter(activity, data, R.layout.list_single, from, to)
        listAdapter = adapter

        return v
    }

    override fun onStart() {
        super.onStart()
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // For example, tapping the second row passes tblList[1].tblName to resetQuestion
                // and then shows "<that name> cleared !!".
                databaseHelper!!.resetQuestion(tblList!![i].tblName)
                Toast.makeText(activity, tblList!![i].tblName + " cleared !!", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
