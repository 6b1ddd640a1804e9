/*
 * Shows the settings screen as a full-screen bottom sheet with a close button and two links that
 * open the privacy policy and terms pages through an ACTION_VIEW intent.
 */
package com.telnelio.digitalplannerapp.settings.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogVBFragment
import com.telnelio.digitalplannerapp.feature.settings.R
import com.telnelio.digitalplannerapp.feature.settings.databinding.FragmentSettingsBinding

class SettingsVBFragment : BaseBottomSheetDialogVBFragment<FragmentSettingsBinding>(
    R.layout.fragment_settings,
    FragmentSettingsBinding::bind
) {

    private val viewModel : SettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomSheetFullScreen(view)

        viewBinding.closeSettingsButton.setOnClickListener { dismiss() }

        viewBinding.settingsPolicyTextView.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://planner.example/privacy")))
        }

        viewBinding.settingsTermsTextView.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://planner.example/tos")))
        }
    }

    override fun onStart() {
        super.onStart()
        // mBehavior is nullable, so expansion is skipped when it is unset. Doing this in onStart
        // expands the sheet each time the fragment starts, not only when its view is created.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
