/*
 * Shows one header row for a consent stack: a localized description and one switch that sums up
 * the statuses of the stack's consentables. setStack stores the stack and requests a rebind. Until
 * it is called, binding leaves the inflated row unchanged. Switch changes go to the
 * StackHeaderListener without changing the stored stack.
 */
package com.fenmelio.appconsent.ui.ui.consentable.stack

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Stack
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.listener.SwitchViewListener
import com.fenmelio.appconsent.ui.view.SwitchView
import java.util.Locale

class StackHeaderAdapter(private val listener: StackHeaderListener) : RecyclerView.Adapter<StackHeaderAdapter.StackHeaderViewHolder>() {

    /**
     * Null until setStack is called; onBindViewHolder does no binding while it is null.
     */
    private var mStack: Stack? = null

    class StackHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface StackHeaderListener {
        fun onSwitchChanged(newStatus: ConsentStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StackHeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_stack_header, parent, false)
        return StackHeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: StackHeaderViewHolder, position: Int) {
        // The description uses the device language first, then any available translation, then
        // null.
        mStack?.let { stack ->
            val language = Locale.getDefault().language

            // Stack Header Description
            holder.itemView.findViewById<AppCompatTextView>(R.id.text_header_description)!!.text = stack.description[language] ?: stack.description.values.firstOrNull()

            // Stack Header Switch
            val consentables = stack.consentables.map { it.status }

            // PENDING takes priority: [ALLOWED, PENDING] gives PENDING, while [ALLOWED,
            // DISALLOWED] gives MIXED. An empty consentables list gives ALLOWED, because all() is
            // true on empty.
            val stackStatus = when {
                consentables.any { it == ConsentStatus.PENDING } -> ConsentStatus.PENDING
                consentables.all { it == ConsentStatus.ALLOWED } -> ConsentStatus.ALLOWED
                consentables.all { it == ConsentStatus.DISALLOWED } -> ConsentStatus.DISALLOWED
                else -> ConsentStatus.MIXED
            }
            holder.itemView.findViewById<SwitchView>(R.id.switch_stack_header)!!.setStatus(stackStatus, false)
            // Each bind replaces the switch's listener, so only the latest one forwards changes.
            holder.itemView.findViewById<SwitchView>(R.id.switch_stack_header)!!.setSwitchListener(object : SwitchViewListener {
                override fun onSwitchChanged(newStatus: ConsentStatus) {
                    listener.onSwitchChanged(newStatus)
                }
            })
        }
    }

    /**
     * onCreateViewHolder ignores the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_stack_header
    }

    fun setStack(stack: Stack) {
        mStack = stack
        notifyDataSetChanged()
    }

    /**
     * Always one row, even before setStack.
     */
    override fun getItemCount(): Int = 1

}
