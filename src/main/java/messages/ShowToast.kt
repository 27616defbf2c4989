package messages

import android.content.Context
import parcel.FragmentNavigationUtils

/** A short message on screen (FragmentNavigationUtils.showMessage). */
fun showToast(context: Context, text: String) = FragmentNavigationUtils.showMessage(context, text)
