package kr.co.lanrofen.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.lanrofen.models.ScreenMode

class NewPaymentViewModel() : ViewModel() {
    
    fun creditAuth(
        amount: Long, 
        taxExemption: Long = 0,
        installment: String, 
        charge: String, 
        signatureMethod: String, 
        screenMode: ScreenMode
    ) {
        viewModelScope.launch {
            // VAT contained in the taxable part of the amount
            val tax = (amount - taxExemption) / 11.0
            _isProgress.value = true
            // Insertion order is kept, so SA08 goes last; the VAT is truncated, e.g. 11,000 with
            // 1,000 exempt gives 909.
            val data = linkedMapOf(
                "SA04" to amount.toString(),
                "SA05" to installment,
                "SA06" to tax.toLong().toString(),
                "SA07" to charge,
                "SZ104" to signatureMethod
            )
            
            // SA08 is left out entirely when nothing is exempt.
            if (taxExemption > 0) {
                data["SA08"] = taxExemption.toString()
            }
           
            _requestEvent.emit(setSendData(screenMode, data, "CA"))
        }
    }
}
