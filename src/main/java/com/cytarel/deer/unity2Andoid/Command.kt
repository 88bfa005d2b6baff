/*
 * Mutable record of one command's name, arguments, callback flag and callback id.
 */
package com.cytarel.deer.unity2Andoid

data class Command(
        var name : String,
        var callback:Boolean,
        var args:List<String>,
        var callbackId: String
)
