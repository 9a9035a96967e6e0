package com.meizu.mstore.sdk.util.format

object ParamsFormatter {

    /**
     * One "key = value" line per parameter, keys sorted, for the log.
     */
    @JvmStatic
    fun format(params: Map<String, String>): String {
        return params.toSortedMap().entries.joinToString("\n") { "${it.key} = ${it.value}" }
    }

    @JvmStatic
    fun containsWhiteSpace(text: String): Boolean {
        return text.any { it.isWhitespace() }
    }
}
