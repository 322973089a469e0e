/*
 * Shows a fixed-size dialog that the user cannot cancel while a payment or payment cancellation is
 * in progress. The title comes from case and the body line from the current step. Callers create
 * and show it through showStepDialog, and onCreate lays it out. After that, updateStep stores a
 * new step and rewrites the content line using the message lookup in Constants_fun that matches
 * the case. Orientation updates resize both the root view and the window to 800 dp (landscape) or
 * 700 dp wide, and 380 dp high.
 */
package kr.co.lanrofen.Dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import kr.co.lanrofen.Constants_fun
import kr.co.lanrofen.databinding.DialogStepBinding

/**
 * 결제 진행 중 단계 상태를 표시하는 다이얼로그
 * case + step으로 단계 제어
 */
class StepDialog(
    context: Context,
    val case: String,
    private var step: Int
) : LanroFenDialog(context) {

    private lateinit var binding: DialogStepBinding

    override fun updateScreenByOrientation(isLandscape: Boolean, width: Int, height: Int) {
        // If this runs before onCreate assigns binding, the lateinit access throws and the empty
        // catch drops it, so the sizes stay as they were.
        try {
            // 루트 뷰 고정 DP 적용
            val params = FrameLayout.LayoutParams(
                dpToPx(if (isLandscape) 800f else 700f), // width
                dpToPx(380f) // height
            )
            binding.layoutRoot.layoutParams = params

            // 창 크기 유지
            window?.setLayout(
                dpToPx(if (isLandscape) 800f else 700f),
                dpToPx(380f)
            )
        } catch (_: Exception) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogStepBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 하단 네비게이션 바 숨김
        Constants_fun.removeBottomBar(window)
        // Replaces the default window background with a transparent one, so only the inflated
        // layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            dpToPx(if (isLandscape()) 800f else 700f),
            dpToPx(380f)
        )

        // Back press and outside touches cannot close it, and the close icon is hidden below, so
        // closing is left to the calling code.
        setCancelable(false)

        // 제목 설정
        when (case) {
            "onPayment" -> binding.tvAlertDialogTitle.text = "결제 진행 중" // onPayment
            "onPayCancel" -> binding.tvAlertDialogTitle.text = "결제 취소 진행 중" // onPayCancel
        }
        // A case other than the two handled leaves the title at its layout default, while this
        // subtext is the same for both cases.
        binding.tvAlertDialogSubContent.text = "결제 진행중입니다. 잠시만 기다려주세요."
        binding.tvAlertDialogSubContent.visibility = View.VISIBLE

        binding.tvAlertDialogOk.text = "* 진행이 느린 경우 와이파이 신호 세기를 확인해 주세요."
        binding.ivAlertDialogClose.visibility = View.GONE
    }

    fun updateStep(step: Int) {
        // The content line is written only through updateContent, so the step passed at
        // construction is shown only after the first updateStep call.
        this.step = step
        updateContent()
    }

    private fun updateContent() {
        try {
            // An unknown case leaves the content unchanged. Exceptions from the lookup or an unset
            // binding are printed rather than rethrown.
            when (case) {
                "onPayment" -> binding.tvAlertDialogContent.text = Constants_fun.getPaymentStateMessage(step)
                "onPayCancel" -> binding.tvAlertDialogContent.text = Constants_fun.getPayCancelStateMessage(step)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * 결제 진행 상태 다이얼로그 표시
         */
        @JvmStatic
        fun showStepDialog(context: Context, case: String, step: Int): StepDialog {
            // The dialog is returned so the caller can push further steps with updateStep and
            // dismiss it later.
            val dialog = StepDialog(context, case, step)
            dialog.show()
            return dialog
        }
    }
}
