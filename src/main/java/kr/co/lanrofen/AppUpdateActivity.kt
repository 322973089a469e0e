package kr.co.lanrofen

import android.os.Bundle
import kr.co.lanrofen.databinding.ActivityAppUpdateBinding

/**
 * 업데이트 화면. The code names no update address, so the WebView loads nothing.
 */
class AppUpdateActivity : LanroFenActivity() {

    private lateinit var binding: ActivityAppUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
