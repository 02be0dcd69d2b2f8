package com.cynemex.common.base;

/**
 * Marker for every MVP view. The contracts add their own callbacks; nothing is required here.
 */
public interface BaseView {
}
