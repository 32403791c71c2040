// Accessors for the views of layout fragment_validation_information that
// ValidationInformationFragment reads through this import (the synthetic-views compiler plugin
// cannot run under Maven).
package kotlinx.android.synthetic.main.fragment_validation_information

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obneren.libcommon.view.VerifyEditText
import com.obneren.standardbicycle.R

/**
 * Each accessor looks its view up through requireView on every read, so it throws outside the
 * fragment's view lifetime, and repeated reads repeat the search.
 */
val Fragment.iv_back: View get() = requireView().findViewById(R.id.iv_back)
val Fragment.mNext: View get() = requireView().findViewById(R.id.mNext)
val Fragment.mOk: Button get() = requireView().findViewById(R.id.mOk)
val Fragment.mName: TextView get() = requireView().findViewById(R.id.mName)
val Fragment.mCard: TextView get() = requireView().findViewById(R.id.mCard)
val Fragment.mPhone: TextView get() = requireView().findViewById(R.id.mPhone)
/**
 * The two verify fields are typed as VerifyEditText from the common library, so its members are
 * available without a cast.
 */
val Fragment.verify_mCard: VerifyEditText get() = requireView().findViewById(R.id.verify_mCard)
val Fragment.verify_mPhone: VerifyEditText get() = requireView().findViewById(R.id.verify_mPhone)
/**
 * The error markers are plain Views, so callers can change only generic state such as visibility.
 */
val Fragment.error_mCard: View get() = requireView().findViewById(R.id.error_mCard)
val Fragment.error_mPhone: View get() = requireView().findViewById(R.id.error_mPhone)
