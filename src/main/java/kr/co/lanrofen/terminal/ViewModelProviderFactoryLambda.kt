/*
 * Function object returning the activity's default view model factory, read at each call.
 */
package kr.co.lanrofen.terminal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactoryLambda(
    private val `receiver`: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory = `receiver`.defaultViewModelProviderFactory
}
