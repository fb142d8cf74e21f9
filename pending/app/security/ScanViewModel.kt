package app.security

import androidx.lifecycle.ViewModel

import billing.BillingManager

class ScanViewModel(
    val billingManager: BillingManager,
) : ViewModel() {


    /**
     * Each mutable holder is paired with a wrapped view built from it, and callers read the
     * wrapped one.
     */
    val errorState = u4.N_2.c<String?>(null);  val error = u4.I_2(errorState)
    val loadingState = u4.N_2.c(false);     val loading = u4.I_2(loadingState)

}
