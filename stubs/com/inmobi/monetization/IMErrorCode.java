/*
 * Stand-in for InMobi's banner error codes (an ad service, not rebuilt here).
 */
package com.inmobi.monetization;

public enum IMErrorCode {
    INVALID_REQUEST, INTERNAL_ERROR, NETWORK_ERROR, NO_FILL
}
