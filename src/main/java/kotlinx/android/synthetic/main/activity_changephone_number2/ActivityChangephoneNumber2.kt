// Accessors that the kotlinx.android.synthetic plugin would generate for activity_changephone_number2
// (the plugin cannot run under Maven): only the views ChangephoneNumber2Activity uses.
package kotlinx.android.synthetic.main.activity_changephone_number2

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.obneren.standardbicycle.R

val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.bt_next: Button get() = findViewById(R.id.bt_next)
val Activity.iv_get_code: TextView get() = findViewById(R.id.iv_get_code)
val Activity.et_phone: EditText get() = findViewById(R.id.et_phone)
val Activity.et_code: EditText get() = findViewById(R.id.et_code)
val Activity.et_password: EditText get() = findViewById(R.id.et_password)
