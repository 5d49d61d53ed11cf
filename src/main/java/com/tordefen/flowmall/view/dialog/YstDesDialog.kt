package com.tordefen.flowmall.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView

import com.tordefen.flowmall.R

/**
 * Bottom dialog whose message and action-button text depend on the type passed in; tapping the
 * action button reports back through the listener.
 */
class YstDesDialog(context: Context, type: Int) : BaseBottomDialog(context) {

    private var ystDesDialogListener: YstDesDialogListener? = null

    init {
        setContentView(R.layout.dialog_yst_des)
        // Any type other than UPDATE or CANCEL keeps the layout's own texts, but a click still
        // passes that type to the listener.
        if (type == UPDATE) {
            findViewById<TextView>(R.id.tv_message).text = context.getString(R.string.sqsj_des)
            findViewById<TextView>(R.id.tv_action).text = context.getString(R.string.sqsj_sure)
        } else if (type == CANCEL) {
            findViewById<TextView>(R.id.tv_message).text = context.getString(R.string.sqqx_des)
            findViewById<TextView>(R.id.tv_action).text = context.getString(R.string.sqqx_sure)
        }
        // The click does not close the dialog; the listener receives it as a DialogInterface to
        // dismiss if needed.
        findViewById<TextView>(R.id.tv_action).setOnClickListener {
            ystDesDialogListener?.onAction(this, type)
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setOnActionListener(ystDesDialogListener: YstDesDialogListener) : YstDesDialog{
        this.ystDesDialogListener = ystDesDialogListener
        return this
    }

    interface YstDesDialogListener {
        fun onAction(dialog: DialogInterface, type: Int)
    }

    companion object {
        var UPDATE = 1
        var CANCEL = 2
    }
}
