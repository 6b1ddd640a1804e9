/*
 * Hosts the app's navigation graph, holds the splash screen until the store reports it is enabled
 * or a five-second timeout runs out, and sends users who have not purchased to the offer screen on
 * start. onCreate wires the toolbar to the NavController, sets margins from the system-bar insets,
 * and starts collectors that run while the activity is STARTED. The keepSplashOnScreen flag is
 * shared by the splash condition, the store collector and the timeout, and once cleared, later
 * paths skip the start offer. Counters from the view model decide when a rate prompt appears, and
 * purchase changes rebuild the options menu.
 */
package com.telnelio.digitalplannerapp.ui

import androidx.appcompat.app.AppCompatActivity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnelio.digitalplannerapp.R
import com.telnelio.digitalplannerapp.analytics.AnalyticsHelper
import com.telnelio.digitalplannerapp.common.utils.RateUsDataStoreScheme
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.digitalplannerapp.core.common.R as CommonR
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity for navigating through the application.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(
    R.layout.activity_main
) {

    private val viewModel: MainViewModel by viewModels()
    /**
     * Read by the splash keep-on-screen condition; true means the start offer decision is still
     * pending, and it is cleared by the store collector or by the timeout.
     */
    private var keepSplashOnScreen = true

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var storeInteractor: StoreInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // expects, so the splash stays up while the condition lambda returns true.
        installSplashScreen().setKeepOnScreenCondition{keepSplashOnScreen}
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so the inset listener below has to push the
        // toolbar and the fragment container clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val toolbar = findViewById<Toolbar>(R.id.main_toolbar)
        val mainFrame = findViewById<FragmentContainerView>(R.id.nav_host_fragment)
        setSupportActionBar(toolbar)
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        analyticsHelper.setScreenLogging(navController)
        // Built from the whole graph, so only the graph's start destination counts as top-level
        // and every other destination shows an Up arrow.
        val appBarConfig = AppBarConfiguration(navController.graph)
        toolbar.setupWithNavController(
            navController,
            appBarConfig
        )
        // For example, a 24 px status bar and a 48 px navigation bar give the toolbar a 24 px top
        // margin and the container a 48 px bottom margin; returning insets leaves them unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = (toolbar.layoutParams as ConstraintLayout.LayoutParams)
            params.topMargin = systemBars.top
            toolbar.layoutParams = params

            val paramsMain = (mainFrame.layoutParams as ConstraintLayout.LayoutParams)
            paramsMain.bottomMargin = systemBars.bottom
            params.topMargin = systemBars.top

            mainFrame.layoutParams = paramsMain
            insets
        }

        lifecycleScope.launch{
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                storeInteractor.getStoreEnable().collect{
                    // False emissions do nothing here, which leaves the splash to the five-second
                    // timeout.
                    if(it) {
                        if(keepSplashOnScreen){
                            if (!storeInteractor.isPurchased()) {
                                navController.navigateToOffer(true, "start")
                            }
                        }
                        // The flag is cleared on a posted main-looper task, after the purchase
                        // check and any navigation to the offer.
                        Handler(Looper.getMainLooper()).post {
                            keepSplashOnScreen = false
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            launch {
                delay(DISMISS_SPLASH_DELAY)
                // Runs only if the store collector has not already cleared the flag within
                // DISMISS_SPLASH_DELAY.
                if(keepSplashOnScreen){
                    if (navController.currentDestination?.id != OfferR.id.offer_fragment_dest) {
                        navController.navigateToOffer(true, "start")
                        keepSplashOnScreen = false
                    }
                }
            }
            launch {
                repeatOnLifecycle(Lifecycle.State.STARTED){
                    storeInteractor.isPurchased.collect{
                        // Forces onCreateOptionsMenu to run again, so the offer item's visibility
                        // follows the latest purchase state.
                        invalidateOptionsMenu()
                    }
                }

            }

            launch {
                repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    viewModel.numberSavedPage.collect{ data->
                        val currentTime = viewModel.calendar.timeInMillis
                        // A missing timestamp counts as 0, so the first prompt is limited only by
                        // the counters below.
                        val timeOfTheLastShow = data?.get(RateUsDataStoreScheme.timeOfTheLastShow) ?: 0L

                        // Ask again only when more than 180 days have passed since the last prompt
                        if((data != null) && (currentTime - timeOfTheLastShow > 15_552_000_000L)){
                            // For example, 4 saved templates give 4 mod 2 = 0, so the prompt
                            // shows, while 5 give 1; a missing count defaults to 1, so it does not
                            // show. The input counter works the same way with mod 3, so 6 inputs
                            // qualify.
                            val numberOfPageRate =
                                data.get(RateUsDataStoreScheme.numberOfSavedTemplates)?.mod(2) ?: 1
                            val shouldShowByPage = (numberOfPageRate == 0)

                            val numberOfInputRate =
                                data.get(RateUsDataStoreScheme.numberOfInputsApplication)?.mod(3) ?: 1
                            val shouldShowByInput = (numberOfInputRate == 0)

                            // The saved-page rule wins when both counters match, and either branch
                            // records the show time at once, even though the input branch only
                            // shows its dialog a minute later.
                            if(shouldShowByPage){
                                makeRateUsDialog().show()
                                viewModel.updateTimeOfTheLastShow()
                            }else if(shouldShowByInput){
                                // It is launched in lifecycleScope rather than in the collector,
                                // so the one-minute wait does not block further emissions and
                                // keeps running after STOPPED until the activity is destroyed.
                                lifecycleScope.launch{showDelayDialog()}
                                viewModel.updateTimeOfTheLastShow()
                            }
                        }

                    }

                }
            }
    }

    }

    companion object {
        private const val TAG = "MainActivity"
        private const val DISMISS_SPLASH_DELAY = 5000L
    }

    /**
     * Waits a minute, then shows the dialog unless the offer is the current destination. Otherwise
     * it checks again a minute later. Exceptions from showing are logged, not thrown.
     */
    private suspend fun showDelayDialog(){
        delay(60_000L)
        try{
            if(findNavController(R.id.nav_host_fragment).currentDestination?.id != OfferR.id.offer_fragment_dest){
            makeRateUsDialog().show()
            }else{
               showDelayDialog()
            }
        }catch (e: Exception){
            Log.e(TAG, e.message ?: "IllegalDialog")
        }

    }

    private fun makeRateUsDialog(): MaterialAlertDialogBuilder{
        // A null negative listener means "not now" only dismisses the dialog.
        return MaterialAlertDialogBuilder(this).setNegativeButton(CommonR.string.not_now,null)
            .setPositiveButton(CommonR.string.rate){_,_ ->
                showRateUsPage()
            }
            .setTitle(CommonR.string.please_rate_our_app)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        lifecycleScope.launch{
            // isPurchased is a suspend call, so the item's visibility is set after this method has
            // already returned true.
            menu.findItem(R.id.offer_navigation).isVisible = !storeInteractor.isPurchased()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = this.findNavController(R.id.nav_host_fragment)
        // Items whose id matches a navigation destination navigate there; all other items fall
        // through to the default handling.
        return item.onNavDestinationSelected(navController)
                || super.onOptionsItemSelected(item)
    }

    private fun showRateUsPage(){
        try{
            // The market scheme opens the Play Store app; if no activity handles it, the same
            // listing opens as a web URL instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }catch (anfe: ActivityNotFoundException){
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
