/*
 * Hosts the home screen shown after login. On creation it inflates the binding, installs a
 * two-press back handler, shows the login name and the test marker, fetches the class list into
 * shared storage, and wires up the side drawer. Drawer entries either start other screens directly
 * or first open PopupDialog through one of the result launchers; an OK result then logs out,
 * exits, opens payment history or opens the terminal screen. Hidden entries (a long press on
 * settings, ten taps on the version label) open dialogs that store the VCAT choice and the debug
 * mode through app. Each screen orientation choice is written to app, applied, and shown in the
 * drawer button label.
 */
package kr.co.lanrofen

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.app.AlertDialog
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import com.google.gson.JsonObject
import kr.co.lanrofen.Check.CheckActivity
import kr.co.lanrofen.Constants_fun.removeBottomBar
import kr.co.lanrofen.Constants_var.mBackWait
import kr.co.lanrofen.Dialog.PopupDialog
import kr.co.lanrofen.Login.LoginActivity
import kr.co.lanrofen.Pay.BillActivity
import kr.co.lanrofen.Pay.PayHistoryActivity
import kr.co.lanrofen.Retrofit.DataClass.ClassListResult
import kr.co.lanrofen.Retrofit.RetrofitClient
import kr.co.lanrofen.Retrofit.RetrofitInterface
import kr.co.lanrofen.databinding.ActivityMainBinding
import kr.co.lanrofen.models.NiceCatKind
import kr.co.lanrofen.models.NiceCatKind.Companion.AUTO
import kr.co.lanrofen.models.NiceCatKind.Companion.NVCAT
import kr.co.lanrofen.models.NiceCatKind.Companion.PlusVCAT
import kr.co.lanrofen.terminal.TerminalActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity: LanroFenActivity()
{
	companion object {
		/**
		 * Number of taps on the version label that opens the debug mode dialog; the counter goes
		 * back to zero each time this count is reached.
		 */
		private const val DEBUG_TRIGGER_COUNT_EXCEED = 10
		/**
		 * Keys passed to openOpGrantDialog; each one picks the launcher whose OK result opens that
		 * screen.
		 */
		const val PAY_HISTORY 	 = "payHistory"
		const val MANGO_TERMINAL = "mangoTerminal"
	}

	private lateinit var binding: ActivityMainBinding

	private var debugTriggerCount = 0

	private lateinit var drawerLayout: DrawerLayout
	private lateinit var drawerView: View
	/**
	 * Kept current by drawerListener, so the back handler can close the drawer instead of counting
	 * the press toward exit.
	 */
	var isDrawerOpen = false
	private lateinit var retrofitInterface : RetrofitInterface

	/**
	 * Holds the last key given to openOpGrantDialog; only PAY_HISTORY and MANGO_TERMINAL launch a
	 * dialog, and any other value launches nothing.
	 */
	private var enterOpMenuTo = ""

	private val drawerListener = object : DrawerLayout.DrawerListener {
		override fun onDrawerOpened(drawerView: View) {
			isDrawerOpen = true
		}

		override fun onDrawerClosed(drawerView: View) {
			isDrawerOpen = false
		}

		override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

		override fun onDrawerStateChanged(newState: Int) {}
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		binding = ActivityMainBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// 뒤로가기 버튼 동작 정의확인
		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true)
		{
			override fun handleOnBackPressed()
			{
				if (isDrawerOpen)
					drawerLayout.closeDrawer(drawerView)
				else
				{
					// mBackWait is a shared timestamp of the last counted press. Example: with
					// mBackWait at 0, a press at 10000 ms shows the toast and stores 10000; a
					// second press at 11500 ms differs by 1500, which is below 2000, so the
					// process is killed.
					if (System.currentTimeMillis() - mBackWait >= 2000)
					{
						mBackWait = System.currentTimeMillis()
						Toast.makeText(this@MainActivity, "뒤로가기 버튼을 한번 더 누르면 종료됩니다", Toast.LENGTH_SHORT).show()
					}
					else Process.killProcess(Process.myPid())
				}
			}
		})

		// init must run after setContentView because it writes to the bound views.
		init()

		removeBottomBar(this)

		// setDrawerNavigation assigns the lateinit drawerLayout and drawerView, so the back
		// handler can only use them safely after this call.
		setDrawerNavigation()

		binding.mangoTerminal.setOnClickListener { openMangoTerminal() }

		binding.layoutMainCheck.setOnClickListener {
			Intent(this, CheckActivity::class.java).run {
				addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
				startActivity(this)
			}
		}

		binding.layoutMainPay.setOnClickListener {
			Intent(this, BillActivity::class.java).run {
				addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
				startActivity(this)
			}
		}
	}

	override fun onStart() {
		super.onStart()

		// Refreshes the rotation button text every time the screen becomes visible, since the
		// orientation may have been changed elsewhere.
		updateScreenRotationIndicator()
	}

	override fun updateScreenByOrientation(isLandscape: Boolean, width: Int, height: Int) {
		// Places the two main selections side by side in landscape and stacks them in portrait.
		binding.selections.orientation = if (isLandscape) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
	}

	// 데이터 초기화
	private fun init()
	{
		// 테스트 서버 여부에 따라 테스트 표시 출력 여부 결정
		if (app.isTestServer) binding.testIndicator.visibility = View.VISIBLE

		binding.tvMainTitle.text = Constants_listData.LoginDataList.getLoginAAName()

		callClass()
	}

	// 분류 호출
	private fun callClass()
	{
		// The request is sent only when RetrofitClient.getInstance() returns non-null; otherwise
		// the shared class list stays as it was.
		RetrofitClient.getInstance()?.let {
			retrofitInterface = RetrofitClient.getRetrofitInterface(app)
			with(JsonObject()) {
				addProperty("LoginToken"		, Constants_listData.LoginDataList.getLoginToken())
				retrofitInterface.callClassList(this).enqueue(object : Callback<ClassListResult> {
					override fun onResponse(call: Call<ClassListResult>, response: Response<ClassListResult>) {
						with(response.body()) {
							if (this != null) {
								// The shared list is replaced only on result code "0000". Other
								// codes and a null body keep the previous contents, and failures
								// are only logged.
								if (resultCode == "0000") {
									Constants_var.classListItems.clear()
									Constants_var.classListItems.addAll(this.classListItems)
								}
							}
						}
					}

					override fun onFailure(call: Call<ClassListResult>, t: Throwable) {
						Log.d("call class Fail :: ", t.message.toString())
					}
				})
			}
		}
	}

	// 사이드 네비게이션 이벤트
	private fun setDrawerNavigation() {
		drawerLayout = binding.layoutDrawer
		// Looks up the drawer panel so the same view can be passed to both openDrawer and
		// closeDrawer.
		drawerView = findViewById<View>(R.id.layout_drawerView)!!

		//drawer Listener
		drawerLayout.addDrawerListener(drawerListener)

		// Drawer Open Button
		binding.ivMainMenu.setOnClickListener { drawerLayout.openDrawer(drawerView) }

		// Drawer Layout Button
		findViewById<View>(R.id.layout_drawerView)!!.setOnClickListener {
			// drawer layer close 막기
		}
		// Sets the button label before the click handler is attached, so the drawer shows the
		// current orientation from the start.
		updateScreenRotationIndicator()
		findViewById<View>(R.id.screenRotation)!!.setOnClickListener {
			setScreenRotation()
		}
		findViewById<View>(R.id.iv_drawer_close)!!.setOnClickListener { drawerLayout.closeDrawer(drawerView) }
		findViewById<View>(R.id.tv_drawer_setting)!!.setOnClickListener {
			Intent(this, SettingsActivity::class.java).run {
				addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
				startActivity(this)
				drawerLayout.closeDrawer(drawerView)
			}
		}
		// A long press on the settings entry opens VCAT selection; returning true consumes the
		// press so the normal click does not also open settings.
		findViewById<View>(R.id.tv_drawer_setting)!!.setOnLongClickListener {
			vcatSelect()
			true
		}
		findViewById<View>(R.id.tv_drawer_payHistory)!!.setOnClickListener {
			openOpGrantDialog(PAY_HISTORY)
		}
		findViewById<View>(R.id.tv_drawer_logout)!!.setOnClickListener {
			// The PopupDialog result comes back to popupDialogForLogout, which acts only on
			// RESULT_OK.
			Intent(applicationContext , PopupDialog::class.java).apply {
				putExtra("checkNum", 5)
				addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
				popupDialogForLogout.launch(this)
			}
		}
		findViewById<View>(R.id.tv_drawer_exit)!!.setOnClickListener {
            Intent(applicationContext, PopupDialog::class.java).apply {
                putExtra("checkNum", 6)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                popupDialogForExitApp.launch(this)
            }
		}

		findViewById<View>(R.id.tv_drawer_update)!!.setOnClickListener {
			Toast.makeText(this, "업데이트 다운로드 사이트에 방문합니다", Toast.LENGTH_SHORT).show()
			appUpdate()
		}

		findViewById<View>(R.id.versionName)!!.apply {
			setOnClickListener {
				// The pre-increment counts this tap before the comparison, so the tenth tap opens
				// the dialog.
				if (++ debugTriggerCount >= DEBUG_TRIGGER_COUNT_EXCEED) {
					debugTriggerCount = 0
					debugModeSelect()
				}
			}
		}

		// 버전 표시
		try {
			// The label shows the version name followed by the long version code.
			packageManager.getPackageInfo(packageName, 0).run {
				findViewById<TextView>(R.id.versionName)!!.text = "v${versionName}  #${longVersionCode}"
			}
		}
		catch (e: PackageManager.NameNotFoundException) { throw RuntimeException(e) }
	}

	// 화면 전환 애니메이션 제거
	override fun onPause()
	{
		super.onPause()
		// Passing 0 for both animations suppresses the transition when leaving this screen, in
		// line with the no-animation flags on the intents.
		overridePendingTransition(0, 0)
	}

	// Activity 종료
	override fun onDestroy()
	{
		// Drawer 리스너 해제
		binding.layoutDrawer.removeDrawerListener(drawerListener)
		super.onDestroy()
	}

	// 업데이트 화면으로 이동
	private fun appUpdate()
	{
		startActivity(Intent(this, AppUpdateActivity::class.java))
	}

	// 망고 터미널을 연다
	private fun openMangoTerminal()
	{
		// The toast is shown first so the user gets feedback before TerminalActivity starts; the
		// start runs in a coroutine on the main thread, and any exception is only printed.
		app.toast("망고 터미널을 준비중입니다\n잠시 기다려 주세요")
		CoroutineScope(Dispatchers.Main).launch {
			try {
				Intent(this@MainActivity, TerminalActivity::class.java).apply {
					addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
					startActivity(this)
				}
			}
			catch (e: Exception) { e.printStackTrace() }
		}
	}

	// 망고 터미널을 열지/결제 내역을 열지 연산자 권한 확인
	private fun openOpGrantDialog(enterTo: String)
	{
		// Stored before the dialog is built so the when below picks the launcher that matches the
		// key.
		enterOpMenuTo = enterTo

		Intent(applicationContext , PopupDialog::class.java).apply {
			putExtra("checkNum", 11)
			addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
			when (enterOpMenuTo) {
				PAY_HISTORY -> popupDialogForOpenPaymentHistory.launch(this)
				MANGO_TERMINAL -> popupDialogForOpenMangoTerminal.launch(this)
			}
		}
	}

	// 로그아웃 팝업 결과 처리
	val popupDialogForLogout = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
			// These launchers are property initializers, so they are registered while the activity
			// is constructed, before it starts, as registerForActivityResult requires.
			try {
				// The login state is cleared before LoginActivity starts, and finish removes this
				// screen from the back stack.
				app.clearLoginState()		// 로그인 초기화
				Intent(this, LoginActivity::class.java ).run {
					addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
					startActivity(this)
					finish()
				}
			}
			catch (e: Exception) { e.printStackTrace() }
		}
	}

	// 앱종료 팝업 결과 처리
    val popupDialogForExitApp = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
			try {
				// finishAffinity closes this task's activities before System.exit ends the
				// process.
				finishAffinity()                // 모든 Activity 종료
                
                //Application 종료
                System.runFinalization() 
                System.exit(0)
			}
			catch (e: Exception) { e.printStackTrace() }
		}
    }

	// 결제내역 열기
	val popupDialogForOpenPaymentHistory = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == Activity.RESULT_OK) {
			try {
				Intent(this, PayHistoryActivity::class.java).run {
					addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
					startActivity(this)
				}
			}
			catch (e: Exception) { e.printStackTrace() }
		}
	}

	// 망고 터미널 열기
	val popupDialogForOpenMangoTerminal = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == Activity.RESULT_OK) openMangoTerminal()
	}

	// VCAT 선택
	private fun vcatSelect()
	{
		val choice = app.getCatSelection()
		val found = app.catDetected
		// The selection counts as automatic when nothing is stored or AUTO is stored; only then
		// does the message add the detected VCAT, or the unknown marker when catDetected is null.
		val auto = choice == null || choice == AUTO
		val isFound = found != null

		AlertDialog.Builder(this).run {
			setTitle("VCAT 연동 설정")
			setMessage("현재 설정: $choice"
				+ if (auto) "\n자동 확인된 VCAT: ${if (!isFound) "알 수 없음" else found}" else ""
			)
			// The automatic button opens a second dialog instead of storing a value directly.
			setPositiveButton("자동 (권장)") { _, _ -> runOnUiThread {
				vcatAutoMethodSelect()
			} }
			setNegativeButton("NVCAT (망고POS 태블릿)") { _, _ ->
				vcatSelected(NVCAT)
			}
			setNeutralButton("+VCAT (망고POS 키오스크)") { _, _ ->
				vcatSelected(PlusVCAT)
			}
			show()
		}
	}

	// 자동 선택 시 결과 적용 방법
	private fun vcatAutoMethodSelect()
	{
		AlertDialog.Builder(this).run {
			setTitle("VCAT 자동 설정 선택")
			setMessage("자동 인식 처리 방식을 선택해 주세요\n\n1회: 다음 앱 실행 시 자동 감지 후 감지된 VACT으로 설정\n매번: 포스 앱을 켤 때 마다 자동 인식")
			// According to the message text, null means detect once on the next launch and AUTO
			// means detect on every launch.
			setPositiveButton("1회 (권장)") { _, _ -> vcatSelected(null)}
			setNeutralButton("매번") { _, _ -> vcatSelected(AUTO)}
			show()
		}
	}

	private fun vcatSelected(value: NiceCatKind?)
	{
		// Read before setCatSelection so the later toast names the kind still in use until the app
		// restarts.
		val autoDetectedCat = app.getCatKind()

		app.setCatSelection(value)

		AlertDialog.Builder(this).run {
			setTitle("VCAT 선택 완료")
			setMessage("선택한 사항은 POS 앱을 재시작해야 적용됩니다.\n지금 재시작 하시겠습니까?")
			// app.restart applies the stored choice now; the later button leaves it pending and
			// only shows a toast.
			setPositiveButton("예") { _, _ -> app.restart() }
			setNeutralButton("나중에") { _, _ -> app.toast("재시작 전 까지는 ${autoDetectedCat}으로 결제 및 취소를 시도 합니다", Toast.LENGTH_LONG) }
			show()
		}
	}

	private fun debugModeSelect()
	{
		AlertDialog.Builder(this).run {
			setTitle("디버그 모드 선택 (개발/CS용)")
			setMessage("플러스 VCAT 사용 화면에서 디버그 화면을 표시할지 지정합니다.\n선택 즉시 적용됩니다.\n\n현재 설정: ${if (app.getDebugMode()) "사용" else "사용하지 않음"}")
			// The keep button has an empty handler, so the current debug mode stays unchanged.
			setPositiveButton("유지하기") { _, _ -> }
			setNegativeButton("사용안함") { _, _ -> app.setDebugMode(false) }
			setNeutralButton("사용하기") { _, _ -> app.setDebugMode(true) }
			show()
		}
	}

	/**
	 * 화면 방향 설정
	 */
	private fun setScreenRotation()
	{
		// There are three cases: app allows sensor-based modes, app allows fixed rotations, or
		// neither, in which case the setting has to be made in the +VCAT app.
		if (app.isSensibleScreenOrientation) {
			AlertDialog.Builder(this).run {
				setTitle("화면 방향 설정")
				setMessage("화면 방향을 고정할 수 있습니다.\n고정 방향 사용시에도 180도 역방향의 경우 센서를 통해 방향이 변경됩니다.")
				setPositiveButton("가로 고정") { _, _ ->
					app.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
					applyScreenOrientation()
					updateScreenRotationIndicator()
				}
				setNegativeButton("세로 고정") { _, _ ->
					app.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
					applyScreenOrientation()
					updateScreenRotationIndicator()
				}
				setNeutralButton("가로/세로 자동 전환") { _, _ ->
					app.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
					applyScreenOrientation()
					updateScreenRotationIndicator()
				}
				show()
			}
		}
		else if (app.isAssignableScreenOrientation) {
			// The list index id selects from the constant array in the same order, while the
			// labels swap landscape and portrait when isCrossed is set. Example: with isCrossed
			// true, item 1 is labelled portrait at 90 degrees but stores
			// SCREEN_ORIENTATION_LANDSCAPE.
			val isCrossed = app.isCrossedOrientation

			AlertDialog.Builder(this).run {
				setTitle("화면 방향 설정")
				setItems(arrayOf(
					"${if (isCrossed) "가로" else "세로"} (0도)",
					"${if (isCrossed) "세로" else "가로"} (90도)",
					"${if (isCrossed) "가로" else "세로"} (180도)",
					"${if (isCrossed) "세로" else "가로"} (270도)",
				)) { _, id ->
					app.screenOrientation = arrayOf(
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
						ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
						ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
						ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
					)[id]
					applyScreenOrientation()
					updateScreenRotationIndicator()
				}
				show()
			}
		}
		else {
			// If the package has no launch intent, nothing is shown at all; if it has one that
			// does not resolve, the not-found toast is shown instead.
			packageManager.getLaunchIntentForPackage("kr.co.nice.android_nvcat")?.let { intent ->
				intent.resolveActivity(packageManager)?.let {
					app.toast("플러스 VCAT 앱에서 설정이 필요합니다\n환경설정 탭의 스크린 방향 항목 선택으로 수동 조정됩니다", Toast.LENGTH_LONG)

					// Waits one second off the main thread, then repeats the toast and opens the
					// app on the main thread.
					CoroutineScope(Dispatchers.Default).launch {
						Thread.sleep(1000)
						withContext(Dispatchers.Main) {
							app.toast("플러스 VCAT 앱에서 설정이 필요합니다\n환경설정 탭의 스크린 방향 항목 선택으로 수동 조정됩니다", Toast.LENGTH_LONG)
							openPlusVCatApp.launch(intent)
						}
					}
				} ?: app.toast("플러스 VCAT 앱을 찾을 수 없습니다", Toast.LENGTH_LONG)
			}
		}
	}

	/**
	 * The result callback is empty; this launcher is only used to start the +VCAT app.
	 */
	val openPlusVCatApp = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
	}

	private fun updateScreenRotationIndicator() {
		val s = app.screenOrientation
		var text = ""
		// In sensor mode only the three modes offered by setScreenRotation have labels; any other
		// stored value is shown as unknown, followed by its number.
		if (app.isSensibleScreenOrientation) {
			text = when (s) {
				ActivityInfo.SCREEN_ORIENTATION_SENSOR -> "자동(센서)"
				ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> "가로 고정"
				ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT -> "세로 고정"
				else -> "알 수 없음 ($s)"
			}
		}
		else {
			// In fixed mode the label joins the stored orientation, swapped by isCrossed, with the
			// current display rotation. Example: isCrossed false, REVERSE_LANDSCAPE and
			// ROTATION_270 give the landscape label followed by " (270도)".
			val device = display.rotation
			val isCrossed = app.isCrossedOrientation

			text = when (s) {
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
				ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT ->
					if (isCrossed) "가로" else "세로"
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
				ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ->
					if (isCrossed) "세로" else "가로"
				else -> "???"
			} + when (device) {
				Surface.ROTATION_0 -> " (0도)"
				Surface.ROTATION_90 -> " (90도)"
				Surface.ROTATION_180 -> " (180도)"
				Surface.ROTATION_270 -> " (270도)"
				else -> ""
			}
		}

		findViewById<Button>(R.id.screenRotation)!!.text = "현재 설정: $text"
	}
}
