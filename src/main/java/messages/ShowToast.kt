package messages

import android.content.Context
import navigation.FragmentNavigationUtils

/** A short message on screen (FragmentNavigationUtils.showMessage). */
fun showToast(context: Context, text: String) = FragmentNavigationUtils.showMessage(context, text)
