/*
 * Implemented by MainActivity; screens call it through the activity to lock the drawer and set the
 * toolbar.
 */
package br.com.lanranex.interfaces

/**
 * The host activity's drawer and toolbar, as the screens drive them.
 */
interface MenuDrawer {
    fun lockDrawer()

    fun validateToolbarState()

    fun updateTitle(title: String)
}
