package com.obneren.standardbicycle.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.rent.UpgradeInfo

/**
 * Offers the newer version in the "ben" argument (UpgradeInfo): "update now" opens its download
 * address; a forced update (isForce 1) can be neither put off nor cancelled.
 */
class UpdatedVersionDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val upgradeInfo = arguments?.getSerializable("ben") as UpgradeInfo?
        val force = upgradeInfo?.isForce == 1
        isCancelable = !force
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.upgrade_title, upgradeInfo?.appVersion ?: ""))
            .setMessage(upgradeInfo?.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) })
            .setPositiveButton(R.string.upgrade_now) { _, _ ->
                upgradeInfo?.downloadUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
            .apply { if (!force) setNegativeButton(R.string.upgrade_later, null) }
            .create()
    }
}
