/*
 * Shows a preference screen whose values are read and written through a custom data store kept in
 * one private SharedPreferences file, and keeps an operator-only category hidden until a check run
 * in PopupDialog passes. The menu's admin item calls into the fragment, which either hides the
 * category or asks the activity to launch the check. A RESULT_OK from that launch comes back
 * through the activity's callback, which makes the fragment show the category. The fragment also
 * keeps the VCAT list's summary in step with the chosen value and with the kind the app detected
 * or stored.
 */
package kr.co.lanrofen

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceDataStore
import androidx.preference.PreferenceFragmentCompat

import kr.co.lanrofen.Dialog.PopupDialog
import kr.co.lanrofen.databinding.SettingsActivityBinding
import kr.co.lanrofen.models.NiceCatKind

class SettingsActivity : LanroFenActivity() {
    lateinit var binding: SettingsActivityBinding

    /**
     * Reuses the fragment already attached to R.id.settings after recreation, so the menu and the
     * result callback act on the instance on screen; otherwise it creates a new one, which
     * onCreate then adds.
     */
    private val settingsFragment: SettingsFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.settings) as? SettingsFragment ?: SettingsFragment()
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts; settingsFragment is only read lazily, when a result actually arrives.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), getActivityResultCallback()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, settingsFragment)
                .commit()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.settings_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_admin_settings -> {
                settingsFragment.toggleAdminSettings()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens PopupDialog with a checkNum extra of 11 and no transition animation; only a RESULT_OK
     * reply reveals the operator category.
     */
    fun requestCheckAdminGrant() {
        val adminIntent = Intent(applicationContext, PopupDialog::class.java)
        adminIntent.putExtra("checkNum", 11)
        adminIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        resultLauncher.launch(adminIntent)
    }

    private fun getActivityResultCallback(): ActivityResultCallback<ActivityResult> {
        // Any other result code, including a cancel, leaves the category hidden and the flag
        // unchanged.
        return ActivityResultCallback<ActivityResult> { result ->
            if (result.resultCode == RESULT_OK) {
                settingsFragment.showAdminSettings()
            }
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        /**
         * Lazy so the cast runs only once the fragment is attached; it throws if the host is not a
         * SettingsActivity.
         */
        val settingsActivity: SettingsActivity by lazy {
            requireActivity() as SettingsActivity
        }

        lateinit var settingsDataStore: SettingsPreferenceDataStore

        /**
         * Not saved in any bundle, so after recreation it starts false again, matching the
         * category that onCreatePreferences hides.
         */
        private var isAdminSettingsVisible = false

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val context = requireContext()
            // The data store must be set before setPreferencesFromResource so inflated preferences
            // load their values from the LanroFenAppSettings file instead of the default shared
            // preferences.
            settingsDataStore = SettingsPreferenceDataStore(context)
            preferenceManager.preferenceDataStore = settingsDataStore
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
            val adminCategory = findPreference<PreferenceCategory>("operatorOnly")
            adminCategory?.isVisible = false

            val niceCatKindPref = findPreference<ListPreference>("NiceCatKind")
            if (niceCatKindPref != null) {
                // The summary is set by hand from the stored value; the listener refreshes it
                // before the new value is saved, which is why it reads newValue instead of
                // listPref.value, and returning true lets the change persist.
                niceCatKindPref.summary = parseVCatSummary(niceCatKindPref, niceCatKindPref.value)
                niceCatKindPref.onPreferenceChangeListener = object: Preference.OnPreferenceChangeListener {
                    override fun onPreferenceChange(pref: Preference, newValue: Any?): Boolean {
                        val listPref = pref as ListPreference
                        listPref.summary = parseVCatSummary(listPref, newValue as String?)
                        return true
                    }
                }
            }

            val opPwd = findPreference<EditTextPreference>("OpPassword")
            // A default value only applies while the key has no stored value, so a saved password
            // is not replaced.
            opPwd?.setDefaultValue(LanroFenApplication.DEFAULT_OP_PASSWORD)
        }

        fun toggleAdminSettings() {
            // The flag is set only once the grant passes. Turning it on only requests the check,
            // and turning it off hides the category at once.
            if (!isAdminSettingsVisible) {
                settingsActivity.requestCheckAdminGrant()
                return
            } else {
                isAdminSettingsVisible = false
                val adminCategory = findPreference<PreferenceCategory>("operatorOnly")
                adminCategory?.isVisible = isAdminSettingsVisible
            }
        }

        fun showAdminSettings() {
            isAdminSettingsVisible = true
            val adminCategory = findPreference<PreferenceCategory>("operatorOnly")
            adminCategory?.isVisible = true
        }

        fun hideAdminSettings() {
            val adminCategory = findPreference<PreferenceCategory>("operatorOnly")
            adminCategory?.isVisible = false
        }

        /**
         * Builds the summary from the entry label at the value's index, and for the AUTO value
         * adds a second line naming the detected kind, or an unknown marker when none was
         * detected. When the value is not among the entry values (index -1), it falls back to the
         * app's stored selection, or to a note that the kind will be set automatically on the next
         * launch. Example: value equal to NiceCatKind.AUTO.kind with catDetected of PlusVCAT gives
         * the AUTO label plus a line naming 플러스 VCAT.
         */
        fun parseVCatSummary(preference: ListPreference, value: String?): String {
            // A null value is searched as an empty string, which goes to the fallback branch
            // unless some entry value equals it.
            val pos = preference.findIndexOfValue(value ?: "")
            if (pos >= 0) {
                var summary = preference.entries[pos].toString()
                if (value == NiceCatKind.AUTO.kind) {
                    val detectedVCat = settingsActivity.app.catDetected?.kind
                    summary += "\n현재 인식된 VCAT: ${
                        when (detectedVCat) {
                            NiceCatKind.NVCAT.kind -> "NVCAT"
                            NiceCatKind.PlusVCAT.kind -> "플러스 VCAT"
                            else -> "알 수 없음"
                        }
                    }"
                }
                return summary
            } else {
                val selectedVCat = settingsActivity.app.getCatSelection()?.kind
                return when(selectedVCat) {
                    NiceCatKind.NVCAT.kind -> "NVCAT"
                    NiceCatKind.PlusVCAT.kind -> "플러스 VCAT"
                    else -> "다음 앱 실행 시 자동으로 설정됩니다"
                }
            }
        }

    }

    /**
     * Each put opens its own edit, which androidx.core applies asynchronously. All keys live in
     * the private "LanroFenAppSettings" file.
     */
    class SettingsPreferenceDataStore(context: Context) : PreferenceDataStore() {

        private val sharedPreferences: SharedPreferences = context.getSharedPreferences("LanroFenAppSettings", Context.MODE_PRIVATE)

        override fun putString(key: String, value: String?) {
            sharedPreferences.edit { putString(key, value) }
        }

        /**
         * Every getter passes defValue through, so a key that was never written returns the
         * caller's default.
         */
        override fun getString(key: String?, defValue: String?): String? {
            return sharedPreferences.getString(key, defValue)
        }

        override fun putInt(key: String, value: Int) {
            sharedPreferences.edit { putInt(key, value) }
        }

        override fun getInt(key: String?, defValue: Int): Int {
            return sharedPreferences.getInt(key, defValue)
        }

        override fun putBoolean(key: String, value: Boolean) {
            sharedPreferences.edit { putBoolean(key, value) }
        }

        override fun getBoolean(key: String?, defValue: Boolean): Boolean {
            return sharedPreferences.getBoolean(key, defValue)
        }

        override fun putFloat(key: String, value: Float) {
            sharedPreferences.edit { putFloat(key, value) }
        }

        override fun getFloat(key: String?, defValue: Float): Float {
            return sharedPreferences.getFloat(key, defValue)
        }

        override fun putLong(key: String, value: Long) {
            sharedPreferences.edit { putLong(key, value) }
        }

        override fun getLong(key: String?, defValue: Long): Long {
            return sharedPreferences.getLong(key, defValue)
        }
    }
}
