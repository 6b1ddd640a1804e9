/*
 * Wraps a fragment as a no-argument function that always returns that same fragment.
 */
package com.telnelio.digitalplannerapp.draw.ui

import androidx.fragment.app.Fragment

class FragmentSupplier constructor(
    private val fragment: Fragment,
): Function0<Fragment> {
    override fun invoke(): Fragment = fragment

}
