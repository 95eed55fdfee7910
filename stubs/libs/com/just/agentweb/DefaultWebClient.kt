// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb): the ways of opening other pages.
package com.just.agentweb

class DefaultWebClient {
    enum class OpenOtherPageWays { DERECT }
}
