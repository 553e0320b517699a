/*
 * Shows the topics returned by Data(activity).getFormula() as a list and opens DisplayFormula for
 * the tapped one. onCreateView loads the records into allFormulas and copies each topic into a
 * one-key map that SimpleAdapter binds into the list_single rows. onStart then attaches a click
 * listener that uses the row index to read the formula and topic from the same record. Because of
 * this, the list rows and allFormulas must keep the same order and length.
 */
package com.solverix.gremath.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.SimpleAdapter
import androidx.fragment.app.ListFragment
import com.solverix.gremath.R
import com.solverix.gremath.activity.DisplayFormula
import com.solverix.gremath.datahelper.Data
import com.solverix.gremath.datahelper.allFormula

class FormulaFragment : ListFragment() {
    /**
     * Each map is one list row and holds only the key "data", whose value is that record's topic.
     */
    var data: ArrayList<HashMap<String, String>> = ArrayList<HashMap<String, String>>()
    var allFormulas: ArrayList<allFormula>? = null
    var adapter: SimpleAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_formula, container, false)

        // listData room
        allFormulas = Data(activity).getFormula()
        // onCreateView can run again on the same fragment instance when its view is recreated, so
        // without clearing, every topic would be listed twice.
        data.clear()
        for (i in allFormulas!!.indices) {
            val m: MutableMap<String, String> =
                HashMap<String, String>()
            m["data"] = allFormulas!![i].topic
            data.add(m as HashMap<String, String>)
        }

        // listData UI
        val from = arrayOf("data")
        // The "data" key of each map is shown in the txtdata view of every list_single row.
        val to = intArrayOf(R.id.txtdata)
        adapter = SimpleAdapter(activity, data, R.layout.list_single, from, to)
        listAdapter = adapter

        return v
    }

    override fun onStart() {
        super.onStart()
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                val intent = Intent(activity, DisplayFormula::class.java)
                // Row index i is also the allFormulas index because data was built in that order,
                // so tapping the third row sends allFormulas[2]'s formula and topic.
                intent.putExtra("formula", allFormulas!![i].formula)
                intent.putExtra("topic", allFormulas!![i].topic)
                startActivity(intent)
            }
        }
    }
}
