/*
 * Routes each stage of the payment library to a destination of the nav graph, starts requests from
 * incoming intents and returns the transaction result to the caller. The activity-scoped view
 * models are shared with the fragments. Stages arrive through pgwStage while collectSteps runs,
 * between onStart and onStop. Fragments reach the drawer and the toolbar through MenuDrawer.
 */
package br.com.lanranex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.databinding.ActivityMainBinding
import br.com.lanranex.interfaces.MenuDrawer
import br.com.lanranex.ui.fragment.inner.InnerFragmentMenuArgs
import br.com.lanranex.viewmodel.InnerFragmentNavigationController
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.velmeno.core.domain.incrementLateralMenu
import br.com.velmeno.core.domain.incrementScreenView
import br.com.velmeno.core.interfaces.Telemetria
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.core.viewmodel.PGWebViewModel
import br.com.velmeno.core.viewmodel.PrinterViewModel
import br.com.velmeno.features.model.PrinterStatus
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.DisplayType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hosts the main graph and routes the operation's stages to its screens. Also the entry of the
 * automation apps' requests.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), MenuDrawer {

    /**
     * Filled by Hilt during super.onCreate, so it is ready for the listeners registered after that
     * call.
     */
    @Inject
    lateinit var telemetria: Telemetria

    private lateinit var binding: ActivityMainBinding

    /**
     * Scoped to the activity, so fragments that use activityViewModels get these same instances.
     */
    private val pgwebViewModel: PGWebViewModel by viewModels()
    private val navigationController: InnerFragmentNavigationController by viewModels()
    private val selfTestViewModel: SelfTestSharedViewModel by viewModels()
    private val printerViewModel: PrinterViewModel by viewModels()

    /**
     * The step collection launched in onStart, kept so that onStop can cancel it.
     */
    private var steps: Job? = null

    /**
     * Lazy because the NavHostFragment exists only once setContentView has inflated the layout.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toobarMain.toolbar)

        // Each destination change counts as one screen view in telemetry.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            telemetria.incrementScreenView()
            // Back home, a lock or a title set by an operation screen no longer applies.
            if (destination.id == R.id.homeFragment) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                updateTitle(getString(R.string.app_name))
            }
        }
        // Counts every opening of the side menu.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = telemetria.incrementLateralMenu()
        })
        pgwebViewModel.pgwStage.observe(this) { route(it) }
        // The transaction output goes back to the calling app as the result data, and then the
        // activity closes.
        pgwebViewModel.saidaTransacao.observe(this) {
            setResult(RESULT_OK, it)
            finish()
        }
        // A recreated activity already has its request running.
        if (savedInstanceState == null) startIntegration(intent)
    }

    // Only the started activity takes the library's steps (see PGWebViewModel.collectSteps)
    override fun onStart() {
        super.onStart()
        // Each start launches a new collection; the previous one was cancelled in onStop.
        steps = lifecycleScope.launch { pgwebViewModel.collectSteps() }
    }

    override fun onStop() {
        // Cancelled before super.onStop, so collection ends before the activity is stopped.
        steps?.cancel()
        super.onStop()
    }

    /**
     * A new request to the running activity starts the same way as the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        startIntegration(intent)
    }

    private fun startIntegration(intent: Intent) {
        // Only the automation input scheme or the transaction action starts a request. A null
        // dataString does not equal true, so a plain launch just shows home.
        if (intent.dataString?.startsWith("app://payment/input") == true ||
            intent.action == "br.com.talrezo.clientepaygo.TRANSACTION"
        ) {
            pgwebViewModel.startIntegration(intent)
        }
    }

    private fun route(stage: PGWStage) {
        // Branches are tried in order. Leaving, home, hardware tests and a finished display apply
        // even while an inner screen is active. Only after them does an active navigation
        // controller take the stage. A menu stage opens the administrative screen only when no
        // inner screen is active.
        when {
            stage is PGWStage.Leave -> finish()
            // Pops back to home and keeps home itself on the stack.
            stage is PGWStage.Home -> navController.popBackStack(R.id.homeFragment, false)
            stage is PGWStage.HardwareTest -> hardwareTest(stage)
            // A result takes the whole screen; the value screen is popped.
            stage is PGWStage.Display && stage.display.finished ->
                navController.navigate(NavGraphDirections.actionDisplay(stage.display, stage.personalizacao))
            navigationController.isActive -> navigationController(stage)
            stage is PGWStage.MoreDataMenu -> navController.navigate(
                R.id.action_global_admFragment,
                InnerFragmentMenuArgs(stage.menu, stage.amount, stage.personalizacao).toBundle()
            )
            else -> {
                // Stages that come before the value screen is created don't open it twice.
                if (navController.currentDestination?.id != R.id.valueFragment) {
                    // The value screen opens with the current amount before the stage is handed to
                    // the navigation controller.
                    navController.navigate(NavGraphDirections.actionGlobalValueFragment(pgwebViewModel.amount))
                }
                navigationController(stage)
            }
        }
    }

    private fun hardwareTest(stage: PGWStage.HardwareTest) {
        // Indexes other than these four do nothing.
        when (stage.index) {
            TestsManager.KEYPAD -> navController.navigate(NavGraphDirections.actionDestKeybuttons())
            // The SIM test reuses the display screen with the test's info and no personalisation.
            TestsManager.SIM -> navController.navigate(
                NavGraphDirections.actionDisplay(
                    DisplayMessage("", type = DisplayType.TEST_SIM_CARD, ipTestSimCard = stage.info),
                    null
                )
            )
            TestsManager.INFO -> navController.navigate(NavGraphDirections.actionDestInfo())
            TestsManager.PRINTER -> printTest()
        }
    }

    // The step passes when the printer reports ok after this print; a status left from an
    // earlier print is skipped.
    private fun printTest() {
        // Read before observing, because LiveData hands its current value to a new observer at
        // once; that replay is the status this test skips.
        val previous = printerViewModel.printerStatus.value
        printerViewModel.printerStatus.observe(this, object : Observer<PrinterStatus> {
            override fun onChanged(status: PrinterStatus) {
                if (status === previous) return
                // Removed at the first new status, so later prints don't finish the test again.
                printerViewModel.printerStatus.removeObserver(this)
                selfTestViewModel.finishTest(status.isOk)
            }
        })
        // Printing starts only after the observer is registered, so its status can't be missed.
        printerViewModel.printTest(printerViewModel.testReceipt)
    }

    override fun lockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    // The calling app's personalisation replaces the toolbar during an automation request.
    override fun validateToolbarState() {
        // Hidden (gone) while an integration request runs, and shown otherwise.
        binding.toobarMain.toolbar.isVisible = !pgwebViewModel.isIntegration()
    }

    override fun updateTitle(title: String) {
        supportActionBar?.title = title
    }
}
