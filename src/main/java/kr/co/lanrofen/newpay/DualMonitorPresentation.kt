package kr.co.lanrofen.newpay

import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.view.Display
import kr.co.lanrofen.databinding.ActivityDualMonitorBinding

/**
 * Shown on the second display while NewPayActivity runs; NewPayActivity shows, hides and dismisses it.
 */
class DualMonitorPresentation(outerContext: Context, display: Display) : Presentation(outerContext, display) {
    private lateinit var binding: ActivityDualMonitorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDualMonitorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
