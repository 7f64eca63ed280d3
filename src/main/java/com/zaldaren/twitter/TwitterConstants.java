package com.zaldaren.twitter;

/**
 * Constants shared by the Twitter classes; none are needed at present.
 */
public interface TwitterConstants {
}
