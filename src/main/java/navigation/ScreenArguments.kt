package navigation

/** Navigation arguments read with navArgs() (the connect screen's Args class implements it). */
interface ScreenArguments : androidx.navigation.NavArgs
