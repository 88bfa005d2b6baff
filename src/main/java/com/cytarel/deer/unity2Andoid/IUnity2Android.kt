/*
 * Gets a command's args, comma-joined, on the thread that called AndroidUnityConnector.call.
 */
package com.cytarel.deer.unity2Andoid

/**
 * A handler for the commands that Unity sends under one name.
 */
interface IUnity2Android {
    fun receiveUnityMsg(args: String)
}
