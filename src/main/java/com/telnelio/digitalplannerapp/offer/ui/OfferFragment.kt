/*
 * A paywall screen that shows three subscription plans, loads their prices from the store and
 * starts a purchase for the selected plan. onCreate reads the arguments and logs a show event.
 * onViewCreated blocks system back, wires views, listeners and two collectors, then asks the
 * templates view model for category pages. Prices and trial availability arrive together from
 * storeInteractor and are cached in fields that the terms setters read, so those setters can run
 * before prices exist and show an empty price. Tapping a plan card selects it and triggers the buy
 * button, and a purchase emission closes the screen.
 */
package com.telnelio.digitalplannerapp.offer.ui

import com.telnelio.digitalplannerapp.common.ui.BaseFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.analytics.AnalyticsHelper
import com.telnelio.digitalplannerapp.common.utils.Dialogs
import com.telnelio.digitalplannerapp.common.utils.addSystemBarInsets
import com.telnelio.digitalplannerapp.common.utils.dpToPx
import com.telnelio.digitalplannerapp.common.utils.isInternetAvailable
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.feature.offer.databinding.FragmentOfferBinding
import com.telnelio.digitalplannerapp.offer.ui.components.initTemplateList
import com.telnelio.digitalplannerapp.page.ui.template.ChoosePageTemplateViewModel
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class OfferFragment : Hilt_OfferFragment<FragmentOfferBinding>(
	com.telnelio.digitalplannerapp.feature.offer.R.layout.fragment_offer,
	FragmentOfferBinding::bind
) {
	/**
	 * Parsed from the string argument; when false, the close icon replaces the close text.
	 */
	private var isStartOffer = false
	/**
	 * Set from isTrialAvailable and checked by the three-month terms to choose trial wording.
	 */
	private var isTrial = false

	@Inject
	lateinit var analyticsHelper: AnalyticsHelper

	@Inject
	lateinit var storeInteractor: StoreInteractor

	private val templatesViewModel by viewModels<ChoosePageTemplateViewModel>()

	/**
	 * Null until a non-empty product list arrives, and also when that plan's product is absent;
	 * the terms setters then pass an empty string.
	 */
	private var oneWeekPrice: String? = null
	private var oneMonthPrice: String? = null
	private var threeMonthPrice: String? = null

	/**
	 * Starts at THREEMONTH, so pressing buy without tapping a card buys "3monthsub".
	 */
	private var currentSubscriptionType = SubscriptionType.THREEMONTH

	/**
	 * Defaults to "premium" unless a place argument is given; sent with both the show and close
	 * analytics events.
	 */
	private var place = "premium"

	companion object {
		const val TAG = "OfferFragment"

		/**
		 * Milliseconds to wait so the toggled terms block is laid out before fullScroll measures
		 * the content.
		 */
		private const val SCROLL_TO_TERMS_DELAY = 300L

		private const val TOS_URL = "https://company.example/tos"
		private const val PRIVACY_URL = "https://company.example/privacy"

		private const val IS_START_ARG = "is_start"
		private const val PLACE_ARG = "place"
	}

	/**
	 * subName is the store product id, used both for buy and for matching productId in the product
	 * list.
	 */
	enum class SubscriptionType(val subName: String) {
		ONEWEEK("1weeksub"), ONEMONTH("1monthsub"), THREEMONTH("3monthsub")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// String?.toBoolean is true only for "true" in any case; a missing argument gives false.
		isStartOffer = arguments?.getString(IS_START_ARG).toBoolean()
		arguments?.getString(PLACE_ARG)?.let { place = it }
		analyticsHelper.logEvent("offer.show", "place", place)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(requireActivity() as AppCompatActivity).supportActionBar?.hide()
		addSystemBarInsets(viewBinding.root)
		// System back is swallowed while the offer is shown
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner,
			object : OnBackPressedCallback(true) {
				// Registered with viewLifecycleOwner, so the callback is dropped when this view is
				// destroyed.
				override fun handleOnBackPressed() {}
			}
		)

		initViews()
		initListeners()
		initObservers()
		// Requested after initViews has bound the compose template list to the same view model.
		templatesViewModel.getCategoryPages()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// After detach, activity is null and requireActivity would throw, so the bar is restored
		// only while attached.
		if (activity != null)
			(requireActivity() as AppCompatActivity).supportActionBar?.show()
		super.onDetach()
		analyticsHelper.logEvent("offer.close", "place", place)
	}

	private fun initViews() {
		val displayMetrics = requireContext().resources.displayMetrics
		val screenHeight = displayMetrics.heightPixels

		// The nullable binding field means this guideline exists only in some layout variants; it
		// is placed at the full screen height in pixels.
		viewBinding.guidelineBottom?.setGuidelineBegin(screenHeight)

		// Each setter overwrites the description, so only the three-month text remains, matching
		// the default selection.
		setOneWeekSubscriptionTerms()
		setOneMonthSubscriptionTerms()
		setThreeMonthsSubscriptionTerms()

		if (!isStartOffer) {
			viewBinding.exitOfferImageButton.visibility = View.VISIBLE
			viewBinding.closeOfferTextView.visibility = View.GONE
		}

		// Only a warning; the screen still loads and buying is checked again on each press.
		if (!isInternetAvailable(requireContext())) {
			Dialogs.internetConnection(requireContext()).show()
		}

		viewBinding.templatesListCompose?.let {
			it.initTemplateList(templatesViewModel)
		}
	}

	private fun initListeners() {
		viewBinding.closeOfferTextView.setOnClickListener {
			findNavController().navigateUp()
		}

		viewBinding.exitOfferImageButton.setOnClickListener {
			findNavController().navigateUp()
		}

		// Buys whatever plan is selected at click time; offline, the dialog is shown instead.
		viewBinding.offerBuyButton.setOnClickListener {
			if (isInternetAvailable(requireContext())) {
				storeInteractor.buy(requireActivity(), currentSubscriptionType.subName)
			} else {
				Dialogs.internetConnection(requireContext()).show()
			}
		}

		viewBinding.subscriptionTermsTextView.setOnClickListener {
			viewBinding.subTermsInfo.visibility =
				if (viewBinding.subTermsInfo.visibility == View.GONE) View.VISIBLE else View.GONE

			lifecycleScope.launch {
				delay(Companion.SCROLL_TO_TERMS_DELAY)
				// Visibility is read after the delay: collapsed scrolls to the top, expanded to
				// the bottom to reveal the terms.
				if (viewBinding.subTermsInfo.visibility == View.GONE) {
					viewBinding.scrollView.fullScroll(View.FOCUS_UP)
				} else {
					viewBinding.scrollView.fullScroll(View.FOCUS_DOWN)
				}
			}
		}

		viewBinding.termsOfUseTextView.setOnClickListener {
			openUrl(TOS_URL)
		}

		viewBinding.policyTextView.setOnClickListener {
			openUrl(PRIVACY_URL)
		}
		// One tap both selects the plan and starts the purchase through the buy button's listener.
		viewBinding.oneWeekConstraintLayout.setOnClickListener {
			setOneWeekSubscriptionTerms()
			updateCurrentSubscription(SubscriptionType.ONEWEEK)
			viewBinding.offerBuyButton.callOnClick()
		}
		viewBinding.oneMonthConstraintLayout.setOnClickListener {
			setOneMonthSubscriptionTerms()
			updateCurrentSubscription(SubscriptionType.ONEMONTH)
			viewBinding.offerBuyButton.callOnClick()
		}
		viewBinding.threeMountsConstraintLayout.setOnClickListener {
			setThreeMonthsSubscriptionTerms()
			updateCurrentSubscription(SubscriptionType.THREEMONTH)
			viewBinding.offerBuyButton.callOnClick()
		}
	}

	private fun initObservers() {
		lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				// Any true emission leaves the screen, including one delivered right after a
				// restart.
				storeInteractor.isPurchased.collect {
					if (it) {
						findNavController().navigateUp()
					}
				}
			}
		}

		lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				// zip pairs emissions one to one, so a new product list is only handled once a
				// matching trial value arrives.
				storeInteractor.products.zip(storeInteractor.isTrialAvailable()) { a, b ->
					a to b
				}.collect {
					// An empty list is ignored, keeping any prices already shown.
					if (it.first.isEmpty()) {
						return@collect
					}
					// A plan whose product id is not in the list gets a null price and shows empty
					// text.
					this@OfferFragment.oneWeekPrice =
						it.first.find { it.productId == SubscriptionType.ONEWEEK.subName }?.price
					this@OfferFragment.oneMonthPrice =
						it.first.find { it.productId == SubscriptionType.ONEMONTH.subName }?.price
					this@OfferFragment.threeMonthPrice =
						it.first.find { it.productId == SubscriptionType.THREEMONTH.subName }?.price
					this@OfferFragment.isTrial = it.second
					viewBinding.threeMountPlane.visibility = if (it.second) View.VISIBLE else View.GONE
					// Re-applies the selected plan's terms so its description picks up the new
					// prices and trial state.
					when (currentSubscriptionType) {
						SubscriptionType.ONEWEEK -> setOneWeekSubscriptionTerms()
						SubscriptionType.ONEMONTH -> setOneMonthSubscriptionTerms()
						SubscriptionType.THREEMONTH -> setThreeMonthsSubscriptionTerms()
					}
					viewBinding.textOneWeekPrice.text = oneWeekPrice
					viewBinding.textOneMonthPrice.text = oneMonthPrice
					viewBinding.textThreeMonthPrice.text = threeMonthPrice
				}
			}
		}
	}

	private fun openUrl(url: String) {
		try {
			// A failure such as no app to open the link is only printed; the user sees nothing.
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	private fun setOneWeekSubscriptionTerms() {
		viewBinding.offerBuyButton.text = getString(R.string.start_planning_now)
		viewBinding.subscriptionDescriptionTermsTextView.text =
			getString(R.string.one_week_without_trial, oneWeekPrice ?: "")
	}

	private fun setOneMonthSubscriptionTerms() {
		viewBinding.offerBuyButton.text = getString(R.string.start_planning_now)
		viewBinding.subscriptionDescriptionTermsTextView.text =
			getString(R.string.one_month_without_trial, oneMonthPrice ?: "")
	}

	private fun setThreeMonthsSubscriptionTerms() {
		// Trial wording needs both a known price and an available trial.
		if (threeMonthPrice != null && isTrial) {
			viewBinding.offerBuyButton.text = getString(R.string.start_free_trial)
			viewBinding.subscriptionDescriptionTermsTextView.text =
				getString(R.string.three_month_with_trial, threeMonthPrice ?: "")
		} else {
			// Also reached before prices load, while threeMonthPrice is still null; this branch
			// leaves the button text as it was.
			Log.d(OfferFragment.TAG, "Three months trial used")
			viewBinding.subscriptionDescriptionTermsTextView.text =
				getString(R.string.three_month_without_trial, threeMonthPrice ?: "")
		}
	}

	private fun updateCurrentSubscription(subscriptionType: SubscriptionType) {
		// Re-selecting the same plan changes nothing; otherwise the old card is deactivated before
		// the field changes, because changeActive styles whichever card the field names.
		if (subscriptionType != currentSubscriptionType) {
			changeActive(false)
			currentSubscriptionType = subscriptionType
			changeActive(true)
		}
	}

	/**
	 * Styles only the card and label of currentSubscriptionType, so callers switch the field
	 * between an off call and an on call.
	 */
	private fun changeActive(isActive: Boolean) {
		when (currentSubscriptionType) {
			SubscriptionType.ONEWEEK -> {
				changeBackground(viewBinding.oneWeekConstraintLayout, isActive)
				changeTextColor(viewBinding.textOneWeek, isActive)
			}

			SubscriptionType.ONEMONTH -> {
				changeBackground(viewBinding.oneMonthConstraintLayout, isActive)
				changeTextColor(viewBinding.textOneMonth, isActive)
			}

			SubscriptionType.THREEMONTH -> {
				changeBackground(viewBinding.threeMountsConstraintLayout, isActive)
				changeTextColor(viewBinding.textThreeMonth, isActive)
			}
		}
	}

	private fun changeBackground(view: View, isActive: Boolean) {
		if (isActive) {
			view.setBackgroundResource(R.drawable.rounded_activte_offer_layout)
		} else {
			view.setBackgroundResource(R.drawable.rounded_inactivte_offer_layout)
		}
		// Padding is set again after the background, since setting a drawable background can
		// replace the view's padding.
		view.setPadding(
			view.context.dpToPx(8),
			view.context.dpToPx(16),
			view.context.dpToPx(8),
			view.context.dpToPx(16)
		)
	}

	private fun changeTextColor(textView: TextView, isActive: Boolean) {
		if (isActive) {
			textView.setTextColor(textView.resources.getColor(R.color.black_text_primary))
		} else {
			// The inactive label color is copied from the one-week price text's current color.
			textView.setTextColor(viewBinding.textOneWeekPrice.currentTextColor)
		}
	}

}
