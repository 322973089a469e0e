/*
 * Function object returning the activity's view model store on every invocation.
 */
package kr.co.lanrofen.terminal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(
    private val `receiver`: ComponentActivity,
) : () -> ViewModelStore {
  override operator fun invoke(): ViewModelStore = `receiver`.viewModelStore
}
