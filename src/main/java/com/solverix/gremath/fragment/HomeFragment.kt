/*
 * Shows the category names from Data as a two-column grid with an extra "Take Exam" entry
 * appended, then opens a practice or exam screen. onCreate registers this fragment with
 * MainActivity as its MyInterface listener. A grid tap goes to onClick, which stores the position
 * in pos and asks MainActivity to showAds(). myAction, the interface callback, later reads pos to
 * pick the activity to open. So pos must be set by a click before myAction runs, or the default
 * index 0 is used.
 */
package com.solverix.gremath.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solverix.gremath.R
import com.solverix.gremath.activity.ExamActivity
import com.solverix.gremath.activity.MainActivity
import com.solverix.gremath.activity.QuestionActivity
import com.solverix.gremath.adapter.RecyclerViewDataAdapter
import com.solverix.gremath.datahelper.Data

class HomeFragment : Fragment(), RecyclerViewDataAdapter.RecyclerViewClickListener,
    MainActivity.MyInterface {
    var rvMainCat: RecyclerView? = null //recycler view
    var catList: ArrayList<String>? = null
    var rvAdapter: RecyclerView.Adapter<*>? = null
    var rvLayoutManager: RecyclerView.LayoutManager? = null
    var intent: Intent? =null
    private var mParam1: String? = null
    private var mParam2: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ad check
        (activity as MainActivity?)!!.setListener(this)

        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    override fun onDetach() {
        super.onDetach()

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        println("__CUSTOM >> test !!")
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_home, container, false)
        // "Take Exam" is added after the categories from Data, so it is always the last grid item.
        catList = Data(activity).getCatList()
        catList?.add("Take Exam")
        rvMainCat = v.findViewById(R.id.rvMainCat)
        rvMainCat?.setHasFixedSize(true)
        // With two columns, positions 0 and 1 fill the first row, 2 and 3 the second, and so on.
        rvLayoutManager = GridLayoutManager(activity, 2) //Number of Columns
        rvMainCat?.layoutManager = rvLayoutManager
        // Passing this as the click listener is what routes grid taps to onClick with the adapter
        // position.
        rvAdapter = RecyclerViewDataAdapter(catList, activity, this)
        rvMainCat?.adapter = rvAdapter
        return v
    }

    /**
     * Starts at 0, so if myAction runs before any tap, QuestionActivity opens for catList[0].
     */
    var pos =0
    /**
     * This does not start any screen; navigation waits until MainActivity calls myAction after
     * showAds.
     */
    override fun onClick(view: View, position: Int) {
        // get position
        pos = position
        // show ads
        (context as MainActivity).showAds()
    }
    override fun myAction() {
        // get position
        if (pos==19){// exam selected ( all categories) : last position(index)
            // ExamActivity is started without extras, unlike the category branch.
            intent = Intent(activity,ExamActivity::class.java)
        }else {
            // Any position other than 19 is treated as a category and indexes catList directly, so
            // pos must be below catList's size.
            intent = Intent(activity, QuestionActivity::class.java)

            // send category name
            intent!!.putExtra("tblName", catList!![pos])
        }
        // The intent is kept in a field and reassigned on every call, so each call launches only
        // the branch it just built.
        startActivity(intent)
    }

    companion object {
        // the fragment initialization parameters
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
