/*
 * Wraps a fragment as a no-argument function that always returns the fragment it was built with.
 */
package com.telnelio.digitalplannerapp.draw.ui

import androidx.fragment.app.Fragment

class FragmentSupplierFallback constructor(
    private val fragment: Fragment,
): Function0<Fragment> {
    override fun invoke(): Fragment = fragment

}
