/*
 * Wraps an activity's default ViewModel factory in a lambda, which reads the factory each time it
 * is called.
 */
package kr.co.lanrofen.newpay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

@Suppress("FunctionName")
internal fun ViewModelFactoryLambda(activity: ComponentActivity): () -> ViewModelProvider.Factory =
    { activity.defaultViewModelProviderFactory }
