/*
 * Click listener for the bottom mask: logs the click, then runs the runnable when given.
 */
package com.torrotra.prirobex

import android.view.View
import com.velbeno.gifshow.autolog.AutoLogHelper

class MainActivityMaskClickListener(
    private val runnable: Runnable?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AutoLogHelper.logViewOnClick(v)
        runnable?.run()
    }
}
