/*
 * Supplies view model creation extras from the given producer when present, otherwise the
 * activity's defaults.
 */
package kr.co.lanrofen.terminal

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val `receiver`: ComponentActivity,
) : () -> CreationExtras {
  override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: `receiver`.defaultViewModelCreationExtras
}
