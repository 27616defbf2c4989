package app.binding

/** The binding-holder helper (`binding.ViewBindingHelper`) under the name app/dialog/DialogUtils.kt imports. */
typealias ViewBindingHelper = binding.ViewBindingHelper
