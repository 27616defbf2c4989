package i1

/** nav.ActivityNav, under the name DismissDialogClickListener kind 1 uses. */
typealias ActivityNav = nav.ActivityNav
