package com.brivoza.base.util;

/**
 * One layer of a chain of delegating objects; it adds itself (and lets its delegate add itself)
 * to a Chain so the whole chain can be shown.
 */
public interface ChainLink {
    /**
     * The link adds itself before its delegate, so the chain stays outermost first.
     */
    void trace(Chain chain);
}
