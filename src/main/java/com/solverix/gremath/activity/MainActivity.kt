/*
 * Hosts the navigation drawer and swaps the main frame between three fragments, while holding an
 * AdsManager for banner and interstitial ads. The companion's navItemIndex and CURRENT_TAG are the
 * shared selection state: the drawer listener and onBackPressed set them, then loadHomeFragment
 * reads them to check the menu item, set the toolbar title and pick the fragment. The other drawer
 * entries open a dialog or a browser page without changing that state. Interstitial closes
 * reported by AdsManager are forwarded to whichever MyInterface was last passed to setListener.
 */
package com.solverix.gremath.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.solverix.gremath.R
import com.solverix.gremath.firebaseandadsutils.AdsManager
import com.solverix.gremath.firebaseandadsutils.GetData
import com.solverix.gremath.fragment.FormulaFragment
import com.solverix.gremath.fragment.HomeFragment
import com.solverix.gremath.fragment.SettingsFragment

class MainActivity : AppCompatActivity(), AdsManager.ActivityComm {
    companion object {
        /**
         * Index into the drawer menu, activityTitles and the homeFragment choice, where 0 is home,
         * 1 formula and 2 settings. Because it lives in the companion, it outlives one activity
         * instance but is not saved in any Bundle.
         */
        var navItemIndex = 0

        private const val TAG_HOME = "home"
        private const val TAG_FORMULA = "formula"
        private const val TAG_SETTINGS = "settings"
        /**
         * Tag used both to commit the fragment and to detect that the fragment is already shown.
         */
        var CURRENT_TAG = TAG_HOME

    }

    interface MyInterface {
        fun myAction()
    }

    /**
     * Only one listener is held, so each call replaces the previous one and null removes it.
     */
    fun setListener(listener: MyInterface?) {
        this.listener = listener
    }

    private var listener: MyInterface? = null

    var adsManager: AdsManager? = null
    lateinit var activityTitles: Array<String>


    private val shouldLoadHomeFragOnBackPress = true
    private lateinit var toolbar: Toolbar
    private lateinit var mHandler: Handler
    private lateinit var drawer: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var imgNavHeaderBg: ImageView
    private var navHeader: View? = null


    override fun onPause() {
        super.onPause()

        // onPause and onResume dereference adsManager with !!, relying on onCreate having created
        // it first.
        adsManager!!.stopJumpingBeans()

    }

    override fun onResume() {
        super.onResume()
        adsManager!!.startJumpingBeans()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        mHandler = Handler()

        drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        navigationView = findViewById<NavigationView>(R.id.nav_view)


        navHeader = navigationView.getHeaderView(0)
        imgNavHeaderBg = navHeader!!.findViewById<ImageView>(R.id.img_header_bg)
        Glide.with(this).load(R.drawable.banner).into(imgNavHeaderBg)


        // Titles are indexed by navItemIndex, so the array needs an entry for every index set
        // below.
        activityTitles = this.resources.getStringArray(R.array.nav_item_activity_titles);

        setUpNavigationView()

        // Home is forced only on a fresh start. After recreation, the fragment manager restores
        // the shown fragment and the companion fields keep whatever they held.
        if (savedInstanceState == null) {
            navItemIndex = 0
            CURRENT_TAG = TAG_HOME
            loadHomeFragment()
        }


        val bannerAdView: LinearLayout = findViewById(R.id.adView)
        val bannerCustomAdView: LinearLayout = findViewById(R.id.adViewCustom)
        adsManager = AdsManager(this, bannerAdView, bannerCustomAdView)
        adsManager!!.loadInterstitial()


    }

    //    Fragment
    private fun loadHomeFragment() {

        selectNavMenu()

        setToolbarTitle()

        // If a fragment with the current tag is already attached, for example tapping Home while
        // home is shown, nothing is replaced and the drawer just closes.
        if (supportFragmentManager.findFragmentByTag(CURRENT_TAG) != null) {
            drawer.closeDrawers()
            return
        }

        // The transaction is posted to the handler, so it runs after this method returns and after
        // closeDrawers below has started. commitAllowingStateLoss keeps the commit from throwing
        // if state was saved by then.
        val mPendingRunnable = Runnable {
            val fragment = homeFragment
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            fragmentTransaction.replace(R.id.frame, fragment, CURRENT_TAG)
            fragmentTransaction.commitAllowingStateLoss()
        }

        mHandler.post(mPendingRunnable)

        drawer.closeDrawers()

        invalidateOptionsMenu()
    }

    /**
     * Builds a new fragment on each read, chosen from navItemIndex: 1 gives FormulaFragment, 2
     * gives SettingsFragment, and any other value gives HomeFragment.
     */
    private val homeFragment: Fragment
        get() = when (navItemIndex) {
            1 ->
                FormulaFragment()
            2 ->
                SettingsFragment()
            else -> HomeFragment()
        }

    private fun setToolbarTitle() {
        supportActionBar!!.title = activityTitles[navItemIndex]
    }

    private fun selectNavMenu() {
        // Uses navItemIndex as a menu position, so the first three menu items must be in home,
        // formula, settings order.
        navigationView.menu.getItem(navItemIndex).isChecked = true
    }


    private fun setUpNavigationView() {
        //Setting Navigation View Item Selected Listener to handle the item click of
        // the navigation menu

        navigationView.setNavigationItemSelectedListener { menuItem ->
            //Check to see which item was being clicked and perform appropriate action
            val builder = AlertDialog.Builder(this)
            // The dialog is built on every click but shown only for the about-us item.
            builder.setTitle("About Us")
            builder.setMessage(HtmlCompat.fromHtml(
                "Bright Minds is a team of developers which's mission is to provide a best quality of knowledge using mobile applications.\n" +
                        "For more detail mail us on " + "<a href=\"" + "mailto:support@appteam.example" + "\">" + "support@appteam.example" + "</a>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ))
            builder.setPositiveButton("Okay", DialogInterface.OnClickListener { dialog, which -> })

            when (menuItem.itemId) {
                //Replacing the main content with Fragment
                R.id.nav_home -> {
                    navItemIndex = 0
                    CURRENT_TAG = TAG_HOME
                }
                R.id.nav_formula -> {
                    navItemIndex = 1
                    CURRENT_TAG = TAG_FORMULA
                }
                R.id.nav_settings -> {
                    navItemIndex = 2
                    CURRENT_TAG = TAG_SETTINGS
                }


                // The about and privacy entries return early, so navItemIndex, CURRENT_TAG and the
                // checked item stay unchanged and no fragment is loaded.
                R.id.nav_about_us -> {
                    builder.show()
                    drawer.closeDrawers()
                    return@setNavigationItemSelectedListener true
                }
                R.id.nav_privacy_policy -> {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://appteam.example/p/privacy-policy.html")
                    )
                    startActivity(browserIntent)

                    drawer.closeDrawers()
                    return@setNavigationItemSelectedListener true
                }
                else -> navItemIndex = 0
            }

            //Checking if the item is in checked state or not, if not make it in checked state
            if (menuItem.isChecked) {
                menuItem.isChecked = false
            } else {
                menuItem.isChecked = true
            }
            menuItem.isChecked = true

            // For example, choosing formula sets index 1 and the tag formula, so loadHomeFragment
            // checks menu item 1, titles the toolbar with activityTitles[1] and commits a
            // FormulaFragment.
            loadHomeFragment()
            true
        }


        val actionBarDrawerToggle = object : ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.openDrawer, R.string.closeDrawer
        ) {
            override fun onDrawerClosed(drawerView: View) {
                // Code here will be triggered once the drawer closes as we don't want anything to happen so we leave this blank
                super.onDrawerClosed(drawerView)
            }

            override fun onDrawerOpened(drawerView: View) {
                // Code here will be triggered once the drawer open as we don't want anything to happen so we leave this blank
                super.onDrawerOpened(drawerView)
            }
        }
        //setting the actionbarToggle to drawer layout
        drawer.addDrawerListener(actionBarDrawerToggle)
        //calling sync state is necessary or else your hamburger icon won't show up
        actionBarDrawerToggle.syncState()
    }


    override fun onBackPressed() {
        // Back first closes an open drawer, then returns a non-home selection to home, and only
        // from home leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers()
            return
        }
        if (shouldLoadHomeFragOnBackPress) {
            if (navItemIndex != 0) {
                navItemIndex = 0
                CURRENT_TAG = TAG_HOME
                loadHomeFragment()
                return
            }
        }

        // Only an explicitly empty list skips the exit screen
        if (GetData.MORE_APPS_ARRAY != null && GetData.MORE_APPS_ARRAY!!.length() == 0) {
            super.onBackPressed()
            return
        }
        // A null array, like a non-empty one, opens ExitActivity; finish removes this activity so
        // back from there does not return here.
        startActivity(Intent(this, ExitActivity::class.java))
        finish()
    }

    //INTERSTITIAL
    override fun handleAdClose() {

        // Called by AdsManager through ActivityComm when an interstitial closes; with no listener
        // registered the event is dropped.
        if (listener != null) listener!!.myAction()

    }


    fun showAds() {
        // Does nothing while adsManager is still null, which is the case before onCreate has run.
        adsManager?.showAndLoadInterstitial()
    }

}
