/*
 * An open subclass of Fragment that adds no behaviour of its own.
 */
package com.belroto.weather.activity.fragment

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
