/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: a node of a remote log entry. */
package com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node

interface SCSLogNode
