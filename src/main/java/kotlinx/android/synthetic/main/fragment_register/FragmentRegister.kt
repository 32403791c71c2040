// Accessors for the views of layout fragment_register that RegisterFragment reads through this
// import (the synthetic-views compiler plugin cannot run under Maven).
package kotlinx.android.synthetic.main.fragment_register

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obneren.standardbicycle.R

/**
 * Each accessor calls requireView and searches for its view again on every read, so it throws
 * before onCreateView has returned or after onDestroyView.
 */
val Fragment.et_phone: EditText get() = requireView().findViewById(R.id.et_phone)
val Fragment.et_code: EditText get() = requireView().findViewById(R.id.et_code)
val Fragment.et_password: EditText get() = requireView().findViewById(R.id.et_password)
val Fragment.et_yes_code: EditText get() = requireView().findViewById(R.id.et_yes_code)
val Fragment.iv_get_code: TextView get() = requireView().findViewById(R.id.iv_get_code)
val Fragment.iv_yes_code: TextView get() = requireView().findViewById(R.id.iv_yes_code)
val Fragment.iv_no_code: TextView get() = requireView().findViewById(R.id.iv_no_code)
/**
 * iv_back and mview are typed as plain View, so only View members are reachable without a cast.
 */
val Fragment.iv_back: View get() = requireView().findViewById(R.id.iv_back)
val Fragment.bt_next: Button get() = requireView().findViewById(R.id.bt_next)
val Fragment.mview: View get() = requireView().findViewById(R.id.mview)
